/*
 * Runs a full-screen QR scanner and acts on the first decoded text. The camera opens only once the
 * preview surface exists: in surfaceCreated, or directly in onResume when the surface survived a
 * pause. initCamera then creates a CaptureActivityHandler, which decodes frames and calls back
 * into handleDecode. onPause stops that handler and closes the camera, so each resume rebuilds
 * both. A decoded result beeps and vibrates, then is parsed as a JSON login code and sent to the
 * server; if parsing fails it is opened as a URI, and if that fails a dialog rejects it.
 */
package com.velrania.teacher.module.home.ui;

import android.content.Context;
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
import com.dorvabex.utils.PermissionUtils;
import com.dorvabex.zxing.camera.CameraManager;
import com.dorvabex.zxing.capture.CaptureActivityHandler;
import com.dorvabex.zxing.capture.CaptureCallback;
import com.dorvabex.zxing.capture.InactivityTimer;
import com.dorvabex.zxing.view.ViewfinderView;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.api.StudentsByCodeApi;
import com.velrania.teacher.module.home.entity.ScanResultEntity;
import com.velrania.teacher.module.my_student.entity.MyStudentEntity;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

public class CaptureActivity extends XybActivity implements SurfaceHolder.Callback, CaptureCallback, HomeInitScreen {

