/*
 * Starts password recovery. The user picks a school and enters an account, and the server's answer
 * decides which recovery screen opens. openSchoolList only launches the list. The pick comes back
 * through onSchoolPicked into selectSchool, and checkAccount refuses to send until that is set. A
 * 200 answer routes to the phone screen if the account has a safe mobile, otherwise to the email
 * screen if it has a safe email, otherwise to an error screen.
 */
package com.velrania.teacher.module.set.presenter;

import android.app.Activity;

import com.velrania.teacher.R;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.login.ui.SchoolListActivity;
import com.velrania.teacher.user.api.AccountCheckRequest;
import com.velrania.teacher.module.set.contract.StaffPickCallback;
import com.velrania.teacher.module.set.contract.StaffView;
import com.velrania.teacher.module.set.entity.CheckAccountBean;
import com.velrania.teacher.module.set.ui.ForgetPwdErrorActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdForAccountActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdForEmailActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdForPhoneActivity;

/**
 * 忘记密码选择学校
 */
public class ForgetPwdAccountCheckPresenterImpl extends BasePresenter<StaffView>
        implements StaffPickCallback {

    /**
     * Set only through onSchoolPicked. While it is null, checkAccount is not called.
     */
    private Id8NameVO selectSchool;

    public ForgetPwdAccountCheckPresenterImpl(Activity activity, StaffView model) {
        super(activity, model);
    }

    @Override
    public void openSchoolList() {
        // Returns at once; the chosen school arrives later through onSchoolPicked.
        SchoolListActivity.startActivity(activity);
    }

    @Override
    public void checkAccount(String userId) {
        if (selectSchool == null) {
            model.toast(R.string.please_choose_the_school);
        } else {
            // Sends the school id with the typed userId. userId itself is not checked here.
            AccountCheckRequest.checkAccount(activity, model, true, selectSchool.getId(), userId, new ResultCallback<XybJavaResponseBean<CheckAccountBean>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<CheckAccountBean> xybJavaResponseBean) {
                    if (xybJavaResponseBean.getCode() == 200) {
                        CheckAccountBean account = xybJavaResponseBean.getData();
                        // A 200 with no data opens nothing and shows no message.
                        if (account != null) {
                            // Mobile is checked first, so an account with both a safe mobile and a
                            // safe email goes to the phone screen.
                            if (account.isHasSafeMobile()) {
                                    ForgetPwdForPhoneActivity.startActivity(activity, userId, selectSchool.getId(), account);
                            } else if (account.isHasSafeEmail()) {
                                    ForgetPwdForEmailActivity.startActivity(activity, userId, selectSchool.getId(), account);
                            } else {
                                    ForgetPwdErrorActivity.startActivity(activity);
                            }
                        }
                    } else {
                        // Non-200 codes keep this screen open with an error toast.
                        UiHelper.showErrorToast(activity, xybJavaResponseBean);
                    }
                }
            });
        }
    }

    @Override
    public void openAccountAppeal(Id8NameVO student) {
        // Passes its argument straight through, so this path does not need selectSchool.
        ForgetPwdForAccountActivity.startActivity(activity, student);
    }

    @Override
    public void onSchoolPicked(Id8NameVO student) {
        // Each pick replaces the previous one. Passing null makes checkAccount toast again.
        selectSchool = student;
    }
}
