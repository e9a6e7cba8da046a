/*
 * Fetches the report options for a given user and report type with a GET request. It parses the
 * reply into a response bean wrapping a List of Option. The request is tagged with the context,
 * and the access token is read from NetworkManager.
 */
package com.velrania.teacher.report.api;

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
import com.velrania.teacher.module.report.entity.Option;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

/**
 * @discription：上报选项 api类
 */
public class ReportOptionApi {

    /**
     * 功能：获取上报选项
     */
    public static void getReportOptions(
            Context context,
            String uid, // 用户id
            String type, // 类型
            RequestTag requestTag,
            boolean isNeedShowLoad,
            ResultCallback<XybJavaResponseBean<List<Option>>> callback
    ) {
        final String url = ApiUrls.REPORT_OPTIONS_URL;
        // This is a GET, unlike the report submission, and it is tagged with the context itself
        // rather than with a RequestTag's http tag.
        HttpClient.get()
                .tag(context)
                .url(url)
                .param("access_token", NetworkManager.getToken(context))
                .param("uid", uid)
                .param("type", type)
                .build()
                .enqueue(new HttpCallback<XybJavaResponseBean<List<Option>>>(requestTag, isNeedShowLoad, callback){

                    @Override
                    public XybJavaResponseBean<List<Option>> parseResponse(Response response) throws Exception {
                        // The body is read completely into a string once, before any parsing.
                        String result = response.body().string();
                        // Because the TypeToken names List<Option> as the payload, Gson fills the
                        // list with Option objects rather than generic maps.
                        Type type = new TypeToken<XybJavaResponseBean<List<Option>>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }
                });
    }
}
