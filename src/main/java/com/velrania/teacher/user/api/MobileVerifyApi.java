/*
 * Posts a user id, a new mobile number and its code, with the access token, to
 * ApiUrls.BIND_SAFE_PHONE_URL. It returns the reply as a response bean with an Object payload
 * through HttpCallback.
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

public class MobileVerifyApi {

    public static void verifyMobile(Context context, RequestTag requestTag, boolean isNeedShowLoad,
                                    String uid, String newMobile, String mobileCode,
                                    ResultCallback<XybJavaResponseBean<Object>> callback) {

        final String url = ApiUrls.BIND_SAFE_PHONE_URL;
        // newMobile is sent as mobile and mobileCode as code. requestTag must be non-null for its
        // http tag.
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", uid)
                .param("mobile", newMobile)
                .param("code", mobileCode)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, isNeedShowLoad, callback) {

                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        // The body is read once into a string.
                        String result = response.body().string();
                        // Object as the payload type means numbers in the reply arrive as Double.
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }
                });
    }

}
