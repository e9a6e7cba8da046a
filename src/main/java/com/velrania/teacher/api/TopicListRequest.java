/*
 * Loads one page of topics filtered by a type string. getTopicList sends a GET tagged with the
 * context, with the access token, uid, page and type. parseResponse maps the JSON reply into an
 * XybJavaResponseBean wrapping an XybJavaListBean<TopicListForTypeEntity>.
 */
package com.velrania.teacher.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.home.entity.TopicListForTypeEntity;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;

import java.lang.reflect.Type;

import okhttp3.Response;

public class TopicListRequest {
  public static void getTopicList(Context context,
      String uid, int page, String params, RequestTag requestTag, boolean showLoading,
      ResultCallback<XybJavaResponseBean<XybJavaListBean<TopicListForTypeEntity>>> resultCallback) {
    String url = ApiUrls.TOPIC_LIST_URL;
    HttpClient.get().tag(context).url(url).addParams("access_token", NetworkManager.getToken(context))
        .addParams("uid", uid).addParams("page", "" + page).addParams("type", params)
        .build().execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<TopicListForTypeEntity>>>(requestTag, showLoading, resultCallback) {
      @Override
      public XybJavaResponseBean<XybJavaListBean<TopicListForTypeEntity>> parseResponse(Response response) throws Exception {
        String json = response.body().string();
        Type responseType = new TypeToken<XybJavaResponseBean<XybJavaListBean<TopicListForTypeEntity>>>() {}.getType();
        // Any parse failure is thrown out of parseResponse and propagates to HttpCallback; nothing
        // here catches it or substitutes a default bean.
        return new Gson().fromJson(json, responseType);
      }
    });
  }
}
