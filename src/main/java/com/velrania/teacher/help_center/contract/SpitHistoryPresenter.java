package com.velrania.teacher.help_center.contract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velrania.teacher.module.help_center.entity.SpitHistoryVO;

public interface SpitHistoryPresenter {
    /**
     * 加载吐槽历史
     */
    void loadSpitHistory(boolean forceNet, RefreshLayout refreshLayout);

    /**
     * 通知反馈刷新
     */
    void notifyFeedbackRefresh();

    /**
     * 显示联系客服对话框
     */
    void showContactDialog();

    /**
     * 点击是否有用
     */
    void markUseful(SpitHistoryVO item, int isUseful);
}
