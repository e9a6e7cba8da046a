/*
 * Handles actions from the settings screen: launching the matching activity, refreshing the
 * session for logout, and managing the teacher role. The current user is read once from
 * UserSession in the constructor and cached in dbUser. Both role display and role changes go
 * through that cached object. The role popup is created on first use and reused afterwards. Each
 * role change writes the user back to the session, posts a user event on RxBus and updates the
 * view.
 */
package com.velrania.teacher.module.set.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorvabex.utils.RxBus;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.set.contract.RoleView;
import com.velrania.teacher.module.set.contract.SettingsCallback;
import com.velrania.teacher.set.popup.RolePopup;
import com.velrania.teacher.module.set.ui.AboutWeActivity;
import com.velrania.teacher.module.set.ui.BindEmailActivity;
import com.velrania.teacher.module.set.ui.BindPhoneActivity;
import com.velrania.teacher.module.set.ui.ModifyPwdActivity;
import com.velrania.teacher.module.set.ui.SetNotificationActivity;

/**
 * 设置页的操作：每个方法打开它名字所说的页面。
 */
public class SettingPresenterImpl implements SettingsCallback {


    private RolePopup rolePopup;
    private Activity activity;
    private DbUser dbUser;
    private RoleView view;

    public SettingPresenterImpl(final Activity activity, RoleView view) {
        this.dbUser = UserSession.getCurrentUser(activity);
        this.activity = activity;
        this.view = view;
        this.view.init();
    }

    @Override
    public void openBindEmail() {
        // 绑定邮箱页面
        BindEmailActivity.startActivity(activity);
    }

    @Override
    public void openModifyPwd() {
        Intent intent = new Intent(activity, ModifyPwdActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openNotification() {
        Intent intent = new Intent(activity, SetNotificationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openBindPhone() {
        // 绑定手机号页面
        BindPhoneActivity.startActivity(activity);
    }

    @Override
    public void logout() {

        // Logout is delegated entirely to UserSession.refreshUserInfo with the view and two flags;
        // this presenter clears none of its own fields.
        UserSession.refreshUserInfo(this.activity, this.view, true, false);
    }

    @Override
    public void openAbout() {
        Intent intent = new Intent(activity, AboutWeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void showTeacherRole() {
        // With no cached user the role view is not updated at all.
        if (dbUser != null) {
            view.setTeacherRole(dbUser.getTeacherLoginRoleType());
        }

    }

    @Override
    public void showRolePopup(View anchorView) {
        // The popup and its listener are created once. Later calls keep the anchor view from the
        // first call and ignore the anchorView passed in.
        if (rolePopup == null) {
            rolePopup = new RolePopup(this.activity, this.view, anchorView);
            rolePopup.setOnRoleChangeListener(new RolePopup.OnRoleChangeListener() {
                @Override
                public void onRoleChanged(String role) {
                    if (dbUser != null) {
                        dbUser.setTeacherLoginRoleType(role);
                        UserSession.putUser(dbUser, "change role");
                        // The role is saved to the session before the event is posted, so
                        // subscribers that read the session see the new value.
                        RxBus.getInstance().post("USER_EVENT", new RxUser(8, role));
                    }
                    // The view is updated even when no user is cached, so the label can change
                    // without anything being saved.
                    view.setTeacherRole(role);
                }
            });
        }
        // setRole both filters the popup's options and shows it, so this line opens the popup on
        // every call.
        rolePopup.setRole(dbUser == null ? null : dbUser.getTeacherLoginRoleType());
    }
}
