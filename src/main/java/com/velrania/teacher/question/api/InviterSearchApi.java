/*
 * Searches for invitable users by keyword and decodes the matches into a response bean holding a
 * list of InviterData. The Activity serves as the Context for the device id, token and uid. The
 * BaseListView, not a RequestTag, is what HttpCallback receives along with the loading flag and
 * callback.
 */
package com.velrania.teacher.question.api;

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
import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

/**
 * 查询邀请回复人列表
 *
 */
public class InviterSearchApi {

    /**
     * @description 根据关键字查询邀请回复人
     * @params [activity, helper, listview, showLoading, key, resultCallback]
     * @return void
     */
    public static void searchInviters(final Activity activity,
                                      ListHelper helper, BaseListView listView,
                                      boolean showLoading, String key,
                                      ResultCallback<XybJavaResponseBean<List<InviterData>>> resultCallback) {

        String url = ApiUrls.INVITER_SEARCH_URL;
        // This is a GET request with the keyword sent as given. The code neither trims it nor
        // checks it for emptiness. The device id goes in the "uuid" header, as in InviterListApi.
        HttpClient.get()
                .url(url)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("key", key)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<List<InviterData>>>(listView, showLoading, resultCallback) {
                    @Override
                    public XybJavaResponseBean<List<InviterData>> parseResponse(Response response) throws Exception {
                        String str = response.body().string();
                        // The TypeToken keeps the List<InviterData> element type, so each match is
                        // built as InviterData.
                        Type type = new TypeToken<XybJavaResponseBean<List<InviterData>>>() {}
                        .getType();
                        return new Gson().fromJson(str, type);
                    }
                });
    }
}
