/*
 * Submits a report as a POST carrying the access token, the reporting user, the report type and
 * id, a reason, an image URL and blacklist details. The reply comes back through HttpCallback,
 * which is given the request tag, the loading flag and the caller's callback. Its parseResponse
 * turns the raw body into a typed response bean before the callback sees it.
 */
package com.velrania.teacher.report.api;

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

/**
 * @discription：上传报告接口
 */
public class ReportHandleApi {

    /**
     * 功能：提交举报
     */
    public static void submitReport(
            Context context,
            String uid, // 用户id
            String type, // 类型
            String reportId,
            String reason, // 原因
            String imgUrl, // 照片
            boolean addBlack, // 是否加入黑名单
            String blackUid,  // 黑名单用户id
            RequestTag requestTag,
            boolean isNeedShowLoad,
            ResultCallback<XybJavaResponseBean<Object>> callback
    ) {
        final String url = ApiUrls.REPORT_ACT_URL;
        // addBlack is sent as a string: true becomes "1" and false becomes "0". blackUid is sent
        // whatever the value of that flag.
        HttpClient.post()
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", uid)
                .param("type", type)
                .param("reportId", reportId)
                .param("reason", reason)
                .param("imgUrl", imgUrl)
                .param("addBlack", addBlack ? "1" : "0")
                .param("blackUid", blackUid)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, isNeedShowLoad, callback){

                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        // This reads the whole body into one string, and OkHttp lets a response
                        // body be consumed only once.
                        String result = response.body().string();
                        // The anonymous TypeToken subclass keeps the full generic type, which a
                        // class literal would lose to erasure, so Gson can build
                        // XybJavaResponseBean<Object>.
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                        }.getType();
                        // Malformed JSON makes Gson throw, and parseResponse passes that exception
                        // on through its throws clause.
                        return new Gson().fromJson(result, type);
                    }
                });
    }
}
