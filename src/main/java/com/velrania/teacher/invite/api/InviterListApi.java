/*
 * Loads one page of inviter candidates and returns it as a paged XybJavaListBean of InviterData
 * inside the standard response bean. Each request is built from the session's device id, token and
 * user id, plus the page the helper currently holds. The body is parsed with Gson in the
 * callback's parseResponse, and the HttpCallback built from the list view and the dialog flag
 * hands the result to listCallback.
 */
package com.velrania.teacher.invite.api;

import android.content.Context;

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
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 获取邀请列表API接口
 *
 */
public class InviterListApi {

    /**
     * Load inviter by page
     *
     */
    public static void loadInviters(final Context context,
                                    BaseListView listView, boolean isShowDialog,
                                    ListHelper helper,
                                    final ResultCallback<XybJavaResponseBean<XybJavaListBean<InviterData>>> listCallback) {
        // Unlike the full-list request in AllInvitersApi, this address is paged, so the caller
        // moves the helper's page forward to load more.
        final String url = ApiUrls.CONGENIAL_LIST_URL;

        // The page number is taken from helper at call time, so page 1 sends "1", and a caller
        // loading more must advance the helper first.
        HttpClient.request().url(url)
                .addHeader("uuid", UserSession.getDeviceId(context))
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("uid", UserSession.getUid(context))
                .addParam("page", String.valueOf(helper.getPage()))
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<InviterData>>>(listView, isShowDialog, listCallback) {
                    @Override
                    public XybJavaResponseBean<XybJavaListBean<InviterData>> parseResponse(Response response) throws Exception {
                        String json = response.body().string();
                        Gson gson = new Gson();
                        // XybJavaListBean wraps the page of InviterData, and the TypeToken keeps
                        // that nested generic type so Gson can build it.
                        Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<InviterData>>>() {
                        }.getType();
                        return gson.fromJson(json, type);
                    }
                });


    }

}
