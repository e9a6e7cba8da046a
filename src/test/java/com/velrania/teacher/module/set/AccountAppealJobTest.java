/*
 * Exercises the account-appeal path of password recovery: an identity step (name and staff
 * number), a colleague-picking step over a six-row list, and a phone step that sends a code and
 * sets the new password. `identityScreen` and `identity` walk up to the colleagues step,
 * `colleaguesOf` reads the true colleagues of a college from the server's "staff" list, and
 * `pick`, `names` and `selected` read and tap the list rows. Results are checked in the server
 * state: the password and safe phone of user "10001", and the "appeals" section that a dropped
 * appeal removes. The list helpers all wait until six rows are laid out before they touch a row.
 */
package com.velrania.teacher.module.set;

import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.module.set.Screens.codeButton;
import static com.velrania.teacher.module.set.Screens.sentCode;
import static com.velrania.teacher.module.set.Screens.text;
import static com.velrania.teacher.module.set.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.CustomDialog;
import com.google.gson.JsonElement;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdForAccount2Activity;
import com.velrania.teacher.module.set.ui.ForgetPwdForAccount3Activity;
import com.velrania.teacher.module.set.ui.ForgetPwdForAccountActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdForAccountErrorActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdForAccountSuccessActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * J08: a teacher who can't reset by phone or email appeals: staff identity, three colleagues of the
 * same college, then a code to a phone and a new password; the server binds that phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // room for the six colleagues
public class AccountAppealJobTest {

    /**
     * Supplies the app context, the in-process test server, clicks, waits and activity launches to
     * every test.
     */
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void appealSetsPasswordAndBindsThePhone() {
        // The login screen is kept because the success screen's back button is expected to put the
        // recovered account into its user field.
        LoginForTeacherActivity login = app.start(LoginForTeacherActivity.class, null);
        ForgetPwdForAccount2Activity colleagues = identity("王芳", "T2009001");
        // "11" is the facultyId whose staff are the right colleagues for this teacher, and the
        // three of them pass the check.
        pick(colleagues, colleaguesOf("11"));
        app.click(colleagues.findViewById(R.id.btn_next));
        app.waitFor(() -> shadowOf(colleagues).peekNextStartedActivity() != null);

        ForgetPwdForAccount3Activity phone = app.start(ForgetPwdForAccount3Activity.class, opened(app, ForgetPwdForAccount3Activity.class));
        // The phone step starts with the number the server already holds for this account; the
        // test replaces it with a new one, which the server is then expected to bind.
        assertEquals("13800000001", text(phone, R.id.et_phone));
        type(phone, R.id.et_phone, "13911112222");
        app.click(codeButton(phone));
        // `sentCode` reads the code the server recorded for that number, so the code is only valid
        // after the send tap.
        type(phone, R.id.et_code, sentCode(app, phone, "13911112222"));
        type(phone, R.id.et_new_pwd_1, "appeal2024");
        type(phone, R.id.et_new_pwd_2, "appeal2024");
        app.click(phone.findViewById(R.id.btn_next));
        app.waitFor(phone::isFinishing);

        ForgetPwdForAccountSuccessActivity done = app.start(ForgetPwdForAccountSuccessActivity.class, opened(app, ForgetPwdForAccountSuccessActivity.class));
        assertEquals("teacher01", ((TextView) done.findViewById(R.id.tv_account)).getText().toString());
        app.click(done.findViewById(R.id.btn_back));
        // Returning from the success screen fills in the account name on the login screen that
        // stayed open underneath.
        assertEquals("teacher01", text(login, R.id.et_user));
        assertEquals("appeal2024", app.server.state().user("10001").get("password").getAsString());
        // A successful appeal sets both the password and the safe mobile of user "10001".
        assertEquals("13911112222", app.server.state().user("10001").get("safeMobile").getAsString());
    }

