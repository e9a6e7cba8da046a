package com.velrania.teacher.api.helpcenter;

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
import com.velrania.teacher.module.help_center.entity.ProblemDetailVO;

import java.lang.reflect.Type;

import okhttp3.Response;

public class ProblemDetailApi {


    /**
     * Fetches one problem by id. The detail reaches the caller only through resultCallback,
     * because the method returns nothing.
     */
    public static void loadProblemDetail(Activity activity, RequestTag requestTag, boolean showLoading, String id, ResultCallback<XybJavaResponseBean<ProblemDetailVO>> resultCallback) {
        HttpClient.get().url(ApiUrls.PROBLEM_DETAIL_URL)
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("id", id)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<ProblemDetailVO>>(requestTag, showLoading, resultCallback) {
            @Override
            public XybJavaResponseBean<ProblemDetailVO> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<ProblemDetailVO>>() {
                }.getType();
                // Gson fills ProblemDetailVO fields by name. JSON fields with no matching field
                // are skipped, and missing ones keep their default values.
                return new Gson().fromJson(body, type);
            }
        });

    }
}
