/*
 * Posts a string of teacher ids and a user id, with the access token, to
 * ApiUrls.AUTHENTICATION_CHECK_URL. The reply is parsed into a response bean with a String payload
 * and delivered through HttpCallback.
 */
package com.velrania.teacher.user.api;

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

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * <p>
 * 描述：指派老师
 */
public class TeacherAssignApi {
    /**
     * 功能：指派老师
     */
    public static void assignTeachers(Context context,
                                      RequestTag requestTag,
                                      boolean isNeedShowLoad,
                                      String teacherIds,
                                      String uid,
                                      ResultCallback<XybJavaResponseBean<String>> callback
    ) {

        final String url = ApiUrls.AUTHENTICATION_CHECK_URL;
        // teacherIds is passed through as one string, so any joining of several ids happens before
        // this call. requestTag must be non-null for its http tag.
        HttpClient.post()
                .tag(requestTag.getHttpTag())
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("teacherIds", teacherIds)
                .param("uid", uid)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<String>>(requestTag, isNeedShowLoad, callback) {
                    @Override
                    public XybJavaResponseBean<String> parseResponse(Response response) throws Exception {
                        // This reads the full body once into a string.
                        String result = response.body().string();
                        Type type = new TypeToken<XybJavaResponseBean<String>>() {
                        }.getType();
                        // The Gson result is cast to the bean type. Malformed JSON throws out of
                        // parseResponse instead.
                        XybJavaResponseBean<String> resultData = (XybJavaResponseBean<String>)
                                new Gson().fromJson(result, type);
                        return resultData;
                    }
                });
    }
}
