/*
 * Shows one notice. onCreate builds the view and a NoticeDetailPresenterImpl, which receives this
 * activity as its view; setDetail is the callback that fills the screen. setDetail sets the header
 * texts, stores the notice body in an IWebInstance that page scripts can reach as "android", and
 * loads a bundled HTML page. Once that page finishes, show() runs in it if a body is present. The
 * WebView client also refuses pages with SSL errors and sends any link the page follows to
 * AdDetailActivity. The right header button, shown only to the notice's owner, asks the presenter
 * to delete the notice.
 */
package com.velrania.teacher.module.notice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.StringUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.IWebInstance;
import com.velrania.teacher.config.WebViewHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.common.ui.AdDetailActivity;
import com.velrania.teacher.module.home.entity.BannerInfo;
import com.velrania.teacher.module.notice.entity.NoticeInfo;
import com.velrania.teacher.module.notice.presenter.NoticeDetailPresenter;
import com.velrania.teacher.module.notice.presenter.NoticeDetailPresenterImpl;

/**
 * 公告详情页
 */
public class NoticeDetailActivity extends XybActivity implements NoticeDetailView {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webview)
    WebView webview;
    private NoticeDetailPresenter presenter;
    /**
     * Holds the notice body between setDetail and the page load. The same instance is the
     * JavaScript interface, so the page and onPageFinished read the same value.
     */
    private IWebInstance webInstance;

    @Override
    public void init() {
        tvTitle.setText("公告详情");
        WebViewHelper.initWebView(context, webview, false);
        webInstance = new IWebInstance(context);
        webview.addJavascriptInterface(webInstance, "android");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // With an empty body, show() is not called and the page stays as loaded.
                if (StringUtils.isNotEmpty(webInstance.getWebInfo())) {
                    webView.loadUrl("javascript:show()");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError error) {
                // Cancelling aborts any page with a certificate error instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                BannerInfo bannerInfo = new BannerInfo();
                bannerInfo.setBannerType(1);
                bannerInfo.setBannerLink(url);
                Intent intent = new Intent(context, AdDetailActivity.class);
                intent.putExtra("DATA", bannerInfo);
                context.startActivity(intent);
                // Returning true stops this WebView from loading the URL itself; the link opens in
                // AdDetailActivity as a type-1 BannerInfo instead.
                return true;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        // Views must be bound before the presenter is created, because its callbacks, such as
        // setDetail, write to them.
        ButterKnife.bind(this);
        presenter = new NoticeDetailPresenterImpl(this, this);
        presenter.loadDetail();
    }


    @OnClick({R.id.lly_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.tv_right:
                presenter.deleteNotice();
                break;
        }
    }

    @Override
    public void setDetail(NoticeInfo detail) {
        if (detail != null) {
            // Delete is offered only when the notice's uid matches the id from
            // UserSession.getAdviserId.
            if (detail.getUid().equals(UserSession.getAdviserId(context))) {
                tvRight.setText("删除");
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }
            tvNoticeTitle.setText(detail.getTitle());
            tvName.setText(detail.getUserName());
            tvTime.setText(detail.getCreateTime());
            // Set before loadUrl so the content is already in place when onPageFinished checks it.
            webInstance.setWebInfo(detail.getContent());
            webview.loadUrl("file:///android_asset/info.html");
        }
    }

}
