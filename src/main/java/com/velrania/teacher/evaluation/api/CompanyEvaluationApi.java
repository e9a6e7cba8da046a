/*
 * Posts the student and project-rule ids, with the session token, user id and a device-id header,
 * to the company evaluation endpoint, and turns the JSON reply into a typed response bean. The
 * caller supplies a request tag, a loading flag and a result callback; all three go to
 * HttpCallback, and the callback receives the parsed bean.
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
import com.velrania.teacher.module.practice_evaluation.entity.CompanyEvalutionEntity;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 描述：企业评价详情
 */

public class CompanyEvaluationApi {

    public static void loadCompanyEvaluation(Activity activity, RequestTag androidTag, boolean isLoading,
                                             String studentId, String projectRuleId,
                                             ResultCallback<XybJavaResponseBean<CompanyEvalutionEntity>> resultCallback) {
        // A LinkedHashMap keeps the form fields in insertion order; String.valueOf turns a null id
        // into the text "null" instead of leaving the key out.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("access_token", NetworkManager.getToken(activity));
        map.put("uid", UserSession.getUid(activity));
        map.put("studentId", String.valueOf(studentId));
        map.put("projectRuleId", String.valueOf(projectRuleId));
        ((FormRequestBuilder) HttpClient.request().url(ApiUrls.PRACTICE_EVALUATE_ETS_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity)))
                .params(map)
                .build().execute(new HttpCallback<XybJavaResponseBean<CompanyEvalutionEntity>>(androidTag, isLoading, resultCallback) {
            @Override
            public XybJavaResponseBean<CompanyEvalutionEntity> parseResponse(Response response) throws Exception {
                String data = response.body().string();
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds the
                // nested entity instead of a raw map.
                Type type = new TypeToken<XybJavaResponseBean<CompanyEvalutionEntity>>() {}.getType();
                return new Gson().fromJson(data, type);
            }
        });
    }
}
