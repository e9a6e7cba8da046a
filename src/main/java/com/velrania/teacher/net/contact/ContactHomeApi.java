/*
 * Loads contact home data for a user with a GET to ApiUrls.CONTACTS_URL, carrying the access
 * token, a uid and a page. The Gson-parsed XybJavaResponseBean<ContactHomeNet> is then given to
 * the result callback.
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
import com.velrania.teacher.module.contact.entity.ContactHomeNet;

import java.lang.reflect.Type;

import okhttp3.Response;

public class ContactHomeApi {

    /**
     * status is sent under the key uid, and age is sent under the key page as decimal text, so an
     * age of 3 is sent as page "3".
     */
    public static void fetchContactHome(Context context, String status, int age, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<ContactHomeNet>> resultCallback) {
        String url = ApiUrls.CONTACTS_URL;
        HttpClient.get().context(context).url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", status)
                .param("page", "" + age)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<ContactHomeNet>>(requestTag, showLoading, resultCallback) {

            @Override
            public XybJavaResponseBean<ContactHomeNet> parseResponse(Response response) throws Exception {
                // A body that does not fit this JSON shape makes Gson throw. Because parseResponse
                // declares Exception, that failure propagates out of it rather than being caught
                // here.
                String json = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<ContactHomeNet>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }
}
