/*
 * Requests the id and name list for one planId and moduleId pair and parses the reply into a typed
 * bean. The two loadByPlanModule overloads build the same request and differ only in the tag
 * passed to HttpCallback: one takes a BaseListView plus a ListHelper, the other a plain
 * RequestTag. Each adds the uuid header and the token and uid, then planId and moduleId. Each
 * parses the body with Gson in its own anonymous HttpCallback. A change to the URL, the parameters
 * or the parsing has to be made in both overloads to keep them in step.
 */
package com.velrania.teacher.regreview.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.BaseListView;
import com.dorvabex.base.view.RequestTag;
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
 * 实习项目接口
 */
public class PlanModuleNameList {

    /**
     * Overload for list screens: the BaseListView becomes the HttpCallback tag, and showLoading
     * and callback are passed on unchanged.
     */
    public static void loadByPlanModule(Activity activity, ListHelper listHelper, BaseListView tag,
            boolean showLoading, String planId, String moduleId,
            ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>> callback) {
        // planId and moduleId are added exactly as given, with no check here for null or empty
        // values.
        HttpClient.request()
                .url(ApiUrls.PROJECT_LIST_BY_PLAN_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("planId", planId)
                .addParam("moduleId", moduleId)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<List<Id8NameListObj>>>(tag, showLoading,
                        callback) {
                    // Runs inside HttpCallback; a malformed body makes Gson throw, and that
                    // exception goes back to HttpCallback through the throws clause.
                    @Override
                    public XybJavaResponseBean<List<Id8NameListObj>> parseResponse(Response response)
                            throws Exception {
                        // The response body can be read only once, so its text is taken here and
                        // reused below.
                        String resultJson = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<List<Id8NameListObj>>>() {}
                                .getType();
                        XybJavaResponseBean<List<Id8NameListObj>> resultBean = new Gson()
                                .fromJson(resultJson, type);

                        return resultBean;
                    }
                });
    }

    /**
     * Overload for callers that hold a RequestTag rather than a list view; it sends the same URL,
     * header and parameters as the overload above.
     */
    public static void loadByPlanModule(Activity activity, RequestTag tag, boolean showLoading,
            String planId, String moduleId,
            ResultCallback<XybJavaResponseBean<List<Id8NameListObj>>> callback) {
        // Session values are read from the Activity at call time, as in the other overload.
        HttpClient.request()
                .url(ApiUrls.PROJECT_LIST_BY_PLAN_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("planId", planId)
                .addParam("moduleId", moduleId)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<List<Id8NameListObj>>>(tag, showLoading,
                        callback) {
                    // Same parsing as the first overload: body to string, then Gson with the
                    // generic type below.
                    @Override
                    public XybJavaResponseBean<List<Id8NameListObj>> parseResponse(Response response)
                            throws Exception {
                        String resultJson = response.body().string();
                        // The TypeToken keeps the List element type, so the entries come back as
                        // Id8NameListObj.
                        Type type = new TypeToken<XybJavaResponseBean<List<Id8NameListObj>>>() {}
                                .getType();
                        XybJavaResponseBean<List<Id8NameListObj>> resultBean = new Gson()
                                .fromJson(resultJson, type);

                        return resultBean;
                    }
                });
    }
}
