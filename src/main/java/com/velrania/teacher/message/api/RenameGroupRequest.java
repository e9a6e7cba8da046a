/*
 * Renames a group by posting the stored uid and token, the group id g_hx under groupId and the new
 * name to ApiUrls.CHANGE_GROUP_NAME_URL. The Gson-parsed reply goes back through HttpCallback with
 * initView, the loading flag and the callback.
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

public class RenameGroupRequest {

    public static void renameGroup(
            Activity activity,
            RequestTag initView,
            boolean showLoading,
            String g_hx,
            String name,
            ResultCallback<XybJavaResponseBean<Object>> callback) {
        // Insertion order of the LinkedHashMap fixes the parameter order as uid, access_token,
        // groupId, name.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", UserSession.getUid(activity));
        params.put("access_token", NetworkManager.getToken(activity));
        params.put("groupId", g_hx);
        params.put("name", name);
        // No tag is set on this request, so it is not tied to initView's HTTP tag. initView is
        // only handed to HttpCallback.
        HttpClient.post()
                .url(ApiUrls.CHANGE_GROUP_NAME_URL)
                .params(params)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<Object>>(initView, showLoading, callback) {
                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        String s = response.body().string();
                        // The TypeToken keeps the generic type, so Gson yields
                        // XybJavaResponseBean<Object> rather than a raw bean.
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                        }.getType();
                        return new Gson().fromJson(s, type);
                    }
                });
    }

}
