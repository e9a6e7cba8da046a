/*
 * Fetches the advertisement list for one user. getAdList sends a GET carrying the current access
 * token and the uid. Its anonymous HttpCallback has a parseResponse that turns the JSON body into
 * an XybJavaResponseBean<BdAdList>. The RequestTag, loading flag and result callback are handed to
 * HttpCallback unchanged.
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
import com.velrania.teacher.module.home.entity.BdAdList;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;

import java.lang.reflect.Type;

import okhttp3.Response;

public class AdListRequest {
  public static void getAdList(Context context, String uid, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<BdAdList>> resultCallback) {
    String url = ApiUrls.ADVERTISEMENT_GET_LIST_URL;
    // The token is looked up on each call rather than stored here, and no tag(context) is set on
    // this builder, unlike most requests in this package.
    HttpClient.get().url(url).addParams("access_token", NetworkManager.getToken(context)).addParams("uid", uid).build().execute(new HttpCallback<XybJavaResponseBean<BdAdList>>(requestTag, showLoading, resultCallback) {
      @Override
      public XybJavaResponseBean<BdAdList> parseResponse(Response response) throws Exception {
        String json = response.body().string();
        Type responseType = new TypeToken<XybJavaResponseBean<BdAdList>>() {}.getType();
        return new Gson().fromJson(json, responseType);
      }
    });
  }
}
