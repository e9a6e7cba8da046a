/*
 * Requests the practice plans for one school term and parses the reply into a response bean
 * holding a list of id-name objects. The token, user id and term id go as separate parameters,
 * with the device id as a header. The list view is given to HttpCallback as its tag, together with
 * the loading flag.
 */
package com.velrania.teacher.evaluation.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.BaseListView;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ListHelper;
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
 * =======================================
 * 描述：实习计划列表
 * ========================================
 */
public class SchoolTermListApi {

    /**
     * 实习计划列表
     */
    public static void loadSchoolTerms(Activity activity, ListHelper listHelper, BaseListView listView,
                                     boolean isLoading,
                                     String schoolTermId,
                                     ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>> resultCallback) {
        // Each parameter is added one call at a time rather than from a map, and schoolTermId is
        // sent as given, with no empty check.
        HttpClient.request().url(ApiUrls.SCHOOL_PLAN_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("schoolTermId", schoolTermId)
                .build().execute(new HttpCallback<XybJavaResponseBean<List<Id8NameListObj>>>(listView, isLoading, resultCallback) {

            @Override
            public XybJavaResponseBean<List<Id8NameListObj>> parseResponse(Response response) throws Exception {
                // The body is read to a string once, then Gson maps it onto the generic type
                // captured by the TypeToken.
                String data = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<List<Id8NameListObj>>>() {}.getType();
                return new Gson().fromJson(data, type);
            }
        });
    }
}
