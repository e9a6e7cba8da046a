/*
 * Logs in, opens topic 801 and waits until its list holds two rows. The title bar's right button
 * then opens the share sheet. The window's alpha is checked at 0.3 while the sheet shows, and back
 * at 1 after the WeChat entry is picked and the sheet closes.
 */
package com.velrania.teacher.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.topic.ui.QuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J51: a page is shared through the share sheet (the umeng share stand-in takes the share); the
 * sheet dims the page while open and closes once a platform is picked.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void aTopicIsSharedThroughTheShareSheet() {
        app.login();
        QuestionActivity topic = app.start(QuestionActivity.class, new Intent().putExtra("ID", "801"));
        RecyclerView rows = topic.findViewById(R.id.recycler_view);
        // The topic loads from the server on other threads, so the list is polled until both rows
        // arrive.
        app.waitFor(() -> rows.getAdapter().getItemCount() == 2);

        topic.findViewById(R.id.tv_right).performClick();
        // The sheet is a PopupWindow, not a dialog, so Robolectric's latest popup is read.
        PopupWindow sheet = shadowOf(topic.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        assertEquals(0.3f, topic.getWindow().getAttributes().alpha, 0.001f);
        // Picking a platform hands the share on; the sheet must close and restore the page's full
        // alpha.
        sheet.getContentView().findViewById(R.id.lly_weixin).performClick();

        assertFalse(sheet.isShowing());
        assertEquals(1f, topic.getWindow().getAttributes().alpha, 0.001f);
    }
}
