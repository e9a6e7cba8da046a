/*
 * Covers the feedback screen and the image picker it opens. Each screen is opened from the intent
 * the previous one recorded (Probe.opened), and picker results are fed back with receiveResult,
 * carrying a PhotoList under "DATA". The picker tests share pickerOver, which opens the feedback
 * screen's picker, mounts storage and inserts PNGs into the media store. The picker helper builds
 * on it and waits until the scan has filled the grid. Server results are read from the feedbacks
 * list, which holds one feedback before each test, so a new one lands at index 1.
 */
package com.velrania.teacher.module.help_center;

import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.Probe.row;
import static com.velrania.teacher.Probe.shown;
import static com.velrania.teacher.Probe.tapInDialog;
import static com.velrania.teacher.Probe.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.PhotoViewActivity;
import com.dorvabex.select_img.ui.PreviewImgActivity;
import com.dorvabex.select_img.ui.SelectImgActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.help_center.ui.HelpCenterActivity;
import com.velrania.teacher.module.help_center.ui.SpitActivity;
import com.velrania.teacher.module.help_center.ui.SpitHistoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * J53: the teacher sends feedback of a type with a phone number and two pictures; the history lists
 * it with its pictures and the service's replies, which are then read, and the answered one is
 * marked solved.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void sendFeedbackThenMarkTheAnsweredOneSolved() throws IOException {
        app.login();
        HelpCenterActivity help = app.start(HelpCenterActivity.class, new Intent());
        help.findViewById(R.id.lly_feedback).performClick();
        SpitActivity spit = app.start(SpitActivity.class, opened(app, SpitActivity.class));
        // Row 2 of the type list is the type the server stores as problemType 吐槽.
        row(spit.findViewById(R.id.rv_lab), 2).findViewById(R.id.tv_name).performClick();
        ((EditText) spit.findViewById(R.id.et_content)).setText("签到页面偶尔闪退，请修复。");
        ((EditText) spit.findViewById(R.id.et_phone)).setText("13800000009");
        RecyclerView pics = spit.findViewById(R.id.rv_pic);
        // The first picture cell opens the picker. Two pictures returned as its result give the
        // picture list three items.
        row(pics, 0).findViewById(R.id.rly_certificate).performClick();
        shadowOf(spit).receiveResult(opened(app, SelectImgActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("DATA", photos("first.png", "second.png")));
        app.waitFor(() -> pics.getAdapter().getItemCount() == 3);
        spit.findViewById(R.id.tv_submit).performClick();
        app.waitFor(spit::isFinishing);
        // The feedback already there is at index 0, so this one is at index 1.
        JsonObject sent = feedbacks().get(1).getAsJsonObject();
        assertEquals("吐槽", sent.get("problemType").getAsString());
        assertEquals("13800000009", sent.get("contact").getAsString());
        assertEquals(2, sent.getAsJsonArray("images").size());

        SpitHistoryActivity history = app.start(SpitHistoryActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Both feedbacks are listed, newest first, so row 0 is the new one with its two pictures,
        // and row 1 is the older one with the service's reply.
        app.waitFor(() -> list.getAdapter().getItemCount() == 2);
        GridView grid = app.rows(list).get(0).findViewById(R.id.gvis_problem_img);
        assertEquals(2, grid.getChildCount());
        JsonObject answered = feedbacks().get(0).getAsJsonObject();
        // Loading the history marks the reply as read on the server.
        assertTrue(answered.get("replyRead").getAsBoolean());
        row(list, 1).findViewById(R.id.tv_resolved).performClick();
        // Tapping resolved on row 1 shows the thanks toast and sets solved to 1.
        app.waitFor(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, answered.get("solved").getAsInt());
    }

    @Test
    public void feedbackNeedsFiveCharactersAndTakesAtMostThreePhotos() {
        app.login();
        SpitActivity spit = app.start(SpitActivity.class, new Intent());
        ((EditText) spit.findViewById(R.id.et_content)).setText("太慢了");
        // "太慢了" is three characters, below the minimum of five, so the toast appears and only the
        // existing feedback remains.
        spit.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入不少于5个字", ShadowToast.getTextOfLatestToast());
        app.idle();
        assertEquals(1, feedbacks().size());

        row(spit.findViewById(R.id.rv_pic), 0).findViewById(R.id.rly_certificate).performClick();
        // The feedback screen opens its picker with a limit of three pictures.
        assertEquals(3, opened(app, SelectImgActivity.class).getIntExtra(SelectImgActivity.SELECT_MAX_NUM, 0));
    }

    /** Three ticked in the picker, a fourth ticked in its preview is taken back. */
    @Test
    public void thePreviewTicksNoMoreThanThePickerTakes() throws IOException {
        SelectImgActivity picker = picker("a.png", "b.png", "c.png", "d.png");
        GridView grid = picker.findViewById(R.id.gridView);
        // Position 0 is the camera cell, so pictures are 1 to 4. Ticking 1 to 3 reaches the limit,
        // and tapping picture 4's image opens it in the preview.
        for (int i = 1; i <= 3; i++) cell(grid, i).findViewById(R.id.cb).performClick();
        cell(grid, 4).findViewById(R.id.iv).performClick();
        PreviewImgActivity preview = app.start(PreviewImgActivity.class, shadowOf(picker).getNextStartedActivity());
        CheckBox tick = preview.findViewById(R.id.cb);
        // The tick is undone at once and the counter stays at 3 of 3.
        tick.performClick();
        assertFalse(tick.isChecked());
        assertEquals("最多只能选择3张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(3/3)", text(preview, R.id.tv_right));
    }

    /**
     * The camera cell: the camera opens once its permission is granted, and where handing a file://
     * address to another app is fatal (as for any app aimed at Android 7 or later); the camera app
     * writes its picture through the address given.
     */
    @Test
    public void aPictureTakenWithTheCameraComesBackCropped() throws IOException {
        SelectImgActivity picker = picker("a.png");
        cell(picker.findViewById(R.id.gridView), 0).findViewById(R.id.iv).performClick();
        // The camera cell asks first in a dialog; confirming leads to a permission request.
        tapInDialog("确定");
        app.idle();
        shadowOf(picker).getNextStartedActivity(); // the system's permission screen
        shadowOf((Application) app.context).grantPermissions(Manifest.permission.CAMERA);
        StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
        // File-URI exposure is made fatal only around the result call, then the previous policy is
        // put back in finally so later code runs under it.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectFileUriExposure().penaltyDeathOnFileUriExposure().build());
        try {
            // The permission is granted on the shadow, then the result is delivered by hand with
            // the request code the picker used.
            picker.onRequestPermissionsResult(shadowOf(picker).getLastRequestedPermission().requestCode,
                    new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
            app.idle();
        } finally {
            StrictMode.setVmPolicy(policy);
        }
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The test writes a 40×30 PNG through EXTRA_OUTPUT, as a camera app would.
        try (OutputStream out = app.context.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An OK result with an empty intent finishes the picker, whose result DATA is the path of
        // a file that exists.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertTrue(picker.isFinishing());
        assertTrue(new File(shadowOf(picker).getResultIntent().getStringExtra("DATA")).exists());
    }

    /** The viewer given a list without pictures: saving tells of the failure and takes the wait off. */
    @Test
    public void savingFromAViewerWithoutPicturesFails() {
        // With an empty PhotoList, saving shows the failure toast and leaves no ProgressDialog
        // shown.
        PhotoViewActivity viewer = app.start(PhotoViewActivity.class, new Intent().putExtra("IMG_DATA", new PhotoList()));
        viewer.findViewById(R.id.tv_right).performClick();
        app.waitFor(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shown(ProgressDialog.class));
    }

    /** The picker closed (e.g. turned) while it scans: the scan's end leaves the gone screen alone. */
    @Test
    public void aPickerGoneBeforeItsScanEndsIsLeftAlone() throws IOException, InterruptedException {
        HeldGallery gallery = new HeldGallery();
        gallery.rows.addRow(new Object[]{photos("a.png").getPhotoInfos().get(0).getUrl()});
        // The held provider answers media store queries, so the picker's scan blocks until the
        // latch is released.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);
        ActivityController<SelectImgActivity> picker = Robolectric.buildActivity(SelectImgActivity.class, pickerOver()).setup();
        GridView grid = picker.get().findViewById(R.id.gridView);
        // The picker is destroyed while its scan is still held, and only then is the scan let go.
        picker.pause().stop().destroy();
        app.idle();
        gallery.letGo.countDown();
        // the scan's answer is posted to the main looper
        long end = System.currentTimeMillis() + 20000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) Thread.sleep(10);
        app.idle();
        assertNull(grid.getAdapter());
    }

    /** Without mounted storage nothing is scanned, and the folder chooser opens nothing. */
    @Test
    public void withoutStorageTheFolderChooserOpensNothing() throws IOException {
        Intent intent = pickerOver();
        // Storage is unmounted after pickerOver mounted it, so the picker scans nothing and shows
        // a toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        SelectImgActivity picker = app.start(SelectImgActivity.class, intent);
        assertEquals("暂无外部存储", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.tv_choose_dir).performClick();
        // The folder chooser leaves the window alpha at exactly 1.0.
        assertEquals(1.0f, picker.getWindow().getAttributes().alpha, 0f);
    }

    /** The feedback screen's picker over a gallery of these pictures, its scan done. */
    private SelectImgActivity picker(String... names) throws IOException {
        SelectImgActivity picker = app.start(SelectImgActivity.class, pickerOver(names));
        // The adapter is set once the scan ends, so a non-null adapter means the gallery is
        // loaded.
        app.waitFor(() -> ((GridView) picker.findViewById(R.id.gridView)).getAdapter() != null);
        return picker;
    }

    /** What the feedback screen opens its picker with, over a gallery of these pictures. */
    private Intent pickerOver(String... names) throws IOException {
        // Logs in and taps the feedback screen's first picture cell, so the intent has the same
        // extras as the real one.
        app.login();
        SpitActivity spit = app.start(SpitActivity.class, new Intent());
        row(spit.findViewById(R.id.rv_pic), 0).findViewById(R.id.rly_certificate).performClick();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (String name : names) {
            ContentValues picture = new ContentValues();
            picture.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            picture.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // Each picture is inserted into the media store, then its PNG bytes are written
            // through the returned URI.
            Uri uri = app.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
            try (OutputStream out = app.context.getContentResolver().openOutputStream(uri)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return opened(app, SelectImgActivity.class);
    }

    /** A cell of the picker's grid as its adapter makes it: the camera first, then the pictures. */
    private static View cell(GridView grid, int position) {
        // A cell is built fresh with no view to reuse, so taps go to the listeners the adapter
        // sets without the grid being laid out.
        return grid.getAdapter().getView(position, null, grid);
    }

    /** The media store, answering a scan only once let go. */
    private static class HeldGallery extends ContentProvider {
        /**
         * One count: a single countDown releases every held query.
         */
        final CountDownLatch letGo = new CountDownLatch(1);
        final MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            try {
                // Blocks the thread that runs the query, not the test, until the latch is
                // released; an interrupt becomes an AssertionError.
                letGo.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return rows;
        }

        /**
         * Only query matters to the picker; the other methods return empty defaults.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Pictures as the picker hands them on. */
    private PhotoList photos(String... names) throws IOException {
        // Each name becomes a 40×30 PNG in the cache directory, and its path is set as the
        // PhotoInfo url.
        ArrayList<PhotoInfo> infos = new ArrayList<>();
        for (String name : names) {
            File file = new File(app.context.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            PhotoInfo info = new PhotoInfo();
            info.setUrl(file.getPath());
            infos.add(info);
        }
        PhotoList photos = new PhotoList();
        photos.setPhotoInfos(infos);
        return photos;
    }

    private JsonArray feedbacks() {
        // The server's list of all feedbacks, the one already there included.
        return app.server.state().list("feedbacks");
    }
}
