/*
 * Sends a password change for one uid, passing both passwords through EncodeUtils.encode first,
 * then parses the JSON reply into XybJavaResponseBean<Object> for the caller's callback. The
 * caller's tag labels the request and, together with showLoading and the callback, is handed to
 * HttpCallback.
 */
package com.velrania.teacher.user.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.utils.EncodeUtils;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;

import java.lang.reflect.Type;

import okhttp3.Response;

public class ChangePasswordRequest {
    /**
     * 账号修改密码
     *
     * @param context 调用环境上下文
     * @param tag 请求标签
     * @param showLoading 是否显示网络加载
     * @param uid      用户id
     * @param oldPassword   当前旧密码
     * @param newPassword   新密码
     * @param callback 成功回调
     */
    public static void changePassword(Context context, RequestTag tag, boolean showLoading, String uid, String oldPassword, String newPassword, ResultCallback<XybJavaResponseBean<Object>> callback) {
        String url = ApiUrls.CHANGE_PSW_URL;
        // Both passwords are encoded here, before the builder runs; only the encoded forms are
        // added as oldPsw and newPsw, and the plain arguments are never put in the params.
        String oldPsw = EncodeUtils.encode(oldPassword);
        String newPsw = EncodeUtils.encode(newPassword);
        HttpClient.post()
                .tag(tag.getHttpTag())
                .url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("uid", uid)
                .addParams("oldPsw", oldPsw)
                .addParams("newPsw", newPsw)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<Object>>(tag, showLoading, callback) {
                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        String json = response.body().string();
                        // With Object as the type argument, Gson turns whatever data the reply
                        // holds into maps, lists or primitives, so callers that only need the
                        // outcome can ignore it.
                        Type type = new TypeToken<XybJavaResponseBean<Object>>(){}.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }
}
