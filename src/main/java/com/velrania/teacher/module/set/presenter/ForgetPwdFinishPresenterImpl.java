/*
 * Ends the password recovery flow in one step. reload asks the stack manager to finish the four
 * recovery screens that may still be open, then finishes the current activity.
 */
package com.velrania.teacher.module.set.presenter;

import android.app.Activity;

import com.dorvabex.manager.ActivityStackManager;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.module.set.contract.ReloadCallback;
import com.velrania.teacher.module.set.contract.SettingView;
import com.velrania.teacher.module.set.ui.ForgetPwdActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdForAccount2Activity;
import com.velrania.teacher.module.set.ui.ForgetPwdForAccount3Activity;
import com.velrania.teacher.module.set.ui.ForgetPwdForAccountActivity;

/**
 * 忘记密码完成
 */
public class ForgetPwdFinishPresenterImpl extends BasePresenter<SettingView> implements ReloadCallback {

    public ForgetPwdFinishPresenterImpl(Activity activity, SettingView model) {
        super(activity, model);
    }

    @Override
    public void reload() {
        // The listed screens are closed first and the current activity last.
        ActivityStackManager.getInstance().finishActivities(ForgetPwdActivity.class, ForgetPwdForAccountActivity.class, ForgetPwdForAccount2Activity.class, ForgetPwdForAccount3Activity.class);
        activity.finish();
    }

}
