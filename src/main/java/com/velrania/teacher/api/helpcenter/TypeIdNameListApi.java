package com.velrania.teacher.api.helpcenter;

import android.app.Activity;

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
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

/**
 * This has the same request shape as the other help-center loaders, plus a typeId filter.
 */
public class TypeIdNameListApi {
    public static void loadTypeIdNameList(Activity activity, RequestTag requestTag, boolean showLoading, String typeId, ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>> resultCallback) {
        HttpClient.get().url(ApiUrls.PROBLEM_LIST_URL)
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("typeId", typeId)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<List<Id8NameListObj>>>(requestTag, showLoading, resultCallback) {
            @Override
            public XybJavaResponseBean<List<Id8NameListObj>> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                // Without the TypeToken, erasure would hide the element type from Gson, and items
                // would come back as maps instead of Id8NameListObj.
                Type type = new TypeToken<XybJavaResponseBean<List<Id8NameListObj>>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }
        });

    }
}
