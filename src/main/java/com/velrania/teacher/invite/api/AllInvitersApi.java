/*
 * Requests the full list of teachers linked to topic invitations and passes the parsed result to
 * the caller. The request sends the device id as a header and the session token and user id as
 * parameters. An HttpCallback built from the list view, the dialog flag and the caller's callback
 * carries the result back. Its parseResponse reads the body as text and maps it with Gson.
 */
package com.velrania.teacher.invite.api;

import android.content.Context;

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
 * 获取邀请的所有老师列表
 *
 */
public class AllInvitersApi {
    /**
     * Load all inviters.
     *
     * @param context      the context
     * @param listHelper   the list helper
     * @param listView     the list view
     * @param isShowDialog the is show dialog
     * @param listCallback the list callback
     */
    public static void loadAllInviters(final Context context,
                                       ListHelper listHelper, BaseListView listView, boolean isShowDialog,
                                       final ResultCallback<XybJavaResponseBean<List<InviterData>>> listCallback) {
        // No page parameter is sent, so the whole list is requested in one call rather than page
        // by page.
        final String url = ApiUrls.TOPIC_INVITER_LIST_URL;

        HttpClient.request().url(url)
               .addHeader("uuid", UserSession.getDeviceId(context))
               .addParam("access_token", NetworkManager.getToken(context))
               .addParam("uid", UserSession.getUid(context))
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<List<InviterData>>>(listView, isShowDialog, listCallback) {
                    @Override
                    public XybJavaResponseBean<List<InviterData>> parseResponse(Response response) throws Exception {
                        // response.body().string() reads the entire body into memory, and OkHttp
                        // allows it only once per response.
                        String json = response.body().string();
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the full generic type, including
                        // List<InviterData>, so Gson builds typed InviterData elements instead of
                        // generic maps.
                        Type type = new TypeToken<XybJavaResponseBean<List<InviterData>>>() {
                        }.getType();
                        // A body that is not valid JSON for this type makes fromJson throw, and
                        // parseResponse declares Exception so that failure reaches the
                        // HttpCallback.
                        return gson.fromJson(json, type);
                    }
                });
    }
}
