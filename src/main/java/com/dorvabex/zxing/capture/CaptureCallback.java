/*
 * Contract the scan screen implements. getHandler is where DecodeThread posts results, and a null
 * there makes it drop that frame's result.
 */
package com.dorvabex.zxing.capture;

import android.graphics.Bitmap;
import android.os.Handler;

import com.dorvabex.zxing.view.ViewfinderView;
import com.google.zxing.Result;

/**
 * 扫码界面：提供扫描框和接收结果的 handler，并处理解码结果
 */
public interface CaptureCallback {

    ViewfinderView getViewfinderView();

    Handler getHandler();

    void drawViewfinder();

    /**
     * @param result  解码结果
     * @param barcode 扫描框内的灰度图
     */
    void handleDecode(Result result, Bitmap barcode);
}
