/*
 * Fetches the school terms for the current teacher and decodes the reply into a response bean
 * holding a MyStudentTermBean. The request carries only the token and uid, added straight onto the
 * HttpClient builder. It uses a MyStudentListView as the tag given to HttpCallback.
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
import com.velrania.teacher.module.my_student.entity.MyStudentTermBean;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 描写：学生学期 - api
 */

public class StudentTermApi {
    public static void requestStudentTerm(Activity activity, MyStudentListView rt, boolean isShowLoading, ResultCallback<XybJavaResponseBean<MyStudentTermBean>> rc) {
        // No caller input shapes the request: both values are read from NetworkManager and
        // UserSession for this activity at call time.
        HttpClient.builder().url(ApiUrls.MY_STUDENT_TERM)
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity)) // 老师id
                .build().execute(new HttpCallback<XybJavaResponseBean<MyStudentTermBean>>(rt, isShowLoading, rc) {
            @Override
            public XybJavaResponseBean<MyStudentTermBean> parseResponse(Response response) throws Exception {
                String result = response.body().string();
                // The reply body is read whole and parsed once.
                Type t = new TypeToken<XybJavaResponseBean<MyStudentTermBean>>() {}.getType();
                return new Gson().fromJson(result, t);
            }
        });
    }
}
