/*
 * Posts a mobile number, its code, a new password and a user id, with the access token, to
 * ApiUrls.MOBILE_CHECK_URL. It returns the reply through HttpCallback as a response bean with a
 * String payload.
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

/**
 * @discription：重置密码
 */
public class PasswordResetApi {

    /**
     * 功能：重置密码
     */
    public static void resetPassword(Context context,
                                     RequestTag requestTag,
                                     boolean isNeedShowLoad,
                                     String mobile,
                                     String mobileCode,
                                     String password,
                                     String uid,
                                     ResultCallback<XybJavaResponseBean<String>> callback) {

        final String url = ApiUrls.MOBILE_CHECK_URL;
        // The code goes out under the name mobileCode, unlike the other mobile requests, which
        // send it as code. requestTag must be non-null here.
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("mobile", mobile)
                .param("mobileCode", mobileCode)
                .param("password", password)
                .param("uid", uid)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<String>>(requestTag, isNeedShowLoad, callback) {

                    @Override
                    public XybJavaResponseBean<String> parseResponse(Response response) throws Exception {
                        // The body is read once into a string.
                        String result = response.body().string();
                        // The captured generic type tells Gson to read the payload as a String.
                        Type type = new TypeToken<XybJavaResponseBean<String>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }
                });
    }

}
