/*
 * Main-thread loop with three states: PREVIEW while a frame is being decoded, SUCCESS after a
 * result, and DONE after shutdown. A failed decode immediately requests the next preview frame for
 * DecodeThread, and a focus result re-requests focus while in PREVIEW. A success hands the Result
 * and the thumbnail to the CaptureCallback.
 */
package com.dorvabex.zxing.capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.dorvabex.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

/**
 * 扫码界面的主线程 handler：开始预览，把预览帧交给解码线程，解码失败再取下一帧，成功后把结果交给界面。
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * DECODE and QUIT are handled by DecodeThread's handler; the other codes arrive here.
     */
    static final int AUTO_FOCUS = 1;
    static final int DECODE = 2;
    static final int DECODE_SUCCEEDED = 3;
    static final int DECODE_FAILED = 4;
    static final int QUIT = 5;
    static final String BARCODE_BITMAP = "barcode_bitmap";

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final CaptureCallback callback;
    private final DecodeThread decodeThread;
    private State state;

    public CaptureActivityHandler(Activity activity, CaptureCallback callback, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.callback = callback;
        decodeThread = new DecodeThread(callback, decodeFormats, characterSet);
        decodeThread.start();
        // SUCCESS is set first because restartPreviewAndDecode only starts a round from that
        // state.
        state = State.SUCCESS;
        // 开始预览和解码
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case AUTO_FOCUS:
                // 解码期间持续对焦
                if (state == State.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case DECODE_SUCCEEDED:
                // Leaving PREVIEW stops the focus chain, and no new frame is requested, so
                // decoding pauses after a result.
                state = State.SUCCESS;
                Bitmap barcode = message.getData() == null ? null : (Bitmap) message.getData().getParcelable(BARCODE_BITMAP);
                callback.handleDecode((Result) message.obj, barcode);
                break;
            case DECODE_FAILED:
                // 没解出来，马上取下一帧
                state = State.PREVIEW;
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
                break;
        }
    }

    /**
     * 停止预览和解码线程，等解码线程结束
     */
    public void quitSynchronously() {
        // DONE is set before anything else, so a focus message arriving meanwhile is not re-armed.
        state = State.DONE;
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
        try {
            // Returns once DecodeThread's looper has handled QUIT and run has ended.
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // 丢掉还没处理的结果
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
            CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
            callback.drawViewfinder();
        }
    }
}
