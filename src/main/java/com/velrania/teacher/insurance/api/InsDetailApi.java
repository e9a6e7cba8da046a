/*
 * Requests insurance details for a message id and passes the parsed response to the caller's
 * ResultCallback through HttpCallback.
 */
package com.velrania.teacher.insurance.api;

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
import com.velrania.teacher.module.insurance.entity.InsDetail2VO;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 保单详情
 */
public class InsDetailApi {

    /**
     * The request is enqueued, so this returns at once. The access token and uid come from the
     * activity's stored session, and requestTag's http tag labels the call. isLoading and callback
     * are handed to HttpCallback unchanged.
     */
    public static void loadInsDetail(Activity activity, RequestTag requestTag, boolean isLoading, String msgId, ResultCallback<XybJavaResponseBean<InsDetail2VO>> callback) {
        HttpClient.getInstance() //
                .tag(requestTag.getHttpTag()) //
                .url(ApiUrls.INSURANCE_INFO_URL) //
                .param("access_token", NetworkManager.getToken(activity)).param("uid", UserSession.getUid(activity)).param("msgId", msgId) //
                .build().enqueue(new HttpCallback<XybJavaResponseBean<InsDetail2VO>>(requestTag, isLoading, callback) {
            @Override
            public XybJavaResponseBean<InsDetail2VO> parseResponse(Response response) throws Exception {
                // The body is read whole as a string. The TypeToken keeps the generic InsDetail2VO
                // type, which a plain class literal would lose to erasure.
                String json = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<InsDetail2VO>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }
}
