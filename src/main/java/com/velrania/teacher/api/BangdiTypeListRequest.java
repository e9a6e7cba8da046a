/*
 * Loads one page of list entries filtered by a category held in an Id8NameVO. getBangdiByType
 * collects the request parameters in an ordered map and picks which filter key carries the
 * category id. It then sends a GET tagged with the context, and parseResponse turns the JSON body
 * into an XybJavaResponseBean wrapping an XybJavaListBean of BangdiForTypeEntity.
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
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.home.entity.BangdiForTypeEntity;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;

public class BangdiTypeListRequest {
  public static void getBangdiByType(Context context, String uid, int page, Id8NameVO id8NameVO, RequestTag requestTag, boolean showLoading,
      ResultCallback<XybJavaResponseBean<XybJavaListBean<BangdiForTypeEntity>>> resultCallback) {
    String url = ApiUrls.BANGDI_LIST_URL;
    // A LinkedHashMap keeps the parameters in insertion order: access_token, uid, page, then
    // exactly one of industryId or type.
    Map<String, String> linkedHashMap = new LinkedHashMap<>();
    linkedHashMap.put("access_token", NetworkManager.getToken(context));
    linkedHashMap.put("uid", uid);
    // The page number is sent as text, so page 2 becomes "2".
    linkedHashMap.put("page", String.valueOf(page));
    // entries under the industry category are filtered by industryId, all others by type
    if ("\u884c\u4e1a\u5206\u7c7b".equals(id8NameVO.getParentName())) {
      linkedHashMap.put("industryId", id8NameVO.getId());
    } else {
      linkedHashMap.put("type", id8NameVO.getId());
    }
    HttpClient.get().tag(context).url(url).params(linkedHashMap).build().execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<BangdiForTypeEntity>>>(requestTag, showLoading, resultCallback) {
      @Override
      public XybJavaResponseBean<XybJavaListBean<BangdiForTypeEntity>> parseResponse(Response response) throws Exception {
        String json = response.body().string();
        Type responseType = new TypeToken<XybJavaResponseBean<XybJavaListBean<BangdiForTypeEntity>>>() {}.getType();
        return new Gson().fromJson(json, responseType);
      }
    });
  }
}
