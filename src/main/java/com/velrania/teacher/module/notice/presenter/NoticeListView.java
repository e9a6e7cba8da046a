/*
 * Declares a view contract with a refresh call and one list-display call.
 */
package com.velrania.teacher.module.notice.presenter;

public interface NoticeListView {

    void refresh();

    /**
     * 列表展示
     */
    void upDataList();
}
