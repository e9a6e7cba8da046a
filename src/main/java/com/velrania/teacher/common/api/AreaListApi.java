/*
 * Loads the area list for a country, province, city and area selection with an authenticated GET
 * request. The caller's ResultCallback is wrapped in an HttpCallback that turns the response body
 * into XybJavaResponseBean<AreaListVO> through Gson. The request carries the session token and the
 * four ids, and it is tagged with the context before the URL is set.
 */
package com.velrania.teacher.common.api;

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
import com.velrania.teacher.module.common.entity.AreaListVO;

import java.lang.reflect.Type;

import okhttp3.Response;

public class AreaListApi {

    public static void fetchAreaList(Context context, String countryId, String provinceId, String cityId,
                                     String areaId,
                                     RequestTag requestTag, boolean isDialog,
                                     final ResultCallback<XybJavaResponseBean<AreaListVO>> callback) {
        String url = ApiUrls.ADDRESS_LIST_URL;
        HttpCallback<XybJavaResponseBean<AreaListVO>> httpCallback
                = new HttpCallback<XybJavaResponseBean<AreaListVO>>(requestTag, isDialog, callback) {
            @Override
            public XybJavaResponseBean<AreaListVO> parseResponse(Response response) throws Exception {
                // string() reads the whole body into memory and closes it, so each response body
                // can be read only once.
                String body = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<AreaListVO>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }

        };
        HttpClient.get()
                .tag(context)
                .url(url)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("countryId", countryId)
                .addParam("provinceId", provinceId)
                .addParam("cityId", cityId)
                .addParam("areaId", areaId)
                .build()
                .execute(httpCallback);
    }
}
