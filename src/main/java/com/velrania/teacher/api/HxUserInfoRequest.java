/*
 * Looks up a user's details by hxUsername. getHxUserInfo sends a GET tagged with the context, with
 * the access token and hxUsername as parameters. parseResponse maps the JSON reply into an
 * XybJavaResponseBean<UserInfoByHx>.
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
import com.velrania.teacher.module.home.entity.UserInfoByHx;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;

import java.lang.reflect.Type;

import okhttp3.Response;

public class HxUserInfoRequest {
  public static void getHxUserInfo(Context context, String hxUsername, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<UserInfoByHx>> resultCallback) {
    String url = ApiUrls.HUANX_GET_URL;
    // Unlike most requests in this package, no uid is sent; apart from the token, the lookup key
    // is hxUsername alone.
    HttpClient.get().tag(context).url(url).addParams("access_token", NetworkManager.getToken(context)).addParams("hxUsername", hxUsername).build().execute(new HttpCallback<XybJavaResponseBean<UserInfoByHx>>(requestTag, showLoading, resultCallback) {
      @Override
      public XybJavaResponseBean<UserInfoByHx> parseResponse(Response response) throws Exception {
        // The whole body is buffered as a string before parsing.
        String json = response.body().string();
        Type responseType = new TypeToken<XybJavaResponseBean<UserInfoByHx>>() {}.getType();
        return new Gson().fromJson(json, responseType);
      }
    });
  }
}
