/*
 * Covers two features. First, the badge that UnreadMsgUtils draws on a MsgView, for counts of
 * zero, one digit, two digits and over 99. Second, CommonTabLayout: given tab entities, a
 * FragmentManager, a container id and one fragment per tab, it shows only the selected tab's
 * fragment. It also tells its listener whether a tap selected a new tab or reselected the current
 * one.
 */
package com.dorvabex.weight.flycotablayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvabex.weight.flycotablayout.entity.TabEntity;
import com.dorvabex.weight.flycotablayout.listener.CustomTabEntity;
import com.dorvabex.weight.flycotablayout.listener.OnTabSelectListener;
import com.dorvabex.weight.flycotablayout.utils.UnreadMsgUtils;
import com.dorvabex.weight.flycotablayout.widget.MsgView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabLayoutTest {

    @Test
    public void unreadBadgeShowsDotCountOrNinetyNinePlus() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        MsgView badge = new MsgView(RuntimeEnvironment.getApplication(), null);
        // A parent gives the badge layout params for show to resize.
        parent.addView(badge);
        // Starting hidden shows that show itself makes the badge visible.
        badge.setVisibility(View.GONE);

        // A zero count draws a plain dot: empty text and equal width and height.
        UnreadMsgUtils.show(badge, 0);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("", badge.getText().toString());
        assertEquals(badge.getLayoutParams().width, badge.getLayoutParams().height);

        UnreadMsgUtils.show(badge, 7);
        assertEquals("7", badge.getText().toString());

        // Two digits no longer stay square, so the width becomes WRAP_CONTENT.
        UnreadMsgUtils.show(badge, 42);
        assertEquals("42", badge.getText().toString());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, badge.getLayoutParams().width);

        // Counts above 99 are capped at the text 99+.
        UnreadMsgUtils.show(badge, 120);
        assertEquals("99+", badge.getText().toString());
    }

    @Test
    public void tappingATabSwitchesItsFragmentAndTellsTheListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        CommonTabLayout tabs = new CommonTabLayout(activity, null);
        FrameLayout content = new FrameLayout(activity);
        // The container needs an id because setTabData takes the id, not the view, to place
        // fragments.
        content.setId(View.generateViewId());
        root.addView(tabs);
        root.addView(content);
        activity.setContentView(root);
        List<CustomTabEntity> entities = new ArrayList<>();
        entities.add(new TabEntity("签到", 0, 0));
        entities.add(new TabEntity("统计", 0, 0));
        // One fragment per tab, in the same order as the entities.
        List<Fragment> fragments = Arrays.asList(new Fragment(), new Fragment());
        final List<String> events = new ArrayList<>();
        tabs.setTabData(entities, activity.getSupportFragmentManager(), content.getId(), fragments);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                events.add("select " + position);
            }

            @Override
            public void onTabReselect(int position) {
                events.add("reselect " + position);
            }
        });
        // Running the looper lets fragment transactions finish before hidden flags are read; at
        // the start tab 0 shows and tab 1 is hidden.
        idle();
        assertFalse(fragments.get(0).isHidden());
        assertTrue(fragments.get(1).isHidden());

        // The tab views are the layout's children in order; the first click selects tab 1 and the
        // second repeats it.
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(1).performClick();
        idle();

        // The first tap reports a select and the second a reselect; the initial tab 0 produced no
        // event.
        assertEquals(Arrays.asList("select 1", "reselect 1"), events);
        assertTrue(fragments.get(0).isHidden());
        assertFalse(fragments.get(1).isHidden());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
