/*
 * Requests one page of blogs from the history blog list URL with a GET that passes the viewer uid,
 * the signed-in user's uid as praiseUid and the page number. The JSON is decoded into a response
 * bean holding a list bean of BlogDetailVO items. The parsed bean goes back through an
 * HttpCallback built from the caller's request tag, progress flag and callback.
 */
package com.velrania.teacher.blog.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.blog.entity.BlogDetailVO;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * @description 博客列表
 */

public class BlogPraiseListApi {
    /**
     * page is sent as decimal text, so page 3 becomes "3", and unlike the detail request this
     * builder is not tagged with the context.
     */
    public static void fetchBlogPraiseList(Context context, String uid, int page
            , RequestTag requestTag, boolean isShowProgress
            , ResultCallback<XybJavaResponseBean<XybJavaListBean<BlogDetailVO>>>
            responseCallback) {
        String url = ApiUrls.HISTORY_BLOG_LIST_URL;
        HttpClient.get().url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("uid", uid)
                .addParams("praiseUid", UserSession.getUid(context))
                .addParams("page", page + "")
                .build().execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<BlogDetailVO>>>
                (requestTag, isShowProgress, responseCallback) {
            @Override
            public XybJavaResponseBean<XybJavaListBean<BlogDetailVO>> parseResponse(Response response)
                    throws
                    Exception {
                String json = response.body().string();
                // The type token records both generic levels, so Gson builds BlogDetailVO items
                // rather than plain maps.
                Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<BlogDetailVO>>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }

}
