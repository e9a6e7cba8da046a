/*
 * Requests a student's project information and decodes it into the same StudentProjectDetailBean
 * response shape that StudentProjectDetailApi uses. The parameter map is identical to that class
 * (token, teacher uid, projectId and studentId), and only the STUDENT_PROJECT_INFO URL differs, so
 * both endpoints' replies must fit one bean.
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
import com.velrania.teacher.module.my_student.entity.StudentProjectDetailBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 描写：学生项目明细 - api
 */

public class StudentProjectInfoApi {
    public static void requestStudentProjectInfo(Activity activity, RequestTag rt, boolean isShowLoading, String projectId, String studentId, ResultCallback<XybJavaResponseBean<StudentProjectDetailBean>> rc) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", NetworkManager.getToken(activity));
        params.put("uid", UserSession.getUid(activity)); // 老师id
        params.put("projectId", projectId); // 项目id
        params.put("studentId", studentId); // 学生id
        // Being void, this method hands nothing back itself; the parsed bean can only come out
        // through the callback objects given to HttpCallback.
        HttpClient.builder().url(ApiUrls.STUDENT_PROJECT_INFO).params(params).build().execute(new HttpCallback<XybJavaResponseBean<StudentProjectDetailBean>>(rt, isShowLoading, rc) {
            @Override
            public XybJavaResponseBean<StudentProjectDetailBean> parseResponse(Response response) throws Exception {
                String result = response.body().string();
                // A fresh Gson instance is created for each reply rather than shared.
                Type t = new TypeToken<XybJavaResponseBean<StudentProjectDetailBean>>() {}.getType();
                return new Gson().fromJson(result, t);
            }
        });
    }
}
