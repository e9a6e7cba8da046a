/*
 * Every method returns void, and apart from showRolePopup's anchor view none takes arguments, so
 * implementers act on state they already hold.
 */
package com.velrania.teacher.module.set.contract;

import android.view.View;

/**
 * 设置页的操作：每个方法打开它名字所说的页面或弹窗。
 */
public interface SettingsCallback {
    void logout();

    void openAbout();

    /**
     * 在 anchorView 处弹出切换登录角色的弹窗。
     */
    void showRolePopup(View anchorView);

    /**
     * 把当前用户的登录角色显示到设置页。
     */
    void showTeacherRole();

    void openBindEmail();

    void openNotification();

    void openModifyPwd();

    void openBindPhone();
}
