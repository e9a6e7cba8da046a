package com.velrania.teacher;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.utils.RxBus;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.common.rx.RxSelectSchool;
import com.velrania.teacher.common.utils.MessageHelper;
import com.velrania.teacher.config.AppCredentials;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.config.OssManager;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * What every job test starts from: the server stand-in running with a fresh state, the app's network
 * layer set up against it as StartActivity does, and ways to log in through the login screen, open a
 * screen and wait for the server's answers on the main looper.
 */
public class AppRule extends ExternalResource {

    public StubServer server;
    public Context context;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        server = StubServer.start();
        context = RuntimeEnvironment.getApplication();
        // the app keeps these in static fields, which outlive one test in Robolectric's sandbox
        AppCredentials.initialTimestamp = 0L;
        AppCredentials.lastTimestamp = 0L;
        // a user of an earlier test would still be "logged in" here and sign requests with a dead token
        UserSession.clear();
        // the upload client signs with the secret of the application it was made for
        Field oss = OssManager.class.getDeclaredField("instance");
        oss.setAccessible(true);
        oss.set(null, null);
        // butterknife ignores clicks after one until the main looper runs; a test that ends on a click leaves them off
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
        NetworkManager.init(context);
        // screens of earlier tests stay subscribed to the app's event bus: a fresh bus drops them
        Field bus = RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        // an earlier test's unread counts stay in memory
        MessageHelper.clearUnreadCount();
        // the file provider keeps the folders it shares in a static cache: an earlier test's temporary ones
        Field fileRoots = FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((Map<?, ?>) fileRoots.get(null)).clear();
    }

    @Override
    protected void after() {
        // what the test left posted runs now: Robolectric drops the queue between tests, and some of
        // it resets static state (ButterKnife re-enables clicks this way)
        idle();
        // screens left open would go on answering the app's static event bus in later tests
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        server.stop();
    }

    /** Logs in as teacher01 through the login screen. */
    public void login() {
        login("teacher01", "123456");
    }

    /** Logs in through the login screen and drops the screen it opens, so the next screen started is the test's. */
    public void login(String account, String password) {
        submitLogin(account, password);
        waitFor(() -> UserSession.isLoggedIn(context));
        shadowOf((Application) context).clearNextStartedActivities();
    }

    /** Opens the login screen, picks the seed's school, types account and password and taps login. */
    public LoginForTeacherActivity submitLogin(String account, String password) {
        LoginForTeacherActivity screen = loginScreen(account);
        ((DorvabexEditText) screen.findViewById(R.id.et_pwd)).setEditTextContent(password);
        screen.findViewById(R.id.btn_login).performClick();
        return screen;
    }

    /** Opens the login screen, picks the seed's school and types the account. */
    public LoginForTeacherActivity loginScreen(String account) {
        LoginForTeacherActivity screen = start(LoginForTeacherActivity.class, null);
        RxBus.getInstance().post("SELECT_SCHOOL_EVENT", new RxSelectSchool(1, school()));
        idle();
        ((DorvabexEditText) screen.findViewById(R.id.et_user)).setEditTextContent(account);
        return screen;
    }

    /** The seed's school, as the school list hands it on. */
    public static Id8NameVO school() {
        return new Id8NameVO("1", "江城职业技术学院");
    }

    /** Creates, starts and resumes a screen, as the system does for an intent. */
    public <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Lays the list out on a tall screen, so that every row is there, and gives its row views. */
    public List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** A tap; butterknife takes the next one only after the main looper has run. */
    public void click(View view) {
        view.performClick();
        idle();
    }

    /** Runs what is due on the main looper. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads), for at most 20 s. */
    public void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer in 20 s");
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
