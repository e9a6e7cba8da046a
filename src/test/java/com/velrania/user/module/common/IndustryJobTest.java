/*
 * One test walks the two-level industry picker. It waits for three industries from the server,
 * then opens the second one's sub-list with a start for result. It picks the second sub-industry
 * and passes that screen's result back by hand. The picker then finishes with RESULT_OK and the
 * picked item under DATA.
 */
package com.velrania.user.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.IndystryInfoItemVO;
import com.velrania.user.module.common.ui.IndustryActivity;
import com.velrania.user.module.common.ui.IndustryItemActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * The older version's industry picker: the industries from the server, one opened to its
 * sub-industries, and the sub-industry picked there handed back to whoever opened the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class IndustryJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void pickedSubIndustryGoesBackToTheCaller() {
        app.login();
        IndustryActivity industries = app.start(IndustryActivity.class, new Intent());
        app.waitFor(() -> rows(industries).size() == 3);
        assertEquals("数据服务", name(rows(industries).get(1)));

        // lly_area opens the sub-list for a result.
        rows(industries).get(1).findViewById(R.id.lly_area).performClick();
        // The same intent is given to receiveResult later, which lets Robolectric match it to its
        // request code.
        Intent open = shadowOf(industries).getNextStartedActivityForResult().intent;
        IndustryItemActivity items = app.start(IndustryItemActivity.class, open);
        // Read with no wait, so the sub-list is filled as soon as the screen starts: a heading row
        // at 0 and one item at 1.
        List<View> itemRows = rows(items);
        assertEquals(2, itemRows.size());
        assertEquals("数据分析", name(itemRows.get(1)));

        itemRows.get(1).findViewById(R.id.lly_area).performClick();
        ShadowActivity itemScreen = shadowOf(items);
        assertTrue(items.isFinishing());
        // The item screen's result code and intent are passed on unchanged.
        shadowOf(industries).receiveResult(open, itemScreen.getResultCode(), itemScreen.getResultIntent());

        // The picker closes itself on the result and hands the picked item on to its own caller.
        assertTrue(industries.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(industries).getResultCode());
        IndystryInfoItemVO picked = (IndystryInfoItemVO) shadowOf(industries).getResultIntent().getSerializableExtra("DATA");
        assertEquals("数据分析", picked.getName());
    }

    private List<View> rows(Activity screen) {
        return app.rows(screen.findViewById(R.id.recycler_view));
    }

    private String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_area)).getText().toString();
    }
}
