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

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Despite the load prefix, this GET targets UPDATE_REPLY_STATUS_URL and carries only the token and
 * uid.
 */
public class HelpActionApi {
    public static void loadHelpAction(Activity activity, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<Object>> resultCallback) {
        HttpClient.get().url(ApiUrls.UPDATE_REPLY_STATUS_URL)
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, showLoading, resultCallback) {
            @Override
            public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                // The data is parsed as Object, so any JSON the server sends is accepted without a
                // model.
                Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                }.getType();
                // The parsed bean is handed to HttpCallback unchanged.
                return new Gson().fromJson(body, type);
            }
        });

    }
}
