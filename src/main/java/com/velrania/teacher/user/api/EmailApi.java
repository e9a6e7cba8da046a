/*
 * Sends a user id and an email address, with the access token, as a POST to
 * ApiUrls.SAFE_MAIL_SEND_URL. The reply is parsed into a response bean with a String payload and
 * delivered through HttpCallback.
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

public class EmailApi {

    public static void bindEmail(Context context, RequestTag requestTag, boolean isNeedShowLoad,
                                 String uid, String email,
                                 ResultCallback<XybJavaResponseBean<String>> callback) {

        final String url = ApiUrls.SAFE_MAIL_SEND_URL;
        // The request is tagged with requestTag's http tag, so requestTag must be non-null when
        // this is called.
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", uid)
                .param("email", email)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<String>>(requestTag, isNeedShowLoad, callback) {

                    @Override
                    public XybJavaResponseBean<String> parseResponse(Response response) throws Exception {
                        // The body string is read once; a second read of the same response body is
                        // not possible.
                        String result = response.body().string();
                        // The TypeToken keeps the String payload type so Gson does not fall back
                        // to a raw bean.
                        Type type = new TypeToken<XybJavaResponseBean<String>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }
                });
    }
}
