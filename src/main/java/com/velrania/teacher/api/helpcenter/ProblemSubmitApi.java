package com.velrania.teacher.api.helpcenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class ProblemSubmitApi {


    /**
     * imgList arrives as a single string, so any joining of several images happens before this
     * call.
     */
    public static void submitProblem(Context activity, String uid, String problemType, String content, String imgList, String contact, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<Object>> resultCallback) {
        String url = ApiUrls.SAVE_ONLINE_PROBLEM_URL;
        Map<String, String> map = new HashMap<>();
        map.put("access_token", NetworkManager.getToken(activity));
        map.put("uid", uid);
        // problemType and content are always put, even when null or empty. Only the two optional
        // fields below are filtered.
        map.put("problemType", problemType);
        map.put("content", content);
        // An empty imgList or contact is left out of the request rather than sent as an empty
        // value.
        if (StringUtils.isNotEmpty(imgList))
            map.put("imgList", imgList);
        if (StringUtils.isNotEmpty(contact))
            map.put("contact", contact);
        HttpClient.post().with(activity).url(url).params(map).build()
                .enqueue(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, showLoading, resultCallback) {
            @Override
            public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                String body = response.body().string();
                // The reply data is parsed as an untyped Object, and nothing here reads it.
                Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }
        });
    }
}
