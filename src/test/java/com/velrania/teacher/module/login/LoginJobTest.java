package com.velrania.teacher.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvabex.weight.DorvabexEditText;
import com.dorvabex.weight.EditTextWithDel;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.home.ui.PersonEditActivity;
import com.velrania.teacher.module.login.entity.SchoolSearchPYVO;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.login.ui.SchoolListActivity;
import com.velrania.teacher.module.login.ui.SearchListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * J04: the teacher picks the school, types account and password and logs in; the server checks them.
 * Rules: empty fields are refused before any request; TYPE 1/2/3 decide where a login goes; the school
 * search matches pinyin.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Rule
    public final AppRule app = new AppRule();

    /** The job as the home screen starts it (TYPE 2): school by province and city, then account and password. */
    @Test
    public void teacherPicksSchoolAndLogsIn() {
        LoginForTeacherActivity login = app.start(LoginForTeacherActivity.class,
                new Intent(app.context, LoginForTeacherActivity.class).putExtra("TYPE", 2));
        login.findViewById(R.id.lly_select_school).performClick();
        SchoolListActivity schools = app.start(SchoolListActivity.class, shadowOf(login).getNextStartedActivity());
        ListView items = schools.findViewById(R.id.lv_items);
        pick(items, "湖北省");
        pick(items, "武汉市");
        pick(items, "江城职业技术学院");

        assertTrue(schools.isFinishing());
        assertEquals("江城职业技术学院", ((TextView) login.findViewById(R.id.tv_school)).getText().toString());
        ((DorvabexEditText) login.findViewById(R.id.et_user)).setEditTextContent("teacher01");
        ((DorvabexEditText) login.findViewById(R.id.et_pwd)).setEditTextContent("123456");
        login.findViewById(R.id.btn_login).performClick();
        app.waitFor(() -> UserSession.isLoggedIn(app.context));

        assertEquals("王老师", UserSession.getCurrentUser(app.context).getNickname());
        // TYPE 2 goes back to the screen that asked for the login
        assertTrue(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordIsRefused() {
        app.submitLogin("teacher01", "000000");
        app.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn(app.context));
        assertNull(app.server.state().sessionOf("10001"));
    }

    @Test
    public void emptyPasswordIsRefusedWithoutAsking() {
        app.submitLogin("teacher01", "");
        app.idle();

        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void noSchoolIsRefused() {
        LoginForTeacherActivity login = app.start(LoginForTeacherActivity.class, null);
        ((DorvabexEditText) login.findViewById(R.id.et_user)).setEditTextContent("teacher01");
        ((DorvabexEditText) login.findViewById(R.id.et_pwd)).setEditTextContent("123456");
        login.findViewById(R.id.btn_login).performClick();
        app.idle();

        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());
    }

    /** teacher02, a counselor, has the name of the school's records (which a counselor can't edit): home, not the profile editor. */
    @Test
    public void rightPasswordLogsInAndOpensHome() {
        LoginForTeacherActivity screen = app.submitLogin("teacher02", "654321");
        app.waitFor(() -> UserSession.isLoggedIn(app.context));

        assertEquals(app.server.state().sessionOf("10002").signToken, UserSession.getCurrentUser(app.context).getSignToken());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** A first login (no nickname yet) opens the profile editor instead of home. */
    @Test
    public void firstLoginOpensProfileEditing() {
        app.server.state().user("10002").addProperty("nickname", "");
        LoginForTeacherActivity screen = app.submitLogin("teacher02", "654321");
        app.waitFor(() -> UserSession.isLoggedIn(app.context));

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonEditActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_FRIST_LOGIN", false));
    }

    /** The password box masks what is typed. */
    @Test
    public void passwordIsMasked() {
        LoginForTeacherActivity login = app.start(LoginForTeacherActivity.class, null);
        EditText pwd = ((DorvabexEditText) login.findViewById(R.id.et_pwd)).getEditText();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /** TYPE 3 is the forced re-login: back goes home rather than asking to quit. */
    @Test
    public void backFromForcedReloginGoesHome() {
        LoginForTeacherActivity screen = app.start(LoginForTeacherActivity.class,
                new Intent(app.context, LoginForTeacherActivity.class).putExtra("TYPE", 3));
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertEquals(HomeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The search box of the school list finds a school by the initials of its pinyin. */
    @Test
    public void schoolIsFoundByPinyinInitials() {
        SchoolListActivity schools = app.start(SchoolListActivity.class, null);
        ((EditTextWithDel) schools.findViewById(R.id.etwd)).getEditText().setText("jczy");
        // the search waits for 500 ms of no typing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        SearchListView results = schools.findViewById(R.id.search_list_view);
        app.waitFor(() -> results.getDataList().size() > 0);

        List<SchoolSearchPYVO> found = results.getDataList();
        assertEquals(1, found.size());
        assertEquals("江城职业技术学院", found.get(0).getSchoolName());
        // the characters the initials stand for: 江城职业
        assertEquals(0, found.get(0).getStartIndex());
        assertEquals(4, found.get(0).getEndIndex());
    }

    /** Waits for the linkage list to show the item, then taps it. */
    private void pick(ListView items, String name) {
        app.waitFor(() -> position(items, name) >= 0);
        int position = position(items, name);
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        app.idle();
    }

    private static int position(ListView items, String name) {
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (name.equals(items.getAdapter().getItem(i))) return i;
        }
        return -1;
    }
}
