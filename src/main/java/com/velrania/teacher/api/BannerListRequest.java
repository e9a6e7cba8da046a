/*
 * Fetches the banner list. getBannerList needs only the context, which supplies both the access
 * token and the request tag. It expects the reply's data to be a JSON array, which parseResponse
 * maps to List<BannerInfo> inside an XybJavaResponseBean.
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
import com.velrania.teacher.module.home.entity.BannerInfo;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

public class BannerListRequest {
  public static void getBannerList(Context context, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<List<BannerInfo>>> resultCallback) {
    String url = ApiUrls.BANNER_LIST_URL;
    HttpClient.get().tag(context).url(url).addParams("access_token", NetworkManager.getToken(context)).build().execute(new HttpCallback<XybJavaResponseBean<List<BannerInfo>>>(requestTag, showLoading, resultCallback) {
      @Override
      public XybJavaResponseBean<List<BannerInfo>> parseResponse(Response response) throws Exception {
        String json = response.body().string();
        // The TypeToken captures List<BannerInfo> at run time; with a raw List, Gson would fill
        // the list with generic maps instead of BannerInfo objects.
        Type responseType = new TypeToken<XybJavaResponseBean<List<BannerInfo>>>() {}.getType();
        return new Gson().fromJson(json, responseType);
      }
    });
  }
}