    @Test
    public void nameAndStaffNumberMustMatch() {
        ForgetPwdForAccountActivity screen = identityScreen();
        type(screen, R.id.et_user, "王芳");
        type(screen, R.id.et_user_num, "T2012007");
        app.click(screen.findViewById(R.id.btn_next));
        // The mismatch comes back from the server as a dialog, not a toast.
        app.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);

        assertEquals("姓名与工号不匹配，请核对后重试",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void nextNeedsExactlyThreeAndAFourthIsRefused() {
        ForgetPwdForAccount2Activity screen = identity("王芳", "T2009001");
        View next = screen.findViewById(R.id.btn_next);
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Waits for the full list of six before tapping rows by position.
        app.waitFor(() -> rows(screen).getChildCount() == 6);
        app.click(rv.getChildAt(0).findViewById(R.id.lly));
        app.click(rv.getChildAt(1).findViewById(R.id.lly));
        // Two picks leave "next" unclickable; the third enables it.
        assertFalse(next.isClickable());
        app.click(rv.getChildAt(2).findViewById(R.id.lly));
        assertTrue(next.isClickable());
        app.click(rv.getChildAt(3).findViewById(R.id.lly));

        // A fourth tap is ignored, so the three earlier picks stay chosen and the fourth row's
        // name view is not among them.
        assertEquals(3, selected(screen).size());
        assertFalse(selected(screen).contains(rv.getChildAt(3).findViewById(R.id.tv_name)));
    }

    @Test
    public void wrongColleaguesReloadTheListAndTheFourthTryIsBarred() {
        ForgetPwdForAccount2Activity screen = identity("王芳", "T2009001");
        for (int i = 0; i < 3; i++) {
            Set<String> shown = names(screen);
            // Builds a set of three names with exactly one wrong: the shown colleagues, minus one
            // of them, plus the first shown name that is not a colleague.
            Set<String> wrong = new HashSet<>(shown);
            wrong.retainAll(colleaguesOf("11"));
            wrong.remove(wrong.iterator().next());
            wrong.add(shown.stream().filter(n -> !colleaguesOf("11").contains(n)).findFirst().get());
            pick(screen, wrong);
            // Clears the last toast so the wait below sees only the answer to this try.
            ShadowToast.reset();
            app.click(screen.findViewById(R.id.btn_next));
            // After a wrong choice the screen is expected to reload the list with nothing chosen,
            // so the wait covers both the toast and the cleared selection.
            app.waitFor(() -> ShadowToast.getLatestToast() != null && selected(screen).isEmpty());
            assertEquals("所选教师有误，请重新选择", ShadowToast.getTextOfLatestToast());
        }
        // Even the correct three are refused on the fourth try, and the selection is left as
        // picked instead of being cleared.
        pick(screen, colleaguesOf("11"));
        ShadowToast.reset();
        app.click(screen.findViewById(R.id.btn_next));
        app.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("选择错误次数过多，请明天再试", ShadowToast.getTextOfLatestToast());
        assertEquals(3, selected(screen).size());
    }

    @Test
    public void wrongCodeStaysAndADroppedAppealEndsOnTheErrorScreen() {
        ForgetPwdForAccount2Activity colleagues = identity("王芳", "T2009001");
        pick(colleagues, colleaguesOf("11"));
        app.click(colleagues.findViewById(R.id.btn_next));
        app.waitFor(() -> shadowOf(colleagues).peekNextStartedActivity() != null);
        ForgetPwdForAccount3Activity phone = app.start(ForgetPwdForAccount3Activity.class, opened(app, ForgetPwdForAccount3Activity.class));
        // No code was requested, so "000000" fails the server's check and the screen stays open.
        type(phone, R.id.et_code, "000000");
        type(phone, R.id.et_new_pwd_1, "appeal2024");
        type(phone, R.id.et_new_pwd_2, "appeal2024");
        app.click(phone.findViewById(R.id.btn_next));
        app.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.isFinishing());

        // Removing the server's appeal record for "10001" makes the same submission fail the
        // appeal itself, which sends the app to the error screen.
        app.server.state().section("appeals").remove("10001");
        app.click(phone.findViewById(R.id.btn_next));
        app.waitFor(() -> shadowOf(phone).peekNextStartedActivity() != null);
        ForgetPwdForAccountErrorActivity error = app.start(ForgetPwdForAccountErrorActivity.class, opened(app, ForgetPwdForAccountErrorActivity.class));

        assertEquals("申诉未通过验证，请重新申诉", ((TextView) error.findViewById(R.id.tv_error_info)).getText().toString());
        // Neither failed try changed the stored password.
        assertEquals("123456", app.server.state().user("10001").get("password").getAsString());
    }

