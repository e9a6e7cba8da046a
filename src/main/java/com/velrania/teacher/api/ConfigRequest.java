/*
 * Posts the access token to ApiUrls.OPEN_PUSH_URL and expects a Boolean answer. fetchConfig builds
 * a POST with the token as its only parameter and sets no tag(context). Its parseResponse reads
 * the JSON reply into an XybJavaResponseBean<Boolean>.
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
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;

import java.lang.reflect.Type;

import okhttp3.Response;

public class ConfigRequest {
  public static void fetchConfig(Context context, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<Boolean>> resultCallback) {
    String url = ApiUrls.OPEN_PUSH_URL;
    HttpClient.post().url(url).addParams("access_token", NetworkManager.getToken(context)).build().execute(new HttpCallback<XybJavaResponseBean<Boolean>>(requestTag, showLoading, resultCallback) {
      @Override
      public XybJavaResponseBean<Boolean> parseResponse(Response response) throws Exception {
        String json = response.body().string();
        Type responseType = new TypeToken<XybJavaResponseBean<Boolean>>() {}.getType();
        // Gson returns null for an empty body, so the callback may receive a null bean rather than
        // an exception.
        return new Gson().fromJson(json, responseType);
      }
    });
  }
}
