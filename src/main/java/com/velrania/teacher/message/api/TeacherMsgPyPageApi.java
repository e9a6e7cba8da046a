/*
 * Fetches one page of weekly-log review reminders as a paged list of TeacherMsgPyListInfo. The
 * caller supplies uid, adviserId and the page number; access_token is read through NetworkManager
 * from the given context. The four values go into a LinkedHashMap in the order token, uid,
 * adviserId, page. The GET request is tagged with requestTag, and requestTag, the loading flag and
 * the callback are handed to an HttpCallback that parses the body with Gson.
 */
package com.velrania.teacher.message.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.msg.entity.TeacherMsgPyListInfo;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 周日志批阅提醒，按页取。
 */
public class TeacherMsgPyPageApi {

    public static void fetchTeacherMsgPyPage(
            Context context,
            String uid,
            String adviserId,
            int page,
            RequestTag requestTag,
            boolean isLoading,
            ResultCallback<XybJavaResponseBean<XybJavaListBean<TeacherMsgPyListInfo>>> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("access_token", NetworkManager.getToken(context));
        params.put("uid", uid);
        params.put("adviserId", adviserId);
        // The int page becomes its decimal text, so 2 is sent as "2"; the method keeps no paging
        // state of its own.
        params.put("page", page + "");
        HttpClient.get()
                .tag(requestTag.getHttpTag())
                .url(ApiUrls.TEACHER_MSG_PY_LIST_URL)
                .params(params)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<TeacherMsgPyListInfo>>>(requestTag, isLoading, callback) {
                    @Override
                    public XybJavaResponseBean<XybJavaListBean<TeacherMsgPyListInfo>> parseResponse(Response response) throws Exception {
                        // The TypeToken keeps the nested generic type, so Gson fills the list bean
                        // with TeacherMsgPyListInfo items.
                        String s = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<TeacherMsgPyListInfo>>>() {
                        }.getType();
                        return new Gson().fromJson(s, type);
                    }
                });
    }

}
