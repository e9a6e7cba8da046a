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
import com.velrania.teacher.module.help_center.entity.QiyuUserVO;

import java.lang.reflect.Type;

import okhttp3.Response;

public class QiyuUserApi {


    /**
     * Only the session token and uid identify the user, and no other input is sent.
     */
    public static void loadQiyuUser(Activity activity, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<QiyuUserVO>> resultCallback) {
        HttpClient.get().url(ApiUrls.PERSONAL_INFO_QIYU_URL)
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<QiyuUserVO>>(requestTag, showLoading, resultCallback) {
            @Override
            public XybJavaResponseBean<QiyuUserVO> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                // The type token must name QiyuUserVO exactly. A raw XybJavaResponseBean would
                // leave the data as an untyped map.
                Type type = new TypeToken<XybJavaResponseBean<QiyuUserVO>>() {
                }.getType();
                // The bean is returned without being checked. Any status it carries is left to
                // HttpCallback and the caller.
                return new Gson().fromJson(body, type);
            }
        });

    }
}
