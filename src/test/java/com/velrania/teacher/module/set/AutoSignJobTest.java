/*
 * Checks the auto sign-in setting screen: a switch, a weekday picker screen and a save button that
 * writes both to the app's preferences. Before each test the shared day-choice state is rebuilt
 * from the preferences and the switch screen is launched directly. `tapDays` opens the weekday
 * screen from the switch screen, toggles rows by weekday number and returns. `stored` reads the
 * saved preference values under the app config key.
 */
package com.velrania.teacher.module.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.utils.SpUtils;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.common.view.SwitchButton;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.module.set.entity.AutoSignConfig;
import com.velrania.teacher.module.set.ui.SelectDaysActivity;
import com.velrania.teacher.module.set.ui.SetAutoSignActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J30: the auto sign-in switch and its weekdays, kept in the preferences. Nothing in the app opens
 * the switch screen, so the test opens it itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoSignJobTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * The switch screen both tests work on, set up fresh by `openTheSwitch`.
     */
    private SetAutoSignActivity settings;

    @Before
    public void openTheSwitch() {
        // the day choices are a static of the app, rebuilt from the preferences after setFinish
        AutoSignConfig.getInstance(app.context).setFinish();
        // An empty intent is enough, as nothing else opens this screen.
        settings = app.start(SetAutoSignActivity.class, new Intent());
    }

    /** Opens the weekday list from the switch screen and taps the days given (1 Monday ... 7 Sunday). */
    private void tapDays(int... days) {
        settings.findViewById(R.id.rly_day).performClick();
        // Asserts the day row opened the weekday screen before launching it from that same intent.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(SelectDaysActivity.class.getName(), intent.getComponent().getClassName());
        SelectDaysActivity list = app.start(SelectDaysActivity.class, intent);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        for (int day : days) {
            // Rows are in weekday order from position 0, so day 1 (Monday) is child 0 and day 7 is
            // child 6.
            rows.getChildAt(day - 1).findViewById(R.id.lly).performClick();
        }
        list.findViewById(R.id.lly_back).performClick();
        // Runs the queued main-thread work so the switch screen has taken in the day changes
        // before saving.
        app.idle();
    }

    private static Object stored(SetAutoSignActivity screen, String key, Object otherwise) {
        // Returns `otherwise` when the key was never written, so a missing value reads as false or
        // as the empty string in these tests.
        return SpUtils.get(screen, ConfigKeys.appConfigKey, key, otherwise);
    }

    @Test
    public void switchedOnForTheChosenDays() {
        ((SwitchButton) settings.findViewById(R.id.sb)).setChecked(true);
        // Turning the switch on shows the day row.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rly_day).getVisibility());
        // Each tap toggles a day. The stored result implies Monday to Friday start chosen: tapping
        // 1 removes Monday and tapping 6 adds Saturday, giving [2,3,4,5,6].
        tapDays(1, 6);
        settings.findViewById(R.id.btn_save).performClick();
        app.idle();

        assertEquals("自动签到已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(true, stored(settings, PreferenceKeys.autoSign, false));
        assertEquals("[2,3,4,5,6]", stored(settings, PreferenceKeys.autoSignDays, ""));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void switchedOnWithoutADayIsRefused() {
        ((SwitchButton) settings.findViewById(R.id.sb)).setChecked(true);
        // Toggling off Monday to Friday leaves no day chosen, so save must refuse.
        tapDays(1, 2, 3, 4, 5);
        settings.findViewById(R.id.btn_save).performClick();
        app.idle();

        assertEquals("请选择签到日期", ShadowToast.getTextOfLatestToast());
        // A refused save writes no switch state, so the read falls back to false.
        assertEquals(false, stored(settings, PreferenceKeys.autoSign, false));
        assertFalse(settings.isFinishing());
    }
}
