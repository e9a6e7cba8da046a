/*
 * Fills a page or list area while its data loads. showLoading and showError each make the view
 * visible and switch between the progress view and the error text. No method hides the view
 * itself; the caller does that with setVisibility.
 */
package com.dorvabex.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velrania.teacher.R;

/**
 * 列表/页面的占位：加载中显示进度圈；加载失败显示提示，点击整块区域重试。
 */
public class DorvabexEmptyView extends LinearLayout {
    private final View loadingView;
    private final View errorView;

    public DorvabexEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_dorvabex_empty, this, true);
        loadingView = findViewById(R.id.pb_loading);
        errorView = findViewById(R.id.tv_error);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        loadingView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        // Removing the listener and the clickable flag makes taps during loading do nothing.
        setOnClickListener(null);
        setClickable(false);
    }

    /**
     * @param retryListener 点击失败提示时调用
     */
    public void showError(View.OnClickListener retryListener) {
        setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        // Setting a listener also makes the view clickable again, which undoes showLoading. A null
        // listener leaves the error shown with nothing to retry.
        setOnClickListener(retryListener);
    }
}
