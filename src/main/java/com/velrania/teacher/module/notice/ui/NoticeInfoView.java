/*
 * View contract for a BaseListView of NoticeInfo entries that adds an init method.
 */
package com.velrania.teacher.module.notice.ui;

import com.dorvabex.base.view.BaseListView;
import com.velrania.teacher.module.notice.entity.NoticeInfo;

public interface NoticeInfoView extends BaseListView<NoticeInfo> {
    void init();
}
