/*
 * List view contract whose rows are SystemMsgVO items. It adds no methods.
 */
package com.velrania.teacher.message.view;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.msg.entity.SystemMsgVO;

public interface SystemMsgListView extends BaseListView<SystemMsgVO> {
}
