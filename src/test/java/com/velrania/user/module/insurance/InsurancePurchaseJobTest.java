/*
 * Drives the insurance purchase screens end to end against the rule's server state and checks both
 * the stored records and what the screens show. Robolectric only records the intents a screen
 * starts, so each step reads the next started intent and launches that screen through the rule;
 * sheets for choices and dates are found as the application's latest popup window. The helpers
 * last, choose and pickDate are shared by both tests: choose and pickDate fill the form, and last
 * reads back the order and person that paying or saving wrote. Payment succeeds only after the
 * test sets paymentsAccepted on the server state.
 */
package com.velrania.user.module.insurance;

import static com.velrania.teacher.Probe.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.DatePicker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.user.module.insurance.ui.InsDetailActivity;
import com.velrania.user.module.insurance.ui.InsOrderActivity;
import com.velrania.user.module.insurance.ui.InsOrderDateActivity;
import com.velrania.user.module.insurance.ui.InsOrderListActivity;
import com.velrania.user.module.insurance.ui.InsOrderSuccessActivity;
import com.velrania.user.module.insurance.ui.InsPersonAEActivity;
import com.velrania.user.module.insurance.ui.InsPersonsActivity;
import com.velrania.user.module.insurance.ui.NewInsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The internship insurance purchase of the older app version, from the insurance page as the work menu
 * opens it: the insured person's details, the term, the effective date and the promise, then pay; the
 * success page leads to my policies, where the new policy is current and the expired one history.
 */
@RunWith(RobolectricTestRunner.class)
public class InsurancePurchaseJobTest {

