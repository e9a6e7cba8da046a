/*
 * Fetches a list of id and name entries from the trainee plan list endpoint in a single request
 * and parses it into a response bean holding Id8NameListObj items. loadPaged adds the uuid header
 * and the token and uid parameters and sends no page number. The reply is parsed with Gson inside
 * an anonymous HttpCallback that also receives the view tag, the loading flag and the caller's
 * callback.
 */
package com.velrania.teacher.regreview.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.BaseListView;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

/**
 * 实习计划列表接口（listHelper 未用于分页）
 */
public class PagedIdNameList {

    /**
     * The BaseListView goes to HttpCallback as its tag, together with showLoading and the
     * callback, unchanged.
     */
    public static void loadPaged(Activity activity, ListHelper listHelper, BaseListView tag,
            boolean showLoading,
            ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>> callback) {
        // Only the session values are sent, so the same user gets the same request every time this
        // runs.
        HttpClient.request()
                .url(ApiUrls.TRAINEE_PLAN_LIST_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<List<Id8NameListObj>>>(tag, showLoading,
                        callback) {
                    @Override
                    public XybJavaResponseBean<List<Id8NameListObj>> parseResponse(Response response)
                            throws Exception {
                        // The body is read once into a string; a second string() call on the same
                        // body would fail.
                        String resultJson = response.body().string();
                        // TypeToken keeps the List element type so Gson creates Id8NameListObj
                        // instances instead of maps.
                        Type type = new TypeToken<XybJavaResponseBean<List<Id8NameListObj>>>() {}
                                .getType();
                        XybJavaResponseBean<List<Id8NameListObj>> resultBean = new Gson()
                                .fromJson(resultJson, type);

                        return resultBean;
                    }
                });
    }
}
