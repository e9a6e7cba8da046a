/*
 * Requests one page of notices with a GET to the list URL. The page number comes from the
 * ListHelper at call time and is sent as a decimal string beside the token and uid, with the
 * device id as the "uuid" header. The body is parsed with Gson into a XybJavaResponseBean wrapping
 * a XybJavaListBean of NoticeInfo, which the presenter passes back to the helper.
 */
package com.velrania.teacher.notice.request;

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
import com.velrania.teacher.module.notice.entity.NoticeInfo;

import java.lang.reflect.Type;

import okhttp3.Response;

public class NoticeListRequest {

    /**
     * 公告列表
     *
     * @param activity 上下文
     * @param callback 回调
     * @param helper   ListHelper
     * @param view     标识
     * @param isLoad   是否加载
     */
    public static void requestNoticeList(Activity activity, ListHelper helper, BaseListView view,
                                         boolean isLoad,
                                         ResultCallback<XybJavaResponseBean<XybJavaListBean<NoticeInfo>>> callback) {
        HttpClient.get()
                .url(ApiUrls.ANNOUNCEMENT_LIST_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParams("access_token", NetworkManager.getToken(activity))
                .addParams("uid", UserSession.getUid(activity))
                .addParams("page", String.valueOf(helper.getPage()))
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<NoticeInfo>>>(view, isLoad, callback) {

                    @Override
                    public XybJavaResponseBean<XybJavaListBean<NoticeInfo>> parseResponse(Response response) throws Exception {
                        String json = response.body().string();
                        // The nested TypeToken lets Gson resolve both generic layers, producing
                        // NoticeInfo items inside the list bean.
                        Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<NoticeInfo>>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }

}
