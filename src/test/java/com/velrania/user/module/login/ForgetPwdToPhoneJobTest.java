/*
 * Runs the SMS branch of the forgotten password: a code sent to a bound phone, read back from the
 * server's sentCodes section, lets the user set a new password, and a confirmation dialog leads to
 * the login screen. The helper openByPhone gives each test the same path from the entry screen,
 * and type fills a field by id.
 */
package com.velrania.user.module.login;

import static com.velrania.teacher.Probe.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.login.utils.LoginPreferences;
import com.velrania.user.module.login.ui.ForgetPwd1Activity;
import com.velrania.user.module.login.ui.ForgetPwdToPhoneActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Older version, forgotten password by SMS: ForgetPwd1 → ToPhone; the code sent to the phone an
 * account has bound sets that account's password, then the login screen opens with the phone as
 * the account.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdToPhoneJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void codeToTheBoundPhoneSetsTheNewPassword() {
        // Phone 13800000001 is bound to account 10001, whose password changes below.
        ForgetPwdToPhoneActivity screen = openByPhone();
        type(screen, R.id.et_phone, "13800000001");
        app.click(screen.findViewById(R.id.btn_get_code));
        app.waitFor(() -> app.server.state().section("sentCodes").has("13800000001"));
        // The test reads the code the server stored for the phone, exactly as the user would read
        // it from the SMS.
        type(screen, R.id.et_code, app.server.state().section("sentCodes").getAsJsonObject("13800000001").get("code").getAsString());
        type(screen, R.id.et_password_1, "newpass88");
        type(screen, R.id.et_password_2, "newpass88");
        app.click(screen.findViewById(R.id.btn_finish));
        // Success is shown in a CustomDialog, so the test waits for that dialog type rather than a
        // toast.
        app.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);

        // The dialog's negative button is the one that leaves for login; by then the server
        // already holds the new password.
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton));
        assertEquals("newpass88", app.server.state().user("10001").get("password").getAsString());
        assertTrue(screen.isFinishing());
        assertEquals(LoginForTeacherActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The login screen is prefilled by storing the phone as the teacher's login name.
        assertEquals("13800000001", LoginPreferences.getLoginTeacherName(app.context));
    }

    @Test
    public void phoneNoAccountHasBoundGetsNoCode() {
        ForgetPwdToPhoneActivity screen = openByPhone();
        type(screen, R.id.et_phone, "13900000002");
        app.click(screen.findViewById(R.id.btn_get_code));
        app.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("该手机号未绑定账号", ShadowToast.getTextOfLatestToast());
        // The server stores no code for the unbound phone.
        assertFalse(app.server.state().section("sentCodes").has("13900000002"));
    }

    /**
     * Starts the entry screen, takes the phone branch and launches the screen it opened.
     */
    private ForgetPwdToPhoneActivity openByPhone() {
        ForgetPwd1Activity entry = app.start(ForgetPwd1Activity.class, null);
        app.click(entry.findViewById(R.id.lly_find_pwd_by_phone));
        return app.start(ForgetPwdToPhoneActivity.class, opened(app, ForgetPwdToPhoneActivity.class));
    }

    /**
     * Replaces the field's text by id; the tests need nothing more than setText.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
