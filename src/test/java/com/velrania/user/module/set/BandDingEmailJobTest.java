/*
 * Checks the email binding screen: opened with an address in DATA, it asks the server to send the
 * activation mail and reports the answer by toast. teacher02 has no email bound, while wangfang's
 * address belongs to another account.
 */
package com.velrania.user.module.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.set.ui.BindEmailActivity;
import com.velrania.user.module.set.ui.BandDingEmail3Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Older version, bind email: the screen sends the activation mail to the address it is given (not
 * one another account has bound); "edit" goes to the email binding screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BandDingEmailJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void activationMailGoesToAFreeAddress() {
        // teacher02 is logged in with its own password; the later account checks run against this
        // user.
        app.login("teacher02", "654321");
        BandDingEmail3Activity screen = open("zhaoqiang@jcvtc.edu.cn");
        // The toast 邮件发送成功 marks the server's answer, after which the code entry for the address
        // exists.
        app.waitFor(() -> "邮件发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.server.state().section("sentCodes").has("zhaoqiang@jcvtc.edu.cn"));
        assertEquals("验证邮件已发送至：zhaoqiang@jcvtc.edu.cn", ((TextView) screen.findViewById(R.id.tv_email)).getText().toString());

        // The edit button opens the email binding screen and closes this one.
        app.click(screen.findViewById(R.id.tv_right));
        assertEquals(BindEmailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addressOfAnotherAccountIsRefused() {
        app.login("teacher02", "654321");
        open("wangfang@jcvtc.edu.cn");
        app.waitFor(() -> ShadowToast.getLatestToast() != null);
        // An address another account has bound is refused with 该邮箱已被绑定.
        assertEquals("该邮箱已被绑定", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The address comes to the screen in the DATA extra, as the tests pass it.
     */
    private BandDingEmail3Activity open(String email) {
        return app.start(BandDingEmail3Activity.class, new Intent(app.context, BandDingEmail3Activity.class).putExtra("DATA", email));
    }
}
