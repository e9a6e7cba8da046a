/*
 * Tests the field clock-in screen reached when the fix lies outside the post's range. openReport
 * puts the fix 0.005 north, taps sign on the clock page, starts the activity that page launched
 * and sets the fix again. The tests then send a field clock-in with only a remark, take a photo on
 * the camera screen and compare the saved picture with the on-screen content view, feed back an
 * empty permission answer, and refresh a screen that has no post. The clock page is kept in a
 * field so the first test can watch its state label after the report screen closes.
 */
package com.velrania.teacher.module.sign;

import static com.velrania.teacher.Probe.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.cameraview.CameraView;
import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.sign.adapter.SignImgAdapter;
import com.velrania.teacher.module.sign.ui.SignActivity;
import com.velrania.teacher.module.sign.ui.SignReportActivity;
import com.velrania.teacher.module.sign.ui.TakePictureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;

/**
 * J27: out of the post's range the teacher clocks in as field work, with a remark and photos taken
 * with the date, place and name written over them. The photo upload goes to OSS, whose route the
 * server stand-in does not have in this tree, so the clock-in is sent without a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class SignReportJobTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Set by openReport; fieldClockInWithARemark reads this page's state label after the report
     * screen has finished.
     */
    private SignActivity clockPage;

    /** The field clock-in screen, opened from the clock page with a fix out of range. */
    private SignReportActivity openReport() {
        clockPage = SignFix.clockPage(app);
        SignFix.northOfPost(app, 0.005);
        clockPage.findViewById(R.id.rly_sign).performClick();
        SignReportActivity report = app.start(SignReportActivity.class, shadowOf(clockPage).getNextStartedActivity());
        // Set again once the report screen is up, so the position that screen reads is also out of
        // range.
        SignFix.northOfPost(app, 0.005);
        return report;
    }

    @Test
    public void fieldClockInWithARemark() {
        SignReportActivity report = openReport();
        assertEquals(View.VISIBLE, report.findViewById(R.id.rly_sign).getVisibility());
        assertEquals("距离签到范围56米", ((TextView) report.findViewById(R.id.tv_location_distance)).getText().toString());

        ((EditText) report.findViewById(R.id.et_content)).setText("陪同学生到合作企业面试");
        report.findViewById(R.id.rly_sign).performClick();
        app.waitFor(report::isFinishing);

        // Index 4 is the fifth record, added after the four already there, so it is the field
        // clock-in just sent.
        JsonObject record = app.server.state().list("clocks").get(4).getAsJsonObject();
        // Status 1 marks an out-of-range clock-in; in-range clock-ins carry 0.
        assertEquals(1, record.get("clockInStatus").getAsInt());
        assertEquals("陪同学生到合作企业面试", record.get("clockInStatusDesc").getAsString());
        // The clock page's label changes only after the report finishes and the page refreshes,
        // hence the wait rather than a direct check.
        app.waitFor(() -> "外勤".equals(((TextView) clockPage.findViewById(R.id.tv_sign_up_state)).getText().toString()));
    }

    @Test
    public void aPhotoIsTakenWithTheClockInDetailsOverIt() {
        SignReportActivity report = openReport();
        // Granting the camera up front makes the cell tap go straight to the camera screen; the
        // interrupted test leaves it ungranted and goes through the explanation dialog instead.
        shadowOf((Application) app.context).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView grid = report.findViewById(R.id.rv_pic);
        // Only the first cell of the grid is tapped; the test then expects the camera screen as
        // the next started activity.
        grid.getChildAt(0).findViewById(R.id.rly_certificate).performClick();
        Intent intent = shadowOf(report).getNextStartedActivity();
        assertEquals(TakePictureActivity.class.getName(), intent.getComponent().getClassName());

        TakePictureActivity camera = app.start(TakePictureActivity.class, intent);
        // The date overlay uses dots, so today's ISO form yyyy-MM-dd is compared as yyyy.MM.dd at
        // the start of the text.
        assertTrue(((TextView) camera.findViewById(R.id.tv_current_date)).getText().toString()
                .startsWith(LocalDate.now().toString().replace('-', '.')));
        ((CameraView) camera.findViewById(R.id.camera)).setPicture(photo());
        camera.findViewById(R.id.iv_take_picture).performClick();
        app.idle();
        // The finish bar appears only once the shot has been handled, which the idle lets happen.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.rly_take_finish).getVisibility());
        camera.findViewById(R.id.iv_picture_finish).performClick();
        app.waitFor(camera::isFinishing);

        app.idle();
        // After the camera closes, the first image in the grid's adapter holds the file path of
        // the saved picture.
        String path = ((SignImgAdapter) grid.getAdapter()).getImgList().get(0).getUrl();
        Bitmap composed = BitmapFactory.decodeFile(path);
        View content = camera.findViewById(R.id.rly_picture_content);
        // The saved picture takes the size of the on-screen content view rather than the 64 by 48
        // source, which shows it was drawn from that view with the details written over it.
        assertEquals(content.getWidth(), composed.getWidth());
        assertEquals(content.getHeight(), composed.getHeight());
        assertTrue(grid.getChildAt(0).findViewById(R.id.iv_pic) != null);
    }

    /** The system breaks off the camera request and hands back empty answers: the camera stays shut. */
    @Test
    public void anInterruptedCameraRequestOpensNoCamera() {
        SignReportActivity report = openReport();
        RecyclerView grid = report.findViewById(R.id.rv_pic);
        grid.getChildAt(0).findViewById(R.id.rly_certificate).performClick();
        // Confirming the explanation dialog makes the screen issue the permission request.
        tapInDialog("确定");
        app.idle();
        shadowOf(report).getNextStartedActivity(); // the system's permission screen
        // Empty permission and result arrays stand for a request the system broke off; no camera
        // activity may be started after it.
        report.onRequestPermissionsResult(shadowOf(report).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        app.idle();
        assertNull(shadowOf(report).getNextStartedActivity());
    }

    /** Opened as the clock page opens it before the clock detail (and its post) has come. */
    @Test
    public void refreshWithoutThePostKeepsTheScreen() {
        // Only the title extra is given, so the screen has no post to refresh against.
        SignReportActivity report = app.start(SignReportActivity.class, new Intent().putExtra("TITLE", "异常上报"));
        report.findViewById(R.id.iv_refresh).performClick();
        assertFalse(report.isFinishing());
    }

    /**
     * Builds a 64 by 48 grey bitmap and encodes it as PNG bytes; PNG is lossless, so the quality
     * of 100 has no effect on the output.
     */
    private static byte[] photo() {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
