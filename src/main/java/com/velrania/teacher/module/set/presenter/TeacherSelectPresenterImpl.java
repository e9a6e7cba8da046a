/*
 * Supports the reset path where the user chooses teachers from the same college. showSelectResult
 * loads candidates into the view, which marks choices on the Id8NameVO items. showTeacherDetail
 * collects the selected ids, requires at least three, and submits them as a JSON array with the
 * token. A 200 answer opens ForgetPwdForAccount3Activity with the returned data.
 */
package com.velrania.teacher.module.set.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.user.api.IdNameApi;
import com.velrania.teacher.user.api.TeacherAssignApi;
import com.velrania.teacher.module.set.contract.TeacherListView;
import com.velrania.teacher.module.set.contract.TeacherSelectCallback;
import com.velrania.teacher.module.set.ui.ForgetPwdForAccount3Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择同一学院的教师
 */
public class TeacherSelectPresenterImpl extends BasePresenter<TeacherListView> implements TeacherSelectCallback {

    public TeacherSelectPresenterImpl(Activity activity, TeacherListView model) {
        super(activity, model);
    }

    @Override
    public void showSelectResult(boolean showDialog, boolean isFirst, String pageNum) {
        // showDialog, isFirst and pageNum are passed through unchanged, and the list reaches the
        // view only on 200.
        IdNameApi.getIdNameList(activity, model, showDialog, isFirst, pageNum,
                new ResultCallback<XybJavaResponseBean<List<Id8NameVO>>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<List<Id8NameVO>> responseBean) {
                        if (responseBean.getCode() == 200) {
                            model.setTeacherList(responseBean.getData());
                        } else {
                            // On other codes setTeacherList is not called, so the view keeps
                            // whatever it already has.
                            UiHelper.showErrorToast(activity, responseBean);
                        }
                    }
                });
    }

    @Override
    public void showTeacherDetail(Id8NameVO student, String userId, String userType, String token, List<Id8NameVO> teacherList) {
        // Collects ids in list order, only for items marked selected. teacherList must be
        // non-null, or the loop throws.
        List<String> list = new ArrayList<>();
        for (Id8NameVO item : teacherList) {
            if (item.isSelected()) {
                list.add(item.getId());
            }
        }
        // At least three are needed and more are allowed. With two selected this toasts and sends
        // nothing; three or more go on.
        if (list.size() < 3) {
            model.toast("请选择与您同一学院的3位教师");
        } else {
            Gson gson = new Gson();
            // For selected ids 7, 9 and 12 as strings, this gives the JSON array ["7","9","12"].
            String paramTeacherIds = gson.toJson(list);
            TeacherAssignApi.assignTeachers(activity, model, true, paramTeacherIds, token,
                    new ResultCallback<XybJavaResponseBean<String>>() {
                        @Override
                        public void onSuccess(XybJavaResponseBean<String> responseBean) {
                            // 200 moves on, and 411 only toasts. Any other code toasts and then
                            // requests the list again through showSelectResult with showDialog and
                            // isFirst both false.
                            switch (responseBean.getCode()) {
                                case 200:
                                    String data = responseBean.getData();
                                    // student, userId and userType are not sent in the request.
                                    // They are carried forward to the next screen with the token
                                    // and the returned data.
                                    ForgetPwdForAccount3Activity.startActivity(activity, student, userId, userType, token, data);
                                    break;
                                case 411:
                                    UiHelper.showErrorToast(activity, responseBean);
                                    break;
                                default:
                                    UiHelper.showErrorToast(activity, responseBean);
                                    showSelectResult(false, false, token);
                                    break;
                            }
                        }
                    });
        }
    }
}
