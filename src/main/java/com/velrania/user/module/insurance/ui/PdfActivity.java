/*
 * Shows a PDF in a PDFView, choosing the source from the PdfEntity's type: a URI, a File, an asset
 * path, or a URL. For a URL it first looks for a file of that name in the download directory and
 * downloads it there if none exists. onCreate binds the views and builds the presenter, and init
 * picks the source. Each source ends in the same builder chain, with this activity as the
 * page-change and load listener. Downloads are tagged with the activity so onDestroy can cancel
 * them, and loadComplete logs the document metadata once loading finishes.
 */
package com.velrania.user.module.insurance.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.dorvabex.utils.FileUtils;
import com.dorvabex.utils.LogUtils;
import com.dorvabex.utils.StringUtils;
import com.shockwave.pdfium.PdfDocument;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.user.module.insurance.presenter.PdfPresenterImpl;
import com.velrania.user.module.insurance.presenter.PdfPresenter;
import com.velrania.user.module.insurance.entity.PdfEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Implements the viewer's page-change and load-complete listeners itself, so every builder chain
 * below can pass this activity for both.
 */
public class PdfActivity extends XybActivity implements OnPageChangeListener, OnLoadCompleteListener, PdfView {
    private static final String TAG = "pdf";
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created once in onCreate and kept for the activity's lifetime.
     */
    private PdfPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
        // Built after ButterKnife.bind, so pdfView and tvTitle are already set if init runs during
        // or after this call.
        presenter = new PdfPresenterImpl(this, this);
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void init(PdfEntity pdfEntity) {
        // A null entity leaves the screen untouched: no title and nothing loaded.
        if (pdfEntity != null) {
            tvTitle.setText(pdfEntity.getTitle());
            // A type outside 1 to 4 sets the title and loads no document.
            switch (pdfEntity.getType()) {
                case 1://文件资源
                    // Every branch uses the same settings: open at page 0, render annotations, 10
                    // units of spacing between pages, and a default scroll handle.
                    pdfView.fromUri(pdfEntity.getUri())
                            .defaultPage(0)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .onLoad(this)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .spacing(10)
                            .load();
                    break;
                case 2://已存在文件
                    pdfView.fromFile(pdfEntity.getFile())
                            .defaultPage(0)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .onLoad(this)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .spacing(10)
                            .load();
                    break;
                case 3://本地文件
                    pdfView.fromAsset(pdfEntity.getAsset_path())
                            .defaultPage(0)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .onLoad(this)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .spacing(10)
                            .load();
                    break;
                case 4://文件地址
                    // The URL decides both whether a download is needed and the local file name.
                    String uri = pdfEntity.getUrl();
                    // A null or empty URL breaks out with nothing loaded and no request made.
                    if (StringUtils.isNotEmpty(uri)) {
                        String dirPath = FileUtils.getDownloadDir(context).getAbsolutePath();
                        // The file name is the text after the last slash. For example, "a/b/c.pdf"
                        // gives lastIndexOf 3 and the name "c.pdf". With no slash, lastIndexOf is
                        // -1 and the whole URL becomes the name.
                        int s = uri.lastIndexOf("/");
                        String fileName = uri.substring(s + 1);
                        // 本地文件已存在，在更新ui处显示
                        File file = new File(dirPath, fileName);
                        // A file saved earlier under the same name is shown at once without a
                        // request, so the URL's last segment acts as the cache key.
                        if (file.exists()) {
                            pdfView.fromFile(file)
                                    .defaultPage(0)
                                    .onPageChange(this)
                                    .enableAnnotationRendering(true)
                                    .onLoad(this)
                                    .scrollHandle(new DefaultScrollHandle(this))
                                    .spacing(10)
                                    .load();
                        } else {
                            // Passes the directory and name already derived, so the download lands
                            // exactly where the exists() check above looks next time.
                            downloadPdf(pdfEntity.getUrl(), dirPath, fileName);
                        }
                    }
                    break;
            }
        }
    }

    private void downloadPdf(String url, final String dirPath, final String fileName) {
        // Shows the downloaded file when the request succeeds; otherwise shows an error toast
        // unless call.isCanceled() is true.
        OkHttpUtils.get().url(url).tag(this).build().execute(new FileCallBack(dirPath, fileName) {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // The loading state shown here is hidden again in onAfter.
                showLoading();
            }

            @Override
            public void inProgress(float progress, long total) {

            }

            @Override
            public void onError(Call call, Exception e) {
                // When call.isCanceled() is true the failure is silent.
                if (!call.isCanceled()) {
                    toast("加载失败，请重试");
                } else {
                    // After a cancel, the partly written file is removed so a later init does not
                    // pass the exists() check and show an incomplete PDF.
                    new File(dirPath, fileName).delete();
                }
            }

            @Override
            public void onResponse(File response) {
                LogUtils.e("download", "onResponse :" + response.getAbsolutePath());
                // Inside the anonymous callback, PdfActivity.this is needed because plain this
                // would be the FileCallBack, not the listener.
                pdfView.fromFile(response)
                        .defaultPage(0)
                        .onPageChange(PdfActivity.this)
                        .enableAnnotationRendering(true)
                        .onLoad(PdfActivity.this)
                        .scrollHandle(new DefaultScrollHandle(PdfActivity.this))
                        .spacing(10)
                        .load();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Matches the showLoading call in onBefore.
                dissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels downloads tagged in downloadPdf before the activity is torn down. Their onError
        // then sees isCanceled() and deletes the partial file.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * 监听PDF加载完成
     * nbPages 共多少分页
     */
    @Override
    public void loadComplete(int nbPages) {
        // Reads the loaded document's metadata and logs each field under TAG.
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        LogUtils.e(TAG, "title = " + meta.getTitle());
        LogUtils.e(TAG, "author = " + meta.getAuthor());
        LogUtils.e(TAG, "subject = " + meta.getSubject());
        LogUtils.e(TAG, "keywords = " + meta.getKeywords());
        LogUtils.e(TAG, "creator = " + meta.getCreator());
        LogUtils.e(TAG, "producer = " + meta.getProducer());
        LogUtils.e(TAG, "creationDate = " + meta.getCreationDate());
        LogUtils.e(TAG, "modDate = " + meta.getModDate());
    }
}
