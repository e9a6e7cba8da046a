/*
 * Posts the stored access token and a chatType value to ApiUrls.CREATE_HUANX_URL, then parses the
 * reply into a bean whose data is HxInfo.
 */
package com.velrania.teacher.message.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.home.entity.HxInfo;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Requests an HxInfo for the given chatType with the current access token.
 */
public class HxInfoRequest {

    /**
     * No view takes part in this call. The request gets no tag, and HttpCallback is given null for
     * the RequestTag and false for showLoading.
     */
    public static void loadHxInfo(
            Context context,
            String chatType,
            ResultCallback<XybJavaResponseBean<HxInfo>> callback) {
        HttpClient.post()
                .url(ApiUrls.CREATE_HUANX_URL)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("uid", chatType)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<HxInfo>>(null, false, callback) {
                    @Override
                    public XybJavaResponseBean<HxInfo> parseResponse(Response response) throws Exception {
                        // Reading the body as a string consumes it, so this is the only read of
                        // the response.
                        String s = response.body().string();
                        // The TypeToken keeps HxInfo as the data type. A raw class would leave
                        // data as generic maps.
                        Type type = new TypeToken<XybJavaResponseBean<HxInfo>>() {
                        }.getType();
                        return new Gson().fromJson(s, type);
                    }
                });
    }

}
