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
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

/**
 * Loads the help-center list as Id8NameVO items. The method returns nothing, so results reach the
 * caller only through resultCallback.
 */
public class IdNameListApi {
    public static void loadIdNameList(Activity activity, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<List<Id8NameVO>>> resultCallback) {
        // The token and uid are read from the activity on every call, so each request carries the
        // current session.
        HttpClient.get().url(ApiUrls.COMMON_PROBLEM_URL)
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<List<Id8NameVO>>>(requestTag, showLoading, resultCallback) {
            @Override
            public XybJavaResponseBean<List<Id8NameVO>> parseResponse(Response response) throws Exception {
                // string() consumes the OkHttp body, which can be read only once.
                String body = response.body().string();
                // This anonymous subclass keeps the generic list type that erasure would drop, so
                // Gson builds Id8NameVO items rather than maps.
                Type type = new TypeToken<XybJavaResponseBean<List<Id8NameVO>>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }
        });

    }
}
