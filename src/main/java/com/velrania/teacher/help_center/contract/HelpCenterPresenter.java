package com.velrania.teacher.help_center.contract;

import com.velrania.teacher.module.help_center.entity.Id8NameListObj;

/**
 * Every load method reports results through HelpCenterView, and only when the response code is
 * 200.
 */
public interface HelpCenterPresenter {

    /**
     * 加载常见问题数据
     */
    void loadCommonProblems();

    /**
     * 加载某一问题类型下的问题列表
     */
    void loadProblemList(int position, Id8NameListObj item);

    /**
     * 请求在线客服
     */
    void openHelpCenter();

    /**
     * 拉取反馈未读数量
     */
    void loadFeedbackUnread();

    /**
     * 显示客服电话对话框
     */
    void showServiceCenterDialog();

    /**
     * 加载帮助中心问题类型列表
     */
    void loadProblemTypes();

    /**
     * 跳转到吐槽首页
     */
    void openSpitPage();
}
