/*
 * Follows an insurance reminder from the practice message list to the screen it opens.
 * reminderIntent logs in, waits for the reminder text, taps it and returns the intent the list
 * queued. Each test starts that intent as InsDetail2Activity or InsOrder2Activity. The tests wait
 * for that screen's rly to turn visible before matching the server's texts.
 */
package com.velrania.teacher.module.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.module.insurance.ui.InsDetail2Activity;
import com.velrania.teacher.module.insurance.ui.InsOrder2Activity;
import com.velrania.teacher.module.msg.ui.PracticeMsgActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J34: an insurance reminder opens the insurance record (the policy and its base) or the order
 * that failed review, as the server holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceJobTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * The tap only queues the intent; returning it lets each test start its target screen with the
     * reminder's extras.
     */
    private Intent reminderIntent(String reminder) {
        app.login();
        PracticeMsgActivity list = app.start(PracticeMsgActivity.class, null);
        app.waitFor(() -> Probe.texts(list).contains(reminder));
        Probe.tap(list, reminder);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void theInsuranceRecordShowsThePolicyAndItsBase() {
        InsDetail2Activity detail = app.start(InsDetail2Activity.class, reminderIntent("实习保险投保成功"));
        // rly becomes visible once the record is bound; reading texts before that would check an
        // empty screen.
        app.waitFor(() -> detail.findViewById(R.id.rly).getVisibility() == View.VISIBLE);

        assertTrue(Probe.texts(detail).contains("投保成功"));
        assertTrue(Probe.texts(detail).contains("订单编号：INS202402200001"));
        assertTrue(Probe.texts(detail).contains("保险名称：学生实习责任保险"));
        // The policy and its base each show their own name line, so both must appear.
        assertTrue(Probe.texts(detail).contains("保险名称：学生实习责任保险（底版）"));
        assertTrue(Probe.texts(detail).contains("50万元"));
        assertTrue(Probe.texts(detail).contains("2024-02-25 16:00:00"));
    }

    @Test
    public void theOrderShowsWhyItFailed() {
        InsOrder2Activity order = app.start(InsOrder2Activity.class, reminderIntent("实习保险订单未通过审核"));
        app.waitFor(() -> order.findViewById(R.id.rly).getVisibility() == View.VISIBLE);

        assertTrue(Probe.texts(order).contains("订单未通过审核"));
        assertTrue(Probe.texts(order).contains("被保险人身份证号有误"));
        assertTrue(Probe.texts(order).contains("请核对学生身份信息后重新提交"));
        assertEquals(View.VISIBLE, order.findViewById(R.id.lly_ps).getVisibility());
    }
}