  @BindView(R.id.scanner_view)
  SurfaceView          scannerView;
  @BindView(R.id.tv_title)
  TextView             tvTitle;
  @BindView(R.id.viewfinder_content)
  ViewfinderView       viewfinderView;
  /**
   * True while the preview surface exists; onResume uses it to decide between opening the camera
   * now and waiting for surfaceCreated.
   */
  private boolean hasSurface;
  private InactivityTimer inactivityTimer;
  private MediaPlayer mediaPlayer;
  /**
   * Decided anew on every resume from the ringer mode; gates both creating the player and starting
   * it.
   */
  private boolean playBeep;
  private boolean vibrate;
  /**
   * Null between onPause and the next successful initCamera, so getHandler can return null in that
   * window.
   */
  private CaptureActivityHandler captureHandler;
  /**
   * Reset to null on every resume and passed to the handler as they are.
   */
  private Vector<BarcodeFormat> decodeFormats;
  private String characterSet;
  /** When the beep has finished playing, rewind to queue up another one. */
  private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
    public void onCompletion(MediaPlayer mediaPlayer) {
      mediaPlayer.seekTo(0);
    }
  };
  /**
   * Applied to both channels of the beep player, i.e. a tenth of full stream volume.
   */
  private static final float BEEP_VOLUME = 0.10f;
  /**
   * Vibration length in milliseconds for each decoded result.
   */
  private static final long VIBRATE_DURATION = 200L;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_capture);
    ButterKnife.bind(this);
    init();
  }

  @Override
  public void init() {
    tvTitle.setText("扫一扫");
    // Must run before any CameraManager.get() call made in onPause or initCamera.
    CameraManager.init(getApplication());
    hasSurface = false;
    inactivityTimer = new InactivityTimer(this);
  }

  @Override
  protected void onDestroy() {
    // The timer and the beep player outlive pause/resume cycles, so they are released only here.
    inactivityTimer.shutdown();
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (captureHandler != null) {
      // Stops the decode handler and waits for it before the camera driver below is closed;
      // nulling it lets the next initCamera create a fresh handler.
      captureHandler.quitSynchronously();
      captureHandler = null;
    }
    CameraManager.get().closeDriver();
  }

  @Override
  protected void onResume() {
    super.onResume();
    SurfaceHolder surfaceHolder = scannerView.getHolder();
    if (hasSurface) {
      // The activity was paused but not stopped, so the surface still exists.
      // Therefore
      // surfaceCreated() won't be called, so init the camera here.
      initCamera(surfaceHolder);
    } else {
      // Install the callback and wait for surfaceCreated() to init the camera.
      surfaceHolder.addCallback(this);
      surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
    decodeFormats = null;
    characterSet = null;
    // The beep stays on only in normal ringer mode, so silent or vibrate mode turns it off. This
    // must be settled before loadReminderNews, which builds the player only when playBeep is true.
    playBeep = true;
    AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
    if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
      playBeep = false;
    }
    loadReminderNews();
    // Vibration is re-enabled on every resume whatever the ringer mode.
    vibrate = true;
  }

  /**
   * 初始化声音
   */
  private void loadReminderNews() {
    // Builds the player at most once; onPause does not release it, so later resumes reuse the same
    // prepared player.
    if (playBeep && mediaPlayer == null) {
      setVolumeControlStream(AudioManager.STREAM_MUSIC);
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setOnCompletionListener(beepListener);

      AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
      try {
        mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
        // The descriptor is closed once the player has taken its data source.
        file.close();
        mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
        mediaPlayer.prepare();
      } catch (IOException e) {
        // A failed load leaves mediaPlayer null, so playBeepSoundAndVibrate skips the sound but
        // still vibrates.
        mediaPlayer = null;
      }
    }
  }


  /**
   * Handles a scan result.
   */
  @Override
  public void handleDecode(Result result, Bitmap barcode) {
    // Reports activity to the inactivity timer before the result is handled.
    inactivityTimer.onActivity();
    playBeepSoundAndVibrate();
    final String text = result.getText();
    // Null or empty text gets the unsupported-code dialog; confirming it closes the scanner.
    if (TextUtils.isEmpty(text)) {
      new CustomDialog.Builder(this)
          .setMessage("暂不支持此二维码")
          .setPositiveButton("确定", (dialog, i) -> {
            dialog.dismiss();
            finish();
          })
          .create()
          .show();
    } else {
      try {
        // Expects the text to be a JSON object mapping to ScanResultEntity; its code and key are
        // sent to the server.
        final ScanResultEntity entity = new Gson().fromJson(text, new TypeToken<ScanResultEntity>() {
        }.getType());
        StudentsByCodeApi.getStudentsByCode(this, this, true,
            entity.getCode(), entity.getKey(), new ResultCallback<XybJavaResponseBean<XybJavaListBean<MyStudentEntity>>>() {
              @Override
              public void onSuccess(XybJavaResponseBean<XybJavaListBean<MyStudentEntity>> responseBean) {
                // Any response code other than 200 shows an error toast and keeps the scanner
                // open; 200 moves on to the login confirmation screen.
                if (responseBean.getCode() != 200) {
                  UiHelper.showErrorToast(context, responseBean);
                } else {
                  Intent intent = new Intent(context, CaptureLoginActivity.class);
                  // The parsed entity travels to CaptureLoginActivity under the "DATA" extra.
                  intent.putExtra("DATA", entity);
                  startActivity(intent);
                  finish();
                }
              }
            });
      } catch (Exception e) {
        // Reached by any exception thrown while parsing or starting the request. The text is then
        // treated as a link, so a scanned plain web address opens in whatever browsable activity
        // handles it.
        try {
          Intent intent = new Intent();
          intent.setAction("android.intent.action.VIEW");
          intent.addCategory(Intent.CATEGORY_BROWSABLE);
          Uri content_url = Uri.parse(text);
          intent.setData(content_url);
          startActivity(intent);
        } catch (Exception e1) {
          // Reached when no activity can take the URI or parsing it throws; the user sees the same
          // unsupported-code dialog as for empty text.
          new CustomDialog.Builder(this)
              .setMessage("暂不支持此二维码")
              .setPositiveButton("确定", (dialog, i) -> {
                dialog.dismiss();
                finish();
              })
              .create()
              .show();
        }
      }
    }
  }

  private void playBeepSoundAndVibrate() {
    // The completion listener rewinds the player to 0, so each decode replays the beep from the
    // start.
    if (playBeep && mediaPlayer != null) {
      mediaPlayer.start();
    }
    if (vibrate) {
      Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
      vibrator.vibrate(VIBRATE_DURATION);
    }
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // The guard keeps a repeated surfaceCreated from opening the camera a second time.
    if (!hasSurface) {
      hasSurface = true;
      initCamera(holder);
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // Makes the next onResume install the callback and wait again instead of opening the camera on
    // a dead surface.
    hasSurface = false;
  }

  /**
   * Opens the camera on the given holder and creates the decode handler if needed.
   *
   * @param holder The SurfaceHolder to set up the camera preview display on.
   */

  private void initCamera(SurfaceHolder holder) {
    // If the driver fails to open, the method returns without a handler, so no frames are decoded
    // until a later resume opens it.
    try {
      CameraManager.get().openDriver(holder);
    } catch (IOException ioe) {
      return;
    } catch (RuntimeException e) {
      return;
    }
    // A handler is created only when none exists; onPause clears it, so each resume gets one.
    if (captureHandler == null) {
      captureHandler = new CaptureActivityHandler(this, this, decodeFormats, characterSet);
    }
  }

  @Override
  public ViewfinderView getViewfinderView() {
    return viewfinderView;
  }

  @Override
  public Handler getHandler() {
    return captureHandler;
  }

  @Override
  public void drawViewfinder() {
    viewfinderView.drawViewfinder();
  }

  @OnClick(R.id.lly_back)
  public void onViewClicked() {
    finish();
  }

  public static void startActivity(final Context context) {
    // Starts the scanner only after camera permission is granted; nothing here runs when it is
    // refused.
    PermissionUtils.requestPermissions(context, PermissionUtils.CAMERA_PERMISSION, true, context.getString(R.string.access_authorization), context.getString(R.string.camera_need_access_prompt), new PermissionUtils.PermissionCallback() {

      @Override
      public void onGranted(List<String> permissionsGranted) {
        Intent intent = new Intent(context, CaptureActivity.class);
        context.startActivity(intent);
      }
    });
  }

}
