/*
 * Sends a password-recovery request for an email address. The one static method posts the access
 * token and the email as form parameters to a fixed endpoint and queues the call under the
 * caller's request tag. It hands the tag, loading flag and callback to an HttpCallback whose only
 * override turns the reply text into a response bean through Gson.
 */
package com.velrania.user.module.login.api;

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
 * 找回密码：发送找回密码的邮件
 */
public class PwdEmailApi {

    /**
     * 功能：向绑定该邮箱的账号发送找回密码的邮件
     */
    public static void findPwdByEmail(Context context, RequestTag requestTag, boolean isNeedShowLoad,
                                      String email,
                                      ResultCallback<XybJavaResponseBean<Object>> callback) {

        final String url = ApiUrls.FIND_PWD_MAIL_URL;
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("email", email)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, isNeedShowLoad, callback) {

                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        // OkHttp lets a response body be read as a string only once, so the whole
                        // text is kept in one local before Gson parses it.
                        String result = response.body().string();
                        // The anonymous TypeToken subclass keeps the generic argument of
                        // XybJavaResponseBean, which a plain class literal would lose to erasure.
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }
                });
    }
}
