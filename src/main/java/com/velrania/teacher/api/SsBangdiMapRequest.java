/*
 * Fetches a map of string-keyed groups of SsBangdiEntity lists from ApiUrls.INDEX_OPTION_URL.
 * getSsBangdiMap takes the uid from UserSession rather than from a parameter. It sends a GET
 * tagged with the context, with the token and that uid. parseResponse reads the reply into an
 * XybJavaResponseBean whose data is a Map from String to List<SsBangdiEntity>.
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
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.home.entity.SsBangdiEntity;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class SsBangdiMapRequest {
  public static void getSsBangdiMap(Context context, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<Map<String, List<SsBangdiEntity>>>> resultCallback) {
    String url = ApiUrls.INDEX_OPTION_URL;
    HttpClient.get().tag(context).url(url).addParams("access_token", NetworkManager.getToken(context)).addParams("uid", UserSession.getUid(context)).build().execute(new HttpCallback<XybJavaResponseBean<Map<String, List<SsBangdiEntity>>>>(requestTag, showLoading, resultCallback) {
      @Override
      public XybJavaResponseBean<Map<String, List<SsBangdiEntity>>> parseResponse(Response response) throws Exception {
        String json = response.body().string();
        // For a Map interface type, Gson builds its own map that keeps the JSON key order, so the
        // groups come out in the order the server listed them.
        Type responseType = new TypeToken<XybJavaResponseBean<Map<String, List<SsBangdiEntity>>>>() {}.getType();
        return new Gson().fromJson(json, responseType);
      }
    });
  }
}
