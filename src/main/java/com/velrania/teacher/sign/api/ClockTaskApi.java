/*
 * Sends a one-tap clock request for one or more tasks to the server as a form POST and hands the
 * parsed reply to the caller's callback. postClockTask builds a flat string map from the session
 * token, user id, task ids, coordinates, address, date, status and device details. It then posts
 * the map to CLOCK_POST_ONE_CLICK_URL through HttpClient, wrapping the caller's callback in an
 * HttpCallback that also receives the request tag and the dialog flag.
 */
package com.velrania.teacher.sign.api;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.http.request.PostRequest;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class ClockTaskApi {

    /**
     * 一键打卡
     */
    public static void postClockTask(final Context activity,
                                     RequestTag tag,
                                     boolean showDialog,
                                     String uid,
                                     String taskIds,
                                     double latitude,
                                     double longitude,
                                     String address,
                                     String clockDate,
                                     int clockStatus,
                                     final ResultCallback<XybJavaResponseBean<Object>> callback) {
        // Every value is sent as a string; coordinates go through String.valueOf, so a latitude of
        // 31.2 is sent as "31.2".
        Map<String, String> params = new HashMap<>();
        params.put("access_token", NetworkManager.getToken(activity));
        params.put("uid", uid);
        params.put("taskIds", taskIds);
        params.put("lat", String.valueOf(latitude));
        params.put("lng", String.valueOf(longitude));
        params.put("address", address);
        params.put("clockDate", clockDate);
        // A status of 0 is sent as "1"; any other value, negative ones included, is sent
        // unchanged, so 2 is sent as "2".
        clockStatus = clockStatus == 0 ? 1 : clockStatus;
        params.put("clockStatus", String.valueOf(clockStatus));
        params.put("deviceName", Build.MODEL);
        params.put("deviceToken", UserSession.getDeviceId(activity));
        String url = ApiUrls.CLOCK_POST_ONE_CLICK_URL;
        ((PostRequest) HttpClient.post().tag(tag.getHttpTag()).url(url)).params(params).build().execute(new HttpCallback<XybJavaResponseBean<Object>>(tag, showDialog, callback) {

            @Override
            public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                // The whole body is read into one string and parsed once; the anonymous TypeToken
                // subclass keeps the generic type XybJavaResponseBean<Object> available at runtime
                // so Gson can build it.
                String json = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }
}