    /**
     * JUnit makes a new test object, and so a new rule, for each test method, so server state
     * changed by one test does not carry into the other.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Buys a six-month policy for the logged-in user as the insured, then follows the success page
     * to the current and history policy lists.
     */
    @Test
    public void aPaidPolicyIsListedInMyPolicies() {
        app.login();
        NewInsActivity product = app.start(NewInsActivity.class, new Intent(app.context, NewInsActivity.class));
        // The product text arrives from the server, so the test waits for it; until a term is
        // chosen the page shows the default term of one month.
        app.waitFor(() -> Probe.texts(product).contains("意外医疗"));
        assertEquals("1个月", text(product, R.id.tv_date));

        ((EditText) product.findViewById(R.id.et_name)).setText("王芳");
        choose(product, R.id.lly_sex, "女");
        pickDate(product, R.id.lly_birthday, new GregorianCalendar(1985, Calendar.MARCH, 12));
        choose(product, R.id.lly_cert_type, "身份证");
        ((EditText) product.findViewById(R.id.et_cert_num)).setText("420106198503120026");
        ((EditText) product.findViewById(R.id.et_mobile)).setText("13800000001");
        // A null day confirms the sheet's own offer; the order assertions below show that offer is
        // tomorrow.
        pickDate(product, R.id.lly_effective_date, null);

        app.click(product.findViewById(R.id.lly_date));
        // The term screen is started by hand from the intent the product page recorded, because
        // Robolectric does not start it by itself.
        InsOrderDateActivity terms = app.start(InsOrderDateActivity.class, shadowOf(product).getNextStartedActivity());
        RecyclerView termList = terms.findViewById(R.id.recycler_view);
        // The server offers three terms; the tap waits until the rows are bound.
        app.waitFor(() -> app.rows(termList).size() == 3);
        Probe.tap(termList, "6个月");
        // Idling runs the work posted by the tap, after which the term screen has finished and the
        // product page shows the chosen term.
        app.idle();
        assertTrue(terms.isFinishing());
        assertEquals("6个月", text(product, R.id.tv_date));
        // the price beside the pay button (the cover rows above have a tv_money too)
        View payBar = (View) product.findViewById(R.id.btn_payfor).getParent();
        // The six-month term is priced at 50.00, the amount the stored order must carry below.
        assertEquals("50.00", ((TextView) payBar.findViewById(R.id.tv_money)).getText().toString());

        // pay stays off until the promise is ticked
        assertFalse(product.findViewById(R.id.btn_payfor).isClickable());
        app.click(product.findViewById(R.id.iv_choose));
        assertTrue(product.findViewById(R.id.btn_payfor).isClickable());
        // Until this flag is set the server answers a payment as unpaid, as the second test shows.
        app.server.state().paymentsAccepted = true;
        app.click(product.findViewById(R.id.btn_payfor));
        // The product page finishes only after a payment the server accepted.
        app.waitFor(product::isFinishing);

        // The newest order is the one just paid, since last returns the final record of its kind.
        JsonObject order = last("insOrders");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        assertEquals("10001", order.get("uid").getAsString());
        assertEquals("1", order.get("orderStatus").getAsString());
        assertEquals(tomorrow.toString(), order.get("effectiveDate").getAsString());
        // Worked example: with an effective day D the deadline is D plus six months minus one day,
        // so a policy starting on the 15th ends on the 14th six months later.
        assertEquals(tomorrow.plusMonths(6).minusDays(1).toString(), order.get("deadline").getAsString());
        assertEquals(50.0, order.get("paymentAmount").getAsDouble(), 0);
        // Paying from the product page also stored the insured as a person record; correlation 0
        // marks the user themself, and sexType 2 is what choosing 女 stored.
        JsonObject self = last("insPersons");
        assertEquals(order.get("personId"), self.get("id"));
        assertEquals("王芳", self.get("trueName").getAsString());
        assertEquals("2", self.get("sexType").getAsString());
        assertEquals("1985-03-12", self.get("birthday").getAsString());
        assertEquals("0", self.get("correlation").getAsString());

        // The success page's intent is the one the product page started as it finished.
        Intent success = shadowOf(product).getNextStartedActivity();
        InsOrderSuccessActivity done = app.start(InsOrderSuccessActivity.class, success);
        app.click(done.findViewById(R.id.btn_order_list));
        InsOrderListActivity mine = app.start(InsOrderListActivity.class, shadowOf(done).getNextStartedActivity());
        // Only the new policy is current, so the list has a single row.
        app.waitFor(() -> app.rows(mine.findViewById(R.id.recycler_view)).size() == 1);
        assertTrue(Probe.texts(mine).contains(order.get("policyNumber").getAsString()));
        assertTrue(Probe.texts(mine).contains("生效期限：" + tomorrow));
        // The expired policy of 王建国 must not appear among the current ones.
        assertFalse(Probe.texts(mine).contains("王建国"));

        // The right-hand title button opens the same list class again, this time for past
        // policies.
        app.click(mine.findViewById(R.id.tv_right));
        InsOrderListActivity history = app.start(InsOrderListActivity.class, shadowOf(mine).getNextStartedActivity());
        app.waitFor(() -> Probe.texts(history).contains("王建国"));
        // History holds one row, the expired policy, and not the new one.
        assertEquals(1, app.rows(history.findViewById(R.id.recycler_view)).size());
    }

