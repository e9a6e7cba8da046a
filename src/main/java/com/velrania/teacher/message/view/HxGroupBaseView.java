/*
 * List view contract whose rows are DbHxGroupVO records. It adds no methods.
 */
package com.velrania.teacher.message.view;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.db.bean.DbHxGroupVO;

public interface HxGroupBaseView extends BaseListView<DbHxGroupVO> {
}
