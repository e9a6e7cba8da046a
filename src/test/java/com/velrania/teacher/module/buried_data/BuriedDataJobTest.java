/*
 * Checks the app's event reporting against the fake server, which logs each report in its
 * buriedEvents list with a path and an eventTime. The events helper filters that log by path and
 * by time since the since field. The start test launches StartActivity twice and reads the second
 * APP_START report. The tap test builds HomeActivity by hand so it can pause and stop it, and
 * makes the process look cached through the ActivityManager shadow. It then counts the APP_QUIT
 * reports that each trip to the background sends.
 */
package com.velrania.teacher.module.buried_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.buried_data.dao.DbBuriedDataDao;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.start.ui.StartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Buried data: each start is sent at once (APP_START); taps and page views are recorded in the
 * database and sent as one batch when the app goes to the background (APP_QUIT), then cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class BuriedDataJobTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Left at 0, every logged event passes the filter; the tap test sets it to its start time to
     * drop reports from earlier tests.
     */
    private long since;

    @Test
    public void eachStartIsSentAndRemembered() {
        app.start(StartActivity.class, null);
        app.waitFor(() -> events("buried/appStart").size() == 1);
        app.start(StartActivity.class, null);
        // The second launch's report is the one read below, at index 1.
        app.waitFor(() -> events("buried/appStart").size() == 2);

        JsonObject again = events("buried/appStart").get(1);
        assertEquals("app_start", again.get("eventTag").getAsString());
        assertEquals("0", again.get("eventValue").getAsString());
        // the first start of the day is in the database now
        assertEquals("0", again.get("firstTime").getAsString());
        assertEquals("0", again.get("firstDay").getAsString());
    }

    @Test
    public void tapsAreSentInTheBackgroundOnceThenCleared() {
        // the batch is kept for the whole process, and earlier tests' screens left theirs in it
        since = System.currentTimeMillis();
        // Built through a controller rather than app.start so the test can step the lifecycle. The
        // finally block destroys it even when a check fails.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            HomeActivity home = controller.get();
            app.idle();
            // A real touch sequence is dispatched instead of performClick, so it passes through
            // the activity's dispatchTouchEvent.
            tap(home, home.findViewById(R.id.iv_fast));

            // The process is marked cached before the stop, so the stop counts as going to the
            // background. Two APP_QUIT reports follow: the page view and the tap.
            toBackground();
            controller.pause().stop();
            app.waitFor(() -> events("buried/appQuit").size() == 2);
            // The page view is the report that has eventCount, and the tap is the one that has
            // eventValue. The tap's tag is the activity class followed by the view path with
            // indexes.
            JsonObject page = sent("eventCount");
            assertEquals(HomeActivity.class.getName(), page.get("eventTag").getAsString());
            assertEquals("0", page.get("eventCount").getAsString());
            JsonObject tap = sent("eventValue");
            assertEquals("HomeActivity", tap.get("eventValue").getAsString());
            assertEquals(HomeActivity.class.getName() + ".RelativeLayout[0].LinearLayout[0].AppCompatImageView[1]",
                    tap.get("eventTag").getAsString());
            // The tap's record is still found in the database by its tag after the batch is sent.
            assertNotNull(new DbBuriedDataDao(app.context).findByEventTag(tap.get("eventTag").getAsString()));

            // back from the background and away again: only the new page view is sent
            controller.restart().resume();
            controller.pause().stop();
            // The test waits for at least three reports, then sleeps and requires exactly three,
            // so a late extra report would be caught. The new page view reports eventCount "1".
            app.waitFor(() -> events("buried/appQuit").size() >= 3);
            SystemClock.sleep(300);
            List<JsonObject> sent = events("buried/appQuit");
            assertEquals(3, sent.size());
            assertEquals("1", sent.get(2).get("eventCount").getAsString());
        } finally {
            controller.destroy();
        }
    }

    /** The first event sent to APP_QUIT that has the field. */
    private JsonObject sent(String field) {
        for (JsonObject event : events("buried/appQuit")) {
            if (event.has(field)) return event;
        }
        return null;
    }

    private static void tap(HomeActivity home, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The centre of the view in screen pixels: a 48×48 view at (0, 100) gives (24, 124).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share a downTime, the up comes 50 ms later, and the meta state is 0.
        home.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void toBackground() {
        // The shadow's process list is replaced by one process, this package, at
        // IMPORTANCE_CACHED.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.context.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.context.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    /** What the server got at the path about events since the test began. */
    private List<JsonObject> events(String path) {
        List<JsonObject> found = new ArrayList<>();
        // The list is read while holding the server state's monitor, so the loop doesn't overlap
        // code that synchronizes on the same object.
        synchronized (app.server.state()) {
            for (JsonElement e : app.server.state().list("buriedEvents")) {
                JsonObject event = e.getAsJsonObject();
                // eventTime is sent as a string of milliseconds, parsed to a long and compared
                // with since.
                if (event.get("path").getAsString().equals(path)
                        && Long.parseLong(event.get("eventTime").getAsString()) >= since) found.add(event);
            }
        }
        return found;
    }
}
