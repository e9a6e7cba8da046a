package com.velrania.teacher.common.interfaces;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.callback.BaseCallback;
import com.dorvabex.utils.LogUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * In silent mode every event goes straight to callback. Otherwise events are dropped unless
 * baseView is non-null and alive, so a non-silent callback without a view forwards nothing.
 */
public abstract class HttpCallback<T> extends BaseCallback<T> {
    protected RequestTag baseView;
    protected ResultCallback<T> callback;
    protected boolean showLoading;
    protected boolean silent;//静默执行， 不loading，不通知。
    public static ResultCallback DEFAULT_CALLBACK = new ResultCallback(){
        @Override
        public void onSuccess(Object data) {

        }
    };
    public HttpCallback(RequestTag baseView, boolean showLoading, ResultCallback<T> callback) {
       this(baseView,showLoading,false,callback);
    }

    public HttpCallback(boolean silent, ResultCallback<T> callback) {
        this(null,false,silent,callback);
    }

    private HttpCallback(RequestTag baseView, boolean showLoading, boolean silent, ResultCallback<T> callback){
        this.baseView = baseView;
        this.showLoading = showLoading;
        this.silent = silent;
        // A null callback is replaced by the shared no-op, so callback is never null.
        if(callback == null){
            this.callback = DEFAULT_CALLBACK;
        }else {
            this.callback = callback;
        }
    }

    @Override
    public void onSuccess(T res) {
        if (silent) {
            callback.onSuccess(res);
        } else {
            if (baseView == null || !baseView.isAlive()) {
                return;
            }
            callback.onSuccess(res);
        }
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (silent) {
            callback.onFailure(call,e);
        } else {
            if (baseView == null || !baseView.isAlive()) {
                return;
            }
            if(!call.isCanceled()){  //取消请求不进入
                baseView.toastNew(R.string.network_anomaly_please_check_the_network,R.string.empty, 2);
            }
            callback.onFailure(call, e);
        }
    }

    @Override
    public void onFinish() {
        if (silent) {
            callback.onStart();
        } else {
            if (baseView == null || !baseView.isAlive()) {
                return;
            }
            // Pairs with showLoading in onRequestStart; both use the same showLoading flag, so the
            // indicator is hidden only if it was shown.
            if (showLoading) {
                baseView.dissLoading();
            }
            callback.onStart();
        }
    }

    @Override
    public void onRequestStart(Request request) {
        if (silent) {
            callback.onResponse(request);
        } else {
            if (baseView == null || !baseView.isAlive()) {
                return;
            }
            if (showLoading) {
                baseView.showLoading();
                // Logging failures are swallowed so they cannot stop the request from starting.
                try {
                    LogUtils.log("test", baseView.getHttpTag() + ",url=" +request.url().toString());
                } catch (Exception e) {
                }
            }
            callback.onResponse(request);
        }
    }

    @Override
    public boolean isValid(T t) {
        // Accepts every response.
        return true;
    }
}
