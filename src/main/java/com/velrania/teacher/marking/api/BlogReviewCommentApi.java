/*
 * Updates the comment of an existing review with a POST request. The request carries the token,
 * the teacher uid, adviserId, the review id and the new text. The response is parsed by Gson in an
 * HttpCallback and delivered to the caller's ResultCallback. No typed payload is expected back.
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

import java.lang.reflect.Type;

import okhttp3.Response;

public class BlogReviewCommentApi {
    //修改日志评语
    public static void submitReviewComment(Context context, String uid,
                                           String adviserId, String reviewedId,
                                           String reviewedContent,
                                           RequestTag requestTag, boolean isDialog,
                                           final ResultCallback<XybJavaResponseBean<Object>> callback) {
        String url = ApiUrls.PRACTICE_BLOG_REVIEW_UPDATE_URL;
        HttpCallback<XybJavaResponseBean<Object>> httpCallback
                = new HttpCallback<XybJavaResponseBean<Object>>(requestTag, isDialog, callback) {
            @Override
            public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                // With Object as the data type, Gson leaves the data field as generic JSON values
                // (maps, lists, strings or numbers), so only the outer bean fields are typed.
                Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }

        };
        HttpClient.post()
                .tag(context)
                .url(url)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("uid", uid)//老师uid
                .addParam("adviserId", adviserId)
                .addParam("reviewedId", reviewedId)
                .addParam("reviewedContent", reviewedContent)
                .build()
                .execute(httpCallback);
    }
}
