/*
 * Searches a plan's students by name, optionally within a module and project, and decodes the
 * reply into a response bean wrapping a List of MyStudentBean. It takes a plain Context rather
 * than an Activity, and that context supplies the token and uid. The map goes to the
 * MY_STUDENT_SEARCH URL.
 */
package com.velrania.teacher.module.my_student.api;

import android.content.Context;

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
import com.velrania.teacher.module.my_student.entity.MyStudentBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 描写：学生搜索 - api
 */

public class StudentSearchApi {
    public static void searchStudents(Context context, RequestTag rt, boolean isShowLoading, String planId, String moduleId, String projectId, String name,
                                      ResultCallback<XybJavaResponseBean<List<MyStudentBean>>> rc) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", NetworkManager.getToken(context));
        params.put("uid", UserSession.getUid(context));
        params.put("planId", planId);
        // The search name is sent unconditionally, so an empty or null name is still put into the
        // map; only moduleId and projectId are skipped when empty.
        params.put("name", name);
        if (StringUtils.isNotEmpty(moduleId)) {
            params.put("moduleId", moduleId);
        }
        if (StringUtils.isNotEmpty(projectId)) {
            params.put("projectId", projectId);
        }
        HttpClient.builder().url(ApiUrls.MY_STUDENT_SEARCH).params(params).build().execute(new HttpCallback<XybJavaResponseBean<List<MyStudentBean>>>(rt, isShowLoading, rc) {
            @Override
            public XybJavaResponseBean<List<MyStudentBean>> parseResponse(Response response) throws Exception {
                String result = response.body().string();
                // Decoding needs the captured generic type so that each list element becomes a
                // MyStudentBean.
                Type t = new TypeToken<XybJavaResponseBean<List<MyStudentBean>>>() {}.getType();
                return new Gson().fromJson(result, t);
            }
        });
    }
}
