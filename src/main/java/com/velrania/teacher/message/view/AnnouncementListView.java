/*
 * List view contract whose rows are AnnouncementVO items. It adds no methods.
 */
package com.velrania.teacher.message.view;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.msg.entity.AnnouncementVO;

public interface AnnouncementListView extends BaseListView<AnnouncementVO> {
}
