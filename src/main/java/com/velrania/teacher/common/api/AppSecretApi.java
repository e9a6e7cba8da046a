/*
 * Fetches the app secret with a GET request and passes the parsed result to the caller. The
 * caller's callback is wrapped in an HttpCallback whose parseResponse reads the body and converts
 * it with Gson. The HttpClient builder then sends the request and delivers the result through that
 * wrapper.
 */
package com.velrania.teacher.common.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.BaseResponse;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.common.entity.AppSecretVO;

import java.lang.reflect.Type;

import okhttp3.Response;

public class AppSecretApi {

    public static void fetchAppSecret(Context context,
                                      RequestTag requestTag, boolean isDialog,
                                      final ResultCallback<BaseResponse<AppSecretVO>> callback) {
        String url = ApiUrls.APP_SECRET_URL;
        HttpCallback<BaseResponse<AppSecretVO>> httpCallback
                = new HttpCallback<BaseResponse<AppSecretVO>>(requestTag, isDialog, callback) {
            @Override
            public BaseResponse<AppSecretVO> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                // The anonymous TypeToken subclass keeps the full generic type
                // BaseResponse<AppSecretVO> at runtime, so Gson can build the AppSecretVO payload
                // instead of a plain map.
                Type type = new TypeToken<BaseResponse<AppSecretVO>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }

        };
        // Unlike the token-based requests in this package, no access_token is sent here; the only
        // parameter is uuid, taken from UserSession.getDeviceId for this context.
        HttpClient.get()
                .url(url)
                .addParam("uuid", UserSession.getDeviceId(context))
                .build()
                .execute(httpCallback);
    }
}
