/*
 * Posts a state change for one target to ApiUrls.USER_PRAISE_URL, sending the access token, the
 * acting user, a type string, the target id and the state. The reply reaches the result callback
 * as an XybJavaResponseBean<Object> parsed by Gson.
 */
package com.velrania.teacher.common.api;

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

public class StateApi {
    public static void updateStudentState(Context context, String fromUserId, String type, String uid, int state, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<Object>> resultCallback) {
        String url = ApiUrls.USER_PRAISE_URL;
        // fromUserId goes out as uid and the uid argument goes out as id. The int state becomes
        // decimal text by concatenation, so 1 is sent as "1".
        HttpClient.post().url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", fromUserId)
                .param("type", type)
                .param("id", uid)
                .param("state", "" + state)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, showLoading, resultCallback) {

            @Override
            public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                // OkHttp's ResponseBody.string() reads the whole body into memory and can be
                // consumed only once.
                String json = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }
}
