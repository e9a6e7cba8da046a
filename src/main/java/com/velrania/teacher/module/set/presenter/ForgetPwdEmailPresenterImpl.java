/*
 * Drives a reset step that sends a code to a mobile number and then sets a new password.
 * showBindVerify validates the number and requests a code with the token and userId. showBindForm
 * checks the new password locally and submits the token, userId, userType, phone and password.
 * Nothing from the send is stored here, so the two calls are linked only by the arguments the
 * caller passes. showBindResult opens ForgetPwdForEmailActivity with an account and closes this
 * screen.
 */
package com.velrania.teacher.module.set.presenter;

import android.app.Activity;

import com.dorvabex.manager.ActivityStackManager;
import com.dorvabex.utils.ImageTagParser;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.user.api.MobileRegisterApi;
import com.velrania.teacher.user.api.MobileRegisterRequest;
import com.velrania.teacher.module.set.contract.AccountBindCallback;
import com.velrania.teacher.module.set.contract.SchoolView;
import com.velrania.teacher.module.set.entity.CheckAccountBean;
import com.velrania.teacher.module.set.ui.ForgetPwdActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdForEmailActivity;

/**
 * 忘记密码第二步
 */
public class ForgetPwdEmailPresenterImpl extends BasePresenter<SchoolView>
        implements AccountBindCallback {


    public ForgetPwdEmailPresenterImpl(Activity activity, SchoolView model) {
        super(activity, model);
    }

    @Override
    public void showBindForm(String token, String userId, String userType, String phone, String pwd, String rePwd) {
        // Format is checked before the two entries are compared. Either failure toasts and sends
        // nothing.
        if (!ImageTagParser.isPassword(pwd)) {
            model.toast(R.string.password_format_8_14_bit_character);
        } else if (!pwd.equals(rePwd)) {
            model.toast(R.string.the_two_password_is_inconsistent_please_reenter);
        } else {
            // Sends every argument as received; only pwd and rePwd are checked locally.
            MobileRegisterRequest.registerByMobile(activity, model, true, token, userId, userType, phone, pwd, new ResultCallback<XybJavaResponseBean<Object>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<Object> xybJavaResponseBean) {
                    if (xybJavaResponseBean.getCode() == 200) {
                        model.toastNew("重置密码成功！","", 0);
                        // On 200 the ForgetPwdActivity screen is finished first, then this one.
                        // Any other code keeps the screen open with the error toast.
                        ActivityStackManager.getInstance().finishActivities(ForgetPwdActivity.class);
                        activity.finish();
                    } else {
                        UiHelper.showErrorToast(activity, xybJavaResponseBean);
                    }
                }
            });
        }
    }

    @Override
    public void showBindResult(String token, String userId, CheckAccountBean account) {
        // The next screen is started before this one finishes.
        ForgetPwdForEmailActivity.startActivity(activity, token, userId, account);
        activity.finish();
    }

    @Override
    public void showBindVerify(String token, String userId, DorvabexEditText editText, String phone) {
        // An empty or non-mobile number only toasts the phone error.
        if (!StringUtils.isEmpty(phone) && ImageTagParser.isMobile(phone)) {
            MobileRegisterApi.registerByMobile(activity, model, false, token, userId, phone, new ResultCallback<XybJavaResponseBean<Object>>() {
                @Override
                public void onResponse(okhttp3.Request response) {
                    super.onResponse(response);
                    // Shows the sending state after the base onResponse handling.
                    editText.showSending();
                }

                @Override
                public void onSuccess(XybJavaResponseBean<Object> xybJavaResponseBean) {
                    // 200 sets 60 * 1000 = 60000 and 1000 on the field and starts the countdown.
                    // Other codes and onFailure reset the field instead.
                    if (xybJavaResponseBean.getCode() == 200) {
                        editText.setCountDown(60 * 1000, 1000);
                        editText.startCountDown();
                    } else {
                        UiHelper.showErrorToast(activity, xybJavaResponseBean);
                        editText.getNetCodeError();
                    }
                }

                @Override
                public void onFailure(okhttp3.Call call, Exception e) {
                    super.onFailure(call, e);
                    editText.getNetCodeError();
                }
            });
        } else {
            model.toast(R.string.bang_phone_error_toast);
        }
    }
}
