/*
 * Fetches one advertisement's details with a GET to the configured ad info URL, sending the access
 * token, uid and ad id as parameters. The HttpCallback is built from the request tag, the dialog
 * flag and resultCallback. Its parseResponse reads the body and uses Gson to turn it into
 * XybJavaResponseBean<WebBdAdDetail>.
 */
package com.velrania.teacher.web.remote;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.web.entity.WebBdAdDetail;

import java.lang.reflect.Type;

import okhttp3.Response;

public class AdDetailApi {

    public static void fetchAdDetail(Context context, RequestTag requestTag,
                                     boolean showDialog, String uid, String advertisementId,
                                     ResultCallback<XybJavaResponseBean<WebBdAdDetail>> resultCallback){
        String url=  ApiUrls.ADVERTISEMENT_INFO_URL;

        // The request is tagged with requestTag's http tag, and the token is taken from
        // NetworkManager for this context.
        HttpClient.get().tag(requestTag.getHttpTag()).url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("uid", uid)
                .addParams("advertisementId", advertisementId)
                .build().execute(new HttpCallback<XybJavaResponseBean<WebBdAdDetail>>(requestTag, showDialog, resultCallback) {
            @Override
            public XybJavaResponseBean<WebBdAdDetail> parseResponse(Response response) throws Exception {
                // The body can be read only once, so it is kept in a string before parsing.
                String body = response.body().string();
                // The anonymous TypeToken subclass keeps the nested generic type, so Gson builds a
                // WebBdAdDetail inside the wrapper rather than a plain map.
                Type type = new TypeToken<XybJavaResponseBean<WebBdAdDetail>>() {
                }.getType();

                return new Gson().fromJson(body, type);
            }
        });
    }
}
