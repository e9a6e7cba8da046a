/*
 * Posts the access token and a verify value for the cached address data to the address list
 * endpoint, tagging the request with the view's HTTP tag. The JSON body is parsed with Gson into a
 * response wrapping SystemAddressListBean. HttpCallback is built with the view, the dialog flag
 * and the caller's callback; only parseResponse is supplied here.
 */
package com.velrania.teacher.login.api;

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
import com.velrania.teacher.module.login.entity.SystemAddressListBean;

import java.lang.reflect.Type;

import okhttp3.Response;

public class AddressVerifyApi {

    public static void verifyAddress(Context context, RequestTag view, boolean showDlg,
                                     String verify, ResultCallback<XybJavaResponseBean<SystemAddressListBean>> resultCallback) {
        String url = ApiUrls.ADDRESS_LIST_NEW_URL;
        HttpClient.post().tag(view.getHttpTag()).url(url)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("addressVerify", verify)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<SystemAddressListBean>>(view, showDlg, resultCallback) {
                    @Override
                    public XybJavaResponseBean<SystemAddressListBean> parseResponse(Response response) throws Exception {
                        String json = response.body().string();
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // builds a real SystemAddressListBean inside the wrapper rather than a raw
                        // map.
                        Type type = new TypeToken<XybJavaResponseBean<SystemAddressListBean>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }
                });
    }
}
