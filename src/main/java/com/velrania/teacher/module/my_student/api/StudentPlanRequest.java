/*
 * Arranges a plan for a single student. send puts the token, user id, plan id and student id into
 * a parameter map and posts it to the single-student push URL. It parses the JSON reply into a
 * response whose data is left untyped, and loading display follows the tag and flag handed to
 * HttpCallback.
 */
package com.velrania.teacher.module.my_student.api;

import android.app.Activity;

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

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class StudentPlanRequest {
    /**
     * 单个学生安排计划
     *
     * @param activity       页面
     * @param tag            标记
     * @param showLoading    是否显示loading
     * @param planId         计划id
     * @param studentId      学生id
     * @param resultCallback 结果接口
     */
    public static void send(Activity activity, RequestTag tag, boolean showLoading, String planId, String studentId, ResultCallback<XybJavaResponseBean<Object>> resultCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", NetworkManager.getToken(activity));
        params.put("uid", UserSession.getUid(activity));
        params.put("planId", planId);
        // Unlike the batch request, one bare student id is sent under studentId; both requests
        // pass access_token and uid read from the activity's stored session.
        params.put("studentId", studentId);
        HttpClient.getInstance().url(ApiUrls.PUSH_ONE_STUDENT_URL).params(params).build().execute(new HttpCallback<XybJavaResponseBean<Object>>(tag, showLoading, resultCallback) {
            @Override
            public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                // The body is read once as a string, and the TypeToken keeps the generic response
                // type for Gson.
                String responseStr = response.body().string();
                Type jsonType = new TypeToken<XybJavaResponseBean<Object>>() {
                }.getType();
                return new Gson().fromJson(responseStr, jsonType);
            }
        });
    }
}
