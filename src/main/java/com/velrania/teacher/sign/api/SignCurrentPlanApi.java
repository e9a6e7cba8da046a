/*
 * Fetches the current sign-in plan for a user from DEFAULT_TRAINEE_URL, sending the access token
 * and uid. The reply is parsed with Gson into a response bean of SignPlanDefaultBean. Unlike the
 * HttpCallback-based calls, it delivers through NetErrorHttpCallback and passes
 * fullScreenProgressBar where the others pass isWaiting. No timeouts are overridden, so the
 * client's defaults apply.
 */
package com.velrania.teacher.sign.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.NetErrorHttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.sign.entity.SignPlanDefaultBean;

import java.lang.reflect.Type;

import okhttp3.Response;

public class SignCurrentPlanApi {
    public static void fetchSignCurrentPlan(Context context, RequestTag tag, boolean fullScreenProgressBar,
                                            String uid,
                                            final ResultCallback<XybJavaResponseBean<SignPlanDefaultBean>> callback) {
        String url = ApiUrls.DEFAULT_TRAINEE_URL;
        // Only the token and uid are sent; uid is passed through as given and is not checked here.
        HttpClient.request()
                .tag(tag.getHttpTag())
                .url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("uid", uid)
                .build()
                .execute(new NetErrorHttpCallback(tag, fullScreenProgressBar, callback) {
                    @Override
                    public XybJavaResponseBean<SignPlanDefaultBean> parseResponse(Response response) throws Exception {
                        // The generic type is captured in a TypeToken subclass because Gson cannot
                        // see the type arguments of a plain class literal.
                        String json = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<SignPlanDefaultBean>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }

}
