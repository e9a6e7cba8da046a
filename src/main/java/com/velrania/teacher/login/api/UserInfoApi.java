/*
 * Posts the access token and a user id, then parses the reply with Gson into a response whose data
 * is typed only as Object. HttpCallback receives the request tag, the dialog flag and the caller's
 * callback.
 */
package com.velrania.teacher.login.api;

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

public class UserInfoApi {

    public static void fetchUserInfo(Context context, String uid, RequestTag requestTag,
                                     boolean showDlg, ResultCallback<XybJavaResponseBean<Object>> resultCallback) {
        String url = ApiUrls.LOGOUT_URL;
        HttpClient.post().url(url)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("uid", uid)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, showDlg, resultCallback) {
                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        String json = response.body().string();
                        // With Object as the data type, Gson falls back to its default mapping:
                        // JSON objects become maps, arrays become lists and numbers become
                        // doubles.
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }
}
