/*
 * Walks the settings screen's "bind email" path for teacher02, whose account has no safe email
 * yet. `settingsOfTeacher02` logs in and opens settings, and `openBindEmail` follows the row to
 * the bind screen. The email is typed, a code is requested, the code that the server recorded is
 * read back with `sentCode`, and then the bind is confirmed. Success is checked in three places:
 * the server's user "10002", the email label of the settings screen that stayed open, and the
 * cached current user.
 */
package com.velrania.teacher.module.set;

import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.module.set.Screens.codeButton;
import static com.velrania.teacher.module.set.Screens.sentCode;
import static com.velrania.teacher.module.set.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.set.ui.BindEmailActivity;
import com.velrania.teacher.module.set.ui.SetActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J11: settings → bind email: a code to the new address, then the address is the teacher's safe email
 * on the server and in the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BindEmailJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void codeBindsTheNewEmail() {
        // The settings screen is kept open so its label can be checked again after binding.
        SetActivity settings = settingsOfTeacher02();
        TextView shown = settings.findViewById(R.id.tv_bind_email);
        assertEquals("未绑定", shown.getText().toString());
        BindEmailActivity screen = openBindEmail(settings);
        assertEquals("绑定安全邮箱", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        type(screen, R.id.et_email, "zhaoqiang@jcvtc.edu.cn");
        app.click(codeButton(screen));
        // Email sends are confirmed by a toast, and the code is read only after that toast
        // appears.
        app.waitFor(() -> "验证码已发送，请至邮箱查看".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.et_code, sentCode(app, screen, "zhaoqiang@jcvtc.edu.cn"));
        app.click(screen.findViewById(R.id.btn_ok));
        // The bind screen closes itself once the server accepts the code.
        app.waitFor(screen::isFinishing);

        assertEquals("成功绑定新邮箱", ShadowToast.getTextOfLatestToast());
        assertEquals("zhaoqiang@jcvtc.edu.cn", app.server.state().user("10002").get("safeEmail").getAsString());
        // The same label object read before the bind now shows the new address, so settings
        // updates while it is still open.
        assertEquals("zhaoqiang@jcvtc.edu.cn", shown.getText().toString());
        assertEquals("zhaoqiang@jcvtc.edu.cn", UserSession.getCurrentUser(app.context).getSafeEmail());
    }

    @Test
    public void emailOfAnotherTeacherAndWrongCodeAreRefused() {
        BindEmailActivity screen = openBindEmail(settingsOfTeacher02());
        // The address already bound to teacher01 is refused when the code is requested.
        type(screen, R.id.et_email, "wangfang@jcvtc.edu.cn");
        app.click(codeButton(screen));
        app.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该邮箱已被绑定", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_email, "zhaoqiang@jcvtc.edu.cn");
        app.click(codeButton(screen));
        // Picks a code that surely differs from the real one: "111111" if the server sent
        // "000000", and "000000" otherwise.
        String wrong = sentCode(app, screen, "zhaoqiang@jcvtc.edu.cn").equals("000000") ? "111111" : "000000";
        type(screen, R.id.et_code, wrong);
        app.click(screen.findViewById(R.id.btn_ok));
        app.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(screen.isFinishing());
        // The refused bind leaves the server's safe email of "10002" empty.
        assertEquals("", app.server.state().user("10002").get("safeEmail").getAsString());
    }

    /** teacher02 has no safe phone or email. */
    private SetActivity settingsOfTeacher02() {
        // Logs in as teacher02 first, so settings opens for that account.
        app.login("teacher02", "654321");
        return app.start(SetActivity.class, null);
    }

    private BindEmailActivity openBindEmail(SetActivity settings) {
        app.click(settings.findViewById(R.id.lly_bind_email));
        return app.start(BindEmailActivity.class, opened(app, BindEmailActivity.class));
    }
}
