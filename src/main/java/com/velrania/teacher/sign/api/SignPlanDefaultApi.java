/*
 * Loads a plan for a user from STATISTIC_DEFAULT_TRAINEE_URL, sending the access token and uid,
 * and parses the reply into a response bean of SignPlanDefaultBean. It shares that result type
 * with SignCurrentPlanApi. It differs in calling a different URL and in delivering through
 * HttpCallback with the caller's isWaiting flag. Default timeouts apply.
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
import com.velrania.teacher.module.sign.entity.SignPlanDefaultBean;

import java.lang.reflect.Type;

import okhttp3.Response;

public class SignPlanDefaultApi {
    public static void fetchSignPlanDefault(Context context, RequestTag tag, boolean isWaiting,
                                            String uid,
                                            final ResultCallback<XybJavaResponseBean<SignPlanDefaultBean>> callback) {
        String url = ApiUrls.STATISTIC_DEFAULT_TRAINEE_URL;
        // uid is sent as given and is not checked for null or empty here.
        HttpClient.request()
                .tag(tag.getHttpTag())
                .url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("uid", uid)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<SignPlanDefaultBean>>(tag, isWaiting, callback) {
                    @Override
                    public XybJavaResponseBean<SignPlanDefaultBean> parseResponse(Response response) throws Exception {
                        // Parsing runs inside HttpCallback's flow, and any exception thrown here
                        // is left to that callback to handle.
                        String json = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<SignPlanDefaultBean>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }

}
