/*
 * Fetches a user's plan list from STATISTIC_PLAN_LIST_URL and parses the reply into a response
 * bean holding a List of SignPlanListVO. It matches SignPlanListApi in parameters, result type and
 * 30-second timeouts. It differs in the URL and in delivering through NetErrorHttpCallback instead
 * of HttpCallback.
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
import com.velrania.teacher.module.sign.entity.SignPlanListVO;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

public class SignPlanListAltApi {
    public static void fetchSignPlanListAlt(Context context, RequestTag tag, boolean isWaiting,
                                            String uid,
                                            final ResultCallback<XybJavaResponseBean<List<SignPlanListVO>>> callback) {
        String url = ApiUrls.STATISTIC_PLAN_LIST_URL;
        // Each of the three timeouts is set to 30000 ms, that is 30 seconds, for this request
        // only.
        HttpClient.request()
                .tag(tag.getHttpTag())
                .url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("uid", uid)
                .build()
                .readTimeOut(30000)
                .writeTimeOut(30000)
                .connTimeOut(30000)
                .execute(new NetErrorHttpCallback(tag, isWaiting, callback) {
                    @Override
                    public XybJavaResponseBean<List<SignPlanListVO>> parseResponse(Response response) throws Exception {
                        String json = response.body().string();
                        // The List element type is kept in the TypeToken so Gson builds
                        // SignPlanListVO objects rather than generic maps.
                        Type type = new TypeToken<XybJavaResponseBean<List<SignPlanListVO>>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }

}
