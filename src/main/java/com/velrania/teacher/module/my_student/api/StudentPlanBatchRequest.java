/*
 * Asks the server to arrange one plan for several students in a single call. send builds the
 * token, user id, plan id and a caller-supplied JSON list of student ids, posts them to the
 * no-join push URL, and parses the reply with Gson through an HttpCallback tied to the request tag
 * and loading flag.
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

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class StudentPlanBatchRequest {

    /**
     * 批量安排计划
     *
     * @param activity             页面
     * @param tag                  标记
     * @param showLoading          是否显示loading
     * @param planId               计划id
     * @param studentIdsJson       学生id集合json
     * @param resultCallback       结果接口
     */
    public static void send(Activity activity, RequestTag tag, boolean showLoading, String planId, String studentIdsJson, ResultCallback<XybJavaResponseBean<Object>> resultCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", NetworkManager.getToken(activity));
        params.put("uid", UserSession.getUid(activity));
        params.put("planId", planId);
        // The ids are not encoded here: the caller must pass them already serialized as one JSON
        // string, and that string is sent as a single form value.
        params.put("studentIdsJson", studentIdsJson);
        HttpClient.getInstance().url(ApiUrls.PUSH_NO_JOIN_URL).params(params).build().execute(new HttpCallback<XybJavaResponseBean<Object>>(tag, showLoading, resultCallback) {

            @Override
            public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                String responseStr = response.body().string();
                // Because data is typed as Object, Gson fills it with plain maps, lists or
                // primitives, so callers mostly read the code and message.
                Type jsonType = new TypeToken<XybJavaResponseBean<Object>>() {
                }.getType();
                return new Gson().fromJson(responseStr, jsonType);
            }
        });

    }
}
