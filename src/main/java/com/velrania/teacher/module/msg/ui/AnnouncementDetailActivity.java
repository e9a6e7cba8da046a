/*
 * Shows one announcement fetched by its id. onCreate reads the "ID" extra, wires the views, then
 * asks AnnouncementDetailPresenter to load the announcement. The presenter answers through the
 * AnnouncementDetailView callbacks setDetail and setOk. setDetail fills the header texts, stores
 * the HTML content in an IWebInstance that page scripts reach as "android", loads a bundled asset
 * page, and appends attachments to the list behind FileAttAdapter. Link taps in the page open
 * AdDetailActivity, attachment taps download the file and then open it, and the receipt button
 * sends a confirmation through the presenter.
 */
package com.velrania.teacher.module.msg.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.utils.FileOpener;
import com.dorvabex.utils.FileUtils;
import com.dorvabex.utils.NetUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.CustomDialog;
import com.dorvabex.weight.ListInScrollForLinear;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.IWebInstance;
import com.velrania.teacher.common.utils.AppUpdater;
import com.velrania.teacher.config.WebViewHelper;
import com.velrania.teacher.msg.presenter.AnnouncementDetailPresenter;
import com.velrania.teacher.message.view.AnnouncementDetailView;
import com.velrania.teacher.module.common.ui.AdDetailActivity;
import com.velrania.teacher.module.home.entity.BannerInfo;
import com.velrania.teacher.module.msg.adapter.FileAttAdapter;
import com.velrania.teacher.module.msg.entity.AnnouncementDetailVO;
import com.velrania.teacher.module.msg.entity.FileAttVO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AnnouncementDetailActivity extends XybActivity implements AnnouncementDetailView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.lv_docs)
    ListInScrollForLinear lvDocs;
    @BindView(R.id.lly_ok)
    LinearLayout llyOk;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Taken from the "ID" intent extra and used twice: once to load the detail and again to
     * confirm receipt.
     */
    private String announcementId;
    /**
     * Shared state between setDetail, which stores the content in it, and onPageFinished, which
     * checks that content before calling the page's show().
     */
    private IWebInstance webInstance;
    private AnnouncementDetailPresenter presenter;
    private FileAttAdapter fileAdapter;
    /**
     * The same list instance the adapter was built with, so setDetail adds to it in place and then
     * notifies the adapter.
     */
    private List<FileAttVO> fileList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initView, which touches the bound views, and initView must come
        // before loadDetail so that webInstance and fileAdapter exist by the time setDetail is
        // called.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_detail);
        ButterKnife.bind(this);
        announcementId = getIntent().getStringExtra("ID");
        presenter = new AnnouncementDetailPresenter(this, this);
        initView();
        presenter.loadDetail(announcementId);
    }

    private void initView() {
        WebViewHelper.initWebView(context, webview, false);
        webInstance = new IWebInstance(context);
        // Scripts in the loaded page can call into webInstance under the name "android".
        webview.addJavascriptInterface(webInstance, "android");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // show() is only run once content has been stored, which setDetail does before it
                // loads the asset page; a page that finishes with no content gets no script call.
                if (StringUtils.isNotEmpty(webInstance.getWebInfo())) {
                    view.loadUrl("javascript:show()");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load rather than proceeding with it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation the page starts is handed to AdDetailActivity as a BannerInfo
                // of type 1 carrying the URL; returning true keeps this WebView on the
                // announcement.
                BannerInfo bannerInfo = new BannerInfo();
                bannerInfo.setBannerType(1);
                bannerInfo.setBannerLink(url);
                Intent intent = new Intent(context, AdDetailActivity.class);
                intent.putExtra("DATA", bannerInfo);
                context.startActivity(intent);
                return true;
            }
        });

        fileAdapter = new FileAttAdapter(context, fileList);
        lvDocs.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(new OnItemClickListener<FileAttVO>() {
            @Override
            public void onItemClick(int position, final FileAttVO fileAttVO) {
                // On Wi-Fi the download starts at once; any other network type first shows a
                // confirmation dialog, and only its positive button starts the download.
                switch (NetUtils.getNetworkType(context)) {
                    case WIFI:
                        downloadAttachment(fileAttVO);
                        break;
                    default:
                        new CustomDialog.Builder(context)
                                .setMessage(R.string.please_confirm_to_download)
                                .setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        downloadAttachment(fileAttVO);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .create()
                                .show();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.lly_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.tv_ok:
                presenter.confirmReceipt(announcementId);
                break;
        }
    }

    @Override
    public void setDetail(AnnouncementDetailVO announcementDetail) {
        tvContentTitle.setText(announcementDetail.getTitle());
        tvTime.setText(String.format(getString(R.string.publish_time_), announcementDetail.getEditTime()));
        tvAuthor.setText(String.format(getString(R.string.author_), announcementDetail.getCreatorName()));
        // Content is stored before the asset page is loaded so that onPageFinished already finds
        // it.
        webInstance.setWebInfo(announcementDetail.getContent());
        webview.loadUrl("file:///android_asset/info.html");
        List<FileAttVO> lFiles = announcementDetail.getFileList();
        // A null or empty attachment list leaves the list and adapter untouched; otherwise the
        // entries are appended to whatever fileList already holds.
        if (lFiles != null && lFiles.size() > 0) {
            fileList.addAll(lFiles);
            fileAdapter.notifyDataChanged();
        }
        // isConfirm decides whether the receipt bar is shown at all. isConfirmed is checked only
        // when the bar is shown, and picks between a disabled button with the pressed background
        // and a clickable one with the selector background.
        if (!announcementDetail.isConfirm()) {
            llyOk.setVisibility(View.GONE);
        } else {
            llyOk.setVisibility(View.VISIBLE);
            if (announcementDetail.isConfirmed()) {
                tvOk.setClickable(false);
                tvOk.setText(R.string.acknowledge_receipt);
                tvOk.setBackgroundResource(R.drawable.shape_bg_red_pressed);
            } else {
                tvOk.setClickable(true);
                tvOk.setText(R.string.confirm_receipt);
                tvOk.setBackgroundResource(R.drawable.selector_bg_red);
            }
        }
    }

    @Override
    public void setOk() {
        // Puts the button into the same disabled, pressed-looking state that setDetail uses for an
        // already confirmed announcement, but sets literal text instead of the string resource.
        tvOk.setClickable(false);
        tvOk.setText("已确认收到");
        tvOk.setBackgroundResource(R.drawable.shape_bg_red_pressed);
    }

    private void downloadAttachment(FileAttVO fileAttVO) {
        // The attachment's path serves as the download URL and its name as the file name inside
        // the app's download directory; only onSuccess is overridden, and it opens the saved file.
        final String url = fileAttVO.getPath();
        String name = fileAttVO.getName();
        AppUpdater.downloadApk(context, "downloadFile", "正在下载文件...", url, FileUtils.getDownloadDir(context).getAbsolutePath(), name, new ResultCallback<File>() {
            @Override
            public void onSuccess(File file) {
                FileOpener.open(context, file.getAbsolutePath(), true);
            }
        });
    }
}
