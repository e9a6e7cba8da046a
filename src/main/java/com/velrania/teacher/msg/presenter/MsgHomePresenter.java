/*
 * Backs the message home screen. Five interface methods each open one screen: contacts, topic
 * invitations, contact search, practice messages and announcements. setState picks the work from
 * an int. 0 loads the conversation list and also schedules an unread refresh when that request
 * starts. 1 loads the list only. 2 only schedules the refresh, and any other value does nothing.
 * The refresh is posted to the supplied Handler with a 500 ms delay. It then asks the chat helper
 * singleton for the conversation list of the current user id.
 */
package com.velrania.teacher.msg.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.message.api.ConversationListApi;
import com.velrania.teacher.message.view.ConversationView;
import com.velrania.teacher.message.view.LoadingStateView;
import com.velrania.teacher.module.contact.ui.ChatSearchContactActivity;
import com.velrania.teacher.module.msg.entity.AppConversationVO;
import com.velrania.teacher.module.msg.entity.MyMsgConversationVO;
import com.velrania.teacher.module.msg.ui.AnnouncementListActivity;
import com.velrania.teacher.module.msg.ui.ContactsActivity;
import com.velrania.teacher.module.msg.ui.PracticeMsgActivity;
import com.velrania.teacher.module.topic_invite.ui.MsgTopicInviteListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息主页面顶部角标信息、置顶会话列表
 */
public class MsgHomePresenter implements LoadingStateView {

    /**
     * The chat helper singleton, taken once in the constructor and used only by the delayed
     * refresh.
     */
    private com.hyphenate.easeui.EaseChatHelper chatClient;
    private Activity activity;
    private ConversationView view;
    /**
     * The Handler comes from the caller, so the delayed refresh runs on that Handler's thread.
     */
    private Handler handler;

    public MsgHomePresenter(Activity activity,
                            ConversationView view,
                            Handler handler) {
        this.activity = activity;
        this.view = view;
        this.handler = handler;
        this.chatClient = com.hyphenate.easeui.EaseChatHelper.getInstance();
    }

    // 联系人工作台
    @Override
    public void showError() {
        // Only starts the contacts screen; no error state is shown.
        Intent intent = new Intent(activity, ContactsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void clearAll() {
        // Only starts the topic invitation list screen.
        Intent intent = new Intent(activity, MsgTopicInviteListActivity.class);
        activity.startActivity(intent);
    }

    // 搜索
    @Override
    public void hideLoading() {
        // Starts the contact search screen; no loading state is changed.
        Intent intent = new Intent(activity, ChatSearchContactActivity.class);
        activity.startActivity(intent);
    }

    // 实习消息
    @Override
    public void showEmpty() {
        // Starts the practice message list screen.
        Intent intent = new Intent(activity, PracticeMsgActivity.class);
        activity.startActivity(intent);
    }

    // 小秘书消息
    @Override
    public void showLoading() {
        // Starts the announcement list screen.
        Intent intent = new Intent(activity, AnnouncementListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setState(boolean isShowDialog, int state) {
        // For example, setState(true, 0) sends the conversation request and its onStart posts the
        // refresh. setState(false, 2) only posts the refresh, which runs 500 ms later. setState(x,
        // 5) matches no case, and since there is no default nothing happens.
        switch (state) {
            case 0:
            case 1:
                loadConversations(isShowDialog, state);
                break;
            case 2:
                refreshUnreadCount(isShowDialog);
                break;
        }
    }

    private void loadConversations(boolean isShowDialog, int state) {
        // No page or id is sent, only the dialog flag and the view.
        ConversationListApi.fetchConversationList(activity, view, isShowDialog,
                new ResultCallback<XybJavaResponseBean<List<AppConversationVO>>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<List<AppConversationVO>> response) {
                        if (response.getCode() == 200) {
                            List<AppConversationVO> conversations = response.getData();
                            // If the code is not 200, or the list is null or empty, the view is
                            // not touched and whatever it showed before stays.
                            if (conversations != null && conversations.size() > 0) {
                                List<MyMsgConversationVO> list = new ArrayList<>();
                                for (AppConversationVO vo : conversations) {
                                    // 只保留有公告标题和时间的会话
                                    if (StringUtils.isNotEmpty(vo.getNoticeTitle()) && vo.getNoticeTime() != 0) {
                                        MyMsgConversationVO myMsgConversationVO = new MyMsgConversationVO();
                                        // Each kept item is marked type 1, takes its notice time
                                        // as lastTime and wraps the original conversation.
                                        myMsgConversationVO.setType(1);
                                        myMsgConversationVO.setLastTime(vo.getNoticeTime());
                                        myMsgConversationVO.setAppConversation(vo);
                                        list.add(myMsgConversationVO);
                                    }
                                }
                                // The view gets an unread count of 1 whenever the response list
                                // was non-empty, even if the filter kept no items.
                                view.setUnreadCount(1);
                                // This list can be empty if no conversation had both a notice
                                // title and a non-zero notice time.
                                view.setConversations(list);
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // state is captured from the enclosing call. Since the check runs when the
                        // request starts, a state of 0 queues the refresh even if the request
                        // later fails.
                        if (state == 0) {
                            refreshUnreadCount(isShowDialog);
                        }
                    }
                });
    }

    private void refreshUnreadCount(boolean isShowDialog) {
        // isShowDialog is accepted but not used here. Each call posts its own Runnable, so
        // repeated calls each queue a separate refresh.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user id is read from UserSession when the Runnable runs, not when it is
                // posted.
                chatClient.getConversationList(UserSession.getUid(activity), 1);
            }
        }, 500L);
    }
}
