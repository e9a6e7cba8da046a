/*
 * Fetches the feature-introduction content, which the Javadoc describes as HTML. Only the access
 * token is posted to a fixed endpoint. The reply is decoded into a response bean holding a
 * DescriptionXybInfo. The call is queued rather than run inline, so the result arrives later
 * through the HttpCallback built from the request tag, loading flag and caller's callback.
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
import com.velrania.user.module.set.entity.DescriptionXybInfo;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 功能介绍
 */
public class DescriptionApi {

    /**
     * 功能：获取功能介绍（HTML）
     */
    public static void getDescription(Context context, RequestTag requestTag, boolean isNeedShowLoad,
                                      ResultCallback<XybJavaResponseBean<DescriptionXybInfo>> callback) {

        final String url = ApiUrls.DESCRIPTION_XYB_URL;
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<DescriptionXybInfo>>(requestTag, isNeedShowLoad, callback) {

                    @Override
                    public XybJavaResponseBean<DescriptionXybInfo> parseResponse(Response response) throws Exception {
                        // The whole body is read into memory as one string, and this can be done
                        // only once per response.
                        String result = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<DescriptionXybInfo>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }
                });
    }
}
