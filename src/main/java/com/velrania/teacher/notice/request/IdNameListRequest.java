/*
 * Fetches the id-and-name list with a GET to ApiUrls.ROLE_TYPE_LIST_URL. It sends the device id as
 * the "uuid" header and the access token and uid as parameters. HttpCallback receives the view,
 * the loading flag and the caller's ResultCallback. parseResponse turns the body into a
 * XybJavaResponseBean of Id8NameVO with Gson, and a failure also ends the helper's load-more
 * state.
 */
package com.velrania.teacher.notice.request;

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
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IdNameListRequest {


    /**
     * 获取名称列表
     *
     * @param activity 上下文
     * @param callback 回调
     * @param helper   ListHelper
     * @param view     标识
     * @param isLoad   是否加载
     */
    public static void requestIdNameList(Activity activity, ListHelper helper, BaseListView view,
                                         boolean isLoad,
                                         ResultCallback<XybJavaResponseBean<List<Id8NameVO>>> callback) {

        // No page parameter is sent, so every call asks for the same list; in this method the
        // helper is used only to end load-more on failure.
        HttpClient.get()
                .url(ApiUrls.ROLE_TYPE_LIST_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParams("access_token", NetworkManager.getToken(activity))
                .addParams("uid", UserSession.getUid(activity))
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<List<Id8NameVO>>>(view, isLoad, callback) {

                    @Override
                    public XybJavaResponseBean<List<Id8NameVO>> parseResponse(Response response) throws Exception {
                        // The body is read once as a string, because an OkHttp response body can
                        // be consumed only once.
                        String json = response.body().string();
                        // The anonymous TypeToken subclass keeps the generic arguments, so Gson
                        // builds Id8NameVO objects for the list rather than untyped maps.
                        Type type = new TypeToken<XybJavaResponseBean<List<Id8NameVO>>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // Runs after super.onFailure, so the base failure handling happens before
                        // load-more is ended.
                        helper.finishLoadMore();
                    }
                });
    }
}
