/*
 * Handles the screen shown after a code is scanned. The constructor initializes the view and reads
 * a ScanResultEntity from the launching intent's "DATA" extra. Both actions send that entity's
 * code and key to the server: cancel through StudentsByKeyApi, and confirmBind through
 * BindStudentSchoolApi with the stored teacher login key and school. Each action closes the
 * activity only on a 200 reply and otherwise shows an error toast.
 */
package com.velrania.teacher.home.presenter;

import android.app.Activity;

import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.home.entity.ScanResultEntity;
import com.velrania.teacher.module.home.ui.HomeInitView;
import com.velrania.teacher.module.login.utils.LoginPreferences;
import com.velrania.teacher.module.my_student.entity.MyStudentEntity;
import com.velrania.teacher.api.BindStudentSchoolApi;
import com.velrania.teacher.api.StudentsByKeyApi;
import com.velrania.teacher.presenter.contract.ScanResultContract;

public class ScanResultPresenter implements ScanResultContract {

    private HomeInitView homeView;

    private Activity activity;
    private ScanResultEntity scanResult;

    public ScanResultPresenter(Activity activity, HomeInitView view) {
        this.activity = activity;
        this.homeView = view;
        homeView.init();
        // Both actions dereference scanResult, so the launching intent must carry a
        // ScanResultEntity under "DATA".
        scanResult = (ScanResultEntity) activity.getIntent().getSerializableExtra("DATA");
    }

    @Override
    public void cancel() {
        StudentsByKeyApi.getStudentsByKey(activity, homeView, true, scanResult.getCode(), scanResult.getKey(), new ResultCallback<XybJavaResponseBean<XybJavaListBean<MyStudentEntity>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<MyStudentEntity>> javaResponseBean) {
                if (javaResponseBean.getCode() != 200) {
                    UiHelper.showErrorToast(activity, javaResponseBean);
                    return;
                }
                activity.finish();
            }
        });
    }

    @Override
    public void confirmBind() {
        // The login key, school id and school name are read from LoginPreferences when the bind is
        // confirmed, not when the presenter is built.
        String loginKey = LoginPreferences.getLoginTeacherPwd(activity);
        String schoolId = LoginPreferences.getLoginTeacherSchoolId(activity);
        String schoolName = LoginPreferences.getLoginTeacherSchool(activity);
        BindStudentSchoolApi.bindStudentSchool(activity, homeView, true, scanResult.getCode(), scanResult.getKey(), loginKey, schoolId, schoolName, new ResultCallback<XybJavaResponseBean<XybJavaListBean<MyStudentEntity>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<MyStudentEntity>> javaResponseBean) {
                if (javaResponseBean.getCode() != 200) {
                    UiHelper.showErrorToast(activity, javaResponseBean);
                    return;
                }
                // finish runs only after a 200 reply, so after an error toast the screen stays
                // open.
                activity.finish();
            }
        });

    }
}
