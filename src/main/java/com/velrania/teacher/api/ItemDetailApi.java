/*
 * Posts one item id, with the session token and uid, to the URL held in UPDATE_READ_URL and parses
 * the reply into a response wrapper with untyped data.
 */
package com.velrania.teacher.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;

import java.lang.reflect.Type;

import okhttp3.Response;

public class ItemDetailApi {




    /**
     * Both the token and the uid are read through context, so the request always speaks for the
     * user stored in the session. The id argument is sent as "id".
     */
    public static void getById(Context context, String id, ResultCallback<XybJavaResponseBean<Object>> callback) {
        final String url = ApiUrls.UPDATE_READ_URL;
        HttpClient.newFormRequest().url(url)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("uid", UserSession.getUid(context))
                .addParam("id", id)
                .build().execute(new HttpCallback<XybJavaResponseBean<Object>>(null, false, callback) {
            @Override
            public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                String json = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        });
    }
}
