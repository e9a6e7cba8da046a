/*
 * Handles a password-reset step plus a separate helper that sends a code to a mobile number.
 * showStudentDetail checks the new password locally, then resets it with the token, ticket,
 * password and data it is given, and the response code picks the next screen. showPasswordInput
 * validates a number and sends a code to it for the given userId, driving the input's sending
 * state and countdown. The two methods share no fields.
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
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.user.api.MobileBindApi;
import com.velrania.teacher.user.api.PasswordResetApi;
import com.velrania.teacher.module.set.contract.ProfileView;
import com.velrania.teacher.module.set.contract.StudentDetailCallback;
import com.velrania.teacher.module.set.ui.ForgetPwdActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdForAccount2Activity;
import com.velrania.teacher.module.set.ui.ForgetPwdForAccountActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdForAccountErrorActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdForAccountSuccessActivity;

/**
 * 忘记密码第三步
 */
public class ForgetPwdAccountPresenterImpl extends BasePresenter<ProfileView> implements StudentDetailCallback {

    public ForgetPwdAccountPresenterImpl(Activity activity, ProfileView model) {
        super(activity, model);
    }

    @Override
    public void showStudentDetail(Id8NameVO student, String userId, String userType, String token, String ticket, String pwd, String rePwd, String data) {
        // Format is checked before the two entries are compared, so a badly formed password
        // reports the format error even when the entries also differ.
        if (!ImageTagParser.isPassword(pwd)) {
            model.toast(R.string.password_format_8_14_bit_character);
        } else if (!pwd.equals(rePwd)) {
            model.toast(R.string.the_two_password_is_inconsistent_please_reenter);
        } else {
            // userId and userType are not sent. student and token are kept only to pass to the
            // success screen.
            PasswordResetApi.resetPassword(activity, model, true, token, ticket, pwd, data, new ResultCallback<XybJavaResponseBean<String>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<String> xybJavaResponseBean) {
                    switch (xybJavaResponseBean.getCode()) {
                        case 200:
                            // This local data is the response payload, not the method's data
                            // parameter, which was already sent in the request.
                            String data = xybJavaResponseBean.getData();
                            ForgetPwdForAccountSuccessActivity.startActivity(activity, data, token, student);
                            // The success screen is started first. The stack manager is then asked
                            // to finish the three earlier reset screens, and this screen finishes
                            // last.
                            ActivityStackManager.getInstance().finishActivities(ForgetPwdActivity.class,
                                    ForgetPwdForAccountActivity.class,
                                    ForgetPwdForAccount2Activity.class);
                            activity.finish();
                            break;
                        // 403 only toasts and leaves the user here to try again. Every other
                        // non-200 code opens the error screen with the server message.
                        case 403:
                            UiHelper.showErrorToast(activity, xybJavaResponseBean);
                            break;
                        default:
                            ForgetPwdForAccountErrorActivity.startActivity(activity, xybJavaResponseBean.getMsg());
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void showPasswordInput(DorvabexEditText editText, String phone, String userId) {
        // An empty or non-mobile number toasts the phone error without making a request.
        if (!StringUtils.isEmpty(phone) && ImageTagParser.isMobile(phone)) {
            // Uses the userId passed in, not the one from UserSession.
            MobileBindApi.bindMobile(activity, model, false, userId, phone, new ResultCallback<XybJavaResponseBean<Object>>() {
                @Override
                public void onResponse(okhttp3.Request response) {
                    super.onResponse(response);
                    // Shows the sending state after the base onResponse has run.
                    editText.showSending();
                }

                @Override
                public void onSuccess(XybJavaResponseBean<Object> xybJavaResponseBean) {
                    // 200 starts the countdown with 60 * 1000 = 60000 and 1000. Other codes and
                    // transport failures reset the field via getNetCodeError.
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
