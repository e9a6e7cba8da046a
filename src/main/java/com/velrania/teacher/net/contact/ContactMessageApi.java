/*
 * Sends a uid and a content string, together with the access token, as a GET to
 * ApiUrls.SEARCH_FRIEND_URL. The reply is parsed by Gson into an XybJavaResponseBean holding a
 * single ContactInfo and handed to the result callback.
 */
package com.velrania.teacher.net.contact;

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
import com.velrania.teacher.module.contact.entity.ContactInfo;

import java.lang.reflect.Type;

import okhttp3.Response;

public class ContactMessageApi {

    public static void sendContactMessage(Context context, String uid, String content, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<ContactInfo>> resultCallback) {
        String url = ApiUrls.SEARCH_FRIEND_URL;
        // content is passed to param unchanged, with no trimming or length check in this method.
        HttpClient.get().context(context).url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", uid)
                .param("content", content)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<ContactInfo>>(requestTag, showLoading, resultCallback) {

            @Override
            public XybJavaResponseBean<ContactInfo> parseResponse(Response response) throws Exception {
                String json = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<ContactInfo>>() {
                }.getType();
                // Any JSON fields absent from the reply leave the matching fields of the parsed
                // beans at their Java defaults.
                return new Gson().fromJson(json, type);
            }
        });
    }
}
