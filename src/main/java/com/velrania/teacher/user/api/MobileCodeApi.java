/*
 * Posts a user id and a mobile number, with the access token, to ApiUrls.SAFE_MOBILE_SEND_URL. The
 * reply is parsed as a response bean with an Object payload. The parameters match MobileBindApi,
 * and only the endpoint differs.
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
 * @discription：发送绑定手机验证码
 */
public class MobileCodeApi {

    public static void sendMobileCode(Context context, RequestTag requestTag, boolean isNeedShowLoad,
                                      String uid, String mobile,
                                      ResultCallback<XybJavaResponseBean<Object>> callback) {

        final String url = ApiUrls.SAFE_MOBILE_SEND_URL;
        // requestTag is dereferenced for its http tag, so it must be non-null.
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", uid)
                .param("mobile", mobile)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, isNeedShowLoad, callback) {

                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        // The body can be read only once, so it is taken as one string here.
                        String result = response.body().string();
                        // The captured generic type keeps Gson from returning a raw
                        // XybJavaResponseBean.
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }
                });
    }

}
