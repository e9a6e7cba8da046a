/*
 * Fetches the plan list for one user with an authenticated GET carrying the session token and a
 * uid. The raw response is parsed by Gson into XybJavaResponseBean<PlanListVO> inside the
 * HttpCallback's parseResponse. The wrapped ResultCallback then receives the parsed bean.
 */
package com.velrania.teacher.common.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.common.entity.PlanListVO;

import java.lang.reflect.Type;

import okhttp3.Response;

public class PlanListApi {

    public static void fetchPlanList(Context context, String uid,
                                        RequestTag requestTag, boolean isDialog,
                                        final ResultCallback<XybJavaResponseBean<PlanListVO>> callback) {
        String url = ApiUrls.PLAN_LIST_URL;
        HttpCallback<XybJavaResponseBean<PlanListVO>> httpCallback
                = new HttpCallback<XybJavaResponseBean<PlanListVO>>(requestTag, isDialog, callback) {
            @Override
            public XybJavaResponseBean<PlanListVO> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                // Without the anonymous TypeToken subclass, generic erasure would leave Gson
                // unable to type the PlanListVO data field.
                Type type = new TypeToken<XybJavaResponseBean<PlanListVO>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }

        };
        HttpClient.get()
                .url(url)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("uid", uid)
                .build()
                .execute(httpCallback);
    }
}
