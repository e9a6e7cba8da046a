/*
 * Fetches one announcement's detail by id with a GET that carries the current uid and access
 * token. The JSON body is parsed with Gson into the response wrapper. HttpCallback receives the
 * view and the dialog flag and hands the parsed result to the caller's callback. Tagging the
 * request with the view's HTTP tag ties it to that page.
 */
package com.velrania.teacher.message.api;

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
import com.velrania.teacher.module.msg.entity.AnnouncementDetailVO;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 小秘书公告详情：按公告 id 取标题、正文、附件和回执状态。
 */
public class AnnouncementDetailApi {

    public static void fetchAnnouncementDetail(
            Activity activity,
            RequestTag view,
            boolean isShowDialog,
            String id,
            ResultCallback<XybJavaResponseBean<AnnouncementDetailVO>> callback) {
        // LinkedHashMap keeps uid, access_token and id in insertion order when iterated.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", UserSession.getUid(activity));
        // The token comes from NetworkManager. Before init has fetched one, this is the stored
        // token or an empty string.
        params.put("access_token", NetworkManager.getToken(activity));
        params.put("id", id);
        HttpClient.get()
                .tag(view.getHttpTag())
                .url(ApiUrls.ANNOUNCEMENT_INFO_URL)
                .params(params)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<AnnouncementDetailVO>>(view, isShowDialog, callback) {
                    @Override
                    public XybJavaResponseBean<AnnouncementDetailVO> parseResponse(Response response) throws Exception {
                        // An OkHttp body can be read only once, so it is read into a string before
                        // parsing.
                        String s = response.body().string();
                        // The anonymous TypeToken subclass keeps the full nested generic type that
                        // Gson needs to build AnnouncementDetailVO inside the wrapper.
                        Type type = new TypeToken<XybJavaResponseBean<AnnouncementDetailVO>>() {
                        }.getType();
                        return new Gson().fromJson(s, type);
                    }
                });
    }

}
