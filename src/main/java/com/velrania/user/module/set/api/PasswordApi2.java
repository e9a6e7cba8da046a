/*
 * Resets an account's password with a code sent to its bound mobile. The code, mobile number, new
 * password and access token are posted as form fields under the caller's request tag. The reply is
 * decoded into a response bean whose payload type is left as Object, and the bean reaches the
 * caller through the HttpCallback built from the tag, loading flag and callback.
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
 * 找回密码：凭手机验证码重置密码
 */
public class PasswordApi2 {

    /**
     * 功能：用发到绑定手机的验证码重置该账号的密码
     */
    public static void resetPassword(Context context, RequestTag requestTag, boolean isNeedShowLoad,
                                     String code,
                                     String mobile,
                                     String password,
                                     ResultCallback<XybJavaResponseBean<Object>> callback) {

        final String url = ApiUrls.RESET_PWD_BY_MOBILE_URL;
        // post() sends these parameters as an application/x-www-form-urlencoded body, as the
        // HttpClient tests check, so the new password travels in the body rather than in the
        // query.
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("code", code)
                .param("mobile", mobile)
                .param("password", password)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, isNeedShowLoad, callback) {

                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        String result = response.body().string();
                        // With Object as the payload type, Gson reads a JSON object payload into a
                        // map-like structure instead of a specific class.
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }
                });
    }
}
