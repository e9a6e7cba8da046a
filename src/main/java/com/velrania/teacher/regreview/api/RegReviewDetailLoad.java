/*
 * Loads the detail of one sign-up review entry by id and parses it into a RegReviewDetail bean.
 * loadDetail builds a request with the uuid header, the session token and uid, and the id. It
 * executes the request with an anonymous HttpCallback whose parseResponse deserializes the body
 * with Gson. The loading flag is fixed to true.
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
import com.velrania.teacher.module.reg_review.entity.RegReviewDetail;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 加载报名审核详情
 */
public class RegReviewDetailLoad {

    /**
     * Takes no showLoading argument; HttpCallback always gets true, alongside the tag and
     * callback.
     */
    public static void loadDetail(Activity activity, RequestTag tag, String id,
            ResultCallback<XybJavaResponseBean<RegReviewDetail>> callback) {
        // The id is added as given, and the session values are read from the Activity each time
        // this runs.
        HttpClient.request()
                .url(ApiUrls.LOAD_APPLY_SUMMARY_POST_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("id", id)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<RegReviewDetail>>(tag, true, callback) {
                    @Override
                    public XybJavaResponseBean<RegReviewDetail> parseResponse(Response response)
                            throws Exception {
                        // The body text is read a single time here; okhttp closes the body after
                        // string().
                        String resultJson = response.body().string();
                        // Without the TypeToken, Gson could not know the wrapper's data field
                        // should become RegReviewDetail.
                        Type type = new TypeToken<XybJavaResponseBean<RegReviewDetail>>() {}
                                .getType();
                        XybJavaResponseBean<RegReviewDetail> resultBean = new Gson()
                                .fromJson(resultJson, type);

                        return resultBean;
                    }
                });
    }
}
