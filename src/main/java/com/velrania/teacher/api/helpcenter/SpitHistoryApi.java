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
import com.velrania.teacher.module.help_center.entity.SpitHistoryVO;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

public class SpitHistoryApi {


    /**
     * Loads the user's history list. Only the token and uid are sent, so there is no paging here.
     */
    public static void loadSpitHistory(Activity activity, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<List<SpitHistoryVO>>> resultCallback) {
        HttpClient.get().url(ApiUrls.LOAD_ONLINE_PROBLEM_URL)
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<List<SpitHistoryVO>>>(requestTag, showLoading, resultCallback) {
            @Override
            public XybJavaResponseBean<List<SpitHistoryVO>> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                // The anonymous TypeToken subclass captures the list type at runtime. Changing the
                // element class here alone changes what Gson builds.
                Type type = new TypeToken<XybJavaResponseBean<List<SpitHistoryVO>>>() {
                }.getType();
                // An empty JSON array gives an empty list, not null.
                return new Gson().fromJson(body, type);
            }
        });

    }
}
