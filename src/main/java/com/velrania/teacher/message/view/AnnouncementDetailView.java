/*
 * Screen contract for one announcement: setDetail gets its loaded data and setOk gets the confirm
 * result.
 */
package com.velrania.teacher.message.view;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.msg.entity.AnnouncementDetailVO;

public interface AnnouncementDetailView extends RequestTag {

    // 设置公告详情
    void setDetail(AnnouncementDetailVO data);

    // 设置确认结果
    void setOk();

}
