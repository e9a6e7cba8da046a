/*
 * Requests the sign-in statistics for one clock date, plan, module and project, identifying the
 * caller by device id header, token and user id. The HTTP callback receives the view, the
 * progress-dialog flag and the result callback. Its parseResponse turns the raw body into a typed
 * response bean, which that callback then delivers. Empty ids are sent as given; the API does no
 * checking of its own.
 */
package com.velrania.teacher.sign.statistics.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.sign_statistics.bean.SignDataBean;
import com.velrania.teacher.module.sign_statistics.ui.SignStatisticsDataView;

import java.lang.reflect.Type;

import okhttp3.Response;

public class SignDataApi {


    public static void loadSignData(Activity activity, SignStatisticsDataView view,
                                    boolean showProgressDialog, String clockDate,
                                    String planId, String moduleId, String projectId,
                                    final ResultCallback<XybJavaResponseBean<SignDataBean>> callback) {
        String url = ApiUrls.TALLY_DATA_URL;
        // Every call builds a fresh request; the uuid header and the token and uid parameters are
        // all read from the activity's stored session at call time.
        HttpClient.newRequest()
                .url(url)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("clockDate", clockDate)
                .addParam("planId", planId)
                .addParam("moduleId", moduleId)
                .addParam("projectId", projectId)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<SignDataBean>>(view, showProgressDialog, callback) {
                    @Override
                    public XybJavaResponseBean<SignDataBean> parseResponse(Response response) throws Exception {
                        // The body stream can be consumed only once, so it is read into a string
                        // before parsing.
                        String value = response.body().string();
                        // The anonymous TypeToken subclass keeps the full generic type, which
                        // erasure would otherwise drop, so Gson can build SignDataBean inside the
                        // wrapper.
                        Type type = new TypeToken<XybJavaResponseBean<SignDataBean>>() {
                        }.getType();
                        return new Gson().fromJson(value, type);
                    }
                });
    }
}
