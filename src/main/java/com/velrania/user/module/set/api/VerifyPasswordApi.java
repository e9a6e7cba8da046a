/*
 * Checks the current account's login password before the phone number is changed. A user id and
 * the password are posted with the access token. The reply becomes a response bean with an untyped
 * payload. The outcome reaches the caller later, through the HttpCallback wrapper built from the
 * request tag, loading flag and callback, after the request is queued under that tag.
 */
package com.velrania.user.module.set.api;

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

/**
 * 更换手机号前校验登录密码
 */
public class VerifyPasswordApi {

    /**
     * 功能：校验当前账号的登录密码
     */
    public static void request(Context context, RequestTag requestTag, boolean isNeedShowLoad,
                               String uid,
                               String password,
                               ResultCallback<XybJavaResponseBean<Object>> callback) {

        final String url = ApiUrls.VERIFY_PASSWORD_URL;
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", uid)
                .param("password", password)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, isNeedShowLoad, callback) {

                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        // The reply is read into one string, so a body of any size is held fully
                        // in memory before Gson parses it.
                        String result = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }
                });
    }
}
