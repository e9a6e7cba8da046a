/*
 * Fetches a list of id-and-name entries for a teacher with an authenticated GET. The request also
 * attaches a cache-control directive. Gson parses the response into
 * XybJavaResponseBean<List<Id8NameVO>>, and the result is delivered to the caller's ResultCallback
 * through an HttpCallback. The request is tagged with the context.
 */
package com.velrania.teacher.marking.api;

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
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Response;

public class IdNameListApi {

    public static void fetchIdNameList(Context context, String uid, RequestTag requestTag, boolean isDialog,
                                       final ResultCallback<XybJavaResponseBean<List<Id8NameVO>>> callback) {
        String url = ApiUrls.BLOG_SCREEN_PLAN_LIST_URL;
        // cache the response for one hour
        CacheControl cacheControl = new CacheControl.Builder().maxAge(1, TimeUnit.HOURS).build();
        HttpCallback<XybJavaResponseBean<List<Id8NameVO>>> httpCallback
                = new HttpCallback<XybJavaResponseBean<List<Id8NameVO>>>(requestTag, isDialog, callback) {
            @Override
            public XybJavaResponseBean<List<Id8NameVO>> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                // The list's element type lives in the token, so each entry is built as an
                // Id8NameVO.
                Type type = new TypeToken<XybJavaResponseBean<List<Id8NameVO>>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }

        };
        HttpClient.get()
                .tag(context)
                .url(url)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("uid", uid)//老师uid
                .cacheControl(cacheControl)
                .build()
                .execute(httpCallback);
    }
}
