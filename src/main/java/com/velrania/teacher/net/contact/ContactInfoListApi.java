/*
 * Fetches a page of ContactInfo entries from ApiUrls.SUGGESTION_LIST_URL with a GET that carries
 * the access token, the uid and the page. Gson parses the reply as an XybJavaResponseBean of an
 * XybJavaListBean of ContactInfo, and the result is passed to the given callback.
 */
package com.velrania.teacher.net.contact;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.contact.entity.ContactInfo;

import java.lang.reflect.Type;

import okhttp3.Response;

public class ContactInfoListApi {
    public static void fetchContactInfos(Context context, String uid, int page, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<XybJavaListBean<ContactInfo>>> callback) {
        String url = ApiUrls.SUGGESTION_LIST_URL;
        // The context goes to the builder. The int page is concatenated into text with no range
        // check, so a negative page is sent as is, such as "-1".
        HttpClient.get().context(context).url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", uid)
                .param("page", ""+page)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<XybJavaListBean<ContactInfo>>>(requestTag, showLoading, callback) {

            @Override
            public XybJavaResponseBean<XybJavaListBean<ContactInfo>> parseResponse(Response response) throws Exception {
                String json = response.body().string();
                // The list bean sits inside the response bean, so the TypeToken spells out both
                // levels. That lets Gson build ContactInfo objects rather than generic maps.
                Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<ContactInfo>>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }
}
