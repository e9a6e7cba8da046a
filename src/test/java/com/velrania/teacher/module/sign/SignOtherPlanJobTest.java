/*
 * Drives the clock page under Robolectric: a fix just north of the post clocks task 3101 in, then
 * the dialog of the other plans is awaited and its list read. Both tests start from the shared
 * helper, so both see five clock records on the server state once the first clock-in is done. One
 * test selects the single listed plan and checks the sixth record that is written; the other taps
 * sign with nothing selected and checks that no record is added.
 */
package com.velrania.teacher.module.sign;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.common.view.SignOtherPlanDialog;
import com.velrania.teacher.module.sign.ui.SignActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * J28: after clocking in inside the post's range, the teacher clocks in the other plans of the day
 * that still wait for it with one tap; each is checked against its own post.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOtherPlanJobTest {

    @Rule
    public final AppRule app = new AppRule();

    /** Clocks in task 3101 inside its radius; the dialog of the other plans opens and loads. */
    private Dialog clockInAndListTheOthers() {
        SignActivity screen = SignFix.clockPage(app);
        // An offset of 0.001 keeps the fix inside the post's radius, so the click takes the
        // in-range path that opens this dialog; the field clock-in test uses 0.005 to land outside
        // it.
        SignFix.northOfPost(app, 0.001);
        screen.findViewById(R.id.rly_sign).performClick();
        // The visible recycler is taken as the sign that the list has loaded; waiting on the
        // dialog alone could read an adapter that is still empty.
        app.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignOtherPlanDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view).getVisibility() == View.VISIBLE);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theOtherPlanIsClockedInWithOneTap() {
        Dialog dialog = clockInAndListTheOthers();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View visit = list.getChildAt(0);
        assertEquals("企业走访", ((TextView) visit.findViewById(R.id.tv_project_name)).getText().toString());

        // Tapping the row selects the plan; without it the sign tap only raises the toast checked
        // in the second test.
        visit.findViewById(R.id.lly).performClick();
        dialog.findViewById(R.id.tv_sign).performClick();
        app.waitFor(() -> !dialog.isShowing());

        // Index 5 is the sixth record, after the five present once the first clock-in is done, so
        // it is the one the dialog sent.
        JsonObject record = app.server.state().list("clocks").get(5).getAsJsonObject();
        assertEquals("3102", record.get("taskId").getAsString());
        assertEquals(LocalDate.now().toString(), record.get("clockDate").getAsString());
        assertEquals(0, record.get("clockInStatus").getAsInt());
        assertEquals("湖北省武汉市东湖高新区关山大道1号", record.get("clockInAddress").getAsString());
    }

    @Test
    public void nothingSelectedSendsNothing() {
        Dialog dialog = clockInAndListTheOthers();
        dialog.findViewById(R.id.tv_sign).performClick();
        app.idle();

        assertEquals("当前未选中计划", ShadowToast.getTextOfLatestToast());
        // Still five: only the helper's clock-in is counted and the dialog sent nothing.
        assertEquals(5, app.server.state().list("clocks").size());
    }
}
