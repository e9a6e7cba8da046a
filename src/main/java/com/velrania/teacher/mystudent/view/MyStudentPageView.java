/*
 * Extends BaseListPresenter with calls to show one student or an empty state.
 */
package com.velrania.teacher.mystudent.view;

import com.dorvabex.base.mvp.BaseListPresenter;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;

public interface MyStudentPageView extends BaseListPresenter {
    void showStudent(MyStudentBean bean);
    void showEmpty();
}
