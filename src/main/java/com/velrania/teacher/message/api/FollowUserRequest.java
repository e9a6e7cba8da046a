/*
 * Posts a follow-state change with the stored access token, the acting uid, the target
 * followUserId and a state string to ApiUrls.CHANGE_FOLLOW_STATE_URL. The reply is parsed by Gson
 * and passed back through HttpCallback with the tag's view and loading flag. Unlike the
 * session-based requests, uid comes from the caller rather than from stored user data.
 */
package com.velrania.teacher.message.api;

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

public class FollowUserRequest {

    public static void followUser(
            Context context,
            RequestTag requestTag,
            boolean showLoading,
            String uid,
            String followUid,
            String state,
            ResultCallback<XybJavaResponseBean<Object>> callback) {
        // addParam is called once per field in the order shown. state is sent exactly as given,
        // with no check of its value here.
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(ApiUrls.CHANGE_FOLLOW_STATE_URL)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("uid", uid)
                .addParam("followUserId", followUid)
                .addParam("state", state)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, showLoading, callback) {
                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        // The whole body is read into one string before Gson parses it. Gson
                        // returns null for an empty body, so the callback may get a null bean.
                        String s = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                        }.getType();
                        return new Gson().fromJson(s, type);
                    }
                });
    }

}
