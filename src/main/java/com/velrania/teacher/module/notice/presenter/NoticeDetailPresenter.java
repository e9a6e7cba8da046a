/*
 * Contract implemented by NoticeDetailPresenterImpl, where both calls act on one notice.
 */
package com.velrania.teacher.module.notice.presenter;

public interface NoticeDetailPresenter {

    /**
     * 加载公告详情
     */
    void loadDetail();

    /**
     * 删除公告
     */
    void deleteNotice();
}
