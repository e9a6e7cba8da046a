/*
 * List view of DbHxGroupVO rows with two extra hooks, upDataRv and init.
 */
package com.velrania.teacher.message.view;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.db.bean.DbHxGroupVO;

public interface HxGroupListView extends BaseListView<DbHxGroupVO> {
    void upDataRv();

    void init();
}
