/*
 * Callback for a student row's click, long click and typed action, each receiving the row's
 * MyStudentBean.
 */
package com.velrania.teacher.mystudent.view;

import com.velrania.teacher.module.my_student.entity.MyStudentBean;

public interface MyStudentActionCallback {
    void onStudentClick(MyStudentBean bean);

    void onStudentAction(MyStudentBean bean, String type);

    void onStudentLongClick(MyStudentBean bean);
}
