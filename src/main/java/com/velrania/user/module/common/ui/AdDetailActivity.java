/*
 * Shows a banner's detail page in a web view and lets the user share it. onCreate reads the
 * serialized banner passed under "DATA". For type 1 it loads the banner's link directly and shows
 * the share button; for type 2 it fetches HTML from BannerApi and renders that. Back handling,
 * from both the hardware key and the toolbar back area, first walks the web view's history and
 * leaves the activity only when there is none. Share results come back through onActivityResult
 * into the share SDK, which reports them to shareListener as toasts.
 */
package com.velrania.user.module.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.ToastUtil;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velrania.user.R;
import com.velrania.user.utils.WebViewHelper;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.common.view.ShareDialog;
import com.velrania.user.module.home.api.BannerApi;
import com.velrania.user.module.home.entity.BannerDetail;
import com.velrania.user.module.home.entity.BannerList;

public class AdDetailActivity extends BaseActivity {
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
     * Created on the first share tap and reused afterwards, so later taps reopen the same dialog.
     */
    private ShareDialog sharePopup;
    private BannerList.BannerInfo bannerInfo;
    /**
     * Only the result, error and cancel callbacks act, and each shows a toast on the current
     * context; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showInfo(context, "分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showError(context, "授权失败");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showInfo(context, "分享取消");

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it; the toolbar and web view are set up before any content is loaded.
        setContentView(R.layout.activity_ad_detail);
        ButterKnife.bind(this);
        initToolbar();
        initWebView();
        bannerInfo = (BannerList.BannerInfo) getIntent().getSerializableExtra("DATA");
        if (bannerInfo != null) {
            // A banner type other than 1 or 2 leaves the page blank, and only type 1 makes the
            // share button visible.
            switch (bannerInfo.getBanner_type()) {
                case 1:
                    webview.loadUrl(bannerInfo.getBanner_link());
                    tvRight.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    BannerApi.getBannerDetail(context, bannerInfo.getBanner_id(), new ResponseCallback<BaseResponse<BannerDetail>>(context, true) {
                        @Override
                        public void onResponse(BaseResponse<BannerDetail> response) {
                            super.onResponse(response);
                            // Only state 0 renders the detail; other states get only the base
                            // callback's handling.
                            switch (response.getStates()) {
                                case 0:
                                    // The detail is an HTML string, so it is loaded as data with
                                    // no base URL rather than as a link.
                                    webview.loadDataWithBaseURL(null, response.getData().getBanner_detail(), "text/html", "utf-8", null);
                                    break;
                            }
                        }
                    });
                    break;
            }
        }
    }

    private void initWebView() {
        webview = (WebView) findViewById(R.id.webview);
        WebViewHelper.init(context, webview, true);
    }

    private void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("");
        tvRight.setBackgroundResource(R.drawable.share_icon);
        tvRight.setText("");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back in the web view's history; only when there is no history
        // does the default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键退回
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
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish a share that went through another app
        // and then call shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void showSharePopup(View view) {
        if (sharePopup == null) {
            sharePopup = new ShareDialog(activity, view, shareListener);
        }
        // The banner and web view are passed on every show, so the dialog shares the current
        // banner and page.
        sharePopup.show(bannerInfo, webview);
    }

    private void goBackOrFinish() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }
}
