/*
 * Posts only the access token to the endpoint held in ApiUrls.MOBILE_TOKEN_URL. It returns the
 * reply through HttpCallback, parsed as a response bean whose payload is a String.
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
 * @discription：获取配置字符串
 */
public class ConfigStringApi {

    /**
     * 功能：获取配置字符串
     */
    public static void getConfigString(Context context,
                                       RequestTag requestTag,
                                       boolean isNeedShowLoad,
                                       ResultCallback<XybJavaResponseBean<String>> callback) {

        final String url = ApiUrls.MOBILE_TOKEN_URL;
        // requestTag is dereferenced here for its http tag, so a null requestTag fails before the
        // request is built or sent.
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<String>>(requestTag, isNeedShowLoad, callback) {

                    @Override
                    public XybJavaResponseBean<String> parseResponse(Response response) throws Exception {
                        // This reads the full body once into a string.
                        String result = response.body().string();
                        // The captured generic type tells Gson to read the payload as a String.
                        Type type = new TypeToken<XybJavaResponseBean<String>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }
                });
    }

}
