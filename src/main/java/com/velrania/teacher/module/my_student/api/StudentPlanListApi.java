/*
 * Fetches the plan list for one school term and decodes the reply into a response bean holding a
 * MyStudentPlanListBean. Unlike the map-based requests, it adds each parameter straight onto the
 * HttpClient builder. It takes a MyStudentListView as the tag passed to HttpCallback.
 */
package com.velrania.teacher.module.my_student.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.mystudent.view.MyStudentListView;
import com.velrania.teacher.module.my_student.entity.MyStudentPlanListBean;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 描写：学生计划列表 - api
 */

public class StudentPlanListApi {
    public static void requestStudentPlanList(Activity activity, MyStudentListView rt, boolean isShowLoading, String schoolTermId, ResultCallback<XybJavaResponseBean<MyStudentPlanListBean>> rc) {
        // All three parameters are always added with no emptiness check, so a null schoolTermId is
        // handed to addParam as is.
        HttpClient.builder().url(ApiUrls.MY_STUDENT_PLAN_LIST)
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity)) // 老师id
                .addParam("schoolTermId", schoolTermId) // 学期id
                .build().execute(new HttpCallback<XybJavaResponseBean<MyStudentPlanListBean>>(rt, isShowLoading, rc) {
            @Override
            public XybJavaResponseBean<MyStudentPlanListBean> parseResponse(Response response) throws Exception {
                String result = response.body().string();
                // The TypeToken captures the generic type so that Gson decodes the inner bean
                // rather than a bare map.
                Type t = new TypeToken<XybJavaResponseBean<MyStudentPlanListBean>>() {}.getType();
                return new Gson().fromJson(result, t);
            }
        });
    }
}
