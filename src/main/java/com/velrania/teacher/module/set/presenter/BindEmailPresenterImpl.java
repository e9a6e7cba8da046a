/*
 * Binds a new email address to the user id from UserSession in two calls. showCodeInput checks the
 * address and asks the server to send a code, keeping the token that comes back in verifyToken.
 * showCodeError then sends the address, the typed code and that token for verification, so a send
 * must succeed before verification can carry a token. A verified bind announces the new address on
 * the settings bus, toasts and closes the screen.
 */
package com.velrania.teacher.module.set.presenter;

import android.app.Activity;

import com.dorvabex.utils.ImageTagParser;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxSetting;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.user.api.EmailApi;
import com.velrania.teacher.user.api.EmailVerifyApi;
import com.velrania.teacher.module.set.contract.CodeInputView;
import com.velrania.teacher.module.set.contract.CodeSuccessView;

/**
 * 绑定新邮箱
 */
public class BindEmailPresenterImpl extends BasePresenter<CodeSuccessView> implements CodeInputView {

    /**
     * Holds the token from the last send that returned 200. It is null until then, and each later
     * successful send replaces it.
     */
    private String verifyToken;

    public BindEmailPresenterImpl(Activity activity, CodeSuccessView model) {
        super(activity, model);
    }

    @Override
    public void showCodeInput(DorvabexEditText editText, String phone) {
        // Both checks must pass. An empty or badly formed address only toasts the email error and
        // sends nothing.
        if (!StringUtils.isEmpty(phone) && ImageTagParser.isEmail(phone)) {
            EmailApi.bindEmail(activity, model, false, UserSession.getUid(activity), phone, new ResultCallback<XybJavaResponseBean<String>>() {
                @Override
                public void onResponse(okhttp3.Request response) {
                    super.onResponse(response);
                    // Puts the field in its sending state after the base onResponse handling has
                    // run.
                    editText.showSending();
                }

                @Override
                public void onSuccess(XybJavaResponseBean<String> xybJavaResponseBean) {
                    // Only code 200 counts as sent. Any other code resets the field through
                    // getNetCodeError, and so does a transport failure in onFailure.
                    if (xybJavaResponseBean.getCode() == 200) {
                        verifyToken = xybJavaResponseBean.getData();
                        // Sets 60 * 1000 = 60000 and 1000 on the field before starting it, so the
                        // countdown starts with these values.
                        editText.setCountDown(60 * 1000, 1000);
                        editText.startCountDown();
                        model.setCodeSuccess();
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
            model.toast(R.string.bang_email_error_toast);
        }
    }

    @Override
    public void showCodeError(String phone, String code) {
        // Uses whatever verifyToken holds at call time, so it pairs with the latest successful
        // send.
        EmailVerifyApi.verifyEmail(activity, model, true, UserSession.getUid(activity), phone, code, verifyToken, new ResultCallback<XybJavaResponseBean<Object>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<Object> xybJavaResponseBean) {
                if (xybJavaResponseBean.getCode() == 200) {
                    // Subscribers to SETTING_EVENT get an RxSetting carrying 2 and the new
                    // address. The phone-binding presenter posts 1 under the same tag.
                    RxBus.getInstance().post("SETTING_EVENT", new RxSetting(2, phone));
                    model.toastNew("成功绑定新邮箱","", 0);
                    // The screen closes only on 200. Any other code leaves it open after the error
                    // toast.
                    activity.finish();
                } else {
                    UiHelper.showErrorToast(activity, xybJavaResponseBean);
                }
            }
        });
    }
}
