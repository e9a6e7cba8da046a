/*
 * Drives the login screen. It keeps the school chosen through setSelectedSchool and opens the
 * school list and forgot-password screens. On login it checks the school, user name and password
 * in that order, then calls LoginApi with a visible dialog. A 200 reply passes the user and the
 * encrypted password to the view; any other code shows an error toast.
 */
package com.velrania.teacher.login.presenter;

import android.app.Activity;
import android.content.Context;

import com.dorvabex.utils.EncryptUtils;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.login.api.LoginApi;
import com.velrania.teacher.login.view.LoginActions;
import com.velrania.teacher.login.view.LoginView;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.login.entity.User;
import com.velrania.teacher.module.login.ui.SchoolListActivity;
import com.velrania.teacher.module.set.ui.ForgetPwdActivity;

public class LoginPresenter extends BasePresenter<LoginView> implements LoginActions {

    /**
     * Null until setSelectedSchool is called; login refuses to run while it is null, but
     * openForgetPassword passes it on as it is.
     */
    private Id8NameVO selectedSchool; //选择的学校

    public LoginPresenter(Activity activity, LoginView model) {
        super(activity, model);
    }

    @Override
    public void openSchoolList() {
        SchoolListActivity.startActivity(activity);
    }

    @Override
    public void openForgetPassword(String userName) {
        ForgetPwdActivity.startActivity(activity, userName, selectedSchool);
    }

    @Override
    public void login(final Context context, final String user, final String pwd) {
        // Only the first failed check is reported, and no request is sent until all three pass.
        if (selectedSchool == null) {
            model.toast(R.string.please_choose_the_school);
        } else if (StringUtils.isEmpty(user)) {
            model.toast(R.string.auth_teacher_et_user_empty_prompt);
        } else if (StringUtils.isEmpty(pwd)) {
            model.toast(R.string.auth_teacher_et_pwd_empty_prompt);
        } else {
            LoginApi.login(activity, model, true, user, pwd,
                    selectedSchool.getId(), selectedSchool.getName(),
                    new ResultCallback<XybJavaResponseBean<User>>() {
                        @Override
                        public void onSuccess(XybJavaResponseBean<User> resultBean) {
                            if (resultBean.getCode() != 200) {
                                UiHelper.showErrorToast(context, resultBean);
                            } else {
                                // The password is encrypted with the same EncryptUtils.encrypt
                                // call that LoginApi uses, so the view receives the encrypted
                                // form, not the plain text.
                                String encryPassword = EncryptUtils.encrypt(pwd);
                                model.onSuccessResult(resultBean.getData(), encryPassword);
                            }
                        }
                    });
        }
    }

    @Override
    public void setSelectedSchool(Id8NameVO school) {
        this.selectedSchool = school;
    }
}
