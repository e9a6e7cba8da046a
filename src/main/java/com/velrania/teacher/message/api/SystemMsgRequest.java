/*
 * Fetches one page of system notices with a GET. The stored uid and token, plus page and type, go
 * to ApiUrls.XYB_NOTICE_LIST_URL. The reply is parsed into a response bean wrapping an
 * XybJavaListBean of SystemMsgVO. The list view supplies the request tag and is also handed to
 * HttpCallback along with the loading flag and callback.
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
import com.velrania.teacher.module.msg.entity.SystemMsgVO;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;

public class SystemMsgRequest {

    public static void loadSystemMsgs(
            Activity activity,
            BaseListView baseView,
            boolean showLoading,
            int page,
            int type,
            ResultCallback<XybJavaResponseBean<XybJavaListBean<SystemMsgVO>>> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", UserSession.getUid(activity));
        params.put("access_token", NetworkManager.getToken(activity));
        // page and type become strings by concatenation, so page 2 is sent as "2". No range check
        // is made, so zero or negative values are sent as given.
        params.put("page", page + "");
        params.put("type", type + "");

        // This is the only GET among these requests; every other one posts.
        HttpClient.get()
                .tag(baseView.getHttpTag())
                .url(ApiUrls.XYB_NOTICE_LIST_URL)
                .params(params)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<SystemMsgVO>>>(baseView, showLoading, callback) {
                    @Override
                    public XybJavaResponseBean<XybJavaListBean<SystemMsgVO>> parseResponse(Response response) throws Exception {
                        String s = response.body().string();
                        // The local name type shadows the int parameter type inside parseResponse.
                        // The parameter's value was already copied into params above. The nested
                        // TypeToken keeps SystemMsgVO as the list element type.
                        Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<SystemMsgVO>>>() {
                        }.getType();
                        return new Gson().fromJson(s, type);
                    }
                });
    }

}
