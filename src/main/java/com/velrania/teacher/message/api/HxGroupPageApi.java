/*
 * Builds a paged GET request for the user's group list and hands it to the shared HTTP client. The
 * one static method puts uid and access_token from the stored session, then the page number held
 * by the ListHelper, then an optional keyword into a LinkedHashMap, so they keep that order. The
 * request is tagged with the list view's tag. An anonymous HttpCallback, given the view, the
 * dialog flag and the caller's callback, turns the raw body into the typed paged response with
 * Gson.
 */
package com.velrania.teacher.message.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.BaseListView;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.bean.DbHxGroupVO;
import com.velrania.teacher.db.cache.UserSession;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 我的群组列表，按页取；keyword 非空时只取群名含它的群（群搜索）。
 */
public class HxGroupPageApi {

    public static void fetchHxGroupPage(
            Activity activity,
            ListHelper listHelper,
            BaseListView view,
            boolean isShowDialog,
            String keyword,
            ResultCallback<XybJavaResponseBean<XybJavaListBean<DbHxGroupVO>>> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", UserSession.getUid(activity));
        params.put("access_token", NetworkManager.getToken(activity));
        // The page is read from listHelper at call time, so the helper must already hold the
        // wanted page; page 2 is sent as the string "2".
        params.put("page", listHelper.getPage() + "");
        // 群列表不带关键字，搜索时才带
        if (keyword != null) {
            // Only null is skipped, so an empty keyword is still sent.
            params.put("keyword", keyword);
        }
        HttpClient.get()
                .tag(view.getHttpTag())
                .url(ApiUrls.HX_GROUP_LIST_URL)
                .params(params)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<DbHxGroupVO>>>(view, isShowDialog, callback) {
                    @Override
                    public XybJavaResponseBean<XybJavaListBean<DbHxGroupVO>> parseResponse(Response response) throws Exception {
                        // The body is read once into a string. The TypeToken subclass keeps the
                        // full generic type, so Gson fills the list bean with DbHxGroupVO items
                        // rather than untyped maps.
                        String s = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<DbHxGroupVO>>>() {
                        }.getType();
                        return new Gson().fromJson(s, type);
                    }
                });
    }

}
