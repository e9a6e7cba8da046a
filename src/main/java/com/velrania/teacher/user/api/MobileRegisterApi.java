/*
 * Posts a name, a school id and a mobile number, with the access token, to
 * ApiUrls.SAFE_MOBILE_CODE_SEND_URL. HttpCallback returns the reply as a response bean with an
 * Object payload. It matches the email registration request except for endpoint, payload type and
 * the mobile parameter.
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
 * 描述：发送手机验证码——api类
 */
public class MobileRegisterApi {

    /**
     * 功能：手机验证码
     */
    public static void registerByMobile(Context context,
                                        RequestTag requestTag,
                                        boolean isNeedShowLoad,
                                        String trueName,
                                        String schoolId,
                                        String mobile,
                                        ResultCallback<XybJavaResponseBean<Object>> callback) {

        final String url = ApiUrls.SAFE_MOBILE_CODE_SEND_URL;
        // The request is tagged from requestTag, so requestTag must not be null. trueName is sent
        // under the parameter name userName.
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("userName", trueName)
                .param("schoolId", schoolId)
                .param("mobile", mobile)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, isNeedShowLoad, callback) {

                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        // This reads the full body once into a string.
                        String result = response.body().string();
                        // With the payload typed as Object, Gson yields maps, lists, strings or
                        // Doubles.
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }
                });
    }

}
