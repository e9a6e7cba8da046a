package com.velrania.teacher.module.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.home.ui.PersonEditActivity;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.set.ui.SetActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J06: the teacher logs out from the settings; a login whose sign token can no longer be refreshed is
 * ended by the app, which asks for a new login (TYPE 3).
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void teacherLogsOutFromSettings() {
        app.login();
        // as the my tab opens it
        SetActivity settings = app.start(SetActivity.class, new Intent(app.context, SetActivity.class));
        settings.findViewById(R.id.tv_logout).performClick();
        app.waitFor(() -> !UserSession.isLoggedIn(app.context));

        assertNull(app.server.state().sessionOf("10001"));
        assertNull(UserSession.getCurrentUser(app.context));
        assertEquals("0", UserSession.getUid(app.context));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unrefreshableLoginAsksForANewOne() {
        app.login();
        PersonEditActivity edit = app.start(PersonEditActivity.class, new Intent(app.context, PersonEditActivity.class));
        // the server ends the login (e.g. the password was changed elsewhere)
        app.server.state().logout("10001");
        edit.findViewById(R.id.rly_sex).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_nan).performClick();
        edit.findViewById(R.id.tv_right).performClick();
        app.waitFor(() -> !UserSession.isLoggedIn(app.context));

        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent relogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginForTeacherActivity.class.getName(), relogin.getComponent().getClassName());
        assertEquals(3, relogin.getIntExtra("TYPE", 0));

        // the school and account of the last login are filled in; the password logs in again and goes home
        LoginForTeacherActivity login = app.start(LoginForTeacherActivity.class, relogin);
        ((DorvabexEditText) login.findViewById(R.id.et_pwd)).setEditTextContent("123456");
        login.findViewById(R.id.btn_login).performClick();
        app.waitFor(() -> UserSession.isLoggedIn(app.context));
        assertTrue(login.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(app.server.state().sessionOf("10001") == null);
    }
}
