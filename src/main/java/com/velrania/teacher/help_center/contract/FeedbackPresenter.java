package com.velrania.teacher.help_center.contract;

public interface FeedbackPresenter {
    /**
     * 提交反馈
     */
    void submitFeedback(String type, String description, String link, String contract);

    /**
     * 拉取反馈未读消息
     */
    void loadUnreadInfo();

    /**
     * 打开反馈历史
     */
    void openSpitHistory();
}
