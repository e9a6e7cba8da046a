/*
 * View contract that shows a BaseListView of Id8NameVO items and adds an init call.
 */
package com.velrania.teacher.module.notice.ui;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.common.entity.Id8NameVO;

public interface NameListView extends BaseListView<Id8NameVO> {
    void init();
}
