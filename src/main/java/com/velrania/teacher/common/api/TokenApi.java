/*
 * Requests an access token by POSTing the device id, the given app secret and the app version code
 * to ApiUrls.ACCESS_TOKEN_URL. Unlike SchoolListApi and StateApi, it sends no access_token
 * parameter. It also parses the reply into BaseResponse<TokenVO> rather than XybJavaResponseBean.
 */
package com.velrania.teacher.common.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.utils.AppUtils;
import com.velrania.teacher.base.BaseResponse;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.common.entity.TokenVO;

import java.lang.reflect.Type;

import okhttp3.Response;

public class TokenApi {

    public static void fetchToken(Context context, String appsecret, RequestTag requestTag, boolean showLoading, ResultCallback<BaseResponse<TokenVO>> resultCallback) {
        String url = ApiUrls.ACCESS_TOKEN_URL;
        // The device id comes from UserSession and the version code from AppUtils. The version
        // code is turned into text by concatenating it with an empty string.
        HttpClient.post()
                .context(context)
                .url(url)
                .param("uuid", UserSession.getDeviceId(context))
                .param("appsecret", appsecret)
                .param("appversion", "" + AppUtils.getVersionCode(context))
                .build()
                .enqueue(new HttpCallback<BaseResponse<TokenVO>>(requestTag, showLoading, resultCallback) {

            @Override
            public BaseResponse<TokenVO> parseResponse(Response response) throws Exception {
                String json = response.body().string();
                // The anonymous TypeToken subclass keeps the generic argument TokenVO at runtime,
                // so Gson can fill the nested TokenVO fields instead of producing maps.
                Type type = new TypeToken<BaseResponse<TokenVO>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }
}
