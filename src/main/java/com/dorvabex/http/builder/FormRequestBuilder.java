package com.dorvabex.http.builder;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Builds a POST request whose parameters are sent as an url-encoded form body.
 */
public class FormRequestBuilder extends RequestBuilder {

    @Override
    protected Request buildRequest(Request.Builder builder) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return builder.url(url).post(form.build()).build();
    }
}
