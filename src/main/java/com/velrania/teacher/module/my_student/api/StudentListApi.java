/*
 * Fetches the student list for a plan, optionally filtered by module and project, and decodes the
 * JSON reply into a response bean holding a MyStudentListBean. The token and uid come from
 * NetworkManager and UserSession for the given activity. The map goes to the MY_STUDENT_LIST URL,
 * and the tag, loading flag and callback pass through to HttpCallback.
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
import com.velrania.teacher.module.my_student.entity.MyStudentListBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 描写：学生列表 - api
 */

public class StudentListApi {
    public static void requestStudentList(Activity activity, RequestTag rt, boolean isShowLoading, String planId, String moduleId, String projectId,
                                          ResultCallback<XybJavaResponseBean<MyStudentListBean>> rc) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", NetworkManager.getToken(activity));
        params.put("uid", UserSession.getUid(activity));
        // planId is put even when null or empty; only moduleId and projectId are dropped when
        // empty.
        params.put("planId", planId);
        if (StringUtils.isNotEmpty(moduleId)) {
            params.put("moduleId", moduleId);
        }
        if (StringUtils.isNotEmpty(projectId)) {
            params.put("projectId", projectId);
        }
        HttpClient.builder().url(ApiUrls.MY_STUDENT_LIST).params(params).build().execute(new HttpCallback<XybJavaResponseBean<MyStudentListBean>>(rt, isShowLoading, rc) {
            @Override
            public XybJavaResponseBean<MyStudentListBean> parseResponse(Response response) throws Exception {
                String result = response.body().string();
                // If the body is not valid JSON for this shape, Gson throws, and the exception
                // leaves parseResponse as its throws clause allows.
                Type t = new TypeToken<XybJavaResponseBean<MyStudentListBean>>() {}.getType();
                return new Gson().fromJson(result, t);
            }
        });
    }
}
