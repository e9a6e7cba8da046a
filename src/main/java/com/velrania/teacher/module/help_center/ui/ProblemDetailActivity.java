/*
 * Shows one help article. onCreate reads the problem id from the "ID" extra and asks the presenter
 * for its detail; setDetail then shows the title and renders the body in a WebView by loading a
 * local asset page and handing the content over through a JavaScript interface. The right header
 * button, drawn with a share icon, passes the stored detail to the presenter's menu. Activity
 * results are forwarded to UMShareAPI.
 */
package com.velrania.teacher.module.help_center.ui;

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
import com.umeng.socialize.UMShareAPI;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.IWebInstance;
import com.velrania.teacher.config.WebViewHelper;
import com.velrania.teacher.help_center.contract.ProblemDetailPresenter;
import com.velrania.teacher.help_center.contract.ProblemDetailView;
import com.velrania.teacher.help_center.presenter.ProblemDetailPresenterImpl;
import com.velrania.teacher.module.common.ui.AdDetailActivity;
import com.velrania.teacher.module.help_center.entity.ProblemDetailVO;
import com.velrania.teacher.module.home.entity.BannerInfo;

/**
 * <p/>
 * 类描述: 问题详情
 */
public class ProblemDetailActivity extends XybActivity implements ProblemDetailView {

    //region 声明变量
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_problem_title)
    TextView tvProblemTitle;
    @BindView(R.id.wv_problem_content)
    WebView wvProblemContent;

    private ProblemDetailPresenter presenter;
    /**
     * Null until setDetail runs, so a tap on the right button before loading passes null to
     * showDetailMenu.
     */
    private ProblemDetailVO problemDetail;
    //endregion

    //region 初始化视图
    private void initView() {
        tvTitle.setText(R.string.user_feedback);
        // Clears the text so only the share icon background shows.
        tvRight.setText("");
        tvRight.setBackgroundResource(R.drawable.share_icon);
        tvRight.setVisibility(View.VISIBLE);
    }
    //endregion

    //region 生命周期

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI, which needs them to finish share flows started from
        // this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_detail);
        setImmersiveStatusBar(true, true, 0);
        ButterKnife.bind(this);
        // Null if the caller omits the extra; it goes to the presenter unchecked.
        String id = getIntent().getStringExtra("ID");
        presenter = new ProblemDetailPresenterImpl(this, this);

        initView();
        presenter.loadProblemDetail(id);
    }

    //endregion

    //region 按钮响应事件
    @OnClick({R.id.lly_back, R.id.tv_right, R.id.lly_online_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.tv_right:
                //显示菜单
                presenter.showDetailMenu(view, problemDetail);
                break;
            case R.id.lly_online_customer:
                //反馈帮助
                presenter.openFeedbackHelp();
                break;
        }
    }
    //endregion

    //region 接口回调
    @Override
    public void setDetail(ProblemDetailVO objBean) {
        problemDetail = objBean;
        tvProblemTitle.setText(objBean.getName());

        // Runs on every setDetail call; the interface and client below are attached before loadUrl
        // so that they apply to this load.
        WebViewHelper.initWebView(context, wvProblemContent, false);
        final IWebInstance webInstance = new IWebInstance(context);
        // Exposes webInstance to page scripts as the object named android, so the asset page can
        // read the content stored in it.
        wvProblemContent.addJavascriptInterface(webInstance, "android");
        wvProblemContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //有网页内容时调用页面的show()
                if (StringUtils.isNotEmpty(webInstance.getWebInfo())) {
                    view.loadUrl("javascript:show()");
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the request instead of going on.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在新页面中打开链接
                BannerInfo info = new BannerInfo();
                info.setBannerType(1);
                info.setBannerLink(url);
                Intent intent = new Intent(context, AdDetailActivity.class);
                intent.putExtra("DATA", info);
                startActivity(intent);
                return true;
            }
        });
        // The content is stored before loadUrl, so it is in place when onPageFinished checks it.
        webInstance.setWebInfo(objBean.getObj());
        wvProblemContent.loadUrl("file:///android_asset/info.html");
    }
    //endregion

}
