/*
 * Fetches a trainee's clock-in history for the given months on the teacher's behalf. The user id
 * is passed in by the caller rather than read from the session, and no device header is sent. The
 * RequestTag given to HttpCallback is paired with the progress-dialog flag and result callback.
 * The JSON body is parsed by Gson into a HistoryBean response.
 */
package com.velrania.teacher.sign.statistics.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.sign_statistics.bean.HistoryBean;

import java.lang.reflect.Type;

import okhttp3.Response;

public class SignHistoryApi {

    public static void loadHistory(Context context, String uid, String traineeId,
                                   String months, RequestTag tag, boolean showProgressDialog,
                                   final ResultCallback<XybJavaResponseBean<HistoryBean>> callback) {
        String url = ApiUrls.CLOCK_HISTORY_BY_TEACHER_URL;
        // Only the token is taken from stored state here; uid, traineeId and months go out exactly
        // as passed.
        HttpClient.newRequest()
                .url(url)
                .addParam("access_token", NetworkManager.getToken(context))
                .addParam("uid", uid)
                .addParam("traineeId", traineeId)
                .addParam("months", months)
                .build()
                .execute(new HttpCallback<XybJavaResponseBean<HistoryBean>>(tag, showProgressDialog, callback) {
                    @Override
                    public XybJavaResponseBean<HistoryBean> parseResponse(Response response) throws Exception {
                        String value = response.body().string();
                        // The TypeToken keeps the generic HistoryBean type for Gson despite
                        // erasure.
                        Type type = new TypeToken<XybJavaResponseBean<HistoryBean>>() {
                        }.getType();
                        return new Gson().fromJson(value, type);
                    }
                });
    }

}
