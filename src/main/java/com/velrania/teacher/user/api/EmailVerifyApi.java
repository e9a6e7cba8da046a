/*
 * Posts a user id, an email address, the email code and an email record id, with the access token,
 * to ApiUrls.BIND_EMAIL_URL. The reply becomes a response bean with an untyped Object payload.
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

public class EmailVerifyApi {
    /**
     * 功能：绑定邮箱
     */

    public static void verifyEmail(Context context, RequestTag requestTag, boolean isNeedShowLoad,
                                   String uid, String email, String emailCode, String emailRecordId,
                                   ResultCallback<XybJavaResponseBean<Object>> callback) {

        final String url = ApiUrls.BIND_EMAIL_URL;
        // The emailCode argument is sent under the parameter name code. requestTag must be
        // non-null because its http tag is read before the request is built.
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", uid)
                .param("email", email)
                .param("code", emailCode)
                .param("emailRecordId", emailRecordId)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, isNeedShowLoad, callback) {

                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        // This reads the full body once into a string.
                        String result = response.body().string();
                        // With an Object payload Gson builds maps, lists, strings and Doubles, so
                        // callers reading numbers get Double values.
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }
                });
    }
}
