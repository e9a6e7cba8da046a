/*
 * Loads one page of notices for a user. getMessageList sends a GET tagged with the context, with
 * the access token, uid and page number. Its parseResponse turns the JSON reply into an
 * XybJavaResponseBean wrapping an XybJavaListBean<MsgInfo>, which HttpCallback delivers to the
 * result callback.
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
import com.velrania.teacher.module.home.entity.MsgInfo;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;

import java.lang.reflect.Type;

import okhttp3.Response;

public class MessageListRequest {
  public static void getMessageList(Context context,
      String uid, int page, RequestTag requestTag, boolean showLoading,
      ResultCallback<XybJavaResponseBean<XybJavaListBean<MsgInfo>>> resultCallback) {
    String url = ApiUrls.NOTICE_LIST_URL;
    HttpClient.get().tag(context).url(url).addParams("access_token", NetworkManager.getToken(context))
        .addParams("uid", uid).addParams("page", "" + page)
        .build().execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<MsgInfo>>>(requestTag, showLoading, resultCallback) {
      @Override
      public XybJavaResponseBean<XybJavaListBean<MsgInfo>> parseResponse(Response response) throws Exception {
        String json = response.body().string();
        // Both wrapper levels are named in the token, so each list item becomes a MsgInfo.
        Type responseType = new TypeToken<XybJavaResponseBean<XybJavaListBean<MsgInfo>>>() {}.getType();
        return new Gson().fromJson(json, responseType);
      }
    });
  }
}
