/*
 * Fetches one page of blocked contacts for a user with a GET to ApiUrls.BLACK_LIST_URL, sending
 * the access token, the uid and the page number. Gson parses the reply into an XybJavaResponseBean
 * wrapping an XybJavaListBean of BlackInfo entries, which then goes to the result callback.
 */
package com.velrania.teacher.net.contact;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.contact.entity.BlackInfo;

import java.lang.reflect.Type;

import okhttp3.Response;

public class BlackListApi {
    public static void fetchBlackList(Context context, String uid, int page, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<XybJavaListBean<BlackInfo>>> resultCallback) {
        String url = ApiUrls.BLACK_LIST_URL;
        // The context is handed to the builder as well as used for the token lookup. page is sent
        // as decimal text, so page 2 goes out as "2".
        HttpClient.get().context(context).url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", uid)
                .param("page", "" + page)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<XybJavaListBean<BlackInfo>>>(requestTag, showLoading, resultCallback) {

            @Override
            public XybJavaResponseBean<XybJavaListBean<BlackInfo>> parseResponse(Response response) throws Exception {
                // The body is read fully as a string before parsing. If that string is empty, Gson
                // returns null, and parseResponse hands that null back.
                String json = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<BlackInfo>>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }
}
