/*
 * Loads one page of sign-up review entries, filtered by term, plan, module, project, faculty,
 * specialty, class and year grade. loadPage takes the page number from the ListHelper and sends
 * each filter as a string parameter, along with the uuid header and the session token and uid. It
 * parses the reply into a response bean that wraps a XybJavaListBean of RegReviewModel. Paging
 * state lives in the ListHelper, so the caller has to move its page before calling again to get
 * the next page.
 */
package com.velrania.teacher.regreview.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.BaseListView;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ListHelper;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 报名审核列表
 */
public class RegReviewPageList {

    /**
     * Every filter is a String and is passed through without checks; statusOrdinal here is already
     * text, unlike the int taken by the batch update.
     */
    public static void loadPage(Activity activity, ListHelper listHelper, BaseListView tag,
            boolean showLoading, String statusOrdinal, String schoolTermId, String planId,
            String moduleId, String projectId, String facultyId, String specialtyId, String klassId,
            String schoolYearGrade,
            ResultCallback<XybJavaResponseBean<XybJavaListBean<RegReviewModel>>> callback) {
        // The page parameter is read from listHelper at call time; if getPage() returns 3, page is
        // sent as "3".
        HttpClient.request()
                .url(ApiUrls.LOAD_SIGN_UP_INFO_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("page", String.valueOf(listHelper.getPage()))
                .addParam("statusOrdinal", statusOrdinal)
                .addParam("schoolTermId", schoolTermId)
                .addParam("planId", planId)
                .addParam("moduleId", moduleId)
                .addParam("projectId", projectId)
                .addParam("facultyId", facultyId)
                .addParam("specialtyId", specialtyId)
                .addParam("klassId", klassId)
                .addParam("schoolYearGrade", schoolYearGrade)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<XybJavaListBean<RegReviewModel>>>(tag,
                        showLoading, callback) {
                    // HttpCallback calls this with the response; Gson errors leave through the
                    // throws clause.
                    @Override
                    public XybJavaResponseBean<XybJavaListBean<RegReviewModel>> parseResponse(
                            Response response) throws Exception {
                        // The body is read to a string once, as okhttp allows only a single read.
                        String resultJson = response.body().string();
                        // The nested generic type, a list bean inside a response bean, is kept by
                        // the TypeToken so Gson builds RegReviewModel items.
                        Type type = new TypeToken<XybJavaResponseBean<XybJavaListBean<RegReviewModel>>>() {}
                                .getType();
                        XybJavaResponseBean<XybJavaListBean<RegReviewModel>> resultBean = new Gson()
                                .fromJson(resultJson, type);

                        return resultBean;
                    }
                });
    }
}
