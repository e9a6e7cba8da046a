/*
 * Changes the review status of several sign-up records in one submit request. batchUpdate collects
 * the ids of the given RegReviewModel items and serializes them to a JSON array string. It sends
 * that string with the target statusOrdinal and remark through HttpClient.submitRequest. The reply
 * is parsed into a response bean whose payload type is Object. The loading flag passed to
 * HttpCallback is fixed to true.
 */
package com.velrania.teacher.regreview.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * 批量更新报名审核状态
 */
public class RegReviewBatchUpdate {

    /**
     * 批量操作，列表为空时不发请求
     *
     * @param statusOrdinal 目标状态
     * @param remark 备注说明
     */
    public static void batchUpdate(Activity activity, RequestTag tag,
            List<RegReviewModel> dataList, int statusOrdinal, String remark,
            ResultCallback<XybJavaResponseBean<Object>> callback) {
        // With a null or empty list the method returns without building any request, so the
        // callback is not invoked at all in that case.
        if (dataList != null && dataList.size() > 0) {
            List<String> ids = new ArrayList<>();
            // Ids keep the list order; duplicates are kept and a null id is added as is.
            for (RegReviewModel item : dataList) {
                ids.add(item.getId());
            }

            // All ids travel in one parameter as JSON text; for example two items with ids a1 and
            // b2 give ["a1","b2"], and a null id is written as null in the array.
            String postJson = new Gson().toJson(ids);
            // String.valueOf turns the int status into text, so a status of 2 is sent as "2".
            HttpClient.submitRequest()
                    .url(ApiUrls.AUDIT_SIGN_UP_URL)
                    .addHeader("uuid", UserSession.getDeviceId(activity))
                    .addParam("access_token", NetworkManager.getToken(activity))
                    .addParam("uid", UserSession.getUid(activity))
                    .addParam("ids", postJson)
                    .addParam("statusOrdinal", String.valueOf(statusOrdinal))
                    .addParam("remark", remark)
                    .build()
                    .execute(new HttpCallback<XybJavaResponseBean<Object>>(tag, true, callback) {
                        // With Object as the data type, Gson fills the payload with its default
                        // types such as maps, lists, doubles or strings.
                        @Override
                        public XybJavaResponseBean<Object> parseResponse(Response response)
                                throws Exception {
                            String resultJson = response.body().string();
                            Type type = new TypeToken<XybJavaResponseBean<Object>>() {}.getType();
                            return new Gson().fromJson(resultJson, type);
                        }
                    });
        }
    }
}
