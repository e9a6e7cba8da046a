/*
 * Changes the follow state between uid and followUserId. setFollowState sends a POST tagged with
 * the context, carrying the access token, both user ids and the state string. It parses the reply
 * into an XybJavaResponseBean<Object>, whose data is left untyped.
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

public class FollowStateRequest {
  public static void setFollowState(Context context, String uid, String followUserId, String state,
      RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<Object>> resultCallback) {
    String url = ApiUrls.CHANGE_FOLLOW_STATE_URL;
    HttpClient.post().tag(context).url(url).addParams("access_token", NetworkManager.getToken(context))
        .addParams("uid", uid).addParams("followUserId", followUserId)
        .addParams("state", state).build().execute(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, showLoading, resultCallback) {
      @Override
      public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
        String json = response.body().string();
        Type responseType = new TypeToken<XybJavaResponseBean<Object>>() {}.getType();
        return new Gson().fromJson(json, responseType);
      }
    });
  }
}
