/*
 * Binds a new mobile number to the user id from UserSession in two calls. showEmailInput checks
 * the number and asks for a code to be sent. showEmailError then sends the number and the typed
 * code for verification. No token from the send is kept, so the two calls share no state. A 200
 * verification posts the number on the settings bus, toasts and closes the screen; any other
 * result only toasts.
 */
package com.velrania.teacher.module.set.presenter;

import android.app.Activity;

import com.dorvabex.utils.ImageTagParser;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.DorvabexEditHasCode;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxSetting;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.user.api.MobileCodeApi;
import com.velrania.teacher.user.api.MobileVerifyApi;
import com.velrania.teacher.module.set.contract.AccountView;
import com.velrania.teacher.module.set.contract.EmailCodeView;

/**
 * 绑定新手机号
 */
public class BindPhonePresenterImpl extends BasePresenter<AccountView>
        implements EmailCodeView {

    public BindPhonePresenterImpl(Activity activity, AccountView model) {
        super(activity, model);
    }

    @Override
    public void showEmailInput(DorvabexEditText editText, String phone) {
        // An empty or non-mobile number toasts the phone error and sends nothing.
        if (!StringUtils.isEmpty(phone) && ImageTagParser.isMobile(phone)) {
            MobileCodeApi.sendMobileCode(activity, model, false, UserSession.getUid(activity), phone, new ResultCallback<XybJavaResponseBean<Object>>() {
                @Override
                public void onResponse(okhttp3.Request response) {
                    super.onResponse(response);
                    // Shows the sending state after the base onResponse handling.
                    editText.showSending();
                }

                @Override
                public void onSuccess(XybJavaResponseBean<Object> xybJavaResponseBean) {
                    // Only 200 starts the countdown. Other codes toast and reset the field, and a
                    // transport failure in onFailure resets it too.
                    if (xybJavaResponseBean.getCode() == 200) {
                        // Sets 60 * 1000 = 60000 and 1000 on the field before it starts counting.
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

    @Override
    public void showEmailError(final String phone, String code) {
        // Sends phone and code exactly as given, without the format check that the send step
        // applies.
        MobileVerifyApi.verifyMobile(activity, model, true, UserSession.getUid(activity), phone, code, new ResultCallback<XybJavaResponseBean<Object>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<Object> xybJavaResponseBean) {
                if (xybJavaResponseBean.getCode() == 200) {
                    // Posts 1 and the number under SETTING_EVENT for subscribers.
                    RxBus.getInstance().post("SETTING_EVENT", new RxSetting(1, phone));
                    model.toastNew("成功绑定新手机号","", 0);
                    // The screen finishes only on 200, so a rejected code leaves the user on this
                    // screen.
                    activity.finish();
                } else {
                    UiHelper.showErrorToast(activity, xybJavaResponseBean);
                }
            }
        });
    }

    private void validatePhoneCode(final DorvabexEditHasCode editText, String phone, String code) {

    }
}
