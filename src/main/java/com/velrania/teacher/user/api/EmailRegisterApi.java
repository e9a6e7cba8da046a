/*
 * Posts a name, a school id and an email address, with the access token, to
 * ApiUrls.SAFE_EMAIL_CODE_SEND_URL. HttpCallback delivers the reply as a response bean with a
 * String payload. It mirrors the mobile registration request, differing in endpoint and in sending
 * email in place of mobile.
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
 * <p>
 * 描述：发送邮箱验证码——api类
 */
public class EmailRegisterApi {
    /**
     * 功能：邮箱验证码
     */
    public static void registerByEmail(Context context,
                                       RequestTag requestTag,
                                       boolean isNeedShowLoad,
                                       String trueName,
                                       String schoolId,
                                       String email,
                                       ResultCallback<XybJavaResponseBean<String>> callback) {

        final String url = ApiUrls.SAFE_EMAIL_CODE_SEND_URL;
        // Tagging uses requestTag's http tag, so requestTag must not be null. The trueName
        // argument goes out under the parameter name userName.
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("userName", trueName)
                .param("schoolId", schoolId)
                .param("email", email)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<String>>(requestTag, isNeedShowLoad, callback) {

                    @Override
                    public XybJavaResponseBean<String> parseResponse(Response response) throws Exception {
                        // The whole body is read once into a string.
                        String result = response.body().string();
                        // The generic type captured here makes Gson read the payload as a String.
                        Type type = new TypeToken<XybJavaResponseBean<String>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }
                });
    }

}
