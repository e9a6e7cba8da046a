/*
 * Drives the settings "about" screen end to end against the test server, which each test reshapes
 * through its JSON state before opening the screen. `publish` writes a newer version into the
 * server's "version" section, `openAbout` walks from settings to the about screen, and
 * `checkVersion` taps the check row and waits for the update offer dialog. The tests then follow
 * the dialogs the app raises (update offer, then the mobile-data warning) and check the install
 * intent and the downloaded file's bytes. The agreement and privacy rows are checked by the
 * activity or intent each one opens.
 */
package com.velrania.teacher.module.set;

import static com.velrania.teacher.Probe.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvabex.utils.FileUtils;
import com.dorvabex.weight.CustomDialog;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.set.ui.AboutWeActivity;
import com.velrania.teacher.module.set.ui.ProtocolActivity;
import com.velrania.teacher.module.set.ui.SetActivity;
import com.velrania.teacher.module.web.entity.WebInfo;
import com.velrania.teacher.module.web.ui.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J14: settings → about: the version, the check against the server's latest version (a higher
 * version code offers the update, a forced one can't be put off), the download of the file the
 * server serves, the agreement and the web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUpdateJobTest {

    /**
     * Server-relative path that `publish` sets as "updateUrl"; the same string keys the file body
     * in the server's "appFiles" section, which lets the first test compare the download with what
     * was served.
     */
    private static final String FILE = "download/teacher-2.1.2.apk";

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void higherVersionDownloadsTheServedFile() throws Exception {
        // Version code 40 with force off; the test expects an offer for it, so 40 must be above
        // the installed build's code.
        publish(40, false);
        AboutWeActivity about = openAbout();
        assertEquals("版本号：2.1.1", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        Dialog offer = checkVersion(about);
        assertTrue(message(offer).startsWith("最新版本：2.1.2"));
        // An unforced offer keeps its "later" button.
        assertEquals(View.VISIBLE, offer.findViewById(R.id.negativeButton).getVisibility());
        app.click(offer.findViewById(R.id.positiveButton));
        // Accepting the offer raises a second dialog warning that the device is not on wifi; its
        // confirm button is what starts the download.
        Dialog mobileData = ShadowDialog.getLatestDialog();
        assertEquals("不在wifi状态，是否确认更新？", message(mobileData));
        app.click(mobileData.findViewById(R.id.positiveButton));
        // The download runs off the main thread, so the test polls until the install activity has
        // been queued.
        app.waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);

        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The app saves the download as "update.apk" in its download directory; the bytes read
        // back must equal the body the server holds under `FILE`.
        File apk = new File(FileUtils.getDownloadDir(about), "update.apk");
        assertEquals(app.server.state().section("appFiles").get(FILE).getAsString(),
                new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void sameVersionCodeIsTheLatest() {
        // Nothing is published, so the server answers with its default version, which the app
        // treats as current and reports with a toast.
        AboutWeActivity about = openAbout();
        app.click(about.findViewById(R.id.rly_check_version));
        app.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());
        // A toast alone: no update dialog of the app's `CustomDialog` type may appear.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialog);
    }

    @Test
    public void forcedUpdateCannotBePutOff() {
        publish(40, true);
        AboutWeActivity about = openAbout();
        Dialog offer = checkVersion(about);

        assertEquals(View.GONE, offer.findViewById(R.id.negativeButton).getVisibility());
        // Besides the missing "later" button, back and outside taps can't dismiss a forced offer.
        assertFalse(shadowOf(offer).isCancelable());
        app.click(offer.findViewById(R.id.positiveButton));
        Dialog mobileData = ShadowDialog.getLatestDialog();
        // Declining the mobile-data warning on a forced update closes the about screen.
        app.click(mobileData.findViewById(R.id.negativeButton));
        assertTrue(about.isFinishing());
    }

    @Test
    public void agreementAndWebPages() {
        AboutWeActivity about = openAbout();
        app.click(about.findViewById(R.id.rly_protocol));
        // The agreement opens in its own activity, which loads the "RegisterProtocol" page under
        // the server's base URL.
        ProtocolActivity protocol = app.start(ProtocolActivity.class, opened(app, ProtocolActivity.class));
        assertEquals("用户协议", ((TextView) protocol.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(app.server.url() + "RegisterProtocol", ((WebView) protocol.findViewById(R.id.webview)).getUrl());

        app.click(about.findViewById(R.id.rly_ys));
        // The privacy row instead starts the generic web activity, passing a `WebInfo` under the
        // "DATA" extra whose URL ends in "PrivacyPolicy".
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(app.server.url() + "PrivacyPolicy", ((WebInfo) page.getSerializableExtra("DATA")).getUrl());
    }

    /** The server's latest version becomes 2.1.2 with its update file. */
    private void publish(int versionCode, boolean force) {
        // Writes straight into the live server state, so it must run before the check is tapped.
        JsonObject version = app.server.state().section("version");
        version.addProperty("androidVersion", versionCode);
        version.addProperty("androidVersionName", "2.1.2");
        version.addProperty("androidContent", "修复已知问题");
        version.addProperty("updateUrl", FILE);
        version.addProperty("androidForceUpdate", force);
    }

    private AboutWeActivity openAbout() {
        SetActivity settings = app.start(SetActivity.class, null);
        app.click(settings.findViewById(R.id.rly_about));
        // `opened` takes the intent that the click queued, and `app.start` launches the about
        // screen from it, so the screen gets the extras settings passed.
        return app.start(AboutWeActivity.class, opened(app, AboutWeActivity.class));
    }

    private Dialog checkVersion(AboutWeActivity about) {
        app.click(about.findViewById(R.id.rly_check_version));
        // The check is asynchronous; polling ends once the latest dialog is the app's own dialog
        // type, not any earlier system dialog.
        app.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The app's dialogs show their text in the `R.id.message` view.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }
}
