/*
 * List view typed to MyStudentBean that adds nothing to BaseListView.
 */
package com.velrania.teacher.mystudent.view;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;

public interface MyStudentListMarkerView extends BaseListView<MyStudentBean> {
}
