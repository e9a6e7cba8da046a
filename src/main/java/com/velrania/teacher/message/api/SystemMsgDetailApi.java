/*
 * Fetches one system message's detail by its id with a GET request and parses the reply into a
 * response wrapping a SystemMsgDetailVO. Parameters are uid and access_token from the stored
 * session plus the id, in that order in a LinkedHashMap. It takes a plain RequestTag rather than a
 * list view, so any screen that supplies a tag can call it. The tag, the dialog flag and the
 * callback go to an HttpCallback subclass whose parseResponse reads the body and converts it with
 * Gson.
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
import com.velrania.teacher.module.msg.entity.SystemMsgDetailVO;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 系统消息详情，按消息 id 取。
 */
public class SystemMsgDetailApi {

    public static void fetchSystemMsgDetail(
            Activity activity,
            RequestTag view,
            boolean isShowDialog,
            String id,
            ResultCallback<XybJavaResponseBean<SystemMsgDetailVO>> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", UserSession.getUid(activity));
        params.put("access_token", NetworkManager.getToken(activity));
        params.put("id", id);
        HttpClient.get()
                .tag(view.getHttpTag())
                .url(ApiUrls.SYSTEM_MSG_DETAIL_URL)
                .params(params)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<SystemMsgDetailVO>>(view, isShowDialog, callback) {
                    @Override
                    public XybJavaResponseBean<SystemMsgDetailVO> parseResponse(Response response) throws Exception {
                        // The body string is parsed against the generic type held by the
                        // TypeToken, so the data field comes back as a SystemMsgDetailVO.
                        String s = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<SystemMsgDetailVO>>() {
                        }.getType();
                        return new Gson().fromJson(s, type);
                    }
                });
    }

}
