/*
 * Fetches the detail of one banner by its id. getBannerDetail sends a GET tagged with the caller's
 * context, carrying the access token and bannerId. Its anonymous HttpCallback parses the JSON
 * reply into an XybJavaResponseBean<BannerDetail>, which reaches the result callback through
 * HttpCallback.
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
import com.velrania.teacher.module.home.entity.BannerDetail;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;

import java.lang.reflect.Type;

import okhttp3.Response;

public class BannerDetailRequest {
  public static void getBannerDetail(Context context, String bannerId, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<BannerDetail>> resultCallback) {
    String url = ApiUrls.BANNER_DETAIL_URL;
    HttpClient.get().tag(context).url(url).addParams("access_token", NetworkManager.getToken(context)).addParams("bannerId", bannerId).build().execute(new HttpCallback<XybJavaResponseBean<BannerDetail>>(requestTag, showLoading, resultCallback) {
      @Override
      public XybJavaResponseBean<BannerDetail> parseResponse(Response response) throws Exception {
        // The body is read whole into one string; an OkHttp response body can be read only once,
        // so nothing else may consume it before this line.
        String json = response.body().string();
        Type responseType = new TypeToken<XybJavaResponseBean<BannerDetail>>() {}.getType();
        return new Gson().fromJson(json, responseType);
      }
    });
  }
}
