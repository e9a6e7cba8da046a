/*
 * Loads the id and name entries that belong to one school term and parses them into a response
 * bean of Id8NameListObj. loadBySchoolTerm adds the uuid header, the session token and uid, and
 * the schoolTermId, then runs the request with an anonymous HttpCallback. That callback's
 * parseResponse deserializes the body with Gson, and the result then goes to the HttpCallback
 * built from tag and callback.
 */
package com.velrania.teacher.regreview.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.BaseListView;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

/**
 * 按学期加载列表
 */
public class SchoolTermNameList {

    /**
     * Loads the list for one schoolTermId. showLoading is handed unchanged to HttpCallback.
     */
    public static void loadBySchoolTerm(Activity activity, BaseListView tag,
            boolean showLoading, String schoolTermId,
            ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>> callback) {
        // schoolTermId is the only filter besides the session values and is sent exactly as given,
        // even when null or empty.
        HttpClient.request()
                .url(ApiUrls.PRACTICE_PLAN_LOAD_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("schoolTermId", schoolTermId)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<List<Id8NameListObj>>>(tag, showLoading,
                        callback) {
                    // Parses on HttpCallback's behalf; any Gson exception goes back to
                    // HttpCallback through the throws clause.
                    @Override
                    public XybJavaResponseBean<List<Id8NameListObj>> parseResponse(Response response)
                            throws Exception {
                        // The body text is taken a single time, because the response body cannot
                        // be read twice.
                        String resultJson = response.body().string();
                        // TypeToken keeps the List element type, so Gson creates Id8NameListObj
                        // items instead of maps.
                        Type type = new TypeToken<XybJavaResponseBean<List<Id8NameListObj>>>() {}
                                .getType();
                        XybJavaResponseBean<List<Id8NameListObj>> resultBean = new Gson()
                                .fromJson(resultJson, type);

                        return resultBean;
                    }
                });
    }
}
