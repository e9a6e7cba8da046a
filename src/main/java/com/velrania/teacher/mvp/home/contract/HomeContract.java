/*
 * Lists what the home screen exposes: switching between four tabs, startup loads such as
 * notification settings and the device token upload, refreshes, a notification state update, and a
 * popup menu anchored to a view.
 */
package com.velrania.teacher.mvp.home.contract;

import android.view.View;

/**
 * 首页：四个 tab 的切换，以及启动和登录后要做的加载
 */
public interface HomeContract {

    void loadNotificationSettings();

    void showHomeFragment();

    void uploadDeviceToken();

    void showWorkFragment();

    void loadHomeData();

    void refreshUserCenter();

    void refreshHelpCenter();

    void showMsgFragment();

    void showPersonFragment();

    void updateNotificationState(boolean isVisState);

    void showPopupMenu(View v);
}
