/*
 * View contract with two calls: updataList takes a refresh flag, and init takes a position, a
 * SelectData, a select-all flag and a NoticeListView.
 */
package com.velrania.teacher.module.notice.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.notice.entity.SelectData;
import com.velrania.teacher.module.notice.presenter.NoticeListView;

public interface SelectListView extends RequestTag {
    void updataList(boolean isRefresh);
    void init(int position, SelectData select, boolean selectAll, NoticeListView noticeListView);
}
