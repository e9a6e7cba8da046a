/*
 * List view contract for SignStudentDatabean rows that also requires an init method.
 */
package com.velrania.teacher.module.sign_statistics.ui;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.sign_statistics.bean.SignStudentDatabean;

public interface SignStudentSearchView extends BaseListView<SignStudentDatabean> {
    void init();

}
