/*
 * Issues a GET to ApiUrls.ROLE_SWITCH_URL for the current user. Its query params come from the
 * stored token and uid plus an optional type, and the device id is sent as a uuid header. The
 * reply is parsed as XybJavaResponseBean<String>, and the loading flag passed to HttpCallback is
 * always true.
 */
package com.velrania.teacher.user.api;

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

public class TypeListRequest {

    /**
     * These are the values accepted for type: only TYPE_FIRST (1) and TYPE_SECOND (2) are sent,
     * while TYPE_NONE (0) leaves the type param out.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

    /**
     * @param activity 调用环境上下文
     * @param tag 请求标签
     * @param type 切换角色
     * @param callback 成功回调
     */
    public static void loadTypeList(Activity activity, RequestTag tag, int type, ResultCallback<XybJavaResponseBean<String>> callback) {
        // LinkedHashMap keeps insertion order, so the map iterates as access_token, uid, then type
        // if present.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("access_token", NetworkManager.getToken(activity));
        params.put("uid", UserSession.getUid(activity));
        // Any other value, including TYPE_NONE or, say, 5, leaves type out entirely; type 2 adds
        // type "2".
        if (type == TYPE_FIRST || type == TYPE_SECOND) {
            params.put("type", String.valueOf(type));
        }
        // Unlike the POST helpers, no .tag() is set on this builder; the tag reaches only
        // HttpCallback, with loading fixed at true.
        HttpClient.get()
                .url(ApiUrls.ROLE_SWITCH_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .params(params)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<String>>(tag, true, callback) {
                    @Override
                    public XybJavaResponseBean<String> parseResponse(Response response) throws Exception {
                        String json = response.body().string();
                        // The anonymous TypeToken subclass keeps the String type argument for Gson
                        // at runtime.
                        Type typeToken = new TypeToken<XybJavaResponseBean<String>>() {

                        }.getType();
                        return new Gson().fromJson(json, typeToken);
                    }
                });
    }
}
