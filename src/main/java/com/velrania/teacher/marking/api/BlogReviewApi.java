/*
 * Submits a teacher's review of one blog entry as a POST request. The request carries a score, a
 * comment and an action that either marks the entry or sends it back. The response body is parsed
 * by Gson into XybJavaResponseBean<BlogScreeningVO> and handed to the caller's ResultCallback
 * through an HttpCallback. BlogMarkingPresenterImpl is the caller shown here.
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

public class BlogReviewApi {

    /**
     * 提交审阅
     * @param uid 老师uid
     * @param blogsId 日志id
     * @param reviewedFraction 审阅评分
     * @param reviewedContent 审阅评语
     * @param reviewedAction 批阅操作 1：批阅 2：退回
     */
    public static void submitBlogReview(Context context, String uid,
                                        String adviserId,String blogsId,
                                        String reviewedFraction,String reviewedContent,String reviewedAction,
                                        RequestTag requestTag,boolean isDialog,
                                        final ResultCallback<XybJavaResponseBean<BlogScreeningVO>> callback) {
        // The endpoint is a constant in ApiUrls; no parameters are placed in the URL itself.
        String url = ApiUrls.PRACTICE_BLOG_REVIEW_URL;
        HttpCallback<XybJavaResponseBean<BlogScreeningVO>> httpCallback
                = new HttpCallback<XybJavaResponseBean<BlogScreeningVO>>(requestTag, isDialog, callback) {
            @Override
            public XybJavaResponseBean<BlogScreeningVO> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<BlogScreeningVO>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }

        };
        // This is sent as POST, unlike the list fetches, and all values go in as params.
        // BlogMarkingPresenterImpl passes String.valueOf of its type as reviewedAction. It sends
        // "-1" as reviewedFraction when no score was entered, and an empty string as
        // reviewedContent when there is no comment.
        HttpClient.post()
                .tag(context)
                .url(url)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("uid", uid)//老师uid
                .addParam("adviserId", adviserId)
                .addParam("blogsId", blogsId)//日志id
                .addParam("reviewedFraction", reviewedFraction)
                .addParam("reviewedContent", reviewedContent)
                .addParam("reviewedAction",reviewedAction)
                .build()
                .execute(httpCallback);
    }
}
