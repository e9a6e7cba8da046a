/*
 * Posts a user id and a mobile number, with the access token, to
 * ApiUrls.APPEAL_MOBILE_CODE_SEND_URL. It returns the reply through HttpCallback as a response
 * bean with an Object payload.
 */
package com.velrania.teacher.user.api;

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

import java.lang.reflect.Type;

import okhttp3.Response;

public class MobileBindApi {

    public static void bindMobile(Context context, RequestTag requestTag, boolean isNeedShowLoad,
                               String uid, String mobile,
                               ResultCallback<XybJavaResponseBean<Object>> callback) {

        final String url = ApiUrls.APPEAL_MOBILE_CODE_SEND_URL;
        // requestTag's http tag tags the request, so a null requestTag fails here before anything
        // is sent.
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", uid)
                .param("mobile", mobile)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, isNeedShowLoad, callback) {

                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        // This reads the full body once into a string.
                        String result = response.body().string();
                        // Since the payload type is Object, Gson produces maps, lists, strings or
                        // Doubles for it.
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }
                });
    }

}
