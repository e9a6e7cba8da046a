/*
 * Posts the notice id with the access token and uid to the detail URL, and parses the reply into a
 * XybJavaResponseBean holding one NoticeInfo. Unlike the other requests in this package, it sends
 * no "uuid" device header, and it passes false as HttpCallback's second argument.
 */
package com.velrania.teacher.notice.request;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.notice.entity.NoticeInfo;

import java.lang.reflect.Type;

import okhttp3.Response;

public class NoticeDetailRequest {

    /**
     * 公告详情
     *
     * @param activity 上下文
     * @param tag      请求标记
     * @param id       公告id
     * @param callback 回调
     */
    public static void requestNoticeDetail(Activity activity, RequestTag tag,
                                           String id,
                                           ResultCallback<XybJavaResponseBean<NoticeInfo>> callback) {

        HttpClient.post()
                .url(ApiUrls.ANNOUNCEMENT_DETAIL_URL)
                .addParams("access_token", NetworkManager.getToken(activity))
                .addParams("uid", UserSession.getUid(activity))
                .addParams("id", id)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<NoticeInfo>>(tag, false, callback) {
                    @Override
                    public XybJavaResponseBean<NoticeInfo> parseResponse(Response response) throws Exception {
                        // Reading the body as a string consumes it, so parseResponse reads it
                        // exactly once before handing it to Gson.
                        String json = response.body().string();
                        // The TypeToken preserves the NoticeInfo type argument, letting Gson build
                        // a NoticeInfo for the data field.
                        Type type = new TypeToken<XybJavaResponseBean<NoticeInfo>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }


}
