/*
 * Posts the user's uid to ApiUrls.CREATE_HUANX_URL and returns the server's HxInfo. getHxInfo
 * builds a POST tagged with the context and adds the access token and uid. Its anonymous
 * HttpCallback parses the reply into an XybJavaResponseBean<HxInfo> for the result callback.
 */
package com.velrania.teacher.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.home.entity.HxInfo;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;

import java.lang.reflect.Type;

import okhttp3.Response;

public class HxInfoRequest {
  public static void getHxInfo(Context context, String uid, RequestTag requestTag, boolean showLoading,
      ResultCallback<XybJavaResponseBean<HxInfo>> resultCallback) {
    String url = ApiUrls.CREATE_HUANX_URL;
    HttpClient.post().tag(context).url(url).addParams("access_token", NetworkManager.getToken(context))
        .addParams("uid", uid).build().execute(new HttpCallback<XybJavaResponseBean<HxInfo>>(requestTag, showLoading, resultCallback) {
      @Override
      public XybJavaResponseBean<HxInfo> parseResponse(Response response) throws Exception {
        String json = response.body().string();
        // The type token names HxInfo explicitly, so the data field is built as an HxInfo object
        // rather than a generic map.
        Type responseType = new TypeToken<XybJavaResponseBean<HxInfo>>() {}.getType();
        return new Gson().fromJson(json, responseType);
      }
    });
  }
}
