/*
 * Loads one page of comments for a blog with a GET request carrying the token, the uid, the blog
 * id sent under the name id, and the page. The JSON is decoded into a response bean holding a list
 * bean of CommentDetailVO. The result goes back through an HttpCallback made from the caller's
 * request tag, progress flag and callback.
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
import com.velrania.teacher.module.blog.entity.CommentDetailVO;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * @description 博客评论列表
 */

public class CommentListApi {
    /**
     * page becomes decimal text, so page 1 is sent as "1", and this builder carries no context
     * tag.
     */
    public static void fetchCommentList(Context context, String uid, String blogId, int page
            , RequestTag requestTag, boolean isShowProgress
            , ResultCallback<XybJavaResponseBean<XybJavaListBean<CommentDetailVO>>> responseCallback) {
        String url = ApiUrls.BLOG_COMMENT_LIST_URL;
        HttpClient.get().url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("uid", uid)
                .addParams("id", blogId)
                .addParams("page", page + "")
                .build().execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<CommentDetailVO>>>
                (requestTag, isShowProgress, responseCallback) {
            @Override
            public XybJavaResponseBean<XybJavaListBean<CommentDetailVO>> parseResponse(Response response)
                    throws
                    Exception {
                // The whole body is read once into a string before parsing, because an OkHttp body
                // cannot be read twice.
                String json = response.body().string();
                // The TypeToken subclass records both generic levels, so the list items decode as
                // CommentDetailVO.
                Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<CommentDetailVO>>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }

}
