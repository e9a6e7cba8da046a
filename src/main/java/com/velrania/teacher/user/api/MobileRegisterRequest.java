/*
 * Submits a new password for a user in a school, together with the mobile number and verification
 * code. The reply is parsed into XybJavaResponseBean<Object> and delivered through the caller's
 * callback. The stored access token goes with the request, and the caller's tag both labels the
 * request and is handed to HttpCallback with showLoading and the callback.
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

public class MobileRegisterRequest {
    /**
     * 根据手机找回成功
     *
     * @param context 调用环境上下文
     * @param tag 请求标签
     * @param showLoading 是否显示网络加载
     * @param userName 用户Id
     * @param schoolId 单位Id
     * @param mobile 手机
     * @param code 验证码
     * @param password 新密码
     * @param callback 成功回调
     */
    public static void registerByMobile(Context context, RequestTag tag, boolean showLoading, String userName, String schoolId, String mobile, String code, String password, ResultCallback<XybJavaResponseBean<Object>> callback) {
        String url = ApiUrls.FIND_PWD_SUCCESS_MOBILE_URL;
        // userName, schoolId, mobile, code and password are sent exactly as passed. Unlike the
        // email variant there is no record id, only the mobile number and the code.
        HttpClient.post()
                .tag(tag.getHttpTag())
                .url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("userName", userName)
                .addParams("schoolId", schoolId)
                .addParams("mobile", mobile)
                .addParams("code", code)
                .addParams("password", password)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<Object>>(tag, showLoading, callback) {
                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        String json = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {}.getType();
                        // The TypeToken subclass stops generic erasure, so Gson builds an
                        // XybJavaResponseBean<Object> rather than a raw type.
                        return new Gson().fromJson(json, type);
                    }
                });
    }
}
