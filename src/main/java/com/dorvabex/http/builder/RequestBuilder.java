package com.dorvabex.http.builder;

import android.content.Context;

import com.dorvabex.http.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds a GET request: the parameters are appended to the url's query string, in the order they
 * were added. A null parameter value is sent as an empty value, so the parameter is still present.
 */
public class RequestBuilder {
    protected String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Headers.Builder headers = new Headers.Builder();
    protected CacheControl cacheControl;

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** The tag that {@code HttpClient.getInstance().cancelTag(tag)} cancels by. */
    public RequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Tags the request with the context it belongs to. */
    public RequestBuilder with(Context context) {
        return tag(context);
    }

    /** Same as {@link #with(Context)}. */
    public RequestBuilder context(Context context) {
        return tag(context);
    }

    public RequestBuilder params(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            addParams(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public RequestBuilder addParams(String name, String value) {
        params.put(name, value == null ? "" : value);
        return this;
    }

    /** Same as {@link #addParams(String, String)}. */
    public RequestBuilder addParam(String name, String value) {
        return addParams(name, value);
    }

    /** Same as {@link #addParams(String, String)}. */
    public RequestBuilder param(String name, String value) {
        return addParams(name, value);
    }

    public RequestBuilder addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public RequestBuilder cacheControl(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
        return this;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder().tag(tag).headers(headers.build());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }
        return new RequestCall(buildRequest(builder));
    }

    /** Puts the url and the parameters into the request; GET carries them in the query. */
    protected Request buildRequest(Request.Builder builder) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.url(urlBuilder.build()).build();
    }
}
