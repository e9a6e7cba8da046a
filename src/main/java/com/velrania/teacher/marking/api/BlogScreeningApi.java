/*
 * Loads screened blog data for a teacher with an authenticated GET. The request is filtered by
 * adviser, range, review id and project id. Gson parses the response into
 * XybJavaResponseBean<BlogScreeningVO> inside the HttpCallback's parseResponse. The wrapped
 * ResultCallback then receives it. The request is tagged with the context.
 */
package com.velrania.teacher.marking.api;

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
import com.velrania.teacher.module.blog_marking.entity.BlogScreeningVO;

import java.lang.reflect.Type;

import okhttp3.Response;

public class BlogScreeningApi {

    public static void fetchBlogScreening(Context context, String uid, String adviserId, String rangeSelect,
                                           String reviewedId, String projectedId,
                                           RequestTag requestTag, boolean isDialog,
                                           final ResultCallback<XybJavaResponseBean<BlogScreeningVO>> callback) {
        String url = ApiUrls.BLOG_SCREEN_LIST_URL;
        HttpCallback<XybJavaResponseBean<BlogScreeningVO>> httpCallback
                = new HttpCallback<XybJavaResponseBean<BlogScreeningVO>>(requestTag, isDialog, callback) {
            @Override
            public XybJavaResponseBean<BlogScreeningVO> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                // Gson needs the nested type captured by this anonymous TypeToken to build a
                // BlogScreeningVO instead of a map.
                Type type = new TypeToken<XybJavaResponseBean<BlogScreeningVO>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }

        };
        HttpClient.get()
                .tag(context)
                .url(url)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("uid", uid)//老师uid
                .addParam("adviserId",adviserId)
                .addParam("rangeSelect",rangeSelect)
                .addParam("reviewedId", reviewedId)
                .addParam("projectedId", projectedId)
                .build()
                .execute(httpCallback);
    }
}
