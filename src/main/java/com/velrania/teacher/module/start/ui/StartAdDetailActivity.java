/*
 * Displays the advert's jump URL in a WebView under a toolbar with back and share controls. The
 * advert and launch type come in as the "DATA" and "TYPE" extras from StartAdActivity. Back, from
 * the toolbar or the device key, steps back through web history first and opens HomeActivity once
 * there is none left. Share opens a SharePopup, each outcome is reported by the UMShareListener
 * toasts, and onActivityResult passes results on to UMShareAPI.
 */
package com.velrania.teacher.module.start.ui;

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

import com.dorvabex.utils.ToastUtil;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.view.SharePopup;
import com.velrania.teacher.config.WebViewHelper;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.start.entity.StartAd;

public class StartAdDetailActivity extends XybActivity {


    private StartAd.StartAdInfo adInfo;

    private SharePopup shareDialog;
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
    private int launchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_ad_detail);
        // Binding must follow setContentView so the @BindView fields are filled before initView
        // uses them.
        ButterKnife.bind(this);
        adInfo = (StartAd.StartAdInfo) getIntent().getSerializableExtra("DATA");
        launchType = getIntent().getIntExtra("TYPE",1);
        // Without an advert nothing is loaded and the page stays blank.
        if(adInfo!=null){
            initView();
            webview.loadUrl(adInfo.getAdvert_jump_url());
        }
    }

    private void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("");
        tvRight.setBackgroundResource(R.drawable.share_icon);
        tvRight.setText("");
        tvRight.setVisibility(View.VISIBLE);
        webview = (WebView) findViewById(R.id.webview);
        WebViewHelper.initWebView(context, webview, true);
    }

    private void loadReminderNews() { //默认加载主页
        // Same rule as in StartAdActivity: types 1 and 2 open HomeActivity, and any other value
        // only finishes this activity.
        switch (launchType) {
            case 1:
                startActivity(new Intent(context,HomeActivity.class));
                break;
            case 2:
                startActivity(new Intent(context,HomeActivity.class));
                break;
        }
        finish();
    }


    @OnClick({R.id.lly_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                if (webview != null && webview.canGoBack()) {
                    webview.goBack();
                } else {
                    loadReminderNews();
                }
                break;
            case R.id.tv_right:
                // The popup is built on the first tap and then reused; each tap shares the current
                // advert and web view.
                if (null == shareDialog) {
                    shareDialog = new SharePopup(activity, view, shareListener);
                }
                shareDialog.shareStartAd(adInfo,webview);
                break;
        }
    }

    /**
     * 分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showInfo(context, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showError(context, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showInfo(context, "分享取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on lets the share SDK complete a share flow that went through another
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Returning true consumes the key, so the default
        // back handling does not also run.
        if (keyCode == 4) {
            if (webview != null && webview.canGoBack()) {
                webview.goBack();
            }else{
                loadReminderNews();
            }
            return true;
        }else{
            // Any other key gets the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }
}
