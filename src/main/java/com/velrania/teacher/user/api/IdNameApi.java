/*
 * Posts the access token, a first-load flag and a uid string to ApiUrls.GET_AUTHENTICATION_URL. It
 * parses the reply into a response bean that holds a list of Id8NameVO. HttpCallback receives the
 * request tag, the loading flag and the caller's callback.
 */
package com.velrania.teacher.user.api;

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

import okhttp3.Response;

public class IdNameApi {

    public static void getIdNameList(Context context,
                                       RequestTag requestTag,
                                       boolean isNeedShowLoad,
                                       boolean isFrist,
                                       String uids,
                                       ResultCallback<XybJavaResponseBean<List<Id8NameVO>>> callback
    ) {

        final String url = ApiUrls.GET_AUTHENTICATION_URL;
        // isFrist goes out under the name isFirst, true as "1" and false as "0". The uids argument
        // is sent as the single parameter uid.
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("isFirst", isFrist ? "1" : "0")
                .param("uid", uids)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<List<Id8NameVO>>>(requestTag, isNeedShowLoad, callback) {
                    @Override
                    public XybJavaResponseBean<List<Id8NameVO>> parseResponse(Response response) throws Exception {
                        // The body is read once into a string.
                        String result = response.body().string();
                        // The TypeToken fixes the element type, so Gson fills the list with
                        // Id8NameVO objects rather than maps.
                        Type type = new TypeToken<XybJavaResponseBean<List<Id8NameVO>>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }
                });
    }
}
