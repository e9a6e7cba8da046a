/*
 * Reacts to three gestures on a student row and keeps no list state of its own. A tap fetches that
 * student's project detail into the view. A long press opens a one-to-one chat. An action shows a
 * confirm dialog before sending a reminder to enroll. Each handler uses only the activity and
 * model from BasePresenter and the fields of the MyStudentBean it is given.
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
import com.velrania.teacher.module.my_student.api.StudentProjectDetailApi;
import com.velrania.teacher.mystudent.view.MyStudentActionListener;
import com.velrania.teacher.mystudent.view.ProjectDetailView;

public class StudentActionPresenter extends BasePresenter<ProjectDetailView> implements MyStudentActionListener {

    public StudentActionPresenter(Activity activity, ProjectDetailView markerView) {
        super(activity, markerView);
    }

    @Override
    public void onStudentClick(MyStudentBean student) {
        // The detail is looked up by project id and student id. Only code 200 passes getData to
        // setProjectDetail; any other code shows an error toast instead.
        StudentProjectDetailApi.requestStudentProjectDetail(activity, model, true, student.getProjectId(), student.getStudentId(), new ResultCallback<XybJavaResponseBean<StudentProjectDetailBean>>(){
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
        // A DbUser is built from the student's id, name, avatar URL and IM uid, and stored through
        // UserSession.putUser before the chat starts. The chat then opens between the current user
        // and that same IM uid.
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
        // The action string is sent unchanged along with the student id. The request runs only
        // after the positive button, and a 200 code shows the reminder toast.
        new CustomDialog.Builder(activity)
                .setMessage("是否提醒学生报名？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        StudentPlanRequest.send(activity, model, true, action, student.getStudentId(), new ResultCallback<XybJavaResponseBean<Object>>(){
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
