/*
 * Posts the review-message push switches for one uid. Six int switches are sent as strings along
 * with the access token, and the reply is parsed into XybJavaResponseBean<Object> for the
 * callback. The caller's tag labels the request and goes to HttpCallback with the showLoading
 * flag.
 */
package com.velrania.teacher.user.api;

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

public class ReviewSettingsRequest {
    /**
     * 开关更改保存提交老师推送审核消息
     *
     * @param context 调用环境上下文
     * @param tag 请求标签
     * @param showLoading 是否显示网络加载
     * @param uid 用户Id
     * @param signUpAudit 报名审核
     * @param blogsReview 博客审核
     * @param reportReview 报告审核
     * @param achievement 实践成绩评定
     * @param traineeClockAbnormal 学生打卡异常
     * @param callback 成功回调
     */
    public static void updateReviewSettings(Context context, RequestTag tag, boolean showLoading, String uid, int signUpAudit, int blogsReview, int reportReview, int achievement, int traineeClockAbnormal, int hxPush, ResultCallback<XybJavaResponseBean<Object>> callback) {
        String url = ApiUrls.MESSAGE_PUSH_URL;
        // Each int goes through String.valueOf because addParams is given strings throughout; for
        // example signUpAudit 1 and hxPush 0 are sent as "1" and "0". There is no range check
        // here, so any int is sent as its decimal text, such as -1 as "-1".
        HttpClient.post()
                .tag(tag.getHttpTag())
                .url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("uid", uid)
                .addParams("signUpAudit", String.valueOf(signUpAudit))
                .addParams("blogsReview", String.valueOf(blogsReview))
                .addParams("reportReview", String.valueOf(reportReview))
                .addParams("achievement", String.valueOf(achievement))
                .addParams("traineeClockAbnormal", String.valueOf(traineeClockAbnormal))
                .addParams("hxPush", String.valueOf(hxPush))
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<Object>>(tag, showLoading, callback) {
                    // Parsing is the only step this helper customises; everything else about
                    // delivery is left to HttpCallback.
                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        String json = response.body().string();
                        // The TypeToken carries the full XybJavaResponseBean<Object> type to Gson;
                        // without it the generic argument would be lost.
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {}.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }
}
