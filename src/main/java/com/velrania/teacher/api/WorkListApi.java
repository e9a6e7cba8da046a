/*
 * Fetches the work entries from the menu setting URL, building its parameters in a map, and parses
 * the reply into a response wrapper around a List of WorkBean.
 */
package com.velrania.teacher.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.home.entity.WorkBean;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class WorkListApi {


    /**
     * 获取工作数据
     */
    public static void getWorkList(Context context, RequestTag rt, boolean iVisState, ResultCallback<XybJavaResponseBean<List<WorkBean>>> callback) {
        // LinkedHashMap keeps the parameters in insertion order, with access_token first and then
        // uid.
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("access_token", NetworkManager.getToken(context));
        // When the session uid equals "0", the uid parameter is left out and only access_token is
        // sent. Otherwise getUid is read a second time for the value that is added.
        if(!"0".equals(UserSession.getUid(context)))
            params.put("uid", UserSession.getUid(context));
        final String url = ApiUrls.MENU_SETTING_URL;
        // Unlike the form requests in the other calls, this uses newRequest with a parameter map
        // and tags the call with context. rt and iVisState go to HttpCallback.
        HttpClient.newRequest().tag(context).url(url).params(params).build().execute(new HttpCallback<XybJavaResponseBean<List<WorkBean>>>(rt, iVisState, callback) {
            @Override
            public XybJavaResponseBean<List<WorkBean>> parseResponse(Response response) throws Exception {
                String json = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<List<WorkBean>>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }
}
