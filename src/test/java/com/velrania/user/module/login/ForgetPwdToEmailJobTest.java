/*
 * Walks the email branch of the forgotten-password screens: the address is checked for format on
 * the screen, then the server sends a reset mail only to an address some account has bound. Each
 * screen is launched from the intent its predecessor started, and the server's sentCodes section
 * shows which addresses received mail.
 */
package com.velrania.user.module.login;

import static com.velrania.teacher.Probe.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.user.module.login.ui.ForgetPwd1Activity;
import com.velrania.user.module.login.ui.ForgetPwdToEmail2Activity;
import com.velrania.user.module.login.ui.ForgetPwdToEmail3Activity;
import com.velrania.user.module.login.ui.ForgetPwdToEmailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Older version, forgotten password by email: ForgetPwd1 → ToEmail → 2 sends the reset mail to
 * the address an account has bound; "edit" → 3 sends it to another address, if an account has it.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdToEmailJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void resetMailGoesToTheBoundAddressOnly() {
        // The entry screen needs no extras, so it is started without an intent.
        ForgetPwd1Activity entry = app.start(ForgetPwd1Activity.class, null);
        app.click(entry.findViewById(R.id.lly_find_pwd_by_email));
        ForgetPwdToEmailActivity email = app.start(ForgetPwdToEmailActivity.class, opened(app, ForgetPwdToEmailActivity.class));
        ((EditText) email.findViewById(R.id.et_email)).setText("wangfang.jcvtc.edu.cn");
        app.click(email.findViewById(R.id.btn_submit));
        assertEquals("邮箱格式错误，请重新输入", ShadowToast.getTextOfLatestToast());

        ((EditText) email.findViewById(R.id.et_email)).setText("wangfang@jcvtc.edu.cn");
        app.click(email.findViewById(R.id.btn_submit));
        ForgetPwdToEmail2Activity sent = app.start(ForgetPwdToEmail2Activity.class, opened(app, ForgetPwdToEmail2Activity.class));
        // The server keeps each sent code under its address, so its presence shows the mail went
        // out.
        app.waitFor(() -> app.server.state().section("sentCodes").has("wangfang@jcvtc.edu.cn"));
        assertEquals("验证邮件已发送至：wangfang@jcvtc.edu.cn", ((TextView) sent.findViewById(R.id.tv_email)).getText().toString());

        // The right-hand title button switches to the screen for another address.
        app.click(sent.findViewById(R.id.tv_right));
        ForgetPwdToEmail3Activity other = app.start(ForgetPwdToEmail3Activity.class, opened(app, ForgetPwdToEmail3Activity.class));
        ((EditText) other.findViewById(R.id.et_email)).setText("nobody@jcvtc.edu.cn");
        app.click(other.findViewById(R.id.btn_submit));
        // The latest toast is still the earlier format error, so the wait skips it and ends on the
        // server's answer.
        app.waitFor(() -> ShadowToast.getLatestToast() != null && !ShadowToast.getTextOfLatestToast().startsWith("邮箱格式"));
        assertEquals("该邮箱未绑定账号", ShadowToast.getTextOfLatestToast());
        // An address no account has bound gets no code at all.
        assertFalse(app.server.state().section("sentCodes").has("nobody@jcvtc.edu.cn"));
    }
}
