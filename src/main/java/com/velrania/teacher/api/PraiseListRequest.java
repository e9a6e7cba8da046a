/*
 * Loads one page of BangDiListInfo entries from ApiUrls.DYNAMIC_GET_URL. getPraiseList sends a GET
 * with the access token, the given uid, a praiseUid read from UserSession and the page number.
 * parseResponse then maps the reply into an XybJavaResponseBean wrapping an
 * XybJavaListBean<BangDiListInfo>.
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
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.home.entity.BangDiListInfo;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;

import java.lang.reflect.Type;

import okhttp3.Response;

public class PraiseListRequest {
  public static void getPraiseList(Context context, String uid,
      int page, String params, RequestTag requestTag, boolean showLoading,
      ResultCallback<XybJavaResponseBean<XybJavaListBean<BangDiListInfo>>> resultCallback) {
    String url = ApiUrls.DYNAMIC_GET_URL;
    HttpClient.get().url(url).addParams("access_token", NetworkManager.getToken(context))
        .addParams("uid", uid).addParams("praiseUid", UserSession.getUid(context))
        .addParams("page", "" + page).
            build().execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<BangDiListInfo>>>(requestTag, showLoading, resultCallback) {
      @Override
      public XybJavaResponseBean<XybJavaListBean<BangDiListInfo>> parseResponse(Response response) throws Exception {
        String json = response.body().string();
        Type responseType = new TypeToken<XybJavaResponseBean<XybJavaListBean<BangDiListInfo>>>() {}.getType();
        return new Gson().fromJson(json, responseType);
      }
    });
  }
}
