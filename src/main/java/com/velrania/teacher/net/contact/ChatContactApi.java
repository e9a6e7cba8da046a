/*
 * Fetches a follow or fans list with a GET to ApiUrls.FOLLOW_LIST_URL, sending the access token
 * and three caller values. The Gson-parsed XybJavaResponseBean<ChatContactList> goes to the result
 * callback. FOLLOW and FANS are the two type strings this class offers, but fetchContacts passes
 * any type string through unchanged.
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
import com.velrania.teacher.module.contact.entity.ChatContactList;

import java.lang.reflect.Type;

import okhttp3.Response;

public class ChatContactApi {

    public static final String FOLLOW = "follow";
    public static final String FANS = "fans";

    /**
     * keyword is sent under the key uid, and style is sent as decimal text under the key page.
     * This builder gets no context.
     */
    public static void fetchContacts(Context context, String keyword, String type, int style, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<ChatContactList>> resultCallback) {
        String url = ApiUrls.FOLLOW_LIST_URL;
        HttpClient.get().url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", keyword)
                .param("type", type)
                .param("page", "" + style)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<ChatContactList>>(requestTag, showLoading, resultCallback) {

            @Override
            public XybJavaResponseBean<ChatContactList> parseResponse(Response response) throws Exception {
                String json = response.body().string();
                // This local type shadows the outer method's type parameter inside parseResponse.
                // It is a java.lang.reflect.Type, not the request's type string.
                Type type = new TypeToken<XybJavaResponseBean<ChatContactList>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }

}
