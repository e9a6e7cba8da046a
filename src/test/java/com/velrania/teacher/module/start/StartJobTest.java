/*
 * Tests where the splash leads by advancing the main looper's clock instead of waiting in real
 * time. launched() idles four seconds and reads the next activity the splash started. A first run
 * starts nothing before 3.9 s, then opens the guide, whose last page leads home; a second launch
 * then goes home, so the guide is shown once. A logged-in run checks the home tabs and the
 * quick-ask popup, and a teacher with a blank nickname is sent to the profile page with its
 * first-login flag set.
 */
package com.velrania.teacher.module.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.home.ui.PersonEditActivity;
import com.velrania.teacher.module.start.ui.GuideActivity;
import com.velrania.teacher.module.start.ui.StartActivity;
import com.velrania.teacher.module.topic.ui.WriteQuesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/**
 * J01: the splash stays 4 s, then a first run goes through the guide to home; later runs go straight
 * home, or to the profile page while the logged-in teacher has no nickname.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void firstRunShowsTheGuideThenHome() {
        StartActivity splash = app.start(StartActivity.class, null);
        // 3900 ms is just under the four-second delay, so no activity may have started yet;
        // launched() then idles four more seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent guideIntent = launched(splash);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = app.start(GuideActivity.class, guideIntent);
        ViewPager pages = guide.findViewById(R.id.contentPager);
        // Jumping to the last page is enough; the 500 ms idle lets the guide's pending work run
        // and start home.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // A second launch goes home directly, so the guide's first-run state has been kept.
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void loggedInRunGoesHome() {
        // This first launch uses up the first-run guide, so the launch after login takes the
        // logged-in path.
        launch();
        app.login();
        Intent next = launch();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = app.start(HomeActivity.class, next);
        app.idle();
        // the home shell: four tabs, and "+" offers to ask a topic
        int[] tabs = {R.id.rb_work, R.id.rb_msg, R.id.rb_my, R.id.rb_home};
        String[] shown = {"work", "msgs", "my", "home"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            app.idle();
            assertNotNull(home.getSupportFragmentManager().findFragmentByTag(shown[i]));
        }
        home.findViewById(R.id.iv_fast).performClick();
        // The quick-ask menu is added as a window, not started as an activity, so it is taken as
        // the last view in the window manager.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(home.getWindowManager())).getViews();
        View fast = windows.get(windows.size() - 1);
        fast.findViewById(R.id.lly_write_question).performClick();
        app.idle();
        // Choosing to ask closes the popup before the question screen opens.
        assertFalse(fast.isAttachedToWindow());
        assertEquals(WriteQuesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInWithoutNicknameGoesToTheProfile() {
        launch();
        // Blanks the nickname of user 10002; the test expects the login that follows to see that
        // empty nickname.
        app.server.state().user("10002").addProperty("nickname", "");
        app.login("teacher02", "654321");
        Intent next = launch();
        assertEquals(PersonEditActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_FRIST_LOGIN", false));
    }

    /** Starts the app as the launcher does and lets the splash run out; the screen it opens. */
    private Intent launch() {
        return launched(app.start(StartActivity.class, null));
    }

    private Intent launched(Activity splash) {
        // Idles the full four-second splash delay before reading what it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(splash).getNextStartedActivity();
    }
}
