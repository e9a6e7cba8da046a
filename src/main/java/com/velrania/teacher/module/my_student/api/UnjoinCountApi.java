/*
 * Requests another count summary for a plan, decoded into a response bean holding an
 * UnjoinCountBean. Apart from the UNJOIN_COUNT URL and the bean type, the parameters and flow
 * match UnactivateCountApi line for line.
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
import com.velrania.teacher.module.my_student.entity.UnjoinCountBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 描写：待加入学生数量统计 - api
 */

public class UnjoinCountApi {
    public static void requestUnjoinCount(Activity activity, RequestTag rt, boolean isShowLoading, String planId, String moduleId, String projectId, ResultCallback<XybJavaResponseBean<UnjoinCountBean>> rc) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", NetworkManager.getToken(activity));
        params.put("uid", UserSession.getUid(activity)); // 老师id
        params.put("planId", planId);
        // With moduleId "m1" and an empty projectId, the map holds access_token, uid, planId and
        // moduleId, four keys in all.
        if (StringUtils.isNotEmpty(moduleId)) {
            params.put("moduleId", moduleId);
        }
        if (StringUtils.isNotEmpty(projectId)) {
            params.put("projectId", projectId);
        }
        // The tag, loading flag and callback are passed through untouched, and this void method
        // returns nothing itself.
        HttpClient.builder().url(ApiUrls.UNJOIN_COUNT).params(params).build().execute(new HttpCallback<XybJavaResponseBean<UnjoinCountBean>>(rt, isShowLoading, rc) {
            @Override
            public XybJavaResponseBean<UnjoinCountBean> parseResponse(Response response) throws Exception {
                String result = response.body().string();
                // The TypeToken keeps the generic argument so that Gson builds an UnjoinCountBean
                // inside the response bean.
                Type t = new TypeToken<XybJavaResponseBean<UnjoinCountBean>>() {}.getType();
                return new Gson().fromJson(result, t);
            }
        });
    }
}
