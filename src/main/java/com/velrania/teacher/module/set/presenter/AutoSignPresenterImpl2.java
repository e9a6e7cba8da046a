/*
 * Drives an auto sign-in settings screen. The constructor seeds the view with the saved on/off
 * flag from the app config preferences and with the shared AutoSignConfig. onStart opens the day
 * picker. onStop saves the config's current state to preferences and closes the activity. When
 * auto sign-in is on, it saves only if a day is selected; otherwise the screen stays open and
 * shows a prompt.
 */
package com.velrania.teacher.module.set.presenter;

import android.app.Activity;
import android.content.Intent;

import com.dorvabex.utils.SpUtils;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.module.set.contract.AutoSignSwitchView;
import com.velrania.teacher.module.set.contract.ToggleCallback;
import com.velrania.teacher.module.set.entity.AutoSignConfig;
import com.velrania.teacher.module.set.ui.SelectDaysActivity;

public class AutoSignPresenterImpl2 implements ToggleCallback {

    private Activity activity;
    private AutoSignSwitchView view;

    public AutoSignPresenterImpl2(Activity activity, AutoSignSwitchView view) {
        this.activity = activity;
        this.view = view;
        // The saved flag defaults to false when nothing has been stored, so the first launch shows
        // auto sign-in as off.
        this.view.init(SpUtils.get(this.activity, ConfigKeys.appConfigKey, PreferenceKeys.autoSign, false), AutoSignConfig.getInstance(this.activity));
    }

    @Override
    public void onStart() {
        Intent intent = new Intent(activity, SelectDaysActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onStop() {
        AutoSignConfig config = AutoSignConfig.getInstance(activity);
        if (config.isAutoSign()) {
            // An empty selection blocks saving and keeps the activity open, so the user can pick
            // days and stop again. Emptiness is checked on the day display string, but the id
            // string is what gets stored.
            if (StringUtils.isEmpty(config.getSelectedDaysStr())) {
                view.toast("请选择签到日期");
            } else {
                String days = config.getSelectedDayIdsStr();
                SpUtils.put(activity, ConfigKeys.appConfigKey, PreferenceKeys.autoSign, true);
                SpUtils.put(activity, ConfigKeys.appConfigKey, PreferenceKeys.autoSignDays, days);
                view.toast("自动签到已开启");
                activity.finish();
            }
        } else {
            SpUtils.put(activity, ConfigKeys.appConfigKey, PreferenceKeys.autoSign, false);
            // Turning auto sign-in off also resets the stored days to this fixed list string.
            SpUtils.put(activity, ConfigKeys.appConfigKey, PreferenceKeys.autoSignDays, "[1,2,3,4,5]");
            view.toast("自动签到已关闭");
            activity.finish();
        }
    }
}
