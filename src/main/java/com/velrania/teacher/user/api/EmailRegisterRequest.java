/*
 * Submits a new password for a user in a school, together with the email, verification code and
 * email record id. The reply is parsed into XybJavaResponseBean<Object> and delivered through the
 * caller's callback. The request carries the stored access token and the caller's tag, and the
 * showLoading flag and callback go to HttpCallback unchanged.
 */
package com.velrania.teacher.user.api;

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

public class EmailRegisterRequest {
    /**
     * 根据邮箱找回成功
     *
     * @param context 调用环境上下文
     * @param tag 请求标签
     * @param showLoading 是否显示网络加载
     * @param userName 用户Id
     * @param schoolId 单位Id
     * @param email 邮箱
     * @param code 验证码
     * @param password 新密码
     * @param emailRecordId 邮箱流水号
     * @param callback 成功回调
     */
    public static void registerByEmail(Context context, RequestTag tag, boolean showLoading, String userName, String schoolId, String email, String code, String password, String emailRecordId, ResultCallback<XybJavaResponseBean<Object>> callback) {
        String url = ApiUrls.FIND_PWD_SUCCESS_EMAIL_URL;
        // Six form params follow the access token, each passed through as given: userName,
        // schoolId, email, code, password and emailRecordId. All of them are Strings, so the
        // compiler won't catch arguments swapped at the call site.
        HttpClient.post()
                .tag(tag.getHttpTag())
                .url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("userName", userName)
                .addParams("schoolId", schoolId)
                .addParams("email", email)
                .addParams("code", code)
                .addParams("password", password)
                .addParams("emailRecordId", emailRecordId)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<Object>>(tag, showLoading, callback) {
                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        String json = response.body().string();
                        // The TypeToken keeps the full generic type for Gson; with Object as the
                        // type argument, any data in the reply arrives as generic maps or
                        // primitives.
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {}.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }
}
