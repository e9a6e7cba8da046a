/*
 * Builds an NV21 preview frame with a QR code drawn in it and feeds it to the camera's preview
 * callback. The test then polls until the CaptureCallback receives the decoded Result or ten
 * seconds pass. CameraManager is a static singleton that must be initialised and opened before
 * CaptureActivityHandler is built. The handler is quit and the driver closed before the
 * assertions, so this cleanup runs even when nothing was decoded.
 */
package com.dorvabex.zxing.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.dorvabex.zxing.camera.CameraManager;
import com.dorvabex.zxing.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * 相机预览的一帧（里面有个二维码）经 CaptureActivityHandler、解码线程和 zxing 解出文字，交给界面的 handleDecode。
 * 相机由 Robolectric 的 ShadowCamera 代替：测试把帧数据交给预览回调。
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureDecodeTest {

    /**
     * Set by handleDecode; the polling loop stops once it is non-null.
     */
    private Result decoded;
    /**
     * A field, so the callback's getHandler can return the handler being constructed; a local
     * variable still being assigned would not be visible to the anonymous class.
     */
    private CaptureActivityHandler captureHandler;

    @Test
    public void qrCodeInPreviewFrameIsDecoded() throws Exception {
        String text = "{\"code\":\"S1024\",\"key\":\"a7f3\"}";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraManager.init(activity.getApplication());
        // The camera must be open before the handler is built.
        CameraManager.get().openDriver(new SurfaceView(activity).getHolder());

        captureHandler = new CaptureActivityHandler(activity, new CaptureCallback() {
            @Override
            public ViewfinderView getViewfinderView() {
                return null;
            }

            @Override
            public Handler getHandler() {
                return captureHandler;
            }

            @Override
            public void drawViewfinder() {
            }

            @Override
            public void handleDecode(Result result, Bitmap barcode) {
                decoded = result;
            }
        }, null, null);

        // The manager keeps its Camera in a private field named camera; reflection reads it to get
        // the preview size and reach its shadow.
        Field cameraField = CameraManager.class.getDeclaredField("camera");
        cameraField.setAccessible(true);
        Camera camera = (Camera) cameraField.get(CameraManager.get());
        Camera.Size size = camera.getParameters().getPreviewSize();

        // NV21 帧：白底，画面正中一个二维码（只有亮度平面参与解码）
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 0xFF makes every luminance byte white; NV21 needs width*height*3/2 bytes, a full-size Y
        // plane plus half as much chroma, e.g. 480x320 gives 153600 + 76800 = 230400.
        Arrays.fill(frame, (byte) 0xFF);
        // Half the shorter side keeps a white margin around the code.
        int side = Math.min(size.width, size.height) / 2;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        int left = (size.width - matrix.getWidth()) / 2;
        int top = (size.height - matrix.getHeight()) / 2;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    // The Y plane is row-major with a stride of size.width, so pixel (left+x,
                    // top+y) sits at this index; 0 is black.
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        // The shadow passes these bytes to the registered preview callback, the way a camera frame
        // would arrive.
        shadowOf(camera).invokePreviewCallback(frame);

        // Decoding runs on another thread, so the test sleeps and then idles the main looper,
        // letting the handler's result message be delivered.
        long deadline = System.currentTimeMillis() + 10000;
        while (decoded == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The handler and camera are released before asserting, so the cleanup runs even when no
        // result arrived.
        captureHandler.quitSynchronously();
        CameraManager.get().closeDriver();

        assertNotNull("no result from the decode thread", decoded);
        assertEquals(text, decoded.getText());
        assertEquals(BarcodeFormat.QR_CODE, decoded.getBarcodeFormat());
    }
}
