/*
 * Loads the industry list with an authenticated GET that takes no filters, only the session token.
 * Gson parses the response body into a response bean whose data is a list of IndystryInfoVO. The
 * result reaches the caller through the HttpCallback wrapper built around the ResultCallback. The
 * request is tagged with the context.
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
import com.velrania.teacher.module.common.entity.IndystryInfoVO;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

public class IndustryListApi {

    public static void fetchIndustryList(Context context, RequestTag requestTag, boolean isDialog,
                                           final ResultCallback<XybJavaResponseBean<List<IndystryInfoVO>>> callback) {
        String url = ApiUrls.INDUSTRY_LIST_URL;
        HttpCallback<XybJavaResponseBean<List<IndystryInfoVO>>> httpCallback
                = new HttpCallback<XybJavaResponseBean<List<IndystryInfoVO>>>(requestTag, isDialog, callback) {
            @Override
            public XybJavaResponseBean<List<IndystryInfoVO>> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                // The element type is kept inside the token, so Gson creates IndystryInfoVO
                // objects for each list entry rather than maps.
                Type type = new TypeToken<XybJavaResponseBean<List<IndystryInfoVO>>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }

        };
        HttpClient.get()
                .tag(context)
                .url(url)
                .addParam("access_token", NetworkManager.getToken(context))
                .build()
                .execute(httpCallback);
    }
}
