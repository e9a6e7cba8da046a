/*
 * Loads one detail record for a given projectId and parses it into a RegReviewDetail2 bean.
 * loadDetail2 sends the uuid header, the session token and uid, and the projectId through
 * HttpClient.request. An anonymous HttpCallback reads and parses the reply with Gson. The loading
 * flag is always true here, so the caller cannot turn it off.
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
import com.velrania.teacher.module.reg_review.entity.RegReviewDetail2;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 按项目加载报名审核详情
 */
public class RegReviewDetail2Load {

    /**
     * The tag, the fixed true loading flag and the callback are all handed to HttpCallback, which
     * receives the parsed result.
     */
    public static void loadDetail2(Activity activity, RequestTag tag, String projectId,
            ResultCallback<XybJavaResponseBean<RegReviewDetail2>> callback) {
        // projectId is sent unchecked, so a null or empty value reaches the request builder as
        // given.
        HttpClient.request()
                .url(ApiUrls.DOUBLE_CHOICE_DETAIL_URL)
                .addHeader("uuid", UserSession.getDeviceId(activity))
                .addParam("access_token", NetworkManager.getToken(activity))
                .addParam("uid", UserSession.getUid(activity))
                .addParam("projectId", projectId)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<RegReviewDetail2>>(tag, true, callback) {
                    @Override
                    public XybJavaResponseBean<RegReviewDetail2> parseResponse(Response response)
                            throws Exception {
                        // The body is read once into a string, since an okhttp body cannot be read
                        // twice.
                        String resultJson = response.body().string();
                        // The TypeToken carries the generic type so Gson fills the data field with
                        // a RegReviewDetail2 object.
                        Type type = new TypeToken<XybJavaResponseBean<RegReviewDetail2>>() {}
                                .getType();
                        XybJavaResponseBean<RegReviewDetail2> resultBean = new Gson()
                                .fromJson(resultJson, type);

                        return resultBean;
                    }
                });
    }
}
