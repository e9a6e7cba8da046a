/*
 * Runs the web-login QR flow under Robolectric. startScanner logs in, starts CaptureActivity and
 * fires surfaceCreated on the preview's fake holder, so the scanner gets a camera. showToCamera
 * draws a QR code into a preview frame and hands it to that camera's preview callback, where zxing
 * decodes it. scan chains these and returns the queued intent for CaptureLoginActivity, which the
 * tests start to confirm or cancel. webLogin reads the matching record from the fake server, whose
 * state field the tests follow from scanned to confirmed or cancelled.
 */
package com.velrania.teacher.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.dorvabex.zxing.camera.CameraManager;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.home.ui.CaptureActivity;
import com.velrania.teacher.module.home.ui.CaptureLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * J15: the teacher scans the QR code of the web page's login with the camera; zxing reads it, the
 * server marks it scanned, and the confirm screen logs the web page in or turns it down.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanLoginJobTest {

    /**
     * The payload the QR code carries; its code field must match the webLogins record that
     * webLogin looks up.
     */
    private static final String WEB_LOGIN = "{\"code\":\"WL3F8A21\",\"key\":\"9c41d7e2\"}";

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void scannedWebLoginIsConfirmed() throws Exception {
        CaptureLoginActivity confirm = app.start(CaptureLoginActivity.class, scan(WEB_LOGIN));
        // The record is already scanned when the confirm screen starts, so the scan itself reports
        // to the server before that screen opens.
        assertEquals("scanned", webLogin().get("state").getAsString());
        assertEquals("王老师", ((TextView) confirm.findViewById(R.id.tv_name)).getText().toString());

        confirm.findViewById(R.id.btn_login).performClick();
        app.waitFor(confirm::isFinishing);
        assertEquals("confirmed", webLogin().get("state").getAsString());
        // Confirming stores the uid of the logged-in teacher on the web login record.
        assertEquals("10001", webLogin().get("uid").getAsString());
    }

    @Test
    public void scannedWebLoginIsTurnedDown() throws Exception {
        CaptureLoginActivity confirm = app.start(CaptureLoginActivity.class, scan(WEB_LOGIN));
        confirm.findViewById(R.id.btn_cancel).performClick();
        app.waitFor(confirm::isFinishing);

        assertEquals("cancelled", webLogin().get("state").getAsString());
    }

    @Test
    public void usedCodeIsRefused() throws Exception {
        CaptureActivity scanner = startScanner();
        // A code the server treats as no longer valid: the scanner shows a toast and does not
        // finish.
        showToCamera("{\"code\":\"WL77C05E\",\"key\":\"e5b0a318\"}");
        app.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("二维码已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.isFinishing());
    }

    /** Logs in, opens the scanner, shows it the code; the confirm screen it opens. */
    private Intent scan(String text) throws Exception {
        CaptureActivity scanner = startScanner();
        showToCamera(text);
        // peek leaves the intent queued so it can be checked before getNextStartedActivity takes
        // it.
        app.waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        assertEquals(CaptureLoginActivity.class.getName(), shadowOf(scanner).peekNextStartedActivity().getComponent().getClassName());
        return shadowOf(scanner).getNextStartedActivity();
    }

    /** The home tab's scan button after login; the system then creates the preview surface. */
    private CaptureActivity startScanner() {
        // Scanning needs a session, so the login comes before the scanner starts.
        app.login("teacher01", "123456");
        // the host plays the beep: a short sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        CaptureActivity scanner = app.start(CaptureActivity.class, null);
        // Robolectric never creates the surface on its own, so each registered callback's
        // surfaceCreated is called by hand; after that the scanner's camera exists for
        // showToCamera to reach.
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) scanner.findViewById(R.id.scanner_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return scanner;
    }

    /** A preview frame (NV21, white, the QR code in the middle) from the camera the scanner opened. */
    private static void showToCamera(String text) throws Exception {
        // CameraManager keeps the opened camera in a private field, so reflection reads it from
        // the singleton; the frame must go to that camera, since it holds the scanner's preview
        // callback.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.get());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 is a full-size luminance plane followed by a chroma plane half that size. For
        // example, 640x480 gives 307200 luminance bytes and 460800 bytes in all.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 0xFF luminance is white, which gives the code a light background and quiet zone.
        Arrays.fill(frame, (byte) 0xFF);
        // The code takes half the shorter side, for example 240 pixels for 640x480.
        int side = Math.min(size.width, size.height) / 2;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // The matrix's own width is used, not side, because the writer can return a larger matrix
        // than asked for. Centering a 240-wide code in 640 gives left = 200.
        int left = (size.width - qr.getWidth()) / 2;
        int top = (size.height - qr.getHeight()) / 2;
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                // Only the luminance plane is written, at row (top+y) times width plus column
                // left+x; dark modules become 0, black. The chroma bytes stay 0xFF, and zxing
                // reads only luminance.
                if (qr.get(x, y)) frame[(top + y) * size.width + left + x] = 0;
            }
        }
        // Delivers the frame as if the camera had produced it, which starts the scanner's decode.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    private JsonObject webLogin() {
        // The record is looked up on each call, so every assertion sees the server's current
        // state.
        return app.server.state().find("webLogins", "code", "WL3F8A21");
    }
}
