/*
 * Displays a fixed agreement web page under a custom toolbar whose back area closes the screen.
 * onCreate sets the layout, builds the toolbar, then prepares the web view before loading the
 * page, because loading needs the view that setup assigns.
 */
package com.velrania.teacher.module.set.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tencent.smtt.sdk.WebView;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.WebViewHelper;

/**
 * Shows the user agreement page (ApiUrls.REGISTER_PROTOCOL_URL) in a web view.
 */
public class ProtocolActivity extends XybActivity implements View.OnClickListener {
    /**
     * Stays null until initWebView assigns it in onCreate.
     */
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        initToolbar();
        initWebView();
        // Must follow initWebView, otherwise webView is still null here.
        webView.loadUrl(ApiUrls.REGISTER_PROTOCOL_URL);
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.webview);
        WebViewHelper.initWebView(context, webView, false);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Emptied so the toolbar does not repeat the title set in tvTitle.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // The title is hard-coded text rather than a string resource.
        tvTitle.setText("用户协议");
        LinearLayout llyBack = (LinearLayout) findViewById(R.id.lly_back);
        // The activity itself handles the click, routed through onClick below.
        llyBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; clicks from any other view id fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.lly_back:
                finish();
                break;
        }
    }
}
