package com.velrania.teacher.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dorvabex.utils.RxBus;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;
import com.velrania.teacher.common.rx.RxSelectSchool;
import com.velrania.teacher.config.AppCredentials;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * J04: the teacher picks the school, types account and password and logs in; the server checks them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private StubServer server;
    private Context context;
    private LoginForTeacherActivity activity;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start();
        context = RuntimeEnvironment.getApplication();
        AppCredentials.initialTimestamp = 0L;
        NetworkManager.init(context);
        activity = Robolectric.buildActivity(LoginForTeacherActivity.class).setup().get();
        Id8NameVO school = new Id8NameVO();
        school.setId("1");
        school.setName("江城职业技术学院");
        RxBus.getInstance().post("SELECT_SCHOOL_EVENT", new RxSelectSchool(1, school));
        shadowOf(Looper.getMainLooper()).idle();
        ((DorvabexEditText) activity.findViewById(R.id.et_user)).setEditTextContent("teacher01");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wrongPasswordIsRefused() throws InterruptedException {
        login("000000");
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn(context));
        assertNull(server.state().sessionOf("10001"));
    }

    @Test
    public void rightPasswordLogsInAndOpensHome() throws InterruptedException {
        login("123456");
        waitFor(() -> UserSession.isLoggedIn(context));

        assertEquals(server.state().sessionOf("10001").signToken, UserSession.getCurrentUser(context).getSignToken());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void login(String password) {
        ((DorvabexEditText) activity.findViewById(R.id.et_pwd)).setEditTextContent(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer in 5 s");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
