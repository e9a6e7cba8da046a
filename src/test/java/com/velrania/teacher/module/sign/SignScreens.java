package com.velrania.teacher.module.sign;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.sign.ui.SignActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the clock-in screens and destroys them after the test: their pages subscribe to the
 * "SIGN_EVENT" bus, a static that outlives one test, and unsubscribe only when destroyed.
 */
final class SignScreens extends ExternalResource {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Logs in, allows locating and opens the clock page as the work tab does, once it shows today's clocks. */
    SignActivity clockPage(AppRule app) {
        app.login();
        SignFix.allow(app);
        SignActivity screen = open(SignActivity.class, new Intent());
        app.waitFor(() -> screen.findViewById(R.id.lly_sign_detail).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
    }
}
