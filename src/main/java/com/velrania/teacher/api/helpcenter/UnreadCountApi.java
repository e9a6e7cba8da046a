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

import okhttp3.Call;
import okhttp3.Response;

public class UnreadCountApi {
    /**
     * The count arrives boxed as an Integer inside the bean, and it can be null if the data field
     * is missing.
     */
    public static void loadUnreadCount(Activity activity, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<Integer>> resultCallback) {
        HttpClient.get().url(ApiUrls.UNREAD_REPLY_COUNT_URL)
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<Integer>>(requestTag, showLoading, resultCallback) {
            @Override
            public XybJavaResponseBean<Integer> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<Integer>>() {
                }.getType();
                // Gson reads the data as an Integer, so a fractional or out-of-range number makes
                // fromJson throw.
                return new Gson().fromJson(body, type);
            }

            // The inherited onFailure never runs for this request because super is not called,
            // whatever showLoading says.
            @Override
            public void onFailure(Call call, Exception e) {
                // Failures of this request are ignored silently.
            }
        });

    }
}
