/*
 * Displays a swipeable gallery of the photos in the launching intent and lets the user save the
 * one on screen. onCreate reads the list and start index, and initViews fills the pager and keeps
 * the title counter in step with the selected page. The save button shows a progress dialog and
 * hands the work to a background executor. That task loads the current image at full size through
 * Glide, writes it as a JPEG, and reports back through the main-thread handler. The handler shows
 * a toast and closes the dialog, which is created once and reused on later saves.
 */
package com.dorvabex.select_img.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.dorvabex.executor.TaskExecutor;
import com.dorvabex.select_img.adapter.ImgPagerAdapter;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.utils.BitmapUtils;
import com.dorvabex.utils.FileUtils;
import com.dorvabex.utils.MediaScannerHelper;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;

import java.io.File;
import java.util.List;

/**
 * Pages through the PhotoList passed as "IMG_DATA", starting at "IMG_POS" (default 0). The save button
 * writes the current image as a JPEG under the app cache and reports the path.
 */
public class PhotoViewActivity extends AppCompatActivity {
    /**
     * Message codes shared by the background save task and the handler, which switches on them.
     */
    private static final int MSG_SAVE_SUCCESS = 1;
    private static final int MSG_SAVE_ERROR = 2;
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.hvp)
    ViewPager hvp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Null when the intent carries no "IMG_DATA"; onCreate then skips initViews, so no adapter or
     * page listener is set.
     */
    private PhotoList photoList;
    /**
     * Zero-based start page from "IMG_POS". It is only used for the first title and
     * setCurrentItem; later titles use the pager callback's own position parameter.
     */
    private int position;
    /**
     * Created on the first save and reused, so repeated saves show the same dialog instance.
     */
    private ProgressDialog loadingDialog;
    /**
     * Alias for the activity, so anonymous inner classes and the handler can pass it where a
     * Context is needed.
     */
    private final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        photoList = (PhotoList) getIntent().getSerializableExtra("IMG_DATA");
        position = getIntent().getIntExtra("IMG_POS", 0);
        if (photoList != null) {
            initViews();
        } else {
            ToastUtil.show(context, R.string.picture_error);
        }
    }

    private void initViews() {
        List<PhotoInfo> photoInfos = photoList.getPhotoInfos();

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (photoInfos != null) {
            // The counter is 1-based. For example, position 2 in a list of 5 photos gives "（3/5）".
            String tvTitleStr =
                    "图片浏览（" + (position + 1) + "/" + photoInfos.size() + "）";
            tvTitle.setText(tvTitleStr);
        } else {
            tvTitle.setText("图片浏览");
        }
        tvRight.setText(R.string.save);
        tvRight.setVisibility(View.VISIBLE);
        hvp.setAdapter(new ImgPagerAdapter(this, photoInfos));
        // The page listener is attached after this call, so it is not told about the start page;
        // that is why the title is set by hand above.
        hvp.setCurrentItem(position);
        hvp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-reads the list on every page change. The position parameter shadows the
                // field, and the field is not updated.
                List<PhotoInfo> photoInfos = photoList.getPhotoInfos();
                if (photoInfos != null) {
                    String tvTitleStr =
                            "图片浏览（" + (position + 1) + "/" + photoInfos.size() + "）";
                    tvTitle.setText(tvTitleStr);
                } else {
                    tvTitle.setText("图片浏览");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.lly_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.tv_right:
                //保存图片
                savePhoto();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the dialog on the UI thread, then does all loading and file work on the executor
     * thread. Every outcome ends with a message to the handler, which closes the dialog.
     */
    private void savePhoto() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
        }
        loadingDialog.show();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The page is read when the task runs, not when the button was tapped.
                    String url = photoList.getPhotoInfos().get(hvp.getCurrentItem())
                            .getUrl();
                    // Glide's get() blocks until the bitmap is decoded, so this call must stay off
                    // the main thread. SIZE_ORIGINAL keeps the image at full resolution.
                    Bitmap bitmap = Glide.with(context).load(url).asBitmap().into(
                            Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    if (bitmap != null) {
                        File cacheDir = FileUtils.getCacheDirectory(context);
                        // Saves go into an "img" folder under the cache directory; mkdirs creates
                        // it on the first save.
                        File file = new File(cacheDir, "img");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        String filePath = FileUtils.generateFileName(file, ".jpeg");
                        // JPEG quality 70 on the 0–100 scale.
                        BitmapUtils.saveBitmap(bitmap, filePath, Bitmap.CompressFormat.JPEG, 70);
                        Message msg = new Message();
                        msg.what = MSG_SAVE_SUCCESS;
                        // The written path travels to the handler in obj, to be shown in the
                        // toast.
                        msg.obj = filePath;
                        handler.sendMessage(msg);
                    } else {
                        handler.sendEmptyMessage(MSG_SAVE_ERROR);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(MSG_SAVE_ERROR);
                }
            }
        });
    }

    /**
     * Created while the activity is being constructed on the main thread, so the no-argument
     * Handler binds to that thread's looper. handleMessage therefore runs where toasts and the
     * dialog have to be used.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SAVE_SUCCESS:
                    String filePath = null;
                    if (msg.obj != null) {
                        filePath = (String) msg.obj;
                        File file = new File(filePath);
                        // 更新 相册
                        MediaScannerHelper helper = new MediaScannerHelper(context, file);
                        // The success string is a format string, and the saved file path fills its
                        // placeholder.
                        ToastUtil.show(context, String.format(
                                getString(R.string.picture_save_success), filePath));
                    }
                    break;
                case MSG_SAVE_ERROR:
                    ToastUtil.show(context, R.string.picture_save_error);
                    break;
            }
            // Dismissed after either message, including a success message without a path. A screen
            // destroyed meanwhile (e.g. rotated) took its dialog's window with it.
            if (loadingDialog != null && !isDestroyed()) {
                loadingDialog.dismiss();
            }
        }
    };
}
