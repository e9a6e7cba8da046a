/*
 * Shows one system message: its title, its time and HTML content in a WebView. onCreate reads the
 * message id from the "ID" extra and asks SystemMsgDetailPresenter for that message. The presenter
 * answers through setDetail, which fills the text views, stores the content in an IWebInstance
 * exposed to page script under the name android, and loads a bundled info.html. When that page
 * finishes and content is present, the client calls the page's show() function. Links followed
 * inside the page open in AdDetailActivity instead of this WebView.
 */
package com.velrania.teacher.module.msg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.velrania.teacher.message.view.SubmitListener;
import com.velrania.teacher.message.view.SystemMsgDetailView;
import com.velrania.teacher.module.common.ui.AdDetailActivity;
import com.velrania.teacher.module.home.entity.BannerInfo;
import com.velrania.teacher.module.msg.entity.SystemMsgDetailVO;
import com.velrania.teacher.msg.presenter.SystemMsgDetailPresenter;

public class SystemMsgDetailActivity extends XybActivity implements SystemMsgDetailView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webview)
    WebView webview;

    private SubmitListener presenter;
    private IWebInstance webInstance;
    private String msgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg_detail);
        ButterKnife.bind(this);
        // Null if the extra is missing; it is passed to the presenter unchecked.
        msgId=getIntent().getStringExtra("ID");
        presenter=new SystemMsgDetailPresenter(this,this);
        // initView must run before onSubmit so that webInstance exists by the time setDetail
        // arrives.
        initView();
        presenter.onSubmit(msgId);
    }

    /*********************
     * private method
     *********************/
    private void initView() {
        //显示webview
        WebViewHelper.initWebView(context, webview, false);
        webInstance = new IWebInstance(context);
        webview.addJavascriptInterface(webInstance, "android");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onPageFinished(webView, s);
                // show() runs only when content has been set, so a page that finishes before
                // setDetail stores anything calls no script.
                if (StringUtils.isNotEmpty(webInstance.getWebInfo()))
                    webView.loadUrl("javascript:show()");
            }

            @Override
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView,
                                           SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling refuses to continue loading on any certificate error.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                // Every navigation, whatever its URL, is handed to AdDetailActivity as a
                // BannerInfo of type 1; returning true stops this WebView from loading the URL
                // itself.
                BannerInfo bannerInfo=new BannerInfo();
                bannerInfo.setBannerType(1);
                bannerInfo.setBannerLink(url);
                Intent intent = new Intent(context, AdDetailActivity.class);
                intent.putExtra("DATA", bannerInfo);
                context.startActivity(intent);
                return true;
            }
        });
    }

    /******************
     * onClick
     ****************/
    @OnClick({R.id.lly_back})
    public void onViewClicked(View view) {
        // Only lly_back is routed here, so every other id falls through without effect.
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
        }
    }
    /**********************
     * override method
     *******************/
    @Override
    public void setDetail(SystemMsgDetailVO data) {
        tvContentTitle.setText(data.getTitle());
        tvTime.setText(data.getTime());
        // The content must be stored before loadUrl, because onPageFinished reads it to decide
        // whether to call show().
        webInstance.setWebInfo(data.getContent());
        webview.loadUrl("file:///android_asset/info.html");
    }
}
