package com.velrania.user.module.set.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.constant.WebViewHelper;
import com.velrania.user.module.set.api.ProtocolApi;
import com.velrania.user.module.set.entity.UserProtocol;

/**
 * Shows the user agreement text returned by ProtocolApi as HTML.
 */
public class ProtocolActivity extends BaseActivity implements View.OnClickListener {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        initToolbar();
        // webView is assigned before the request because the callback loads into it.
        initWebView();
        ProtocolApi.getProtocol(this, new ResponseCallback<BaseResponse<UserProtocol>>(context, true) {
            @Override
            public void onSuccess(BaseResponse<UserProtocol> data) {
                super.onSuccess(data);
                switch (data.getStates()) {
                    // Only state 0 shows content; other states leave the page blank.
                    case 0:
                        String protocol = data.getData().getProtocol();
                        // Loaded as UTF-8 HTML with no base URL, so relative links have nothing to
                        // resolve against.
                        webView.loadDataWithBaseURL(null, protocol, "text/html", "utf-8", null);
                        break;
                }
            }
        });
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.webview);
        WebViewHelper.setup(context, webView, false);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Emptied so the toolbar does not repeat the title set in tvTitle.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("用户协议");
        LinearLayout llyBack = (LinearLayout) findViewById(R.id.lly_back);
        llyBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                finish();
                break;
        }
    }
}
