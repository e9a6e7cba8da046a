/*
 * Covers password recovery from the login screen: the reset screen checks the account with the
 * server and goes on to a phone screen, an email screen or an error screen that leads to the
 * appeal. `checkAccount` does that walk and returns whichever screen the test expects. The tests
 * then request a code, read it back from the server with `sentCode`, and check the outcome in the
 * server's password for user "10001", in toasts, and in the code button's countdown and enabled
 * state. Local input checks (phone and email format, password length and match) give their toast
 * as soon as the button is clicked.
 */
package com.velrania.teacher.module.set;

import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.module.set.Screens.codeButton;
import static com.velrania.teacher.module.set.Screens.sentCode;
import static com.velrania.teacher.module.set.Screens.text;
import static com.velrania.teacher.module.set.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdErrorActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdForAccountActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdForEmailActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdForPhoneActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * J07: from the login screen's "forget password", the account is checked and the password reset by
 * the code the server sends to the account's safe phone or email.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void resetByPhoneCode() {
        ForgetPwdForPhoneActivity screen = checkAccount("teacher01", ForgetPwdForPhoneActivity.class);
        // The phone screen starts with the safe mobile the server holds for teacher01.
        assertEquals("13800000001", text(screen, R.id.et_phone));

        app.click(codeButton(screen));
        type(screen, R.id.et_code, sentCode(app, screen, "13800000001"));
        type(screen, R.id.et_new_pwd_1, "newpass88");
        type(screen, R.id.et_new_pwd_2, "newpass88");
        app.click(screen.findViewById(R.id.btn_ok));
        // The screen finishes only after the server accepts the code and the new password.
        app.waitFor(screen::isFinishing);

        assertEquals("重置密码成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass88", app.server.state().user("10001").get("password").getAsString());
    }

    @Test
    public void resetByEmailCodeFromThePhoneScreen() {
        ForgetPwdForPhoneActivity phone = checkAccount("teacher01", ForgetPwdForPhoneActivity.class);
        app.click(phone.findViewById(R.id.tv_go_email));
        // The email screen is reached from the phone screen and shows the account's safe email.
        ForgetPwdForEmailActivity screen = app.start(ForgetPwdForEmailActivity.class, opened(app, ForgetPwdForEmailActivity.class));
        assertEquals("wangfang@jcvtc.edu.cn", text(screen, R.id.et_email));

        // no code asked for yet
        type(screen, R.id.et_code, "123456");
        type(screen, R.id.et_new_pwd_1, "mail2024pw");
        type(screen, R.id.et_new_pwd_2, "mail2024pw");
        app.click(screen.findViewById(R.id.btn_ok));
        // Submitting before any code request gives this toast at once, without waiting for the
        // server.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        app.click(codeButton(screen));
        // Email sends are confirmed by a toast, and the test waits for it before reading the code.
        app.waitFor(() -> "验证码已发送，请至邮箱查看".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.et_code, sentCode(app, screen, "wangfang@jcvtc.edu.cn"));
        app.click(screen.findViewById(R.id.btn_ok));
        app.waitFor(screen::isFinishing);

        assertEquals("mail2024pw", app.server.state().user("10001").get("password").getAsString());
    }

    @Test
    public void accountWithNeitherPhoneNorEmailGoesToTheAppeal() {
        // teacher02 has neither safe phone nor email, so the account check leads to the error
        // screen.
        ForgetPwdErrorActivity screen = checkAccount("teacher02", ForgetPwdErrorActivity.class);
        app.click(screen.findViewById(R.id.btn_go_account));
        assertEquals(ForgetPwdForAccountActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownAccountIsRefused() {
        // An account the server does not know is typed on the login screen.
        LoginForTeacherActivity login = app.loginScreen("nobody");
        app.click(login.findViewById(R.id.tv_forget_password));
        ForgetPwdActivity forget = app.start(ForgetPwdActivity.class, opened(app, ForgetPwdActivity.class));
        app.click(forget.findViewById(R.id.btn_next));
        app.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        // The refused check starts no next screen.
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void codeButtonCountsDownSixtySecondsThenOffersRetry() {
        ForgetPwdForPhoneActivity screen = checkAccount("teacher01", ForgetPwdForPhoneActivity.class);
        TextView button = codeButton(screen);
        app.click(button);
        // The first tick shows 60 seconds and disables the button.
        app.waitFor(() -> "60秒".equals(button.getText().toString()));
        assertFalse(button.isEnabled());

        // Virtual time moves 30 seconds on the main looper, so the label reads 30 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30秒", button.getText().toString());
        assertFalse(button.isEnabled());

        // Another 31 seconds (61 in all) runs the countdown out, and the button offers a retry and
        // is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void refusedCodeSendOffersRetryAtOnce() {
        ForgetPwdForPhoneActivity screen = checkAccount("teacher01", ForgetPwdForPhoneActivity.class);
        // A valid number that differs from the one bound to teacher01.
        type(screen, R.id.et_phone, "13900000002");
        TextView button = codeButton(screen);
        app.click(button);
        app.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("手机号与账号绑定的不一致", ShadowToast.getTextOfLatestToast());
        // When the server refuses the send, the button skips the countdown and is at once enabled
        // for a retry.
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
        // The server recorded no code for the refused number.
        assertFalse(app.server.state().section("sentCodes").has("13900000002"));
    }

    @Test
    public void badPhoneAndEmailAreToldApart() {
        ForgetPwdForPhoneActivity phone = checkAccount("teacher01", ForgetPwdForPhoneActivity.class);
        // Seven digits fail the phone format check before any request is made.
        type(phone, R.id.et_phone, "1380000");
        app.click(codeButton(phone));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        app.click(phone.findViewById(R.id.tv_go_email));
        ForgetPwdForEmailActivity email = app.start(ForgetPwdForEmailActivity.class, opened(app, ForgetPwdForEmailActivity.class));
        // An address with no "@" fails the email format check.
        type(email, R.id.et_email, "wangfang.jcvtc.edu.cn");
        app.click(codeButton(email));
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newPasswordMustBe8To14CharactersAndTypedTwice() {
        ForgetPwdForPhoneActivity screen = checkAccount("teacher01", ForgetPwdForPhoneActivity.class);
        // The length rule is reported here although no code was requested.
        type(screen, R.id.et_code, "123456");
        // Seven characters, one short of the minimum of 8.
        type(screen, R.id.et_new_pwd_1, "short7c");
        type(screen, R.id.et_new_pwd_2, "short7c");
        app.click(screen.findViewById(R.id.btn_ok));
        assertEquals("密码为8-14位字符", ShadowToast.getTextOfLatestToast());

        // Fifteen characters, one over the maximum of 14.
        type(screen, R.id.et_new_pwd_1, "fifteen-chars15");
        type(screen, R.id.et_new_pwd_2, "fifteen-chars15");
        app.click(screen.findViewById(R.id.btn_ok));
        assertEquals("密码为8-14位字符", ShadowToast.getTextOfLatestToast());

        // Both are valid lengths but differ, so the match check fails.
        type(screen, R.id.et_new_pwd_1, "goodpass1");
        type(screen, R.id.et_new_pwd_2, "goodpass2");
        app.click(screen.findViewById(R.id.btn_ok));
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        // No attempt reached the server, so the original password "123456" remains.
        assertEquals("123456", app.server.state().user("10001").get("password").getAsString());
    }

    @Test
    public void wrongCodeLeavesThePasswordAlone() {
        ForgetPwdForPhoneActivity screen = checkAccount("teacher01", ForgetPwdForPhoneActivity.class);
        app.click(codeButton(screen));
        // Picks a code certain to be wrong: "111111" if the server sent "000000", and "000000"
        // otherwise.
        String wrong = sentCode(app, screen, "13800000001").equals("000000") ? "111111" : "000000";
        type(screen, R.id.et_code, wrong);
        type(screen, R.id.et_new_pwd_1, "newpass88");
        type(screen, R.id.et_new_pwd_2, "newpass88");
        app.click(screen.findViewById(R.id.btn_ok));
        app.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A wrong code keeps the screen open and the password unchanged.
        assertFalse(screen.isFinishing());
        assertEquals("123456", app.server.state().user("10001").get("password").getAsString());
    }

    /** Login screen: school picked, account typed, "forget password"; then the account check of the reset screen, answered: the screen it goes on to. */
    private <T extends Activity> T checkAccount(String account, Class<T> next) {
        LoginForTeacherActivity login = app.loginScreen(account);
        app.click(login.findViewById(R.id.tv_forget_password));
        ForgetPwdActivity forget = app.start(ForgetPwdActivity.class, opened(app, ForgetPwdActivity.class));
        app.click(forget.findViewById(R.id.btn_next));
        // The account check is answered by the server, and `opened` takes the activity that answer
        // queued, launched as the class the caller expects.
        return app.start(next, opened(app, next));
    }
}
