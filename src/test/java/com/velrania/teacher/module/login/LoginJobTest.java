package com.velrania.teacher.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J04: the teacher picks the school, types account and password and logs in; the server checks them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void wrongPasswordIsRefused() {
        app.submitLogin("teacher01", "000000");
        app.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn(app.context));
        assertNull(app.server.state().sessionOf("10001"));
    }

    @Test
    public void rightPasswordLogsInAndOpensHome() {
        LoginForTeacherActivity screen = app.submitLogin("teacher01", "123456");
        app.waitFor(() -> UserSession.isLoggedIn(app.context));

        assertEquals(app.server.state().sessionOf("10001").signToken, UserSession.getCurrentUser(app.context).getSignToken());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
