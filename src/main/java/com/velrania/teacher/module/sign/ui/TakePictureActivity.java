/*
 * Runs a camera screen that shows a live preview beside the current date, an optional location
 * string and the signed-in user's name and staff id, then saves a combined image of the captured
 * photo and its surroundings. A capture stores the raw bytes in pictureData and switches the
 * bottom panel. Pressing finish writes those bytes to a file on a TaskExecutor thread, loads the
 * file back with Glide, and draws rlyPictureContent into a bitmap. That bitmap is saved as a PNG
 * on the executor, its path is posted on RxBus under "SIGN_EVENT", and the activity closes. Both
 * save steps need a capture to have run first, because they read pictureData.
 */
package com.velrania.teacher.module.sign.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.CameraView;
import com.dorvabex.executor.TaskExecutor;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.FileUtils;
import com.dorvabex.utils.LogUtils;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.ScreenUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.MyDigitalClock;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.rx.RxSignEvent;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.sign.view.SignLoadingView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

/**
 * The SignLoadingView role shows here only through showLoading and dissLoading, which bracket the
 * finish-to-save flow.
 */
public class TakePictureActivity extends XybActivity implements SignLoadingView {
    /**
     * Tag passed to every LogUtils call in this class.
     */
    private static final String TAG = "STP";
    @BindView(R.id.camera)
    CameraView           camera;
    @BindView(R.id.mdc_current_time)
    MyDigitalClock       mdcCurrentTime;
    @BindView(R.id.tv_current_date)
    TextView             tvCurrentDate;
    @BindView(R.id.tv_current_location)
    TextView             tvCurrentLocation;
    @BindView(R.id.tv_user_info)
    TextView             tvUserInfo;
    @BindView(R.id.iv_picture)
    ImageView            ivPicture;
    @BindView(R.id.rly_picture_content)
    RelativeLayout       rlyPictureContent;
    @BindView(R.id.rly_take)
    RelativeLayout       rlyTake;
    @BindView(R.id.rly_take_finish)
    RelativeLayout       rlyTakeFinish;
    //位置信息
    private String       location;
    //全面屏获取真实的屏幕宽高
    private int[]        previewSize;
    /**
     * Bytes from the latest onPictureTaken, later read on the executor thread by the finish
     * handler; a re-take leaves the old bytes until the next capture replaces them.
     */
    private byte[]       pictureData;
    /**
     * Registered with the camera in initView; each callback runs with the CameraView that raised
     * it.
     */
    private CameraView.Callback cameraCallback = new CameraView.Callback() {
        @Override
        public void onCameraClosed(CameraView cameraView) {
            super.onCameraClosed(cameraView);
            LogUtils.debug(TAG, "相机关闭");
        }

        @Override
        public void onCameraOpened(CameraView cameraView) {
            LogUtils.debug(TAG, "相机开启");
            // 相机像素取反 设置预览压缩比例
            cameraView.setAspectRatio(AspectRatio.of(previewSize[1], previewSize[0]));
            cameraView.setAutoFocus(true);
        }

        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data) {
            LogUtils.info(TAG, "拍照大小 ------> " + data.length);
            // Kept before stopping the preview so the finish button has data to write.
            pictureData = data;
            // 拍照成功停止预览
            camera.stop();
            // Hides the shutter panel and shows the re-take/finish panel; re-take and
            // loadReminderNews reverse this.
            rlyTake.setVisibility(View.GONE);
            rlyTakeFinish.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_picture);
        ButterKnife.bind(this);
        // May be null; initView only fills the location label when the string is non-empty.
        location = getIntent().getStringExtra("DATA");
        // 全面屏获取真实的屏幕宽高
        previewSize = ScreenUtils.getScreenSize(activity, true);
        // Must follow ButterKnife.bind and the two assignments above, since initView uses the
        // bound views, location and previewSize's consumer callback.
        initView();
    }

    private void initView() {
        //初始化相机
        if (camera != null) {
            // Only the callback is attached here; the preview itself starts in onResume.
            camera.addCallback(cameraCallback);
        }
        //地址
        if (StringUtils.isNotEmpty(location)) {
            tvCurrentLocation.setText(location);
        }
        //日期
        Date date = new Date();
        String dateStr = DateUtils.format(date, "yyyy.MM.dd");
        String week = DateUtils.getWeek(date);
        // Date and weekday are joined by two spaces.
        tvCurrentDate.setText(dateStr + "  " + week);
        // 用户签到信息
        DbUser dbUser = UserSession.getCurrentUser(activity);
        // Shows the session user's true name, two spaces, then the staff id.
        tvUserInfo.setText(dbUser.getTrueName() + "  " + dbUser.getStaffid());
    }

    /**
     * 整体Activity加载异常后动作
     */
    private void loadReminderNews() {
        toast("拍照失败，请重试");
        if (camera != null) {
            camera.start();
        }
        ivPicture.setVisibility(View.GONE);
        rlyTakeFinish.setVisibility(View.GONE);
        rlyTake.setVisibility(View.VISIBLE);
        dissLoading();
    }

    @Override
    protected void onPause() {
        // Preview stops whenever the screen leaves the foreground; onResume starts it again.
        camera.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (camera != null) {
            camera.start();
        }
    }

    /**
     * Reached through the debounced listeners set up in the view binding; the branch is chosen by
     * the clicked view's id.
     */
    @OnClick({R.id.iv_cancel, R.id.iv_take_picture, R.id.iv_camera_change, R.id.iv_picture_re_take, R.id.iv_picture_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_take_picture:
                //拍照
                if (camera != null) {
                    camera.takePicture();
                }
                break;
            case R.id.iv_camera_change:
                //相机翻转
                if (camera != null) {
                    int faceing = camera.getFacing();
                    // Any facing other than front switches to front, and front switches to back.
                    camera.setFacing(faceing != CameraView.FACING_FRONT ? CameraView.FACING_FRONT : CameraView.FACING_BACK);
                }
                break;
            case R.id.iv_picture_re_take:
                //重置相机
                if (camera != null) {
                    // Restarts the preview and returns the panels to their capture state without
                    // clearing pictureData.
                    camera.start();
                }
                ivPicture.setVisibility(View.GONE);
                rlyTakeFinish.setVisibility(View.GONE);
                rlyTake.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_picture_finish:
                //完成拍照
                showLoading();
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // File work runs off the UI thread; every UI change after it is sent back
                        // with runOnUiThread.
                        final File file = FileUtils.createFile(activity, ".png");
                        LogUtils.verbose(TAG, "拍照图片路径：" + file);
                        boolean success = false;
                        OutputStream os = null;
                        try {
                            os = new FileOutputStream(file);
                            os.write(pictureData);
                            os.close();
                            // Only set once both write and close have returned without an
                            // IOException; any failure leaves it false and leads to
                            // loadReminderNews.
                            success = true;
                        } catch (IOException e) {
                            // Ignore
                        } finally {
                            if (os != null) {
                                try {
                                    // Second close for the path where write threw before the close
                                    // in the try; its own exception is ignored.
                                    os.close();
                                } catch (IOException e1) {
                                    // Ignore
                                }
                            }
                        }
                        if (success) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads the written file back as a drawable; success continues
                                    // in updateBar and failure falls back to loadReminderNews.
                                    Glide.with(activity)
                                            .load(file.getAbsolutePath())
                                            .into(new SimpleTarget<GlideDrawable>() {
                                                @Override
                                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                    updateBar(resource);
                                                }

                                                @Override
                                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                                    super.onLoadFailed(e, errorDrawable);
                                                    loadReminderNews();
                                                }
                                            });
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadReminderNews();
                                }
                            });
                        }
                    }
                });
                break;
        }
    }

    /**
     * Shows the loaded photo, then saves a PNG of rlyPictureContent as drawn, posts its path and
     * closes the activity.
     */
    private void updateBar(GlideDrawable resource) {
        ivPicture.setImageDrawable(resource);
        ivPicture.setVisibility(View.VISIBLE);
        rlyPictureContent.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the newly visible image is laid out before the drawing cache is read
                // on the UI thread.
                rlyPictureContent.setDrawingCacheEnabled(true);
                // Copied into pngData on the UI thread so the executor task works from its own
                // bitmap.
                final Bitmap pngData = Bitmap.createBitmap(rlyPictureContent.getDrawingCache());
                TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // A second file, separate from the one holding the raw capture bytes.
                final File file = FileUtils.createFile(activity, ".png");
                OutputStream os = null;
                try {
                    os = new FileOutputStream(file);
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    pngData.compress(Bitmap.CompressFormat.PNG, 100, os);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Event type 2 carries the absolute path of the composite PNG to
                            // subscribers of "SIGN_EVENT".
                            RxSignEvent rxSignEvent = new RxSignEvent(2, file.getAbsolutePath());
                            RxBus.getInstance().post("SIGN_EVENT", rxSignEvent);
                            // Finishes only after the event is posted, so the path reaches
                            // subscribers first.
                            finish();
                        }
                    });
                } catch (IOException e) {
                    toast("保存失败，请重试");
                    LogUtils.debug(TAG, "Cannot write to " + file, e);
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            // Ignore
                        }
                    }
                    // Runs on success and on failure, so the loading view is always dismissed once
                    // this save ends.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dissLoading();
                        }
                    });
                }
            }
        });
            }
        });
    }
}
