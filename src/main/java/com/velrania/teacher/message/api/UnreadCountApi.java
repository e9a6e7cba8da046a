/*
 * Fetches the unread counts for each message category with one GET request and parses the reply
 * into a response holding a StudentUnreadMsgCountVO. The two parameters, access_token from
 * NetworkManager and the caller's uid, are added straight on the builder rather than through a
 * map. requestTag, the loading flag and the callback are passed to an HttpCallback whose
 * parseResponse does the Gson conversion.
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
import com.velrania.teacher.module.msg.entity.StudentUnreadMsgCountVO;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 各类消息的未读条数（系统、活动、邀请、提醒、学生消息）。
 */
public class UnreadCountApi {

    public static void fetchUnreadCount(
            Context context,
            RequestTag requestTag,
            boolean isLoading,
            String uid,
            ResultCallback<XybJavaResponseBean<StudentUnreadMsgCountVO>> callback) {
        HttpClient.get()
                .url(ApiUrls.MESSAGE_UNREAD_COUNT_URL)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("uid", uid)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<StudentUnreadMsgCountVO>>(requestTag, isLoading, callback) {
                    @Override
                    public XybJavaResponseBean<StudentUnreadMsgCountVO> parseResponse(Response response) throws Exception {
                        // The body is read once into a string; the TypeToken gives Gson the full
                        // generic type so data is built as a StudentUnreadMsgCountVO.
                        String s = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<StudentUnreadMsgCountVO>>() {
                        }.getType();
                        return new Gson().fromJson(s, type);
                    }
                });
    }
}
