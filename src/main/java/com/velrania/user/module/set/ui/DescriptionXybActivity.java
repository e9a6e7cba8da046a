/*
 * Shows a feature-description page. After setting up the toolbar and web view, it requests the
 * description once from DescriptionApi. On a 200 reply it renders the returned HTML string in the
 * web view. The back row in the toolbar closes the screen through onClick.
 */
package com.velrania.user.module.set.ui;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.config.WebViewHelper;
import com.velrania.user.module.set.api.DescriptionApi;
import com.velrania.user.module.set.entity.DescriptionXybInfo;

public class DescriptionXybActivity extends XybActivity implements View.OnClickListener {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        initToolbar();
        // The web view is found and set up before the request is sent, so the webView field is
        // already assigned when the success callback runs.
        initWebView();
        DescriptionApi.getDescription(context, this, true, new ResultCallback<XybJavaResponseBean<DescriptionXybInfo>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<DescriptionXybInfo> data) {
                switch (data.getCode()) {
                    // Only 200 fills the page; any other code leaves it empty.
                    case 200:
                        String descriptionXyb = data.getData().getDescription_xyb();
                        // With a null base URL the HTML has no page origin, so relative links or
                        // image paths inside it have nothing to resolve against.
                        webView.loadDataWithBaseURL(null, descriptionXyb, "text/html", "utf-8", null);
                        break;
                }
            }
        });
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.webview);
        WebViewHelper.initWebView(context, webView, false);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("功能介绍");
        LinearLayout llyBack = (LinearLayout) findViewById(R.id.lly_back);
        // The activity itself is the listener, and onClick tells clicks apart by view id.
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
