/*
 * Posts a school id, name, staff id and a user value to ApiUrls.TEACHER_INFO_CHECK_URL and hands
 * back the reply parsed as XybJavaResponseBean<String>. The request carries the stored access
 * token and the caller's tag, and the tag, the showLoading flag and the callback are passed on to
 * HttpCallback.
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

public class StaffAddRequest {
    /**
     * 保存老师权限信息（添加角色信息）
     *
     * @param context 调用环境上下文
     * @param tag 请求标签
     * @param showLoading 是否显示网络加载
     * @param callback 成功回调
     */
    public static void addStaff(Context context, RequestTag tag, boolean showLoading, String schoolId, String name, String staffId, String user, ResultCallback<XybJavaResponseBean<String>> callback) {
        String url = ApiUrls.TEACHER_INFO_CHECK_URL;
        // schoolId, name, staffId and user are each added unchanged after the access token; a null
        // tag fails at getHttpTag() before the request is built.
        HttpClient.post()
                .tag(tag.getHttpTag())
                .url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("schoolId", schoolId)
                .addParams("name", name)
                .addParams("staffId", staffId)
                .addParams("user", user)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<String>>(tag, showLoading, callback) {
                    @Override
                    public XybJavaResponseBean<String> parseResponse(Response response) throws Exception {
                        String json = response.body().string();
                        // The TypeToken pins the String type argument, so Gson parses into
                        // XybJavaResponseBean<String> rather than a raw type.
                        Type type = new TypeToken<XybJavaResponseBean<String>>() {}.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }
}
