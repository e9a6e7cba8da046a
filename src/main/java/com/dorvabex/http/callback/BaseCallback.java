package com.dorvabex.http.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of {@code RequestCall.execute(BaseCallback)}. parseResponse runs on a background thread
 * and gets every response, whatever its HTTP status; the other methods run on the main thread:
 * onRequestStart, then onSuccess or onFailure, then onFinish.
 */
public abstract class BaseCallback<T> {

    /** Called before the request is sent. */
    public abstract void onRequestStart(Request request);

    /** Turns the response into the result; an exception thrown here is reported to onFailure. */
    public abstract T parseResponse(Response response) throws Exception;

    /** Whether the parsed result counts as a success; if not, onFailure is called instead. */
    public abstract boolean isValid(T t);

    public abstract void onSuccess(T t);

    /** The request failed, was canceled ({@code call.isCanceled()}), or its response was refused. */
    public abstract void onFailure(Call call, Exception e);

    /** Called last, after onSuccess or onFailure. */
    public abstract void onFinish();
}
