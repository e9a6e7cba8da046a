package com.velrania.teacher.base;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 请求结果回调，由 HttpCallback 转发：请求发出时 onResponse，得到解析结果时 onSuccess，
 * 失败时 onFailure，请求结束时 onStart。
 */
public abstract class ResultCallback<T> {

    public void onResponse(Request request) {
    }

    public abstract void onSuccess(T data);

    public void onFailure(Call call, Exception e) {
    }

    public void onStart() {
    }
}
