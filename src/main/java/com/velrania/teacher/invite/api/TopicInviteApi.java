/*
 * Loads one page of topic invitations addressed to the current teacher and returns them as a paged
 * XybJavaListBean of TopicInviteInfo. The caller passes an Activity, which is used as the Context
 * for the session lookups of device id, token and user id. The page number comes from listHelper.
 * The response body is mapped with Gson inside the HttpCallback, and that callback passes the bean
 * to listCallback.
 */
package com.velrania.teacher.invite.api;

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
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.topic_invite.entity.TopicInviteInfo;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 获取老师邀请列表API接口
 *
 */
public class TopicInviteApi {
    /**
     * Load Teacher InviteList
     */
    public static void loadTopicInvites(final Activity activity, ListHelper listHelper, BaseListView listView, boolean isShowDialog,
                                        final ResultCallback<XybJavaResponseBean<XybJavaListBean<TopicInviteInfo>>> listCallback) {
        // The address comes from the API configuration, and the page sent with it is the one
        // listHelper holds when this is called.
        final String url = ApiUrls.TOPIC_INVITE_LIST_URL;

        HttpClient.request().url(ApiUrls.ANNOUNCEMENT_LIST_URL).url(url)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("page", String.valueOf(listHelper.getPage()))
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<TopicInviteInfo>>>(listView, isShowDialog, listCallback) {
                    @Override
                    public XybJavaResponseBean<XybJavaListBean<TopicInviteInfo>> parseResponse(Response response) throws Exception {
                        String json = response.body().string();
                        Gson gson = new Gson();
                        // The TypeToken keeps the nested generic type, so Gson builds
                        // TopicInviteInfo objects inside the list wrapper.
                        Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<TopicInviteInfo>>>() {
                        }.getType();
                        return gson.fromJson(json, type);

                    }
                });




    }

}
