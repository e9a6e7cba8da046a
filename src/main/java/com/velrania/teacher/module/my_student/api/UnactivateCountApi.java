/*
 * Requests a count summary for a plan, optionally narrowed by module and project, and decodes the
 * reply into a response bean holding an UnactivateCountBean. It builds the same parameter map as
 * UnjoinCountApi and StudentListApi and sends it to the UNACTIVATE_COUNT URL. Decoding is left to
 * the parseResponse override.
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
import com.velrania.teacher.module.my_student.entity.UnactivateCountBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 描写：待激活学生数量统计 - api
 */

public class UnactivateCountApi {
    public static void requestUnactivateCount(Activity activity, RequestTag rt, boolean isShowLoading, String planId, String moduleId, String projectId, ResultCallback<XybJavaResponseBean<UnactivateCountBean>> rc) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", NetworkManager.getToken(activity));
        params.put("uid", UserSession.getUid(activity)); // 老师id
        params.put("planId", planId);
        // Each filter is added only when StringUtils.isNotEmpty accepts it, so with both empty the
        // request carries just the token, uid and planId.
        if (StringUtils.isNotEmpty(moduleId)) {
            params.put("moduleId", moduleId);
        }
        if (StringUtils.isNotEmpty(projectId)) {
            params.put("projectId", projectId);
        }
        HttpClient.builder().url(ApiUrls.UNACTIVATE_COUNT).params(params).build().execute(new HttpCallback<XybJavaResponseBean<UnactivateCountBean>>(rt, isShowLoading, rc) {
            @Override
            public XybJavaResponseBean<UnactivateCountBean> parseResponse(Response response) throws Exception {
                // The body is consumed here in full, and an OkHttp body cannot be read a second
                // time.
                String result = response.body().string();
                Type t = new TypeToken<XybJavaResponseBean<UnactivateCountBean>>() {}.getType();
                return new Gson().fromJson(result, t);
            }
        });
    }
}
