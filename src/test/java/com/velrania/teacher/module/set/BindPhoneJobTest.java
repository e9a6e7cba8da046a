/*
 * Walks the settings screen's "bind phone" path for teacher02, who has no safe phone yet.
 * `settingsOfTeacher02` logs in and opens settings, and `openBindPhone` follows the row to the
 * bind screen. The number is typed, a code is requested, the server's recorded code is read back
 * with `sentCode`, and then the bind is confirmed. The result is checked on the server's user
 * "10002", on the settings screen's phone label and on the cached current user.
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
import com.velrania.teacher.module.set.ui.BindPhoneActivity;
import com.velrania.teacher.module.set.ui.SetActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J10: settings → bind phone: a code to the new number, then the number is the teacher's safe phone
 * on the server and in the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void codeBindsTheNewPhone() {
        SetActivity settings = settingsOfTeacher02();
        // The label is read from the settings screen before the bind and checked again after it,
        // as settings stays open underneath.
        TextView shown = settings.findViewById(R.id.tv_bind_phone);
        assertEquals("未绑定", shown.getText().toString());
        BindPhoneActivity screen = openBindPhone(settings);
        assertEquals("绑定手机号", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        type(screen, R.id.et_phone, "13700001111");
        app.click(codeButton(screen));
        // The code exists only after the send tap; `sentCode` reads what the server recorded for
        // this number.
        type(screen, R.id.et_code, sentCode(app, screen, "13700001111"));
        app.click(screen.findViewById(R.id.btn_ok));
        // The screen finishes itself once the server accepts the bind.
        app.waitFor(screen::isFinishing);

        assertEquals("成功绑定新手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("13700001111", app.server.state().user("10002").get("safeMobile").getAsString());
        // Settings masks the middle four digits: 13700001111 is shown as 137****1111, while the
        // session keeps the full number.
        assertEquals("137****1111", shown.getText().toString());
        assertEquals("13700001111", UserSession.getCurrentUser(app.context).getSafeMobile());
    }

    @Test
    public void phoneOfAnotherTeacherAndWrongCodeAreRefused() {
        BindPhoneActivity screen = openBindPhone(settingsOfTeacher02());
        // This number already belongs to another teacher, so the code request is refused.
        type(screen, R.id.et_phone, "13800000001");
        app.click(codeButton(screen));
        app.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该手机号已被绑定", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_phone, "13700001111");
        app.click(codeButton(screen));
        // Chooses a code certain to be wrong: "111111" when the real one is "000000", and "000000"
        // otherwise.
        String wrong = sentCode(app, screen, "13700001111").equals("000000") ? "111111" : "000000";
        type(screen, R.id.et_code, wrong);
        app.click(screen.findViewById(R.id.btn_ok));
        app.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(screen.isFinishing());
        // After the refusal the server's safe mobile of "10002" is still empty.
        assertEquals("", app.server.state().user("10002").get("safeMobile").getAsString());
    }

    /** teacher02 has no safe phone or email. */
    private SetActivity settingsOfTeacher02() {
        // Logs in as teacher02 before settings opens, so the screens act for that account.
        app.login("teacher02", "654321");
        return app.start(SetActivity.class, null);
    }

    private BindPhoneActivity openBindPhone(SetActivity settings) {
        app.click(settings.findViewById(R.id.lly_bind_phone));
        return app.start(BindPhoneActivity.class, opened(app, BindPhoneActivity.class));
    }
}
