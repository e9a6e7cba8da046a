/*
 * Holds a NoticeInfo next to the rxId handed to BaseRx; noticeInfo stays null when the rxId-only
 * constructor is used and can be filled later through setNoticeInfo.
 */
package com.velrania.teacher.common.rx;

import com.velrania.teacher.base.BaseRx;
import com.velrania.teacher.module.notice.entity.NoticeInfo;

public class RxNotice extends BaseRx {
    private NoticeInfo noticeInfo;

    public NoticeInfo getNoticeInfo() {
        return this.noticeInfo;
    }

    public RxNotice(int rxId) {
        super(rxId);
    }

    public RxNotice(int rxId, NoticeInfo noticeInfo) {
        super(rxId);
        this.noticeInfo = noticeInfo;
    }

    public void setNoticeInfo(NoticeInfo noticeInfo) {
        this.noticeInfo = noticeInfo;
    }
}
