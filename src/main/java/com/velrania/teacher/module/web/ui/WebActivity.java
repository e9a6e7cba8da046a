/*
 * Hosts a bridged web page described by the WebInfo extra and lets the page's script drive the
 * app. onCreate reads that extra and the push flag, then initView configures the web view and
 * loads either a URL or inline HTML. It then registers bridge handlers for a form POST relayed to
 * the app server, for opening a blog or question screen, and for going back, and asks the page for
 * header data to set the title and an optional share button. pageUrl, updated on every page start,
 * gates the POST relay, and openedFromPush makes each back path open HomeActivity first.
 */
package com.velrania.teacher.module.web.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.jsbridge.BridgeCallback;
import com.dorvabex.jsbridge.BridgeHandler;
import com.dorvabex.jsbridge.BridgeWebView;
import com.dorvabex.jsbridge.BridgeWebViewClient;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.web.presenter.WebPresenter;
import com.velrania.teacher.web.presenter.WebPresenterImpl;
import com.velrania.teacher.web.remote.MapPostApi;
import com.velrania.teacher.common.enums.JsBridgeEnum;
import com.velrania.teacher.common.interfaces.IWebInstance;
import com.velrania.teacher.common.rx.RxWeb;
import com.velrania.teacher.common.view.SharePopup;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.config.WebViewHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.blog.ui.BlogActivity;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.topic.ui.QuestionActivity;
import com.velrania.teacher.module.web.entity.GoBackVO;
import com.velrania.teacher.module.web.entity.GotoBlogDetailVo;
import com.velrania.teacher.module.web.entity.GotoQuestionDetailVo;
import com.velrania.teacher.module.web.entity.RequestUrlVO;
import com.velrania.teacher.module.web.entity.ShowHeaderVO;
import com.velrania.teacher.module.web.entity.WebInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class WebActivity extends XybActivity implements WebActivityView {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    BridgeWebView webview;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private WebPresenter presenter;
    /**
     * Built by startActivity and read in onCreate; when it is null initView returns at once and
     * nothing is loaded.
     */
    private WebInfo webInfo;
    /**
     * True when the launching intent carried UM_PUSH_OPEN; leaving by any back path then also
     * starts HomeActivity.
     */
    private boolean openedFromPush;
    private IWebInstance webInstance;
    private Gson gson;
    private SharePopup shareDialog;
    /**
     * Address of the page most recently started; it stays null until the first page starts, and
     * until then the request handler ignores every call.
     */
    private String pageUrl;

    private void initView() {
        if (webInfo == null)
            return;
        webInstance = new IWebInstance(this.context);
        WebViewHelper.initWebView(this.context, webview, true);

        webview.setWebViewClient(new BridgeWebViewClient(webview) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //判断微信支付
                if (url.startsWith("weixin://wap/pay?")) {
                    // Payment links with this scheme are handed to whatever installed app can open
                    // them, and this screen closes; if no app can, an install prompt toast shows
                    // and the screen stays open. Either way the web view does not load the link.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        WebActivity.this.startActivity(intent);
                        finish();
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showError(WebActivity.this.context, "请安装微信最新版！");
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recorded as each page starts, so bridge calls made by that page are checked
                // against that page's own address.
                pageUrl = url;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at exactly 100; any lower value shows it at that progress, so
                // 40 shows the bar at 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        // A non-empty URL takes precedence; otherwise the content is rendered as UTF-8 HTML with
        // no base URL.
        if (StringUtils.isNotEmpty(webInfo.getUrl())) {
            webview.loadUrl(webInfo.getUrl());
        } else {
            webview.loadDataWithBaseURL(null, webInfo.getContent(), "text/html", "utf-8", null);
        }

        // An empty title keeps the layout's text until the showHeader reply replaces it.
        if (!StringUtils.isEmpty(webInfo.getTitle())) {
            tvTitle.setText(webInfo.getTitle());
        }

        // Shared by every handler and callback below; it is set before any of them is registered.
        gson = new Gson();

        // web请求接口
        webview.registerHandler(JsBridgeEnum.REQUEST_URL.getKey(), new BridgeHandler() {
            @Override
            public void handle(String data, BridgeCallback callBack) {
                // 只替本应用服务器地址上的网页请求接口
                if (StringUtils.isEmpty(pageUrl) || !pageUrl.startsWith(ApiUrls.BASE_URL)) {
                    // Calls from pages outside ApiUrls.BASE_URL end here and the page's callback
                    // is never invoked.
                    return;
                }
                // Any failure while parsing or posting, such as empty JSON that yields a null vo,
                // ends the call with no reply to the page.
                try {
                    Type type = new TypeToken<RequestUrlVO>() {
                    }.getType();
                    final RequestUrlVO vo = gson.fromJson(data, type);
                    // The page's path is appended to the base URL with no separator added, so the
                    // slash must come from exactly one of the two.
                    String url = ApiUrls.BASE_URL + vo.getUrl();

                    Map<String, String> dataMap = vo.getParam();
                    if (dataMap == null) {
                        dataMap = new HashMap<String, String>();
                    }
                    // access_token is always put in, replacing any value the page sent under that
                    // key.
                    dataMap.put("access_token", NetworkManager.getToken(WebActivity.this.context));
                    boolean loading = vo.isLoading();
                    // uid is added only when the page asked for login and a user is signed in;
                    // otherwise the request is sent without it.
                    if (vo.isLogin()) {
                        if (UserSession.isLoggedIn(WebActivity.this.context)) {
                            dataMap.put("uid", UserSession.getUid(WebActivity.this.context));
                        }
                    }

                    // Only onSuccess is overridden here, and it passes the raw response string
                    // back to the page's callback.
                    MapPostApi.postForm(WebActivity.this.context, url, dataMap, WebActivity.this, loading, new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            callBack.onCallBack(data);
                        }
                    });

                } catch (Exception e) {

                }
            }
        });

        // web点击查看部落格文章
        webview.registerHandler(JsBridgeEnum.GOTO_BLOG_DETAIL.getKey(), new BridgeHandler() {
            @Override
            public void handle(String data, BridgeCallback callBack) {
                try {
                    Type type = new TypeToken<GotoBlogDetailVo>() {
                    }.getType();
                    GotoBlogDetailVo vo = gson.fromJson(data, type);

                    Intent intent = new Intent(context, BlogActivity.class);
                    // Opens BlogActivity with the id under the extra key ID; this screen stays
                    // open beneath it and the page gets no reply.
                    intent.putExtra("ID", vo.getBlogId());
                    context.startActivity(intent);
                } catch (Exception e) {

                }
            }
        });

        // web点击查看有问必答帖子
        webview.registerHandler(JsBridgeEnum.GOTO_QUESTION_DETAIL.getKey(), new BridgeHandler() {
            @Override
            public void handle(String data, BridgeCallback callBack) {
                try {
                    Type type = new TypeToken<GotoQuestionDetailVo>() {
                    }.getType();
                    GotoQuestionDetailVo vo = gson.fromJson(data, type);

                    // 跳出h5页面，跳回app
                    Intent intent = new Intent(context, QuestionActivity.class);
                    // Same pattern as the blog handler: the id goes under ID and this screen is
                    // not finished.
                    intent.putExtra("ID", vo.getQuestionId());
                    context.startActivity(intent);
                } catch (Exception e) {

                }
            }
        });

        // web返回
        webview.registerHandler(JsBridgeEnum.GO_BACK.getKey(), new BridgeHandler() {
            @Override
            public void handle(String data, BridgeCallback callBack) {
                try {
                    Type type = new TypeToken<GoBackVO>() {
                    }.getType();
                    GoBackVO vo = gson.fromJson(data, type);
                    // A null payload skips the event but the screen still closes; a non-null one
                    // is posted on WEB_EVENT as an RxWeb built with the value 1.
                    if (vo != null) {
                        RxWeb rxWeb = new RxWeb(1, vo);
                        RxBus.getInstance().post("WEB_EVENT", rxWeb);
                    }
                    // Home is started before finish, so a screen opened from a push leaves the
                    // user on the app's main screen.
                    if (openedFromPush) {
                        Intent intent = new Intent(context, HomeActivity.class);
                        startActivity(intent);
                    }
                    finish();
                } catch (Exception e) {

                }
            }
        });

        // 显示头部
        webview.callHandler("showHeader", "", new BridgeCallback() {
            // Receives the page's reply to the showHeader request, which is sent once after the
            // handlers are registered; a reply of type share also shows the share button.
            @Override
            public void onCallBack(String data) {
                try {
                    Type type = new TypeToken<ShowHeaderVO>() {
                    }.getType();
                    final ShowHeaderVO header = gson.fromJson(data, type);
                    // The reply's title replaces any title that came from WebInfo.
                    tvTitle.setText(header.getTitle());
                    if ("share".equals(header.getType())) {
                        // The text is cleared so that only the share drawable shows on the button.
                        tvRight.setText("");
                        tvRight.setBackgroundResource(R.drawable.share_icon);
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup is created on the first tap and reused; every tap
                                // shares the header captured when this listener was set.
                                if (shareDialog == null) {
                                    shareDialog = new SharePopup(activity, v, shareListener);
                                }
                                shareDialog.shareHeader(header);
                            }
                        });
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Reports share outcomes: on success it notifies the page through shareCount, ignores that
     * reply, and shows a toast; errors and cancels only show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            webview.callHandler("shareCount", "", new BridgeCallback() {// 分享数量加1
                @Override
                public void onCallBack(String data) {

                }
            });
            ToastUtil.show(context, R.string.share_success);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showError(context, R.string.privilege_grant_failed);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.show(context, R.string.share_cancellation);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the share SDK, which uses it to deliver share outcomes to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public static void startActivity(Context context, String url) {
        // Uses an empty title, so the layout text or the page's header reply supplies the title.
        startActivity(context, "", url);
    }

    /**
     * Builds the WebInfo extra under DATA; an empty title or url is left unset, and with no url
     * initView loads the content instead.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        WebInfo webInfo = new WebInfo();
        if (StringUtils.isNotEmpty(title)) {// 标题
            webInfo.setTitle(title);
        }
        if (StringUtils.isNotEmpty(url)) {// 跳转的url
            webInfo.setUrl(url);
        }
        intent.putExtra("DATA", webInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        webInfo = (WebInfo) getIntent().getSerializableExtra("DATA");
        // Defaults to false when the launcher did not set UM_PUSH_OPEN.
        openedFromPush = getIntent().getBooleanExtra("UM_PUSH_OPEN", false);
        presenter = new WebPresenterImpl(this, this);
        // Runs after binding, so the web view and the labels are already assigned.
        initView();
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked(View view) {
        // The back row first steps back through the page history; only when there is none does it
        // leave, opening home first for push launches.
        if(view.getId()==R.id.lly_back){
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                if (openedFromPush) {
                    startActivity(new Intent(context, HomeActivity.class));
                }
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back row: history is used up first; once there is none, push launches start
        // HomeActivity and the key goes on to the default handling, which closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            }

            if (openedFromPush) {
                startActivity(new Intent(context, HomeActivity.class));
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
