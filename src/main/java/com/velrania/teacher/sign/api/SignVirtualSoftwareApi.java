/*
 * Fetches data from VIRTUAL_POSITIONING_URL and parses the reply into a response bean of
 * SignVirtualSoftwareVO, which HttpCallback delivers. It is the one call in this package that
 * sends no uid: the access token is its only parameter. The client's default timeouts apply.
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
import com.velrania.teacher.module.sign.entity.SignVirtualSoftwareVO;

import java.lang.reflect.Type;

import okhttp3.Response;

public class SignVirtualSoftwareApi {
    public static void fetchVirtualSoftware(Context context, RequestTag tag, boolean isWaiting,
                                            final ResultCallback<XybJavaResponseBean<SignVirtualSoftwareVO>> callback) {
        String url = ApiUrls.VIRTUAL_POSITIONING_URL;
        // The token is the only parameter, so the request does not vary with any argument other
        // than the context it is read from.
        HttpClient.request()
                .tag(tag.getHttpTag())
                .url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<SignVirtualSoftwareVO>>(tag, isWaiting, callback) {
                    @Override
                    public XybJavaResponseBean<SignVirtualSoftwareVO> parseResponse(Response response) throws Exception {
                        // The response body is consumed here and cannot be read again after this
                        // string() call.
                        String json = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<SignVirtualSoftwareVO>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }
}
