/*
 * Requests one page of clock records for a task from ONE_CLICK_TRAINEE_LIST_URL and passes the
 * parsed reply to the caller's callback. The access token comes from NetworkManager, and the
 * request carries the caller's RequestTag. The read, write and connect timeouts are each raised to
 * 30 seconds. The body is parsed with Gson into a response bean holding a list bean of
 * PlanDefaultVO. Progress display and result delivery are left to HttpCallback.
 */
package com.velrania.teacher.sign.api;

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
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;

import java.lang.reflect.Type;

import okhttp3.Response;

public class ClockRecordApi {
    public static void fetchClockRecords(Context context, RequestTag tag, boolean isWaiting,
                                         String uid, String taskId, int clockStatus, int page,
                                         final ResultCallback<XybJavaResponseBean<XybJavaListBean<PlanDefaultVO>>> callback) {
        String url = ApiUrls.ONE_CLICK_TRAINEE_LIST_URL;
        // A clockStatus of 0 is sent as 1, and any other value, such as 2, is sent unchanged. page
        // goes out as its decimal string. tag must be non-null because its HTTP tag is read first.
        HttpClient.request()
                .tag(tag.getHttpTag())
                .url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("uid", uid)
                .addParams("taskId", taskId)
                .addParams("clockStatus", clockStatus == 0 ? String.valueOf(1) : String.valueOf(clockStatus))
                .addParams("page", String.valueOf(page))
                .build()
                .readTimeOut(30000)
                .writeTimeOut(30000)
                .connTimeOut(30000)
                .execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<PlanDefaultVO>>>(tag, isWaiting, callback) {
                    @Override
                    public XybJavaResponseBean<XybJavaListBean<PlanDefaultVO>> parseResponse(Response response) throws Exception {
                        // A response body can be read only once, so the whole JSON is taken as a
                        // string before parsing.
                        String json = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<PlanDefaultVO>>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }
}
