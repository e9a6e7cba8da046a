// Stand-in for OkHttpUtils of hongyang's okhttputils 2.x (com.zhy:okhttputils, not served), the form
// before callbacks took an int id: get().url(u).tag(t).build().execute(callback) sends a GET on its own okhttp3
// client; the callback hears onBefore on the caller's thread, then inProgress, onResponse or onError and
// onAfter on the main thread. cancelTag(t) cancels the calls sent with that tag.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One shared OkHttpClient that can't be replaced, and a GetBuilder that knows only url and tag.
 * okhttputils also offers initClient, and params and headers on the builder.
 */
public class OkHttpUtils {

    private static OkHttpUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;
        private Object tag;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).tag(tag).get().build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /**
         * Takes only a FileCallBack and calls it without a null check. okhttputils instead swaps a
         * null callback for a default one that ignores every event.
         */
        public void execute(final FileCallBack callback) {
            final OkHttpUtils utils = getInstance();
            callback.onBefore(request);
            utils.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    utils.fail(call, e, callback);
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (call.isCanceled()) {
                            utils.fail(call, new IOException("Canceled!"), callback);
                        } else if (!response.isSuccessful()) {
                            utils.fail(call, new IOException("request failed , reponse's code is : " + response.code()), callback);
                        } else {
                            final File file = callback.parseResponse(response);
                            utils.delivery.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onResponse(file);
                                    callback.onAfter();
                                }
                            });
                        }
                    } catch (final Exception e) {
                        utils.fail(call, e, callback);
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }

    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private void fail(final Call call, final Exception e, final FileCallBack callback) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
                callback.onAfter();
            }
        });
    }
}
