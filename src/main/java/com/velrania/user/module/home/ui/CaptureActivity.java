/*
 * Drives a QR-code scanning screen: a camera preview is drawn on a SurfaceView, and a
 * CaptureActivityHandler runs decoding and reports each hit back through handleDecode. The camera
 * is opened in initCamera, either straight from onResume when the preview surface already exists
 * or later from surfaceCreated, with hasSurface choosing between the two. onPause stops the
 * handler before closing the camera, so every resume builds a fresh handler. Decoded text is first
 * parsed as JSON for the scan-login API, whose success opens CaptureLoginActivity. Text that does
 * not parse is offered to any app that can view it as a URI, and a dialog appears if none can.
 */
package com.velrania.user.module.home.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.dorvabex.utils.CameraUtils;
import com.dorvabex.utils.WindowUtils;
import com.dorvabex.zxing.camera.CameraManager;
import com.dorvabex.zxing.capture.CaptureActivityHandler;
import com.dorvabex.zxing.capture.CaptureCallback;
import com.dorvabex.zxing.capture.InactivityTimer;
import com.dorvabex.zxing.view.ViewfinderView;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseCallback;
import com.velrania.user.common.view.ConfirmDialog;
import com.velrania.user.module.home.api.ScanLoginApi;
import com.velrania.user.module.home.entity.ScanResultEntity;

import java.io.IOException;
import java.util.Vector;

/**
 * 描述：扫描二维码页面
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, CaptureCallback, CaptureView {

    private static final float BEEP_VOLUME = 0.10f;
    /**
     * Vibration length in milliseconds, as taken by Vibrator.vibrate(long).
     */
    private static final long VIBRATE_DURATION = 200L;
    @BindView(R.id.scanner_view)
    SurfaceView scannerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewfinder_content)
    ViewfinderView viewfinderView;
    /**
     * True only between surfaceCreated and surfaceDestroyed; onResume reads it to decide whether
     * to open the camera now or wait for the callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Recomputed on every onResume from the ringer mode, so a change made while the screen was
     * away takes effect on return.
     */
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Created in initCamera only after the camera opens, and set to null in onPause, so getHandler
     * can return null in between.
     */
    private CaptureActivityHandler handler;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setup(this, false);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, since init writes to tvTitle.
        init();
    }

    @Override
    public void init() {
        tvTitle.setText("\u626b\u4e00\u626b");
        // Must precede any CameraManager.get() call, which initCamera and onPause both make.
        CameraManager.init(getApplication());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        // Without camera access the dialog's only button dismisses it and closes the screen, so no
        // scan is attempted.
        if (!CameraUtils.isCameraAvailable()) {
            new ConfirmDialog.Builder(this).setTitle("\u65e0\u6cd5\u542f\u52a8\u76f8\u673a").setMessage("\u8bf7\u5728\u8bbe\u7f6e-\u5e94\u7528\u6743\u9650\u7ba1\u7406-\u6821\u53cb\u90a6\u4e2d\uff08\u6253\u5f00\u76f8\u673a\u6743\u9650\uff09").setPositiveButton("\u77e5\u9053\u4e86", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).create().show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = scannerView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Null formats and character set are passed to the CaptureActivityHandler created in initCamera.
        decodeFormats = null;
        characterSet = null;
        // Beep starts enabled and is turned off for any ringer mode other than normal, such as
        // silent or vibrate.
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Creates the player only when beep is on and none exists yet, so one player is reused
        // across resumes until onDestroy.
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // Decoding is stopped before the camera driver closes; clearing the field lets the
            // next initCamera build a new handler.
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // The inactivity timer and the media player live for the whole activity, so they are
        // released here and not in onPause.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        // Each decode counts as activity and restarts the inactivity timer.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String decodeText = rawResult.getText();
        // 扫描结果为空，提示
        if (TextUtils.isEmpty(decodeText)) {
            // An empty decode gets the same dialog as an unusable one, and confirming it closes
            // the screen.
            new ConfirmDialog.Builder(this).setMessage("\u6682\u4e0d\u652f\u6301\u6b64\u4e8c\u7ef4\u7801").setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).create().show();
            return;
        }
        try {
            // Text that is not JSON matching ScanResultEntity throws, sending control to the
            // browser fallback below.
            final ScanResultEntity scanResult = new Gson().fromJson(decodeText, new TypeToken<ScanResultEntity>() {
            }.getType());
            // 调用扫码登录接口
            ScanLoginApi.scanLogin(this, this, true, scanResult.getCode(), scanResult.getKey(), new BaseCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    // On login success, the parsed entity is forwarded as the "DATA" extra and
                    // this screen closes, so back does not return to scanning.
                    Intent intent = new Intent(context, CaptureLoginActivity.class);
                    intent.putExtra("DATA", scanResult);
                    startActivity(intent);
                    finish();
                }
            });
        } catch (Exception e) {
            try { // 调用系统浏览器打开web页面
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Uri.parse accepts any text, so the failure this catch expects is startActivity
                // throwing when no app handles the URI.
                Uri content_url = Uri.parse(decodeText);
                intent.setData(content_url);
                startActivity(intent);
            } catch (Exception e2) {
                // 无法打开，提示不支持
                new ConfirmDialog.Builder(this).setMessage("\u6682\u4e0d\u652f\u6301\u6b64\u4e8c\u7ef4\u7801").setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
            }
        }
    }

    /**
     * Any IOException or RuntimeException while opening the camera returns silently with no
     * handler, so nothing is decoded until a later resume or surface creation.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // Guards against building a second handler while one is still running.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera once per surface lifetime, even if the callback fires again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Makes the next onResume register for surfaceCreated instead of opening a camera on a
        // dead surface.
        hasSurface = false;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    private final android.media.MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Rewinds after each play so the next start() plays the beep from the beginning.
            mp.seekTo(0);
        }
    };

    private void initBeepSound() {
        // Example: in silent mode, playBeep is false, so no player is built and playBeepAndVibrate
        // only vibrates.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(3);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(3);
            mediaPlayer.setOnCompletionListener(beepListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // The descriptor is closed once the data source has been set; the volume is 0.1 on
                // both channels.
                file.close();
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // A failed load leaves the player null, which playBeepAndVibrate treats as no
                // sound.
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VIBRATE_DURATION);
        }
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }
}
