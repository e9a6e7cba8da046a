/*
 * Sends the paged request for students who have joined a plan and turns the JSON reply into a
 * typed response. send gathers the token, user id, plan id and page number into a parameter map,
 * adding the module and project ids only when they are not empty. It posts the map to the
 * joined-students URL, lets HttpCallback drive loading and error display on the given list view,
 * and hands the parsed bean to the caller's ResultCallback.
 */
package com.velrania.teacher.module.my_student.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.BaseListView;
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

public class MyStudentListRequest {

    /**
     * 已加入学生列表
     *
     * @param activity     页面
     * @param page         页码
     * @param planId       计划id
     * @param moduleId     module_id
     * @param projectId    project id
     * @param listView     加载特效，错误显示view
     * @param showLoading  是否显示loading
     * @param resultCallback 结果接口
     */
    public static void send(Activity activity, int page, String planId, String moduleId, String projectId, BaseListView listView, boolean showLoading, ResultCallback<XybJavaResponseBean<XybJavaListBean<MyStudentBean>>> resultCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", NetworkManager.getToken(activity));
        params.put("uid", UserSession.getUid(activity));
        params.put("planId", planId);
        // Empty or null module and project ids are left out of the map instead of being sent as
        // blank values, so the server sees those filters only when they are set.
        if (StringUtils.isNotEmpty(moduleId)) {
            params.put("moduleId", moduleId);
        }
        if (StringUtils.isNotEmpty(projectId)) {
            params.put("projectId", projectId);
        }
        params.put("page", String.valueOf(page));
        HttpClient.getInstance().url(ApiUrls.LOAD_STUDENTS_JOIN_URL).params(params).build().execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<MyStudentBean>>>(listView, showLoading, resultCallback) {

            @Override
            public XybJavaResponseBean<XybJavaListBean<MyStudentBean>> parseResponse(Response response) throws Exception {
                String responseStr = response.body().string();
                // The anonymous TypeToken subclass keeps the nested generic type, which a plain
                // class literal would lose, so Gson builds MyStudentBean items instead of untyped
                // maps.
                Type jsonType = new TypeToken<XybJavaResponseBean<XybJavaListBean<MyStudentBean>>>() {
                }.getType();
                return new Gson().fromJson(responseStr, jsonType);
            }
        });
    }
}
