/*
 * Extends BaseListPresenter with calls to show a student entity, show an error message, or clear
 * the entity.
 */
package com.velrania.teacher.mystudent.view;

import com.dorvabex.base.mvp.BaseListPresenter;
import com.velrania.teacher.module.my_student.entity.MyStudentEntity;

public interface StudentEntityView extends BaseListPresenter {
    void showStudentEntity(MyStudentEntity entity);

    void showError(String message);

    void clearEntity();
}
