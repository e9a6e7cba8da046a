/*
 * Fetches a Boolean status for the session user from ApiUrls.ALUMNI_INFO_URL. fetchUserStatus
 * reads the uid from UserSession and sends a GET tagged with the context, with the token and that
 * uid. Its parseResponse reads the reply into an XybJavaResponseBean<Boolean> for the result
 * callback.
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

public class UserStatusRequest {
  public static void fetchUserStatus(Context context, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<Boolean>> resultCallback) {
    String url = ApiUrls.ALUMNI_INFO_URL;
    HttpClient.get().tag(context).url(url).addParams("access_token", NetworkManager.getToken(context)).addParams("uid", UserSession.getUid(context)).build().execute(new HttpCallback<XybJavaResponseBean<Boolean>>(requestTag, showLoading, resultCallback) {
      @Override
      public XybJavaResponseBean<Boolean> parseResponse(Response response) throws Exception {
        String json = response.body().string();
        Type responseType = new TypeToken<XybJavaResponseBean<Boolean>>() {}.getType();
        // Gson returns null for an empty body, so the callback can get a null bean instead of an
        // error.
        return new Gson().fromJson(json, responseType);
      }
    });
  }
}
