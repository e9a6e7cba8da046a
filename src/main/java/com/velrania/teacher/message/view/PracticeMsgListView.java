/*
 * List view contract whose rows are PracticeMsgVO items. It adds no methods.
 */
package com.velrania.teacher.message.view;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.msg.entity.PracticeMsgVO;

public interface PracticeMsgListView extends BaseListView<PracticeMsgVO> {
}
