/*
 * Posts an account check for a school id and user name, and hands the parsed reply to the caller's
 * callback. The request carries the stored access token and is labelled with the caller's tag.
 * HttpCallback receives the tag, the showLoading flag and the callback, and this class supplies
 * only parseResponse, which turns the body into XybJavaResponseBean<CheckAccountBean>.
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
import com.velrania.teacher.module.set.entity.CheckAccountBean;

import java.lang.reflect.Type;

import okhttp3.Response;

public class AccountCheckRequest {
    /**
     * 账号校验。
     *
     * @param context 调用环境上下文
     * @param tag 请求标签
     * @param showLoading 是否显示网络加载
     * @param schoolId 学校id
     * @param userName 工号
     * @param callback 成功回调
     */
    public static void checkAccount(Context context, RequestTag tag, boolean showLoading, String schoolId, String userName, ResultCallback<XybJavaResponseBean<CheckAccountBean>> callback) {
        String url = ApiUrls.CHECK_ACCOUNT_URL;
        // Params go out as access_token, schoolId and userName; a null tag fails at
        // tag.getHttpTag() before anything is sent.
        HttpClient.post()
                .tag(tag.getHttpTag())
                .url(url)
                .addParams("access_token", NetworkManager.getToken(context))
                .addParams("schoolId", schoolId)
                .addParams("userName", userName)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<CheckAccountBean>>(tag, showLoading, callback) {
                    @Override
                    public XybJavaResponseBean<CheckAccountBean> parseResponse(Response response) throws Exception {
                        // string() reads the whole body at once, and OkHttp allows that only once
                        // per response.
                        String json = response.body().string();
                        // The anonymous TypeToken subclass keeps the CheckAccountBean type
                        // argument; a raw class would leave Gson filling the data with generic
                        // maps.
                        Type type = new TypeToken<XybJavaResponseBean<CheckAccountBean>>() {}.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }
}