    /** The reset screen as the login screen opens it (school picked, no account), then its "account appeal": the identity step. */
    private ForgetPwdForAccountActivity identityScreen() {
        // Builds the intent the way the login screen would, with the school under "DATA_1" and no
        // account under "DATA".
        Intent intent = new Intent(app.context, ForgetPwdActivity.class);
        intent.putExtra("DATA", "");
        intent.putExtra("DATA_1", AppRule.school());
        ForgetPwdActivity forget = app.start(ForgetPwdActivity.class, intent);
        app.click(forget.findViewById(R.id.lly_go_account));
        return app.start(ForgetPwdForAccountActivity.class, opened(app, ForgetPwdForAccountActivity.class));
    }

    /** The identity step filled and sent: the colleagues step it opens. */
    private ForgetPwdForAccount2Activity identity(String name, String staffNumber) {
        ForgetPwdForAccountActivity screen = identityScreen();
        type(screen, R.id.et_user, name);
        type(screen, R.id.et_user_num, staffNumber);
        app.click(screen.findViewById(R.id.btn_next));
        // Identity is checked by the server, so the test waits for the next activity to be queued
        // before launching it.
        app.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return app.start(ForgetPwdForAccount2Activity.class, opened(app, ForgetPwdForAccount2Activity.class));
    }

    /** Names of the school roster in this college. */
    private Set<String> colleaguesOf(String facultyId) {
        Set<String> names = new HashSet<>();
        // Every staff entry must carry "facultyId" and "name" strings, or this read fails.
        for (JsonElement e : app.server.state().list("staff")) {
            if (e.getAsJsonObject().get("facultyId").getAsString().equals(facultyId)) names.add(e.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    /** The list as the next frame lays it out (a changed list shows on the next frame). */
    private static RecyclerView rows(ForgetPwdForAccount2Activity screen) {
        // Advances the main looper by 20 ms so pending layout runs and the rows reflect the latest
        // list data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return screen.findViewById(R.id.rv);
    }

    /** Waits for the list, then taps the rows with these names. */
    private void pick(ForgetPwdForAccount2Activity screen, Set<String> names) {
        RecyclerView rv = screen.findViewById(R.id.rv);
        app.waitFor(() -> rows(screen).getChildCount() == 6);
        // Tapping the row's "lly" container toggles its choice; rows whose name is not in the set
        // are left alone.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (names.contains(name.getText().toString())) app.click(rv.getChildAt(i).findViewById(R.id.lly));
        }
    }

    private Set<String> names(ForgetPwdForAccount2Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Collects the names of all six rows currently shown, which can differ from one reload to
        // the next.
        app.waitFor(() -> rows(screen).getChildCount() == 6);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** The name views of the rows shown as chosen. */
    private Set<View> selected(ForgetPwdForAccount2Activity screen) {
        // Goes through `rows`, so each call first lets a pending layout run.
        RecyclerView rv = rows(screen);
        Set<View> chosen = new HashSet<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // A row counts as chosen only when its choose icon was inflated from the selected
            // drawable resource.
            if (shadowOf(((android.widget.ImageView) row.findViewById(R.id.iv_choose)).getDrawable()).getCreatedFromResId()
                    == R.drawable.circle_choose_icon_selected) chosen.add(row.findViewById(R.id.tv_name));
        }
        return chosen;
    }
}
