/*
 * Posts one text message record to ApiUrls.IM_SYNCHRO_TEXT_URL: the access token, sender and
 * receiver uids, the text and a caller-supplied send timestamp string. The reply is parsed by Gson
 * into a generic bean and returned through HttpCallback, which gets requestTag and the loading
 * flag.
 */
package com.velrania.teacher.message.api;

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

public class SendMessageRequest {

    public static void sendMessage(
            Context context,
            String fromUid,
            String toUid,
            String msg,
            String sendTimestamp,
            RequestTag requestTag,
            boolean showLoading,
            ResultCallback<XybJavaResponseBean<Object>> callback) {
        // The tag here is the Context object itself, not requestTag.getHttpTag() as in the other
        // tagged requests of this package.
        HttpClient.post()
                .tag(context)
                .url(ApiUrls.IM_SYNCHRO_TEXT_URL)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("fromUid", fromUid)
                .addParam("toUid", toUid)
                .addParam("msg", msg)
                .addParam("sendTimestamp", sendTimestamp)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, showLoading, callback) {
                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        // The body is read fully into a string, which consumes it, before Gson
                        // parses it.
                        String s = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                        }.getType();
                        return new Gson().fromJson(s, type);
                    }
                });
    }

}
