/*
 * Shows a banner's content in a WebView and lets the user share it. onCreate binds the views, sets
 * up the toolbar and configures the WebView with a JavaScript bridge named "android". It then
 * reads a BannerInfo from the "DATA" extra: type 1 loads the banner link directly and reveals the
 * share button, and type 2 fetches the banner detail and renders its HTML. Back presses from the
 * hardware key or the toolbar step back through WebView history before the activity finishes.
 * Sharing goes through a SharePopup created on first use, whose outcomes are reported by
 * shareListener, and activity results are forwarded to UMShareAPI.
 */
package com.velrania.teacher.module.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.ToastUtil;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.IWebInstance;
import com.velrania.teacher.common.view.SharePopup;
import com.velrania.teacher.config.WebViewHelper;
import com.velrania.teacher.module.home.entity.BannerDetail;
import com.velrania.teacher.module.home.entity.BannerInfo;
import com.velrania.teacher.api.BannerDetailRequest;

public class AdDetailActivity extends XybActivity implements RequestTag {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Banner read from the "DATA" extra; when the extra is missing it stays null and the WebView
     * is left empty.
     */
    private BannerInfo banner;
    /**
     * Created on the first share click and reused for every later click.
     */
    private SharePopup sharePopup;

    /**
     * Runs after ButterKnife.bind in onCreate, so the WebView is configured before any URL or HTML
     * is loaded into it; the IWebInstance object is exposed to page scripts under the name
     * "android".
     */
    private void initView() {
        webview = (WebView) findViewById(R.id.webview);
        WebViewHelper.initWebView(context, webview, true);
        IWebInstance instance = new IWebInstance(context);
        webview.addJavascriptInterface(instance, "android");
    }

    /**
     * Makes the toolbar the support action bar with empty titles and turns the right-hand text
     * view into an icon-only share button; onCreate calls it before initView.
     */
    private void loadReminderNews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("");
        tvRight.setBackgroundResource(R.drawable.share_icon);
        tvRight.setText("");
    }

    /**
     * Toolbar back behaviour: pops one page of WebView history if there is one, otherwise closes
     * the activity.
     */
    private void goBackOrFinish() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to UMShareAPI so the share SDK sees results from
        // the platforms it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_detail);
        ButterKnife.bind(this);

        loadReminderNews();
        initView();

        banner = (BannerInfo) getIntent().getSerializableExtra("DATA");
        if (banner != null) {
            // Type 1 is a link loaded by URL and is the only type that makes the share button
            // visible; type 2 is HTML fetched by banner id; any other type leaves the WebView
            // empty.
            switch (banner.getBannerType()) {
                case 1:
                    webview.loadUrl(banner.getBannerLink());
                    tvRight.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    BannerDetailRequest.getBannerDetail(context, banner.getBannerId(), this, true, new ResultCallback<XybJavaResponseBean<BannerDetail>>() {
                        @Override
                        public void onSuccess(XybJavaResponseBean<BannerDetail> response) {
                            // Only code 200 renders anything, and other codes are ignored; the
                            // HTML string is loaded as UTF-8 text/html with no base or history
                            // URL.
                            if (response.getCode() == 200) {
                                webview.loadDataWithBaseURL(null, response.getData().getBannerDetail(), "text/html", "utf-8", null);
                            }
                        }
                    });
                    break;
                default:
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only when the WebView has history to pop; otherwise the key falls
        // through to the superclass handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview != null && webview.canGoBack()) {
                webview.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.lly_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                goBackOrFinish();
                break;
            case R.id.tv_right:
                showSharePopup(view);
                break;
            default:
        }
    }

    /**
     * The popup is built once, with the first clicked view as its anchor; later calls reuse it and
     * only pass the current banner and WebView to shareBanner.
     */
    private void showSharePopup(View parent) {
        if (sharePopup == null) {
            sharePopup = new SharePopup(activity, parent, shareListener);
        }
        sharePopup.shareBanner(banner, webview);
    }

    /**
     * Share outcome callbacks: start is ignored, success and cancel show an info toast, and an
     * error shows a warning toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showInfo(context, "");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showWarning(context, "");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showInfo(context, "");
        }
    };
}
