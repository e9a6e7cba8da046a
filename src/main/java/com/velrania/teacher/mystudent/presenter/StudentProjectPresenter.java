/*
 * Handles tap, long-press and action events for a student row without keeping any state. A tap
 * loads the student's project information into the view. A long press stores the student as a chat
 * contact and opens a one-to-one chat. An action asks for confirmation before sending a reminder
 * to enroll. The flow matches StudentActionPresenter, except that the tap fetches through
 * StudentProjectInfoApi.
 */
package com.velrania.teacher.mystudent.presenter;

import android.app.Activity;
import android.content.DialogInterface;

import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.msg.ui.ChatActivity;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;
import com.velrania.teacher.module.my_student.entity.StudentProjectDetailBean;
import com.velrania.teacher.module.my_student.api.StudentPlanRequest;
import com.velrania.teacher.module.my_student.api.StudentProjectInfoApi;
import com.velrania.teacher.mystudent.view.MyStudentActionCallback;
import com.velrania.teacher.mystudent.view.ProjectDetailPageView;

public class StudentProjectPresenter extends BasePresenter<ProjectDetailPageView> implements MyStudentActionCallback {

    public StudentProjectPresenter(Activity activity, ProjectDetailPageView markerView) {
        super(activity, markerView);
    }

    @Override
    public void onStudentClick(MyStudentBean student) {
        // Looked up by the student's project id and student id. A 200 code hands getData to
        // setProjectDetail; any other code shows UiHelper's error toast.
        StudentProjectInfoApi.requestStudentProjectInfo(activity, model, true, student.getProjectId(), student.getStudentId(), new ResultCallback<XybJavaResponseBean<StudentProjectDetailBean>>(){
            @Override
            public void onSuccess(XybJavaResponseBean<StudentProjectDetailBean> response) {
                if (response.getCode() == 200) {
                    model.setProjectDetail(response.getData());
                } else {
                    UiHelper.showErrorToast(activity, response);
                }
            }
        });
    }

    @Override
    public void onStudentLongClick(MyStudentBean student) {
        // The student's id, name, avatar URL and IM uid fill the DbUser, which is stored under a
        // fixed label. The chat then opens between the current user and that IM uid.
        DbUser dbUser = new DbUser();
        dbUser.setUid(student.getStudentId());
        dbUser.setNickname(student.getStudentName());
        dbUser.setUserImgUrl(student.getLogoUrl());
        dbUser.setUserHxuid(student.getImUid());
        UserSession.putUser(dbUser, "我的实习生");
        ChatActivity.startSingleActivity(activity, UserSession.getCurrentUser(activity), student.getImUid());
    }

    @Override
    public void onStudentAction(MyStudentBean student, String action) {
        // Cancelling only dismisses the dialog. Confirming dismisses it first, then sends the
        // action string with the student id, and shows the toast only when the code is 200.
        new CustomDialog.Builder(activity)
                .setMessage("是否提醒学生报名？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        StudentPlanRequest.send(activity, model, true, action,student.getStudentId(), new ResultCallback<XybJavaResponseBean<Object>>(){
                            @Override
                            public void onSuccess(XybJavaResponseBean<Object> response) {
                                if (response.getCode() == 200) {
                                    model.toast("已提醒报名~");
                                } else {
                                    UiHelper.showErrorToast(activity, response);
                                }
                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

}
