/*
 * Lets a user pick a school, then sends a staff-add request for that school before moving to the
 * next reset screen. The pick arrives through onSchoolPicked into selectSchool. checkTeacherInfo
 * requires it, reads the stored device token, and sends the school id, userId, token and device
 * token. A 200 answer hands the returned data, the school and the ids to
 * ForgetPwdForAccount2Activity. Any other code shows the server message in a dialog, and the user
 * stays on this screen.
 */
package com.velrania.teacher.module.set.presenter;

import android.app.Activity;
import android.content.DialogInterface;

import com.dorvabex.utils.SpUtils;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.R;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.config.SpConfig;
import com.velrania.teacher.config.SpKeys;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.login.ui.SchoolListActivity;
import com.velrania.teacher.user.api.StaffAddRequest;
import com.velrania.teacher.module.set.contract.SchoolView;
import com.velrania.teacher.module.set.contract.TeacherPickCallback;
import com.velrania.teacher.module.set.ui.ForgetPwdForAccount2Activity;

/**
 * 选择学校
 */
public class SchoolPickPresenterImpl extends BasePresenter<SchoolView> implements TeacherPickCallback {

    /**
     * Set only through onSchoolPicked. It stays null until a school is passed, and checkTeacherInfo
     * sends nothing while it is null.
     */
    private Id8NameVO selectSchool;

    public SchoolPickPresenterImpl(Activity activity, SchoolView model) {
        super(activity, model);
    }

    @Override
    public void openSchoolList() {
        // Only opens the school list. The chosen school comes back through onSchoolPicked.
        SchoolListActivity.startActivity(activity);

    }

    @Override
    public void onSchoolPicked(Id8NameVO student) {
        // Each call replaces the previously picked school.
        selectSchool = student;
    }

    @Override
    public void checkTeacherInfo(String userId, String token) {
        if (selectSchool == null) {
            model.toast(R.string.please_choose_the_school);
        } else {
            // Read at call time from SpConfig.FILE_NAME under SpKeys.DEVICE_TOKEN. The default is
            // an empty string, so a missing value still lets the request go out.
            String deviceToken = SpUtils.getString(activity, SpConfig.FILE_NAME, SpKeys.DEVICE_TOKEN, "");
            StaffAddRequest.addStaff(activity, model, true, selectSchool.getId(), userId, token, deviceToken, new ResultCallback<XybJavaResponseBean<String>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<String> responseBean) {
                    if (responseBean.getCode() == 200) {
                        String data = responseBean.getData();
                        // selectSchool is read when the response arrives, so a later
                        // onSchoolPicked call changes what is passed on.
                        ForgetPwdForAccount2Activity.startActivity(activity, selectSchool, userId, token, data);
                    } else {
                        // The dialog only shows the server message. Its single button dismisses
                        // it, and the user stays on this screen to try again.
                        new CustomDialog.Builder(activity).setMessage(responseBean.getMsg()).setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }
                }
            });
        }
    }
}
