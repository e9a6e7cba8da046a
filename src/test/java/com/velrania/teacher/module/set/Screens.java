package com.velrania.teacher.module.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.db.cache.UserSession;

import org.robolectric.RuntimeEnvironment;

/**
 * What the settings tests do on a screen: tap, type into the app's input boxes, read the code the
 * server sent (as a user reads the SMS or mail).
 */
public final class Screens {

    private Screens() {
    }

    /** Logs in through the login screen and drops the home screen it opens, so the next screen started is the test's. */
    public static void login(AppRule app, String account, String password) {
        app.submitLogin(account, password);
        app.waitFor(() -> UserSession.isLoggedIn(app.context));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The screen `from` started: checks it is `screen` and creates it from that intent. */
    public static <T extends Activity> T next(AppRule app, Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return app.start(screen, intent);
    }

    /** A tap; butterknife takes the next one only after the main looper has run. */
    public static void click(AppRule app, View view) {
        view.performClick();
        app.idle();
    }

    public static void click(AppRule app, Activity screen, int id) {
        click(app, screen.findViewById(id));
    }

    public static void type(Activity screen, int id, String text) {
        ((DorvabexEditText) screen.findViewById(id)).setEditTextContent(text);
    }

    public static String text(Activity screen, int id) {
        return ((DorvabexEditText) screen.findViewById(id)).getEditTextContent();
    }

    /** The "get code" button inside the code box. */
    public static TextView codeButton(Activity screen) {
        return screen.findViewById(R.id.et_code).findViewById(R.id.tv_code);
    }

    /** Waits for the screen to count down from the code's sending, then reads the code the server sent to the phone or email. */
    public static String sentCode(AppRule app, Activity screen, String address) {
        app.waitFor(() -> codeButton(screen).getText().toString().endsWith("秒"));
        return app.server.state().section("sentCodes").getAsJsonObject(address).get("code").getAsString();
    }
}
