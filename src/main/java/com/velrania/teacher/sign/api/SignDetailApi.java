/*
 * Loads sign-in detail for one task of a user from CLOCK_DETAIL_URL, sending the access token, uid
 * and taskId. HttpCallback passes a Gson-parsed response bean of SignDetailVO to the callback. The
 * request uses the caller's tag as its HTTP tag and keeps the client's default timeouts.
 */
package com.velrania.teacher.sign.api;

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
import com.velrania.teacher.module.sign.entity.SignDetailVO;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 签到详情
 */
public class SignDetailApi {
    public static void fetchSignDetail(Context context, RequestTag tag, boolean isWaiting,
                                       String uid, String taskId,
                                       final ResultCallback<XybJavaResponseBean<SignDetailVO>> callback) {
        String url = ApiUrls.CLOCK_DETAIL_URL;
        // tag must be non-null, since its HTTP tag is read before the request is built.
        HttpClient.request()
                .tag(tag.getHttpTag())
                .url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("uid", uid)
                .addParams("taskId", taskId)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<SignDetailVO>>(tag, isWaiting, callback) {
                    @Override
                    public XybJavaResponseBean<SignDetailVO> parseResponse(Response response) throws Exception {
                        // A body that is not valid JSON for this type makes fromJson throw, and
                        // parseResponse passes that exception on to HttpCallback.
                        String json = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<SignDetailVO>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }

}
