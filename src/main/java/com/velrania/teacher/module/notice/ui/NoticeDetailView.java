/*
 * View contract for a single notice detail, with an init call and a setDetail call that takes a
 * NoticeInfo.
 */
package com.velrania.teacher.module.notice.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.notice.entity.NoticeInfo;

public interface NoticeDetailView extends RequestTag {
    void init();

    void setDetail(NoticeInfo notcieEntity);
}
