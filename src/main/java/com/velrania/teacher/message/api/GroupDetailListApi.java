/*
 * Fetches every member of one group chat in a single GET that carries uid, access token and
 * groupId; there is no page parameter. The body is parsed with Gson into a wrapper around a list.
 * HttpCallback uses the view and the dialog flag and hands the list to the caller's callback. The
 * view's HTTP tag ties the request to that page.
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
import com.velrania.teacher.module.msg.entity.MsgGroupDetailEntity;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 群聊成员列表（整组一次取回）。
 */
public class GroupDetailListApi {

    public static void fetchGroupDetailList(
            Activity activity,
            RequestTag view,
            boolean isShowDialog,
            String groupId,
            ResultCallback<XybJavaResponseBean<List<MsgGroupDetailEntity>>> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", UserSession.getUid(activity));
        params.put("access_token", NetworkManager.getToken(activity));
        // groupId is put into the map as given; a null or empty id is not checked here.
        params.put("groupId", groupId);
        HttpClient.get()
                .tag(view.getHttpTag())
                .url(ApiUrls.HX_GROUP_MEMBER_URL)
                .params(params)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<List<MsgGroupDetailEntity>>>(view, isShowDialog, callback) {
                    @Override
                    public XybJavaResponseBean<List<MsgGroupDetailEntity>> parseResponse(Response response) throws Exception {
                        // The body is read into a string once, because OkHttp does not allow
                        // reading it twice.
                        String s = response.body().string();
                        // The anonymous TypeToken keeps the element type, so Gson builds
                        // MsgGroupDetailEntity objects instead of untyped maps.
                        Type type = new TypeToken<XybJavaResponseBean<List<MsgGroupDetailEntity>>>() {
                        }.getType();
                        return new Gson().fromJson(s, type);
                    }
                });
    }

}
