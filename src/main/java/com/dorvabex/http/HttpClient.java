package com.dorvabex.http;

import com.dorvabex.http.builder.FormRequestBuilder;
import com.dorvabex.http.builder.RequestBuilder;
import com.dorvabex.http.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Entry point of the HTTP client. Each factory starts a new request builder: GET builders put their
 * parameters in the query string, form builders post them as an url-encoded form. Every request
 * goes through the one OkHttpClient that the app installs with {@link #init(OkHttpClient)} (its
 * interceptors sign the requests); a request run before that gets a plain client, made then.
 */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    private OkHttpClient okHttpClient;

    /**
     * Installs the client that carries the app's interceptors and timeouts.
     */
    public static void init(OkHttpClient okHttpClient) {
        synchronized (INSTANCE) {
            INSTANCE.okHttpClient = okHttpClient;
        }
    }

    /**
     * The installed client. A plain one is made only if a request runs before init, so start-up
     * (which installs its own at once) does not build a client it throws away.
     */
    synchronized OkHttpClient client() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** GET request; parameters go in the query string. */
    public static RequestBuilder get() {
        return new RequestBuilder();
    }

    /** Same as {@link #get()}. */
    public static RequestBuilder builder() {
        return get();
    }

    /** Same as {@link #get()}. */
    public static RequestBuilder newRequest() {
        return get();
    }

    /** POST request; parameters go in an url-encoded form body. */
    public static PostRequest post() {
        return new PostRequest();
    }

    /** Form POST request, like {@link #post()}. */
    public static FormRequestBuilder request() {
        return new FormRequestBuilder();
    }

    /** Same as {@link #request()}. */
    public static FormRequestBuilder newFormRequest() {
        return request();
    }

    /** Same as {@link #request()}. */
    public static FormRequestBuilder submitRequest() {
        return request();
    }

    /** GET request tagged with {@code tag}. */
    public RequestBuilder tag(Object tag) {
        return get().tag(tag);
    }

    /** GET request to {@code url}. */
    public RequestBuilder url(String url) {
        return get().url(url);
    }

    /** POST request to {@code url}. */
    public PostRequest post(String url) {
        PostRequest request = post();
        request.url(url);
        return request;
    }

    /**
     * Cancels every queued or running request whose tag equals {@code tag}. Their callbacks still
     * get onFailure with a canceled call.
     */
    public void cancelTag(Object tag) {
        OkHttpClient okHttpClient = client();
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
