/*
 * Loads one page of a user's past questions and returns it as a paged XybJavaListBean of
 * QuestionListInfo. Unlike the invite list requests, the caller supplies the uid and the page
 * number directly. No device id header is added. An HttpCallback tied to a RequestTag, rather than
 * a list view, receives the parsed result. The response body is mapped with Gson in parseResponse.
 */
package com.velrania.teacher.question.api;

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
import com.velrania.teacher.module.topic.entity.QuestionListInfo;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * The type Question_list api.
 */
public class QuestionListApi {

    /**
     * Load question_list.
     *
     * @param context            the context
     * @param uid              the uid
     * @param page               the page
     * @param requestTag         the request tag
     * @param isShowLoading      the is show loading
     * @param questionBeanCallback the callback
     */
    public static void loadQuestionList(final Context context, final String uid,
                                        final int page, final RequestTag requestTag,
                                        final boolean isShowLoading, final ResultCallback<XybJavaResponseBean<XybJavaListBean<QuestionListInfo>>> questionBeanCallback) {
        // The uid sent here is the one the caller passes, not the session's own uid, so this
        // request can ask for any user's question history.
        final String url = ApiUrls.HISTORY_QUESTION_LIST_URL;
        HttpClient.request()
                .url(url)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("uid", uid)
                .addParam("page", page + "")
                .build().execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<QuestionListInfo>>>(requestTag, isShowLoading, questionBeanCallback) {
            @Override
            public XybJavaResponseBean<XybJavaListBean<QuestionListInfo>> parseResponse(Response response) throws Exception {
                // Reading the body consumes it, so this is the only read of this response.
                String json = response.body().string();
                Gson gson = new Gson();
                // The TypeToken keeps the nested generic type, so Gson can build QuestionListInfo
                // items inside the paged wrapper.
                Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<QuestionListInfo>>>() {
                }.getType();
                return gson.fromJson(json, type);
            }
        });
    }
}
