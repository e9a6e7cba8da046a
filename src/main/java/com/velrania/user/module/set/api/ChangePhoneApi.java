/*
 * Binds a mobile number to an account and logs in. An account, its password, the new mobile number
 * and a verification code are posted with the access token to the binding-login endpoint. The call
 * is queued under the caller's request tag, and the HttpCallback built from the tag, loading flag
 * and callback handles delivery. The only step supplied here is parsing the JSON reply into a
 * response bean whose payload is a User.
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
import com.velrania.teacher.module.login.entity.User;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 绑定手机号并登录
 */
public class ChangePhoneApi {

    /**
     * 功能：校验账号密码，绑定手机号，返回登录用户
     */
    public static void request(Context context, RequestTag requestTag, boolean isNeedShowLoad,
                               String account,
                               String mobile,
                               String password,
                               String code,
                               ResultCallback<XybJavaResponseBean<User>> callback) {

        final String url = ApiUrls.BINDING_MOBILE_LOGIN_URL;
        // A form POST carries each param as a field of the request body in the order added, as the
        // HttpClient tests check, so the password is not put in the URL.
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("account", account)
                .param("mobile", mobile)
                .param("password", password)
                .param("code", code)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<User>>(requestTag, isNeedShowLoad, callback) {

                    @Override
                    public XybJavaResponseBean<User> parseResponse(Response response) throws Exception {
                        String result = response.body().string();
                        // Naming User inside the TypeToken makes Gson build the payload as a User
                        // object rather than a generic map.
                        Type type = new TypeToken<XybJavaResponseBean<User>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }
                });
    }
}
