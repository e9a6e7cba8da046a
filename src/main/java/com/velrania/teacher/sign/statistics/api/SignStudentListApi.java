/*
 * Loads one page of students' sign records filtered by date, clock status, name, plan, module and
 * project. Both student list presenters call it. The page number is read from the ListHelper at
 * request time, so callers must reset or advance the helper before calling. The response is parsed
 * by Gson into a paged list bean and sent to the result callback through HttpCallback with the
 * list view and progress flag.
 */
package com.velrania.teacher.sign.statistics.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.BaseListView;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.sign_statistics.bean.SignStudentDatabean;

import java.lang.reflect.Type;

import okhttp3.Response;

public class SignStudentListApi {

    public static void loadStudentList(Activity activity, ListHelper listHelper, BaseListView view,
                                       boolean showProgressDialog, String clockDate, String clockStatus,
                                       String studentName, String planId, String moduleId, String projectId,
                                       final ResultCallback<XybJavaResponseBean<XybJavaListBean<SignStudentDatabean>>> callback) {
        String url = ApiUrls.CLOCK_LIST_URL;
        // Device id, token and uid come from the activity's session, while every filter value is
        // sent exactly as the presenter holds it, including null or empty strings.
        HttpClient.newRequest()
                .url(url)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("clockDate", clockDate)
                .addParam("clockStatus", clockStatus)
                .addParam("page", String.valueOf(listHelper.getPage()))
                .addParam("studentName", studentName)
                .addParam("planId", planId)
                .addParam("moduleId", moduleId)
                .addParam("projectId", projectId)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<SignStudentDatabean>>>(view, showProgressDialog, callback) {
                    @Override
                    public XybJavaResponseBean<XybJavaListBean<SignStudentDatabean>> parseResponse(Response response) throws Exception {
                        String value = response.body().string();
                        // The nested TypeToken lets Gson restore both generic levels, the response
                        // wrapper and the list of SignStudentDatabean.
                        Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<SignStudentDatabean>>>() {
                        }.getType();
                        return new Gson().fromJson(value, type);
                    }
                });
    }
}
