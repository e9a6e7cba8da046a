/*
 * Puts a ConvenientBanner of three text pages into an activity and reads the shown page through
 * the adapter. It checks that the pager wraps from the first page to the last and from the last to
 * the first, and that automatic turning advances one page per interval and stops when told. It
 * also checks that a tap reports the data index of the shown item. TextHolder shows each item's
 * string in a TextView so pages can be read as text.
 */
package com.dorvabex.weight.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorvabex.weight.ad.holder.BannerHolder;
import com.dorvabex.weight.ad.holder.BannerHolderCreator;
import com.dorvabex.weight.ad.listener.BannerClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConvenientBannerTest {

    @Test
    public void turnsRoundThePagesAndReportsTheTappedItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null attribute set builds the banner with its default settings.
        ConvenientBanner<String> banner = new ConvenientBanner<>(activity, null);
        activity.setContentView(banner);
        final List<Integer> clicks = new ArrayList<>();
        banner.setPages(new BannerHolderCreator<TextHolder>() {
            @Override
            public TextHolder createHolder() {
                return new TextHolder();
            }
        }, Arrays.asList("a", "b", "c")).setOnItemClickListener(new BannerClickListener() {
            @Override
            public void onItemClick(int position) {
                clicks.add(position);
            }
        });
        // The banner's first child is taken to be its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Running pending main-looper tasks lets the first page settle before it is read.
        idle();
        assertEquals("a", shownText(pager));

        // before the first item comes the last
        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        // Moving one item back from the first page shows the last, so the pager wraps around below
        // its start.
        assertEquals("c", shownText(pager));

        // Starting from "c", the first 5000 ms turn wraps to "a" and the second reaches "b".
        banner.startTurning(5000L);
        // two turns: past the last item on to the first, then the second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals("b", shownText(pager));
        banner.stopTurning();
        // After stopTurning, a full interval passes with no page change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals("b", shownText(pager));

        // The click on the shown page reports 1, the index of "b" in the data list.
        shownPage(pager).performClick();
        assertEquals(Arrays.asList(1), clicks);
    }

    private static String shownText(ViewPager pager) {
        return ((TextView) shownPage(pager)).getText().toString();
    }

    /** A page built the way the pager builds the one at its current item. */
    private static View shownPage(ViewPager pager) {
        // Relies on instantiateItem returning the page View itself, bound to the item and its
        // click handling.
        return (View) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the view built in createView so displayImage can set the item's text on it; createView
     * must therefore run before displayImage.
     */
    static class TextHolder implements BannerHolder<String> {
        private TextView view;

        @Override
        public View createView(Context context) {
            view = new TextView(context);
            return view;
        }

        @Override
        public void displayImage(Context context, int position, String data) {
            view.setText(data);
        }
    }
}
