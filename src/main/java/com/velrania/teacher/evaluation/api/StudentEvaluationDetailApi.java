/*
 * Fetches one student's evaluation detail and parses the JSON reply into a response bean wrapping
 * the detail entity. It posts the student id and project-rule id with the session token and user
 * id, and sets the device id as the uuid header. HttpCallback receives the request tag, loading
 * flag and result callback, and delivers the parsed bean to that callback.
 */
package com.velrania.teacher.evaluation.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.http.builder.FormRequestBuilder;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionDetailEntity;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 描述：学生评价详情
 */

public class StudentEvaluationDetailApi {

    public static void loadStudentEvaluationDetail(Activity activity, RequestTag androidTag, boolean isLoading,
                                                   String studentId, String projectRuleId,
                                                   ResultCallback<XybJavaResponseBean<StudentEvalutionDetailEntity>> resultCallback) {
        // Fields go in a LinkedHashMap so the form keeps this order; String.valueOf turns a null
        // id into the string "null".
        Map<String, String> map = new LinkedHashMap<>();
        map.put("access_token", NetworkManager.getToken(activity));
        map.put("uid", UserSession.getUid(activity));
        map.put("studentId", String.valueOf(studentId));
        map.put("projectRuleId", String.valueOf(projectRuleId));
        ((FormRequestBuilder) HttpClient.request().url(ApiUrls.PRACTICE_EVALUATE_DETAIL_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity)))
                .params(map)
                .build().execute(new HttpCallback<XybJavaResponseBean<StudentEvalutionDetailEntity>>(androidTag, isLoading, resultCallback) {
            @Override
            public XybJavaResponseBean<StudentEvalutionDetailEntity> parseResponse(Response response) throws Exception {
                String data = response.body().string();
                // TypeToken captures the nested generic type, which a plain class literal would
                // lose to erasure, so Gson can build the detail entity inside the bean.
                Type type = new TypeToken<XybJavaResponseBean<StudentEvalutionDetailEntity>>() {}.getType();
                return new Gson().fromJson(data, type);
            }
        });
    }
}
