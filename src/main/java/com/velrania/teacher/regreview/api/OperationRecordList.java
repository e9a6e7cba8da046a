/*
 * Fetches the operation records of one item and turns the JSON reply into a typed response bean.
 * loadRecords builds a request through HttpClient with the device id as the uuid header and the
 * session token, uid and item id as parameters. It then hands execute an anonymous HttpCallback.
 * That callback's parseResponse reads the body as a string and deserializes it with Gson. The
 * caller's ResultCallback and tag go only into the HttpCallback constructor and are not called in
 * this class.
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
import com.velrania.teacher.module.reg_review.entity.OperationRecord;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

/**
 * 查看操作记录列表
 */
public class OperationRecordList {

    /**
     * Loads the records for the single item given by id. showLoading is handed unchanged to
     * HttpCallback.
     */
    public static void loadRecords(Activity activity, RequestTag tag, boolean showLoading,
            String id, ResultCallback<XybJavaResponseBean<List<OperationRecord>>> callback) {
        // Device id, token and uid are read from the Activity on every call rather than kept here,
        // so each request carries the session values as they stand when loadRecords runs.
        HttpClient.request()
                .url(ApiUrls.LOAD_OPERATION_RECORD_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("id", id)
                .build()
                .execute(
                        new HttpCallback<XybJavaResponseBean<List<OperationRecord>>>(tag,
                                showLoading, callback) {
                            // HttpCallback calls this with the raw okhttp Response; any exception
                            // raised here, such as a Gson syntax error, leaves through the throws
                            // clause to HttpCallback.
                            @Override
                            public XybJavaResponseBean<List<OperationRecord>> parseResponse(
                                    Response response) throws Exception {
                                // ResponseBody.string() reads the whole body into memory and can
                                // be consumed only once, which is why the text is kept in a local
                                // and the body is not touched again.
                                String resultJson = response.body().string();
                                // The anonymous TypeToken subclass keeps the full generic type at
                                // runtime, so Gson builds OperationRecord objects inside the list
                                // instead of generic maps.
                                Type type = new TypeToken<XybJavaResponseBean<List<OperationRecord>>>() {}
                                        .getType();
                                XybJavaResponseBean<List<OperationRecord>> resultBean = new Gson()
                                        .fromJson(resultJson, type);

                                // For an empty body Gson's fromJson returns null, and that null is
                                // returned as is.
                                return resultBean;
                            }
                        });
    }
}
