/*
 * Checks for an app update with a GET request carrying the access token, the session uid and the
 * installed version code. It parses the reply into a response bean wrapping VersionInfo. Failure
 * handling is overridden so that HttpCallback's default failure path runs only when isLazyNotice
 * is true.
 */
package com.velrania.teacher.user.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.utils.AppUtils;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.set.entity.VersionInfo;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class VersionApi {
    /**
     * 功能：版本更新
     */
    public static void checkVersion(Context context, RequestTag requestTag, boolean isNeedShowLoad,
                                    boolean isLazyNotice,
                                    ResultCallback<XybJavaResponseBean<VersionInfo>> callback) {

        final String url = ApiUrls.VERSION_BY_TEACHER_URL;
        // The request is tagged with the context. The installed version code is sent as its
        // decimal string, so a code of 42 goes out as "42".
        HttpClient.get()
                .tag(context)
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", UserSession.getUid(context))
                .param("version", String.valueOf(AppUtils.getVersionCode(context)))
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<VersionInfo>>(requestTag, isNeedShowLoad,
                        callback) {

                    @Override
                    public XybJavaResponseBean<VersionInfo> parseResponse(Response response) throws Exception {
                        // The body is read once into a string.
                        String result = response.body().string();
                        // The TypeToken fixes VersionInfo as the payload type for Gson.
                        Type type = new TypeToken<XybJavaResponseBean<VersionInfo>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }

                    // When isLazyNotice is false, this returns without calling super, so nothing
                    // in HttpCallback's default failure handling runs for that request.
                    @Override
                    public void onFailure(Call call, Exception e) {
                        // 仅在需要提示时交给默认的失败处理
                        if (isLazyNotice) {
                            super.onFailure(call, e);
                        }
                    }

                });
    }
}
