/*
 * Sends password-recovery requests: one asks for a text code to a phone number, the other for a
 * mail to an address. Both POST the current access token, uid, target and type as form parameters,
 * tagged with requestTag. Each parses the JSON body with Gson into a response wrapper, and that
 * wrapper goes to HttpCallback together with the caller's callback.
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
 * 找回密码：向账号绑定的手机或邮箱发送验证
 */
public class MailVerifyApi {

    /**
     * 功能：向绑定该手机号的账号发送找回密码的短信验证码（type 1：找回密码）
     */
    public static void sendVerifyCode(Context context, RequestTag requestTag, boolean isNeedShowLoad,
                                      int uid,
                                      String mobile,
                                      String type,
                                      ResultCallback<XybJavaResponseBean<Object>> callback) {

        final String url = ApiUrls.FIND_PWD_MOBILE_CODE_URL;
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", String.valueOf(uid))
                .param("mobile", mobile)
                .param("type", type)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, isNeedShowLoad, callback) {

                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        // The body is read into one string, since an OkHttp response body can be
                        // consumed only once.
                        String result = response.body().string();
                        // The anonymous TypeToken subclass keeps the generic argument, which a
                        // plain class literal would lose.
                        Type responseType = new TypeToken<XybJavaResponseBean<Object>>() {
                        }.getType();
                        return new Gson().fromJson(result, responseType);
                    }
                });
    }

    /**
     * 功能：向绑定该邮箱的账号发送找回密码的邮件（type 1：找回密码）
     */
    public static void sendMailVerify(Context context, RequestTag requestTag, boolean isNeedShowLoad,
                                      int uid,
                                      String email,
                                      String type,
                                      ResultCallback<XybJavaResponseBean<Object>> callback) {

        // Same request shape as sendVerifyCode; only the URL differs, and email replaces mobile.
        final String url = ApiUrls.FIND_PWD_MAIL_URL;
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", String.valueOf(uid))
                .param("email", email)
                .param("type", type)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, isNeedShowLoad, callback) {

                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        String result = response.body().string();
                        Type responseType = new TypeToken<XybJavaResponseBean<Object>>() {
                        }.getType();
                        return new Gson().fromJson(result, responseType);
                    }
                });
    }
}
