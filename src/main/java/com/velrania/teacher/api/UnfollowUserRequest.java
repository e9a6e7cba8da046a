/*
 * Issues a GET to ApiUrls.PERSONAL_INFO_ALT_URL with the access token, uid and followUid, and
 * reads the reply as an XybJavaResponseBean<UserCenterMain>. Apart from that URL, unfollowUser
 * builds the same request and parser as followUser in FollowUserRequest.
 */
package com.velrania.teacher.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.home.entity.UserCenterMain;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;

import java.lang.reflect.Type;

import okhttp3.Response;

public class UnfollowUserRequest {
    public static void unfollowUser(Context context, String uid, String followUid,
                                    RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<UserCenterMain>> resultCallback) {
        String url = ApiUrls.PERSONAL_INFO_ALT_URL;
        // No tag(context) is set on this builder; the parameters go in the order token, uid,
        // followUid.
        HttpClient.get().url(url).addParams("access_token", NetworkManager.getToken(context))
                .addParams("uid", uid).addParams("followUid", followUid).
                build().execute(new HttpCallback<XybJavaResponseBean<UserCenterMain>>(requestTag, showLoading, resultCallback) {
            @Override
            public XybJavaResponseBean<UserCenterMain> parseResponse(Response response) throws Exception {
                String json = response.body().string();
                // The TypeToken subclass keeps the UserCenterMain type argument at run time, which
                // a plain class literal could not express.
                Type responseType = new TypeToken<XybJavaResponseBean<UserCenterMain>>() {}.getType();
                return new Gson().fromJson(json, responseType);
            }
        });

    }
}
