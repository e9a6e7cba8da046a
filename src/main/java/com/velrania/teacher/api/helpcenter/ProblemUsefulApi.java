package com.velrania.teacher.api.helpcenter;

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
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class ProblemUsefulApi {


    /**
     * This takes a Context and an explicit uid instead of reading the session, so the caller
     * chooses the user. The parameter userful is sent under the key "useful".
     */
    public static void submitProblemUseful(Context activity, String uid, String problemId, int userful, RequestTag requestTag, boolean showLoading, ResultCallback<XybJavaResponseBean<Object>> resultCallback) {
        String url = ApiUrls.RESOLVED_PROBLEM_URL;
        Map<String, String> map = new HashMap<>();
        map.put("access_token", NetworkManager.getToken(activity));
        map.put("uid", uid);
        map.put("problemId", problemId);
        // The int is sent as text; for example, 1 becomes "1".
        map.put("useful", String.valueOf(userful));
        // Unlike the GET loaders, these fields go through params(map) on a POST built with the
        // context.
        HttpClient.post().with(activity).url(url).params(map).build()
                .enqueue(new HttpCallback<XybJavaResponseBean<Object>>(requestTag, showLoading, resultCallback) {
            @Override
            public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                // With Object as the data type, Gson yields maps, lists, strings or Doubles, so
                // callers cannot cast the data to a model class.
                String body = response.body().string();
                Type type = new TypeToken<XybJavaResponseBean<Object>>() {
                }.getType();
                return new Gson().fromJson(body, type);
            }
        });
    }
}
