/*
 * Sends a GET request for one page of practice alert messages and parses the reply into a paged
 * response of PracticeMsgVO items. The single static method puts uid and access_token from the
 * session, then the page number, into an ordered map. It tags the request with the list view's
 * tag. The view, the dialog flag and the caller's callback go to an HttpCallback whose
 * parseResponse does the Gson conversion.
 */
package com.velrania.teacher.message.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.BaseListView;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.msg.entity.PracticeMsgVO;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 实习消息（预警提醒）列表，按页取。
 */
public class PracticeMsgPageApi {

    public static void fetchPracticeMsgPage(
            Activity activity,
            BaseListView view,
            boolean isShowDialog,
            int page,
            ResultCallback<XybJavaResponseBean<XybJavaListBean<PracticeMsgVO>>> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", UserSession.getUid(activity));
        params.put("access_token", NetworkManager.getToken(activity));
        // The page is passed in directly, so the caller keeps its own page counter; 3 is sent as
        // "3".
        params.put("page", page + "");
        HttpClient.get()
                .tag(view.getHttpTag())
                .url(ApiUrls.PRACTICE_MSG_LIST_URL)
                .params(params)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<PracticeMsgVO>>>(view, isShowDialog, callback) {
                    @Override
                    public XybJavaResponseBean<XybJavaListBean<PracticeMsgVO>> parseResponse(Response response) throws Exception {
                        // The TypeToken keeps the nested generic type, so Gson builds
                        // PracticeMsgVO items inside the list bean.
                        String s = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<PracticeMsgVO>>>() {
                        }.getType();
                        return new Gson().fromJson(s, type);
                    }
                });
    }

}
