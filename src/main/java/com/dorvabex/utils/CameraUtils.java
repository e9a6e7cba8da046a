/*
 * Tests whether the default camera can be opened by opening it and releasing it straight away.
 */
package com.dorvabex.utils;

import android.hardware.Camera;

/**
 * 相机
 */
public class CameraUtils {

    /**
     * 相机能否打开（没有相机、被占用或没有权限时为 false）
     */
    @SuppressWarnings("deprecation")
    public static boolean isCameraAvailable() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            // Released in finally so the probe never keeps the camera held, whichever branch
            // returns.
            if (camera != null) {
                camera.release();
            }
        }
    }
}
