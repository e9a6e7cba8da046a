/*
 * Exercises the login-role popup on the settings screen for two users: teacher01, shown as a guide
 * teacher, who switches to administrator, and teacher02, already an administrator, who asks for
 * the guide-teacher role and is refused. After each answer the test compares the role label on
 * screen with the server's user record; after the switch it also checks the cached user and opens
 * the work tab to see the tiles follow the new role.
 */
package com.velrania.teacher.module.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.set.ui.SetActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J12: settings → login role: the popup offers the other role; the server switches to it if the
 * teacher holds it, and the work tiles follow it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoleSwitchJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void guideTeacherSwitchesToAdministrator() {
        app.login("teacher01", "123456");
        SetActivity settings = app.start(SetActivity.class, null);
        TextView role = settings.findViewById(R.id.tv_change_name);
        assertEquals("指导老师", role.getText().toString());

        View popup = openRolePopup(settings);
        // The popup hides the option for the role already held, so for a guide teacher only tv_m,
        // the administrator choice, is offered.
        assertEquals(View.GONE, popup.findViewById(R.id.tv_t).getVisibility());
        app.click(popup.findViewById(R.id.tv_m));
        Dialog done = answer();
        assertEquals("已切换为管理员", ((TextView) done.findViewById(R.id.message)).getText().toString());
        app.click(done.findViewById(R.id.positiveButton));

        // The new role must show in three places: the settings label, the user cached in
        // UserSession and the server's record.
        assertEquals("管理员", role.getText().toString());
        assertEquals("管理员", UserSession.getCurrentUser(app.context).getTeacherLoginRoleType());
        assertEquals("管理员", app.server.state().user("10001").get("teacherLoginRoleType").getAsString());

        // the work tab now shows the 管理员's tiles
        HomeActivity home = app.start(HomeActivity.class, null);
        app.click(home.findViewById(R.id.rb_work));
        RecyclerView tiles = home.findViewById(R.id.recycler_view);
        app.waitFor(() -> tiles.getAdapter().getItemCount() > 0);
        // The tiles load after the tab is clicked, so the test waits for any item first; row 5
        // must then hold the 发公告 tile.
        assertNotNull(Probe.find(app.rows(tiles).get(5), "发公告"));
    }

    @Test
    public void roleTheTeacherDoesNotHoldIsRefused() {
        app.login("teacher02", "654321");
        SetActivity settings = app.start(SetActivity.class, null);
        TextView role = settings.findViewById(R.id.tv_change_name);

        View popup = openRolePopup(settings);
        // For an administrator the popup hides tv_m instead, leaving tv_t as the only choice.
        assertEquals(View.GONE, popup.findViewById(R.id.tv_m).getVisibility());
        app.click(popup.findViewById(R.id.tv_t));
        Dialog refused = answer();
        assertEquals("您没有该角色的权限", ((TextView) refused.findViewById(R.id.message)).getText().toString());
        app.click(refused.findViewById(R.id.positiveButton));

        // The refusal changes nothing: the label and the server record both keep 管理员.
        assertEquals("管理员", role.getText().toString());
        assertEquals("管理员", app.server.state().user("10002").get("teacherLoginRoleType").getAsString());
    }

    private View openRolePopup(SetActivity settings) {
        app.click(settings.findViewById(R.id.rly_change));
        // The role choice is a PopupWindow rather than a dialog, so its content comes from
        // Robolectric's record of the latest popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private Dialog answer() {
        // The answer arrives after the server replies, so this polls until the latest dialog is a
        // CustomDialog and then returns it.
        app.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        return ShadowDialog.getLatestDialog();
    }
}