    /**
     * Picks the insured from the person list, adds a child there, and shows that a refused payment
     * leaves the order unpaid and the page open.
     */
    @Test
    public void theOrderPageInsuresAPersonAddedFromItsList() {
        app.login();
        InsDetailActivity product = app.start(InsDetailActivity.class, new Intent(app.context, InsDetailActivity.class));
        app.waitFor(() -> Probe.texts(product).contains("意外医疗"));
        // The detail page's confirm button leads to the order page, which again starts on the
        // one-month term.
        app.click(product.findViewById(R.id.btn_ok));
        InsOrderActivity order = app.start(InsOrderActivity.class, shadowOf(product).getNextStartedActivity());
        assertEquals("1个月", text(order, R.id.tv_date));

        app.click(order.findViewById(R.id.tv_edit));
        InsPersonsActivity persons = app.start(InsPersonsActivity.class, shadowOf(order).getNextStartedActivity());
        RecyclerView personList = persons.findViewById(R.id.recycler_view);
        // The person list starts with one person before anyone is added.
        app.waitFor(() -> app.rows(personList).size() == 1);
        app.click(persons.findViewById(R.id.tv_right));
        InsPersonAEActivity add = app.start(InsPersonAEActivity.class, shadowOf(persons).getNextStartedActivity());
        // The add screen opened from the list shows the title for a new person.
        assertEquals("新增被保人", text(add, R.id.tv_title));
        ((EditText) add.findViewById(R.id.et_name)).setText("王小明");
        choose(add, R.id.lly_sex, "男");
        pickDate(add, R.id.lly_birthday, new GregorianCalendar(2012, Calendar.JUNE, 1));
        choose(add, R.id.lly_cert_type, "身份证");
        ((EditText) add.findViewById(R.id.et_cert_num)).setText("420106201206010017");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13800000012");
        // The relation row exists only on the add screen; choosing 子女 stores correlation 3.
        choose(add, R.id.lly_relation, "子女");
        // Saving is the right-hand title button; the add screen finishes once the server has
        // stored the person.
        app.click(add.findViewById(R.id.tv_right));
        app.waitFor(add::isFinishing);
        JsonObject child = last("insPersons");
        assertEquals("王小明", child.get("trueName").getAsString());
        assertEquals("3", child.get("correlation").getAsString());

        // The list screen, still open, now shows the added child beside the earlier person.
        assertEquals(2, app.rows(personList).size());
        Probe.tap(personList, "王小明");
        // Confirming finishes the list and hands the selected person to the order page, which
        // shows the name.
        app.click(persons.findViewById(R.id.btn_ok));
        assertTrue(persons.isFinishing());
        assertEquals("姓名：王小明", text(order, R.id.tv_name));

        pickDate(order, R.id.lly_effective_date, null);
        app.click(order.findViewById(R.id.iv_choose));
        // the payment answers unpaid until the test accepts it: the order stays unpaid and the page stays
        app.click(order.findViewById(R.id.btn_payfor));
        // Without paymentsAccepted the server answers unpaid, and the page shows the 支付未完成 toast.
        app.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject unpaid = last("insOrders");
        assertEquals("0", unpaid.get("orderStatus").getAsString());
        // An unpaid order is stored with status 0 and an empty policy number.
        assertEquals("", unpaid.get("policyNumber").getAsString());
        assertFalse(order.isFinishing());
        // No success page is started for an unpaid order.
        assertNull(shadowOf(order).getNextStartedActivity());

        // Paying again after the flag is set finishes the page.
        app.server.state().paymentsAccepted = true;
        app.click(order.findViewById(R.id.btn_payfor));
        app.waitFor(order::isFinishing);
        JsonObject paid = last("insOrders");
        assertEquals(child.get("id"), paid.get("personId"));
        assertEquals("1", paid.get("orderStatus").getAsString());
        // The default one-month term is priced at 12.0.
        assertEquals(12.0, paid.get("paymentAmount").getAsDouble(), 0);
    }

    /**
     * Returns the final record of the given kind by walking the whole list; an empty list leaves
     * record null, so the call below throws NullPointerException.
     */
    private JsonObject last(String kind) {
        JsonElement record = null;
        for (JsonElement e : app.server.state().list(kind)) record = e;
        return record.getAsJsonObject();
    }

    /**
     * The sheets are popup windows, so the latest one shown in the application is the open sheet.
     */
    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the row, waits for its choice sheet (the choices come from the server the first time) and picks the item. */
    private void choose(Activity screen, int row, String item) {
        // The previous popup is kept so that the wait can tell the new sheet from an old one still
        // recorded as latest.
        PopupWindow before = popup();
        app.click(screen.findViewById(row));
        // The first opening of a row loads its choices from the server, so the sheet may appear
        // only after some waiting.
        app.waitFor(() -> popup() != before && popup().isShowing());
        RecyclerView choices = popup().getContentView().findViewById(R.id.recycler_view);
        app.rows(choices);
        Probe.tap(choices, item);
    }

    /** Taps the row and confirms the date sheet, on the given day or on the day it offers. */
    private void pickDate(Activity screen, int row, Calendar day) {
        // Unlike the choice sheets, the date sheet is read straight after the click, with no wait.
        app.click(screen.findViewById(row));
        PopupWindow sheet = popup();
        // A null day leaves the date the sheet offers.
        if (day != null) {
            ((DatePicker) sheet.getContentView().findViewById(R.id.date_picker)).setDate(day, DatePicker.Type.YEAR_MONTH_DAY);
        }
        // Confirming with tv_ok writes the date into the row.
        sheet.getContentView().findViewById(R.id.tv_ok).performClick();
    }
}
