/*
 * Fetches the detail of one blog with a GET request that carries the token, the viewer's uid, the
 * blog id and an adviser id. The JSON reply is decoded into a response bean that wraps a
 * BlogDetailVO. parseResponse returns that bean to an HttpCallback built from the caller's request
 * tag, progress flag and result callback, and results reach the caller only through that callback.
 */
package com.velrania.teacher.blog.api;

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
import com.velrania.teacher.module.blog.entity.BlogDetailVO;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * @description 博客详情
 */

public class BlogDetailApi {
    /**
     * curUid is sent under the name adviserId and uid under uid, and clientType is always the
     * fixed string "1".
     */
    public static void fetchBlogDetail(Context context, String uid, String blogId, String curUid
            , RequestTag requestTag, boolean isShowProgress
            , ResultCallback<XybJavaResponseBean<BlogDetailVO>> responseCallback) {
        String url = ApiUrls.BLOG_DETAIL_URL;
        HttpClient.get().tag(context).url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("uid", uid)
                .addParams("id", blogId)
                .addParams("adviserId", curUid)
                .addParams("clientType", "1")
                .build().execute(new HttpCallback<XybJavaResponseBean<BlogDetailVO>>
                (requestTag, isShowProgress, responseCallback) {
            @Override
            public XybJavaResponseBean<BlogDetailVO> parseResponse(Response response)
                    throws
                    Exception {
                // OkHttp's body string() reads the whole body and can be consumed only once, so
                // the text is kept in json for parsing.
                String json = response.body().string();
                // The anonymous TypeToken subclass keeps the full nested generic type, which
                // erasure would drop, so Gson can build the BlogDetailVO inside the bean.
                Type type = new TypeToken<XybJavaResponseBean<BlogDetailVO>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }

}
