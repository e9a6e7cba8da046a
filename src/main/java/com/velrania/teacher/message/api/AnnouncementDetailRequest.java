/*
 * Posts the stored uid and access token plus an announcement id to
 * ApiUrls.STUDENT_NEWS_CONFIRM_URL, and the reply reaches the callback through HttpCallback.
 * HttpCallback is given the view, the loading flag and the callback. parseResponse only turns the
 * body into a bean.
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

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;

public class AnnouncementDetailRequest {

    public static void loadAnnouncementDetail(
            Activity activity,
            RequestTag announcementDetailView,
            boolean showLoading,
            String id,
            ResultCallback<XybJavaResponseBean<Object>> callback) {
        // The LinkedHashMap keeps the parameters in insertion order: uid, access_token, id. The
        // uid and token both come from data stored for the activity, not from the caller.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", UserSession.getUid(activity));
        params.put("access_token", NetworkManager.getToken(activity));
        params.put("id", id);

        // The tag is read from the view first, so a null announcementDetailView throws here before
        // any request is built.
        HttpClient.post()
                .tag(announcementDetailView.getHttpTag())
                .url(ApiUrls.STUDENT_NEWS_CONFIRM_URL)
                .params(params)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<Object>>(announcementDetailView, showLoading, callback) {
                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        // body().string() reads the whole body at once and consumes it, so the
                        // body cannot be read a second time.
                        String s = response.body().string();
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // builds XybJavaResponseBean<Object>, with data left as Gson's generic
                        // structures.
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                        }.getType();
                        return new Gson().fromJson(s, type);
                    }
                });
    }

}
