package com.velrania.teacher.help_center.contract;

import com.dorvabex.base.view.RequestTag;

public interface FeedbackView extends RequestTag {
    /**
     * 设置反馈未读消息
     */
    void setUnreadInfo(Integer data);
}
