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
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

/**
 * This shares the Id8NameListObj element type with TypeIdNameListApi, but it calls a different URL
 * and sends no filter.
 */
public class HelpIdNameListApi {
    public static void loadHelpIdNameList(Activity activity, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>> resultCallback) {
        HttpClient.get().url(ApiUrls.PROBLEM_TYPE_URL)
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<List<Id8NameListObj>>>(requestTag, showLoading, resultCallback) {
            @Override
            public XybJavaResponseBean<List<Id8NameListObj>> parseResponse(Response response) throws Exception {
                // string() closes the body once it is read, so any later read of this response
                // fails.
                String body = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<List<Id8NameListObj>>>() {
                }.getType();
                // A malformed body makes fromJson throw, and the exception leaves parseResponse
                // through its throws clause.
                return new Gson().fromJson(body, type);
            }
        });

    }
}
