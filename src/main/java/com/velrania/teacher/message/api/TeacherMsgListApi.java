/*
 * Fetches the teacher's reminder summary, a list of TeacherMsgListInfo rows, with one GET request.
 * The uid comes from the caller rather than the session, and adviserId is sent with it; only
 * access_token is read through the context. The request is tagged with requestTag. The reply goes
 * through an HttpCallback that parses it with Gson into a response whose data is a plain list, not
 * a paged list bean, so no page parameter is sent.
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
import com.velrania.teacher.module.msg.entity.TeacherMsgListInfo;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 老师的提醒消息：每类提醒一行（最新内容、时间、条数）。
 */
public class TeacherMsgListApi {

    public static void fetchTeacherMsgList(
            Context context,
            String uid,
            String adviserId,
            RequestTag requestTag,
            boolean isLoading,
            ResultCallback<XybJavaResponseBean<List<TeacherMsgListInfo>>> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        // The LinkedHashMap keeps the order access_token, uid, adviserId for the query.
        params.put("access_token", NetworkManager.getToken(context));
        params.put("uid", uid);
        params.put("adviserId", adviserId);
        HttpClient.get()
                .tag(requestTag.getHttpTag())
                .url(ApiUrls.TEACHER_MSG_LIST_URL)
                .params(params)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<List<TeacherMsgListInfo>>>(requestTag, isLoading, callback) {
                    @Override
                    public XybJavaResponseBean<List<TeacherMsgListInfo>> parseResponse(Response response) throws Exception {
                        // The TypeToken carries List<TeacherMsgListInfo>, so Gson builds typed
                        // rows instead of maps.
                        String s = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<List<TeacherMsgListInfo>>>() {
                        }.getType();
                        return new Gson().fromJson(s, type);
                    }
                });
    }

}
