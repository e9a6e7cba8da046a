/*
 * Fetches one page of blog entries to mark with an authenticated GET. Parameters are gathered in a
 * map: token, uid, blogType and page are always present, and the other filters are added only when
 * non-empty. Gson parses the response into a paged XybJavaListBean of MarkingInfoVO wrapped in
 * XybJavaResponseBean. The result is handed to the caller's ResultCallback through an
 * HttpCallback.
 */
package com.velrania.teacher.marking.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.blog_marking.entity.MarkingInfoVO;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class MarkingListApi {

    public static void fetchMarkingList(Context context, String uid,
            String reviewStatus, String projectId, String planId, String moduleId, String projectDateId,
            String studentId, String nameOrSid, String blogType, int page,
            RequestTag requestTag, boolean isDialog,
            final ResultCallback<XybJavaResponseBean<XybJavaListBean<MarkingInfoVO>>> callback) {
        String url = ApiUrls.MARKING_LIST_URL;
        // A HashMap holds each parameter name once, so putting the same key again would overwrite
        // the earlier value.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", NetworkManager.getToken(context));

        // uid, blogType and page are put every time, even when uid or blogType is null or empty.
        params.put("uid", uid);
        params.put("blogType", blogType);
        // page is turned into text by concatenation, so page 2 is sent as "2". Paging is fully
        // decided by the caller.
        params.put("page", page + "");
        // optional filters are only sent when set
        if (StringUtils.isNotEmpty(reviewStatus)) {
            params.put("reviewStatus", reviewStatus);
        }
        if (StringUtils.isNotEmpty(planId)) {
            params.put("planId", planId);
        }
        if (StringUtils.isNotEmpty(moduleId)) {
            params.put("moduleId", moduleId);
        }
        if (StringUtils.isNotEmpty(projectId)) {
            params.put("projectId", projectId);
        }
        if (StringUtils.isNotEmpty(projectDateId)) {
            params.put("projectDateId", projectDateId);
        }
        if (StringUtils.isNotEmpty(studentId)) {
            params.put("studentId", studentId);
        }
        if (StringUtils.isNotEmpty(nameOrSid)) {
            params.put("nameOrSid", nameOrSid);//学生姓名或者学号
        }

        HttpCallback<XybJavaResponseBean<XybJavaListBean<MarkingInfoVO>>> httpCallback
                = new HttpCallback<XybJavaResponseBean<XybJavaListBean<MarkingInfoVO>>>(requestTag, isDialog, callback) {
            @Override
            public XybJavaResponseBean<XybJavaListBean<MarkingInfoVO>> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<MarkingInfoVO>>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }

        };
        HttpClient.get()
                .tag(context)
                .url(url)
                .params(params)
                .build()
                .execute(httpCallback);
    }
}
