/*
 * Listener with the same three student callbacks: click, long click, and an action named by a type
 * string.
 */
package com.velrania.teacher.mystudent.view;

import com.velrania.teacher.module.my_student.entity.MyStudentBean;

public interface MyStudentActionListener {
    void onStudentClick(MyStudentBean bean);

    void onStudentAction(MyStudentBean bean, String type);

    void onStudentLongClick(MyStudentBean bean);
}
