/*
 * Walks the phone binding screens as teacher02, who starts with no phone. The number is bound by a
 * code read from the server's sentCodes section, and each screen started for a result hands the
 * new number back to the screen that started it. The helpers openAsTeacher02, bindByCode and
 * returnResult are shared by the three tests. Both screen and server state are checked, including
 * after the first screen is recreated.
 */
package com.velrania.user.module.set;

import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.Probe.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.user.module.set.ui.BangDingPhone2Activity;
import com.velrania.user.module.set.ui.BangDingPhone3Activity;
import com.velrania.user.module.set.ui.BangDingPhoneActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Older version, bind phone: BangDingPhone (no phone yet) → 2 binds a new number by its code; with a
 * phone, "change" asks the login password (3) first, then 2 binds the new one; the number goes back
 * to the first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BangDingPhoneJobTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Binds a first phone and checks that the number reaches the server and then the entry screen.
     */
    @Test
    public void codeBindsANewPhone() {
        BangDingPhoneActivity entry = openAsTeacher02(null);
        app.click(entry.findViewById(R.id.btn_bang_phone));
        BangDingPhone2Activity bind = app.start(BangDingPhone2Activity.class, opened(app, BangDingPhone2Activity.class));
        // With no phone yet, the bind screen is titled 绑定手机号.
        assertEquals("绑定手机号", text(bind, R.id.tv_title));

        bindByCode(bind, "13700001111");
        // User 10002 is teacher02; safeMobile is where the server keeps the bound phone.
        assertEquals("13700001111", app.server.state().user("10002").get("safeMobile").getAsString());
        returnResult(entry, bind);
        assertEquals("13700001111", text(entry, R.id.tv_phone));
        // Once a phone is bound, the same button offers to change it.
        assertEquals("更换手机号", text(entry, R.id.btn_bang_phone));
    }

    @Test
    public void changeAsksTheLoginPasswordFirst() {
        // The server must hold the phone too, not only the DATA extra, for the change path to
        // match.
        app.server.state().user("10002").addProperty("safeMobile", "13700001111");
        BangDingPhoneActivity entry = openAsTeacher02("13700001111");
        app.click(entry.findViewById(R.id.btn_bang_phone));
        BangDingPhone3Activity password = app.start(BangDingPhone3Activity.class, opened(app, BangDingPhone3Activity.class));
        ((EditText) password.findViewById(R.id.et_old_pwd)).setText("123456");
        app.click(password.findViewById(R.id.btn_submit));
        app.waitFor(() -> ShadowToast.getLatestToast() != null);
        // 123456 is not teacher02's password (654321), so the server refuses it and the screen
        // stays open.
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());

        ((EditText) password.findViewById(R.id.et_old_pwd)).setText("654321");
        app.click(password.findViewById(R.id.btn_submit));
        BangDingPhone2Activity bind = app.start(BangDingPhone2Activity.class, opened(app, BangDingPhone2Activity.class));
        // Reached through the password screen, the bind screen is titled 更换手机号.
        assertEquals("更换手机号", text(bind, R.id.tv_title));
        bindByCode(bind, "13700002222");
        // Results go back in reverse order of starting: first from the bind screen to the password
        // screen, then from there to the entry screen.
        returnResult(password, bind);
        returnResult(entry, password);

        assertEquals("13700002222", app.server.state().user("10002").get("safeMobile").getAsString());
        assertEquals("13700002222", text(entry, R.id.tv_phone));
    }

    /**
     * Checks that the bound phone survives recreating the entry screen and is not lost with the
     * activity.
     */
    @Test
    public void theNewPhoneStaysWhenTheScreenIsRecreated() {
        app.login("teacher02", "654321");
        // A controller is built directly, instead of using the rule, so the screen can be
        // recreated and then torn down.
        ActivityController<BangDingPhoneActivity> screen = Robolectric.buildActivity(BangDingPhoneActivity.class).setup();
        app.click(screen.get().findViewById(R.id.btn_bang_phone));
        BangDingPhone2Activity bind = app.start(BangDingPhone2Activity.class, opened(app, BangDingPhone2Activity.class));
        bindByCode(bind, "13700001111");
        returnResult(screen.get(), bind);

        BangDingPhoneActivity entry = screen.recreate().get();
        assertEquals("13700001111", text(entry, R.id.tv_phone));
        assertEquals("更换手机号", text(entry, R.id.btn_bang_phone));
        // The test finishes the controller's lifecycle itself, since it built the screen outside
        // the rule.
        screen.pause().stop().destroy();
    }

    /** teacher02, as the security overview opens the screen with the bound phone (none: null). */
    private BangDingPhoneActivity openAsTeacher02(String phone) {
        // Logs in as teacher02 and passes the bound phone, or null when none, in DATA.
        app.login("teacher02", "654321");
        return app.start(BangDingPhoneActivity.class, new Intent(app.context, BangDingPhoneActivity.class).putExtra("DATA", phone));
    }

    private void bindByCode(BangDingPhone2Activity bind, String phone) {
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        app.click(bind.findViewById(R.id.btn_get_code));
        // The button counting down in seconds shows the code request went out, so the code can now
        // be read.
        app.waitFor(() -> text(bind, R.id.btn_get_code).endsWith("秒"));
        // The code comes from the server's entry for that phone, as the SMS would carry it.
        String code = app.server.state().section("sentCodes").getAsJsonObject(phone).get("code").getAsString();
        ((EditText) bind.findViewById(R.id.et_code)).setText(code);
        app.click(bind.findViewById(R.id.btn_finish));
        // The bind screen finishes only after the server accepted the code.
        app.waitFor(bind::isFinishing);
    }

    /** What the system does when a screen started for a result finishes. */
    private void returnResult(Activity caller, Activity done) {
        // Passes the finished screen's intent, result code and result data to the caller's result
        // handling, then idles so that the work it posts runs.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        app.idle();
    }
}
