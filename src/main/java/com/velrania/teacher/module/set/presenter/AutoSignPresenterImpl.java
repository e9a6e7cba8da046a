/*
 * Passes the auto-sign config for the given activity to its view once, during construction; the
 * presenter keeps the activity and view but has no methods of its own.
 */
package com.velrania.teacher.module.set.presenter;

import android.app.Activity;

import com.velrania.teacher.module.set.contract.AutoSignView;
import com.velrania.teacher.module.set.contract.EmptyMarker;
import com.velrania.teacher.module.set.entity.AutoSignConfig;

/**
 * 自动打卡
 */
public class AutoSignPresenterImpl implements EmptyMarker {
    private Activity activity;
    private AutoSignView view;

    public AutoSignPresenterImpl(Activity activity, AutoSignView view) {
        this.activity = activity;
        this.view = view;
        // Runs inside the constructor, so view must be non-null and ready for init before this
        // presenter is built.
        this.view.init(AutoSignConfig.getInstance(this.activity));
    }
}
