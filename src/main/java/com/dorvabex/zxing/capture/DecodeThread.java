/*
 * Background thread with its own Looper. run builds a MultiFormatReader from the hints, and each
 * DECODE message rotates one landscape frame, crops it to the framing square and decodes it. The
 * outcome goes to the screen's handler as DECODE_SUCCEEDED, with the Result and a thumbnail, or as
 * DECODE_FAILED; QUIT ends the loop.
 */
package com.dorvabex.zxing.capture;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorvabex.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程：在自己的 Looper 上解码预览帧，结果发回界面的 handler。
 */
final class DecodeThread extends Thread {

    private final CaptureCallback callback;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    /**
     * Opened once run has created handler, so getHandler callers on other threads never see it
     * before it exists.
     */
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CaptureCallback callback, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.callback = callback;
        // 没指定格式时 MultiFormatReader 尝试所有格式
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
    }

    Handler getHandler() {
        try {
            // Blocks until run reaches countDown. If the wait is interrupted, the flag is restored
            // and handler may still be null.
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        // One reader is made on this thread and reused for every frame.
        final MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == CaptureActivityHandler.DECODE) {
                    decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == CaptureActivityHandler.QUIT) {
                    Looper.myLooper().quit();
                }
            }
        };
        handlerInitLatch.countDown();
        Looper.loop();
    }

    /**
     * 解码一帧：相机的帧是横向的，先旋转 90 度成竖向，再取扫描框内的部分解码
     */
    private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
        // Only the first width×height bytes, the luminance plane, are rotated 90° clockwise: pixel
        // (x, y) moves to row x, column height−1−y. With width 4 and height 3, (0, 0) lands at
        // index 2, the top-right of the result.
        byte[] rotatedData = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotatedData[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // Width and height are swapped because the rotated frame is height wide and width tall.
        PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(rotatedData, height, width);
        Result rawResult = null;
        try {
            rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException re) {
            // 这一帧里没有可识别的码
        } finally {
            // Runs whether or not decoding succeeded, clearing the state that decodeWithState
            // keeps between calls.
            reader.reset();
        }
        Handler resultHandler = callback.getHandler();
        // With no result handler nothing is sent, so no further frame is requested.
        if (resultHandler == null) {
            return;
        }
        if (rawResult != null) {
            Message message = Message.obtain(resultHandler, CaptureActivityHandler.DECODE_SUCCEEDED, rawResult);
            Bundle bundle = new Bundle();
            bundle.putParcelable(CaptureActivityHandler.BARCODE_BITMAP, Bitmap.createBitmap(source.renderThumbnail(),
                    source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(resultHandler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
        }
    }
}
