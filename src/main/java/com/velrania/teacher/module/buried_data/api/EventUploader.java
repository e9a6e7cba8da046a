/*
 * Posts the entity map as request parameters to the app-start URL with connect, read and write
 * timeouts of 3000 each. The callback receives the JSON response body parsed by Gson into an
 * XybJavaResponseBean<Object>.
 */
package com.velrania.teacher.module.buried_data.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.http.HttpClient;
import com.dorvabex.http.request.PostRequest;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.HttpCallback;
import com.velrania.teacher.config.ApiUrls;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Response;

public class EventUploader {

    public static void upload(Map<String, String> entityMap, ResultCallback<XybJavaResponseBean<Object>> resultCallback) {
        String url = ApiUrls.APP_START_URL;
        PostRequest request = HttpClient.getInstance().post(url) ;
        request.params(entityMap)
                .build()
                .connectTimeout(3000L)
                .readTimeout(3000L)
                .writeTimeout(3000L)
                .execute(new HttpCallback<XybJavaResponseBean<Object>>(null, false, resultCallback) {
                    @Override
                    public XybJavaResponseBean<Object> parseResponse(Response response) throws Exception {
                        // string() consumes the body, so the response cannot be read a second time
                        // after this line.
                        String data = response.body().string();
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass captures the full generic type, which a
                        // plain class literal for XybJavaResponseBean cannot express.
                        Type type = new TypeToken<XybJavaResponseBean<Object>>() {}.getType();
                        return gson.fromJson(data, type);
                    }
                });


    }
}
