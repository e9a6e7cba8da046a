/*
 * Process-wide camera holder. init creates the single instance, openDriver opens the camera and
 * picks a preview size, and startPreview must run before frame or focus requests, which are
 * ignored otherwise. Each requested frame and each focus result goes once to the Handler that
 * asked for it, and then the request is forgotten. The framing square is computed in screen pixels
 * and scaled into the rotated preview frame for decoding.
 */
package com.dorvabex.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 相机管理：打开/关闭相机、预览、取一帧交给解码线程、自动对焦，以及扫描框在屏幕和预览中的位置。
 * 界面是竖屏，相机输出横向的帧：预览旋转 90 度显示，解码前帧数据也旋转 90 度。
 */
public final class CameraManager {

    private static final int MIN_FRAME_SIZE = 240;
    private static final int MAX_FRAME_SIZE = 720;
    /** 两次自动对焦之间的间隔 */
    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    /**
     * Set once by init; get returns null until init has run.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private Point screenResolution;
    /**
     * Preview size as the camera reports it (width, height), chosen in configure.
     */
    private Point cameraResolution;
    private Rect framingRect;
    private Rect framingRectInPreview;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;
    private Handler autoFocusHandler;
    private int autoFocusMessage;

    /** 预览帧回调：一帧只交给请求它的 handler 一次 */
    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // The handler is cleared after one delivery, so each requestPreviewFrame yields at
            // most one message; arg1 and arg2 carry the unrotated preview size.
            if (previewHandler != null) {
                previewHandler.obtainMessage(previewMessage, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                previewHandler = null;
            }
        }
    };

    /** 对焦完成后隔一段时间再通知 handler 对焦，形成连续对焦 */
    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (autoFocusHandler != null) {
                // The message is delayed by 1500 ms, so a receiver that re-requests focus on each
                // message refocuses about every 1.5 s plus the focus time.
                autoFocusHandler.sendMessageDelayed(autoFocusHandler.obtainMessage(autoFocusMessage, success), AUTO_FOCUS_INTERVAL_MS);
                autoFocusHandler = null;
            }
        }
    };

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    /**
     * 打开相机并把预览输出到 holder
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open returns null when there is no back-facing camera, and that case becomes
            // an IOException. Calling openDriver with a camera already open does nothing.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            configure();
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            // Clearing both handlers drops any pending frame or focus result, so nothing is
            // delivered after preview stops.
            previewHandler = null;
            autoFocusHandler = null;
            previewing = false;
        }
    }

    /**
     * 请求一帧预览数据，送到 handler 的 message（arg1 宽，arg2 高，obj 数据）
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            autoFocusHandler = handler;
            autoFocusMessage = message;
            // If autoFocus throws, the handler is cleared and no focus message is sent, which ends
            // the focus chain.
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // 定焦的相机不支持对焦
                autoFocusHandler = null;
            }
        }
    }

    /**
     * 扫描框在屏幕上的位置：居中的正方形，边长为屏幕宽度的 3/4
     */
    public Rect getFramingRect() {
        if (framingRect == null) {
            if (screenResolution == null) {
                return null;
            }
            // Example: a 1080×1920 screen gives 810, clamped to 720, so the square is (180,
            // 600)–(900, 1320).
            int size = screenResolution.x * 3 / 4;
            size = Math.max(MIN_FRAME_SIZE, Math.min(MAX_FRAME_SIZE, size));
            int left = (screenResolution.x - size) / 2;
            int top = (screenResolution.y - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * 扫描框在（旋转成竖向后的）预览帧中的位置
     */
    private Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            // The preview is rotated 90°, so screen x is scaled by cameraResolution.y and screen y
            // by cameraResolution.x. With a 1280×720 preview, the square (180, 600, 900, 1320)
            // becomes (120, 400, 600, 880).
            Rect rect = new Rect(getFramingRect());
            rect.left = rect.left * cameraResolution.y / screenResolution.x;
            rect.right = rect.right * cameraResolution.y / screenResolution.x;
            rect.top = rect.top * cameraResolution.x / screenResolution.y;
            rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * 由竖向的帧数据（宽 width、高 height）取出扫描框内的亮度数据
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        // width and height must describe the rotated frame, and the crop must lie inside it; false
        // means no horizontal flip.
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }

    /**
     * 选最接近屏幕（横向看）的预览尺寸，预览旋转 90 度
     */
    private void configure() {
        Camera.Parameters parameters = camera.getParameters();
        // Screen and preview sizes are chosen only on the first open; later opens reapply the
        // saved cameraResolution.
        if (screenResolution == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
            int longSide = Math.max(screenResolution.x, screenResolution.y);
            int shortSide = Math.min(screenResolution.x, screenResolution.y);
            Camera.Size current = parameters.getPreviewSize();
            cameraResolution = new Point(current.width, current.height);
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes != null) {
                int bestDiff = Integer.MAX_VALUE;
                for (Camera.Size size : sizes) {
                    // Score is the sum of differences from the screen's long and short sides: for
                    // 1080×1920, 1920×1080 scores 0 and 1280×720 scores 1000. The strict < keeps
                    // the first of equal scores.
                    int diff = Math.abs(size.width - longSide) + Math.abs(size.height - shortSide);
                    if (diff < bestDiff) {
                        bestDiff = diff;
                        cameraResolution = new Point(size.width, size.height);
                    }
                }
            }
        }
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        camera.setParameters(parameters);
        // Rotates only the on-screen preview; the frame data still arrives landscape.
        camera.setDisplayOrientation(90);
    }
}
