package com.velrania.teacher.module.set.contract;

import android.view.View;

public interface SettingsCallback {
    void logout();

    void onEditProfile();

    /**
     * onViewClick takes the raw View; every other method here takes no arguments.
     */
    void onViewClick(View view);

    void onClearCache();

    void onCheckUpdate();

    void onFeedback();

    void onAbout();

    void onShare();
}
