/*
 * Loads a page of classes for a user and an adviser with a GET to ApiUrls.GET_KLASS_URL and gives
 * the result to the callback. The reply is parsed into a plain List<MyClass> inside
 * XybJavaResponseBean. This differs from the paged contact requests, which use an XybJavaListBean.
 */
package com.velrania.teacher.net.contact;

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
import com.velrania.teacher.module.contact.entity.MyClass;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

public class MyClassListApi {

    /**
     * Sends uid, adviserId and page as decimal text. The page of classes comes back as a single
     * JSON list.
     */
    public static void fetchMyClasses(Context context, String uid, String adviserId, int page, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<List<MyClass>>> callback) {
        String url = ApiUrls.GET_KLASS_URL;
        // The token is looked up through NetworkManager each time the request is built, not once
        // when the class loads.
        HttpClient.get().context(context).url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", uid)
                .param("adviserId", adviserId)
                .param("page", "" + page)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<List<MyClass>>>(requestTag, showLoading, callback) {

            @Override
            public XybJavaResponseBean<List<MyClass>> parseResponse(Response response) throws Exception {
                String json = response.body().string();
                // With List<MyClass> in the TypeToken, Gson creates a MyClass object for each
                // array element. A JSON null in place of the array yields a null list, not an
                // empty one.
                Type type = new TypeToken<XybJavaResponseBean<List<MyClass>>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }
}
