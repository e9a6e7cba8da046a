/*
 * Fetches a user's sign-in history for one task from CLOCK_HISTORY_URL, using a months value. The
 * reply is parsed with Gson into a response bean of SignHistoryVO, which HttpCallback delivers.
 * All parameters go out as strings, and the client's default timeouts apply.
 */
package com.velrania.teacher.sign.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.sign.entity.SignHistoryVO;

import java.lang.reflect.Type;

import okhttp3.Response;

public class SignHistoryApi {
    public static void fetchSignHistory(Context context, RequestTag tag, boolean isWaiting,
                                        String uid, String taskId, String months,
                                        final ResultCallback<XybJavaResponseBean<SignHistoryVO>> callback) {
        String url = ApiUrls.CLOCK_HISTORY_URL;
        // months is neither validated nor reformatted here, so it reaches the server exactly as
        // the caller formats it.
        HttpClient.request()
                .tag(tag.getHttpTag())
                .url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("uid", uid)
                .addParams("taskId", taskId)
                .addParams("months", months)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<SignHistoryVO>>(tag, isWaiting, callback) {
                    @Override
                    public XybJavaResponseBean<SignHistoryVO> parseResponse(Response response) throws Exception {
                        // The whole body is read as one string and parsed against the full generic
                        // type captured below.
                        String json = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<SignHistoryVO>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }

}
