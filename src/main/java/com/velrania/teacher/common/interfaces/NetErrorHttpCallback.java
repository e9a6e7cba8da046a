/*
 * Works like HttpCallback except on failure, where it shows the view's network-error state instead
 * of a toast. Silent mode and every other event behave as in the parent.
 */
package com.velrania.teacher.common.interfaces;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.base.ResultCallback;

import okhttp3.Call;

/**
 * 继承这个类，请求失败且未取消时显示网络错误。
 */

public abstract class NetErrorHttpCallback<T> extends HttpCallback<T> {
    public NetErrorHttpCallback(RequestTag baseView, boolean showLoading, ResultCallback<T> callback) {
        super(baseView, showLoading, callback);
    }

    @Override
    public void onFailure(Call call, Exception e) {
        // The parent's onFailure is not called, so the toast never appears alongside showNetError.
        if (silent) {
            callback.onFailure(call,e);
        } else {
            if (baseView == null || !baseView.isAlive()) {
                return;
            }
            if(!call.isCanceled()){
                baseView.showNetError();
            }
            callback.onFailure(call, e);
        }
    }

    public NetErrorHttpCallback(boolean silent, ResultCallback<T> callback) {
        super(silent, callback);
    }
}
