/*
 * Fetches the pinned app conversations for the message page with a GET that carries only uid and
 * access token. The JSON body is parsed with Gson into a wrapper around a list. HttpCallback takes
 * the view and the dialog flag and delivers the parsed list to the caller's callback. The view's
 * HTTP tag ties the request to that page.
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
import com.velrania.teacher.module.msg.entity.AppConversationVO;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 消息页置顶的应用会话（系统消息、活动消息）：每类的最新标题、时间和未读数。
 */
public class ConversationListApi {

    public static void fetchConversationList(
            Activity activity,
            RequestTag view,
            boolean isShowDialog,
            ResultCallback<XybJavaResponseBean<List<AppConversationVO>>> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", UserSession.getUid(activity));
        // An empty token is still sent if none has been fetched or stored yet; it is not checked
        // here.
        params.put("access_token", NetworkManager.getToken(activity));
        HttpClient.get()
                .tag(view.getHttpTag())
                .url(ApiUrls.CONVERSATION_LIST_URL)
                .params(params)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<List<AppConversationVO>>>(view, isShowDialog, callback) {
                    @Override
                    public XybJavaResponseBean<List<AppConversationVO>> parseResponse(Response response) throws Exception {
                        // The body is consumed into a string once, because OkHttp allows only one
                        // read.
                        String s = response.body().string();
                        // The anonymous TypeToken keeps the List element type, so Gson builds
                        // AppConversationVO objects instead of untyped maps.
                        Type type = new TypeToken<XybJavaResponseBean<List<AppConversationVO>>>() {
                        }.getType();
                        return new Gson().fromJson(s, type);
                    }
                });
    }

}
