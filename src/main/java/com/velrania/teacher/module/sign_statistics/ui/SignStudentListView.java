/*
 * List view contract typed to SignStudentDatabean, with nothing added.
 */
package com.velrania.teacher.module.sign_statistics.ui;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.sign_statistics.bean.SignStudentDatabean;

public interface SignStudentListView extends BaseListView<SignStudentDatabean> {


}
