/*
 * Posts a form of string parameters to any URL and hands the raw response body, as a string, to
 * the callback, leaving parsing to the caller.
 */
package com.velrania.teacher.web.remote;

import android.content.Context;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.http.request.PostRequest;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.interfaces.HttpCallback;

import java.util.Map;

import okhttp3.Response;

public class MapPostApi {
    public static void postForm(Context context, String url, Map<String, String> params,
                                             RequestTag requestTag, boolean showDialog,
                                             ResultCallback<String> resultCallback){
        // The cast exposes params, which takes the whole map at once.
        PostRequest pr = (PostRequest) HttpClient.post().url(url);

        pr.params(params).build().execute(new HttpCallback<String>(requestTag, showDialog, resultCallback) {
            @Override
            public String parseResponse(Response response) throws Exception {
                // The body is returned as text with no status or format check here.
                return response.body().string();
            }
        });
    }
}
