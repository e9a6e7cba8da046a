/*
 * Shows an ad detail by loading a fixed server page and then pushing the detail object into it as
 * JSON. onCreate binds the views and asks the presenter to refresh. initView must install the
 * page-finished hook before updataWeb stores the detail and starts the load, because the hook
 * reads detail once the page finishes.
 */
package com.velrania.teacher.module.web.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.web.presenter.AdDetailPresenter;
import com.velrania.teacher.web.presenter.DetailLoader;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.WebViewHelper;
import com.velrania.teacher.module.web.entity.WebBdAdDetail;

public class WebBdAdDetailActivity extends XybActivity implements WebBdAdDetailView{


    @BindView(R.id.webview)
    WebView webview;
    private DetailLoader presenter;
    private WebBdAdDetail detail;
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_bd_ad_detail);
        ButterKnife.bind(this);
        presenter = new AdDetailPresenter(this,this);
        presenter.refresh();
    }

    @Override
    public void initView() {
        WebViewHelper.initWebView(context,webview,true);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Gson g = new Gson();
                // If detail is still null, Gson produces the text null, so the page function
                // receives null.
                String json = g.toJson(detail); //转换成json字符串
                // Calls the page's renderingHtml function with the JSON as a literal argument;
                // this runs each time a page finishes loading in this view.
                webview.loadUrl("javascript:renderingHtml( "+json+")");
            }
        });
    }

    @Override
    public void updataWeb(WebBdAdDetail data) {
        // Stored before the load starts, so the finish hook sees it.
        detail = data;
        webview.loadUrl(ApiUrls.ADVERTISEMENT_VIEW_URL);
    }


    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }
}
