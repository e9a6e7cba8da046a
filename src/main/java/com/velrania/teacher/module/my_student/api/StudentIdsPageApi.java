/*
 * Loads one page of student records for a given set of student ids under a plan, optionally scoped
 * to a module and a project, and decodes the reply into a response bean wrapping an
 * XybJavaListBean of MyStudentBean. The caller supplies the ids already serialized as a JSON
 * string, along with the page number. The method adds the token and teacher uid, sends the map to
 * the STUDENT_IDS_PAGE URL, and leaves decoding to the parseResponse override.
 */
package com.velrania.teacher.module.my_student.api;

import android.app.Activity;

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
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 描写：批量学生信息(分页) - api
 */

public class StudentIdsPageApi {
    public static void requestStudentIdsPage(Activity activity, RequestTag rt, boolean isShowLoading, String planId, String moduleId, String projectId, String studentIdsJson, int currentPage,
                                             ResultCallback<XybJavaResponseBean<XybJavaListBean<MyStudentBean>>> rc) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", NetworkManager.getToken(activity));
        params.put("uid", UserSession.getUid(activity)); // 老师id
        params.put("planId", planId);
        // studentIdsJson is sent as given; this method neither builds nor checks the JSON.
        params.put("studentIdsJson", studentIdsJson);
        // The page number is sent as decimal text with no range check, so page 2 becomes "2" and a
        // zero or negative value goes out as is.
        params.put("page", String.valueOf(currentPage));
        if (StringUtils.isNotEmpty(moduleId)) {
            params.put("moduleId", moduleId);
        }
        if (StringUtils.isNotEmpty(projectId)) {
            params.put("projectId", projectId);
        }
        HttpClient.builder().url(ApiUrls.STUDENT_IDS_PAGE).params(params).build().execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<MyStudentBean>>>(rt, isShowLoading, rc) {
            @Override
            public XybJavaResponseBean<XybJavaListBean<MyStudentBean>> parseResponse(Response response) throws Exception {
                String result = response.body().string();
                Type t = new TypeToken<XybJavaResponseBean<XybJavaListBean<MyStudentBean>>>() {}.getType();
                return new Gson().fromJson(result, t);
            }
        });
    }
}
