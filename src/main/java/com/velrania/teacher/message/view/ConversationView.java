/*
 * Screen contract for the conversation list. It receives the total unread count and the
 * MyMsgConversationVO entries, and can tag requests as a RequestTag.
 */
package com.velrania.teacher.message.view;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.msg.entity.MyMsgConversationVO;

import java.util.List;

public interface ConversationView extends RequestTag {

    // 显示总未读消息
    void setUnreadCount(int all_unred);

    // 设置会话列表
    void setConversations(List<MyMsgConversationVO> conversations);

}
