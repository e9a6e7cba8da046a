package com.velrania.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velrania.teacher.module.start.ui.StartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start command (README): starts the server stand-in, creates the app (BaseApplication) under
 * Robolectric, starts StartActivity, lets the splash run and prints the screen it leads to: the first
 * run reaches the guide; a later run, logged in as teacher01 through the login screen, reaches home.
 * Not a test by name, so `mvn test` skips it; run it with `mvn -q test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void start() throws Exception {
        launch();
        app.login();
        launch();
    }

    private void launch() throws Exception {
        Activity start = app.start(StartActivity.class, null);
        print(start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(start).getNextStartedActivity();
        Activity reached = app.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        print(reached);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        for (String text : Probe.texts(activity)) System.out.println("   " + text);
    }
}
