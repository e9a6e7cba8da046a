/*
 * Runs a reset step that sends a code to an email address and then sets a new password with it.
 * showVerifyInput validates the address, requests the code, and stores the token returned with a
 * 200 answer in verifyToken. showBindInput refuses to submit until that token exists, then sends
 * the ids, token, typed code, password and verifyToken together, so a send must succeed first.
 * showAccountResult opens ForgetPwdForPhoneActivity with an account and closes this screen.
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
import com.velrania.teacher.user.api.EmailRegisterApi;
import com.velrania.teacher.user.api.EmailRegisterRequest;
import com.velrania.teacher.module.set.contract.AccountCheckCallback;
import com.velrania.teacher.module.set.contract.EmailCodeSuccessView;
import com.velrania.teacher.module.set.entity.CheckAccountBean;
import com.velrania.teacher.module.set.ui.ForgetPwdActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdForPhoneActivity;

/**
 * 忘记密码第二步
 */
public class ForgetPwdPhonePresenterImpl extends BasePresenter<EmailCodeSuccessView> implements AccountCheckCallback {
    /**
     * Empty until a code send returns 200; each later successful send replaces it.
     */
    private String verifyToken;

    public ForgetPwdPhonePresenterImpl(Activity activity, EmailCodeSuccessView model) {
        super(activity, model);
    }

    @Override
    public void showBindInput(String userId, String userType, String token, String code, String pwd, String rePwd) {
        // Checked first, so without a successful send the user sees only this message, even when
        // the password is also invalid.
        if(StringUtils.isEmpty(verifyToken)){
            model.toast("请先获取验证码");
        } else if (!ImageTagParser.isPassword(pwd)) {
            // Password format is checked before the two entries are compared.
            model.toast(R.string.password_format_8_14_bit_character);
        } else if (!pwd.equals(rePwd)) {
            model.toast(R.string.the_two_password_is_inconsistent_please_reenter);
        } else {
            EmailRegisterRequest.registerByEmail(activity, model, true, userId, userType, token, code, pwd, verifyToken, new ResultCallback<XybJavaResponseBean<Object>>() {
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
    public void showAccountResult(String userId, String userType, CheckAccountBean account) {
        // The next screen is started before this one finishes.
        ForgetPwdForPhoneActivity.startActivity(activity, userId, userType, account);
        activity.finish();
    }

    @Override
    public void showVerifyInput(String userId, String userType, DorvabexEditText editText, String phone) {
        // An empty or non-email address toasts the email error and sends nothing.
        if (!StringUtils.isEmpty(phone) && ImageTagParser.isEmail(phone)) {
            EmailRegisterApi.registerByEmail(activity, model, false, userId, userType, phone, new ResultCallback<XybJavaResponseBean<String>>() {
                @Override
                public void onResponse(okhttp3.Request response) {
                    super.onResponse(response);
                    // Shows the sending state after the base onResponse handling.
                    editText.showSending();
                }

                @Override
                public void onSuccess(XybJavaResponseBean<String> xybJavaResponseBean) {
                    if (xybJavaResponseBean.getCode() == 200) {
                        // Storing the token here is what lets showBindInput submit.
                        verifyToken = xybJavaResponseBean.getData();
                        // Sets 60 * 1000 = 60000 and 1000 on the field before starting the
                        // countdown.
                        editText.setCountDown(60 * 1000, 1000);
                        editText.startCountDown();
                        model.setCodeSuccess();
                    } else {
                        // Other codes and transport failures in onFailure leave verifyToken
                        // unchanged and reset the field.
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
            model.toast(R.string.bang_email_error_toast);
        }
    }
}
