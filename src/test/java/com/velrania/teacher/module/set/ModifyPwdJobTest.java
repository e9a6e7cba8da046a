/*
 * Drives the change-password screen reached from settings through two cases: a full change that
 * the server stores and that ends in a logout, and a submit refused first for a missing old
 * password and then for a wrong one. Both tests start from openFromSettings, which logs in as
 * teacher01 with 123456, so that password for user 10001 is the baseline the server-side
 * assertions compare against.
 */
package com.velrania.teacher.module.set;

import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.module.set.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.set.ui.ModifyPwdActivity;
import com.velrania.teacher.module.set.ui.SetActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J09: settings → change password: the old one is checked by the server, the new one stored, and the
 * teacher is logged out to log in again.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void changedPasswordLogsOut() {
        ModifyPwdActivity screen = openFromSettings();
        type(screen, R.id.et_old_pwd, "123456");
        type(screen, R.id.et_new_pwd_1, "changed2024");
        type(screen, R.id.et_new_pwd_2, "changed2024");
        app.click(screen.findViewById(R.id.btn_submit));
        // The success dialog only appears after the server answers, so the test waits for a
        // CustomDialog before reading its message.
        app.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("密码修改成功", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // Reads the server's user record directly, to prove the new password was stored and not
        // only announced on screen.
        assertEquals("changed2024", app.server.state().user("10001").get("password").getAsString());

        // Confirming the dialog is what ends the login: both the local session and the server-side
        // session for 10001 must be gone.
        app.click(dialog.findViewById(R.id.positiveButton));
        app.waitFor(() -> !UserSession.isLoggedIn(app.context));
        app.waitFor(() -> app.server.state().sessionOf("10001") == null);
    }

    @Test
    public void oldPasswordIsAskedForAndChecked() {
        ModifyPwdActivity screen = openFromSettings();
        type(screen, R.id.et_new_pwd_1, "changed2024");
        type(screen, R.id.et_new_pwd_2, "changed2024");
        app.click(screen.findViewById(R.id.btn_submit));
        // The test expects this toast right after the click with no wait, so the empty old
        // password is caught before any request.
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_old_pwd, "654321");
        app.click(screen.findViewById(R.id.btn_submit));
        // 654321 is not teacher01's password, so the server refuses it; the stored password stays
        // 123456 and no success dialog is shown.
        app.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", app.server.state().user("10001").get("password").getAsString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialog);
    }

    private ModifyPwdActivity openFromSettings() {
        app.login("teacher01", "123456");
        SetActivity settings = app.start(SetActivity.class, null);
        app.click(settings.findViewById(R.id.rly_modify_pwd));
        return app.start(ModifyPwdActivity.class, opened(app, ModifyPwdActivity.class));
    }
}
