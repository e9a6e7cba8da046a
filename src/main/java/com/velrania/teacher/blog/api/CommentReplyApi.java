/*
 * Posts a reply to an existing comment. The token, uid, adviserId, commentId and reply text are
 * the POST parameters, and the JSON answer is decoded into a response bean wrapping a
 * CommentDetailVO. It targets commentId where the add-comment request targets blogId. Otherwise it
 * works the same way: it tags the request with the context and returns the parsed bean through an
 * HttpCallback built from the caller's tag, progress flag and callback.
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
import com.velrania.teacher.module.blog.entity.CommentDetailVO;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * @description 回复评论
 */

public class CommentReplyApi {
    /**
     * commentId names the comment being answered, and text is sent unchanged.
     */
    public static void replyComment(Context context, String uid, String adviserId,
                                    String commentId, String text,
                                    RequestTag requestTag, boolean isShowProgress,
                                    ResultCallback<XybJavaResponseBean<CommentDetailVO>>
                                            responseCallback) {
        String url = ApiUrls.BLOG_COMMENT_REPLY_URL;
        HttpClient.post().tag(context).url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("uid", uid)
                .addParams("adviserId", adviserId)
                .addParams("commentId", commentId)
                .addParams("text", text)
                .build().execute(new HttpCallback<XybJavaResponseBean<CommentDetailVO>>
                (requestTag, isShowProgress, responseCallback) {
            @Override
            public XybJavaResponseBean<CommentDetailVO> parseResponse(Response response) throws
                    Exception {
                // The body string is read a single time, since an OkHttp body cannot be consumed
                // twice.
                String json = response.body().string();
                // The TypeToken keeps CommentDetailVO in the generic type, so Gson can build it
                // inside the bean.
                Type type = new TypeToken<XybJavaResponseBean<CommentDetailVO>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }

}
