/*
 * Fetches the signed-in user's notification settings with a GET request. The uid is taken from
 * UserSession rather than from an argument, and the access token comes from NetworkManager. The
 * reply is parsed into a response bean wrapping a NotificationSettingVO and delivered through
 * HttpCallback.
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
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.msg.entity.NotificationSettingVO;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * <p>
 * 描述：提醒设置
 */
public class NotificationSettingApi {
    /**
     * 功能：获取提醒设置状态
     */
    public static void getNotificationSetting(Context context,
                                              RequestTag requestTag,
                                              boolean isNeedShowLoad,
                                              ResultCallback<XybJavaResponseBean<NotificationSettingVO>> callback
    ) {

        final String url = ApiUrls.MESSAGE_PUSH_GET_URL;
        // requestTag must be non-null because its http tag tags the request. The uid is read from
        // the session at call time, so it reflects whichever user is stored then.
        HttpClient.get()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", UserSession.getUid(context))
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<NotificationSettingVO>>(requestTag, isNeedShowLoad,
                        callback) {
                    @Override
                    public XybJavaResponseBean<NotificationSettingVO> parseResponse(Response response) throws Exception {
                        // This reads the full body once into a string.
                        String result = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<NotificationSettingVO>>() {
                        }.getType();
                        // Gson's result is cast to the exact bean type. With malformed JSON, Gson
                        // throws instead, and the exception leaves parseResponse through its
                        // throws clause.
                        XybJavaResponseBean<NotificationSettingVO> resultData = (XybJavaResponseBean<NotificationSettingVO>)
                                new Gson().fromJson(result, type);
                        return resultData;
                    }
                });
    }
}
