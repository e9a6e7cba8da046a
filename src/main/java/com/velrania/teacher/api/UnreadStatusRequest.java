/*
 * Posts a type code and lastDate for the session user to ApiUrls.NEW_INFO_URL and reads back a
 * Boolean. getUnreadStatus takes the uid from UserSession and sends a POST tagged with the
 * context, with the token, uid, type and lastDate. parseResponse maps the reply into an
 * XybJavaResponseBean<Boolean>.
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
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;

import java.lang.reflect.Type;

import okhttp3.Response;

public class UnreadStatusRequest {
  // values for the type parameter of getUnreadStatus
  public static final int TYPE_FIRST = 1;
  public static final int TYPE_SECOND = 2;

  public static void getUnreadStatus(Context context, int type, String lastDate, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<Boolean>> resultCallback) {
    String url = ApiUrls.NEW_INFO_URL;
    HttpClient.post().tag(context).url(url).addParams("access_token", NetworkManager.getToken(context))
        .addParams("uid", UserSession.getUid(context)).addParams("type", String.valueOf(type))
        .addParams("lastDate", lastDate).build().execute(new HttpCallback<XybJavaResponseBean<Boolean>>(requestTag, showLoading, resultCallback) {
      @Override
      public XybJavaResponseBean<Boolean> parseResponse(Response response) throws Exception {
        String json = response.body().string();
        Type responseType = new TypeToken<XybJavaResponseBean<Boolean>>() {}.getType();
        return new Gson().fromJson(json, responseType);
      }
    });
  }
}
