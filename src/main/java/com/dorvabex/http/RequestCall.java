package com.dorvabex.http;

import android.os.Handler;
import android.os.Looper;

import com.dorvabex.http.callback.BaseCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request, ready to run. Timeouts set here (milliseconds) apply to this request only.
 * <p>
 * With a callback the request runs in the background; the response is parsed there by
 * {@link BaseCallback#parseResponse(Response)}, and the callback methods are delivered on the main
 * thread in this order: onRequestStart, then onSuccess (or onFailure when the request fails, the
 * parsing throws or the result is not valid), then onFinish.
 */
public class RequestCall {
    private final Request request;
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    /** Same as {@link #readTimeOut(long)}. */
    public RequestCall readTimeout(long readTimeout) {
        return readTimeOut(readTimeout);
    }

    /** Same as {@link #writeTimeOut(long)}. */
    public RequestCall writeTimeout(long writeTimeout) {
        return writeTimeOut(writeTimeout);
    }

    /** Same as {@link #connTimeOut(long)}. */
    public RequestCall connectTimeout(long connectTimeout) {
        return connTimeOut(connectTimeout);
    }

    /**
     * Runs the request on the calling thread and returns the response, whatever its status. The
     * caller closes it (reading the body to the end does).
     */
    public Response execute() throws IOException {
        return newCall().execute();
    }

    /** Runs the request in the background and reports to {@code callback} on the main thread. */
    public <T> void execute(final BaseCallback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onRequestStart(request);
            }
        });
        newCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(mainHandler, callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final T result;
                try {
                    result = callback.parseResponse(response);
                } catch (Exception e) {
                    deliverFailure(mainHandler, callback, call, e);
                    return;
                } finally {
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback.isValid(result)) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(call, new IOException("invalid response from " + request.url()));
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }

    /** Same as {@link #execute(BaseCallback)}. */
    public <T> void enqueue(BaseCallback<T> callback) {
        execute(callback);
    }

    private <T> void deliverFailure(Handler mainHandler, final BaseCallback<T> callback, final Call call, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(call, e);
                callback.onFinish();
            }
        });
    }

    private Call newCall() {
        OkHttpClient client = HttpClient.getInstance().client();
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (readTimeOut > 0) {
                builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
            if (writeTimeOut > 0) {
                builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            }
            if (connTimeOut > 0) {
                builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            }
            client = builder.build();
        }
        return client.newCall(request);
    }
}
