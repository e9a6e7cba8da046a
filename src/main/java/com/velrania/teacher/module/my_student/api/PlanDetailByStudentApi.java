/*
 * Fetches one student's plan detail list for a plan, optionally narrowed to a module, and turns
 * the JSON reply into a response bean wrapping a List of PlanDetailBean. The parameters go into a
 * map that is handed to HttpClient with the PLAN_DETAIL_BY_STUDENT URL. The tag, loading flag and
 * callback pass unchanged into HttpCallback, whose parseResponse override does the decoding.
 */
package com.velrania.teacher.module.my_student.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.my_student.entity.PlanDetailBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 描写：学生计划明细列表 - api
 */

public class PlanDetailByStudentApi {
    public static void requestPlanDetailByStudent(Activity activity, RequestTag rt, boolean isShowLoading, String planId, String moduleId, String studentId,
                                                  ResultCallback<XybJavaResponseBean<List<PlanDetailBean>>> rc) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", NetworkManager.getToken(activity));
        params.put("uid", UserSession.getUid(activity)); // 老师id
        params.put("planId", planId);
        params.put("studentId", studentId); // 学生id
        // moduleId is optional: when StringUtils.isNotEmpty rejects it, the key is left out of the
        // map rather than sent blank.
        if (StringUtils.isNotEmpty(moduleId)) {
            params.put("moduleId", moduleId);
        }
        HttpClient.builder().url(ApiUrls.PLAN_DETAIL_BY_STUDENT).params(params).build().execute(new HttpCallback<XybJavaResponseBean<List<PlanDetailBean>>>(rt, isShowLoading, rc) {
            @Override
            public XybJavaResponseBean<List<PlanDetailBean>> parseResponse(Response response) throws Exception {
                String result = response.body().string();
                // An anonymous TypeToken subclass keeps the full generic type, which erasure would
                // strip from a class literal, so Gson can build the nested list.
                Type t = new TypeToken<XybJavaResponseBean<List<PlanDetailBean>>>() {}.getType();
                return new Gson().fromJson(result, t);
            }
        });
    }
}
