/*
 * Builds the message tab as one list, newest first, that mixes server reminder, topic-invite and
 * notice entries with local chat conversations from the Hyphenate EMClient. loadConversations
 * fetches the server entries for the account kind. The callback's onFinish then appends local
 * chats to the shared conversations list, sorts it and tells the adapter to redraw.
 * reloadConversations clears that list and raises loadSerial, so replies to earlier requests are
 * ignored. Reloads come from pull-to-refresh, from MSG_EVENT messages on the RxBus, and from
 * onResume after a row click opened another screen.
 */
package com.velrania.user.module.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.velrania.user.R;
import com.velrania.user.base.BaseFragment;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.common.view.ConversationMenuPopup;
import com.velrania.user.db.dao.UserSession;
import com.velrania.user.db.bean.DbUser;
import com.velrania.user.module.contact.ui.ChatContactsActivity;
import com.velrania.user.module.home.api.StudentMsgApi;
import com.velrania.user.module.login.ui.LoginForTeacherActivity;
import com.velrania.user.module.msg.adapter.MsgConversationListAdapter;
import com.velrania.user.module.msg.api.TeacherMsgApi;
import com.velrania.user.module.msg.entity.MsgConversation;
import com.velrania.user.module.msg.entity.MsgEvent;
import com.velrania.user.module.msg.entity.StudentMsg;
import com.velrania.user.module.msg.entity.TeacherMsg;
import com.velrania.user.module.msg.ui.ChatActivity;
import com.velrania.user.module.msg.ui.MsgStudentListActivity;
import com.velrania.user.module.msg.ui.MsgTeacherListActivity;
import com.velrania.user.module.notice.ui.NoticeListActivity;
import com.velrania.user.module.topic_invite.entity.TopicInviteMsgInfo;
import com.velrania.user.module.topic_invite.ui.MsgTopicInviteListActivity;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public class Msg2Fragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private MsgConversationListAdapter adapter;
    private LinearLayout emptyLayout;
    private PtrClassicFrameLayout refreshLayout;
    /**
     * Passed to the adapter in initList and changed in place: loadConversations appends to it and
     * reloadConversations clears it. It is never reassigned.
     */
    private ArrayList<MsgConversation> conversations = new ArrayList<MsgConversation>();
    /**
     * Set to true only by the row click listeners. onResume then reloads once and clears it.
     */
    private boolean needRefreshOnResume = false;
    /**
     * Raised by each reloadConversations call. Each load captures the value at its start, and its
     * callbacks do nothing once the value has changed. Example: the first load runs with 0, a
     * pull-to-refresh raises it to 1 and starts a new load, and a late reply from the 0 load is
     * dropped.
     */
    private int loadSerial;
    /**
     * Kept so onDestroyView can unregister the same observable under the MSG_EVENT key.
     */
    private Observable<MsgEvent> msgObservable;
    /**
     * Created on the first long-press and reused after that.
     */
    private ConversationMenuPopup conversationPopup;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews must run before loadConversations, because the load callbacks use adapter and
        // refreshLayout, which are set up there. Only this first load passes true for the loading
        // indicator; reloads pass false.
        View view = inflater.inflate(R.layout.fragment_msg_2, null);
        initViews(view);
        loadConversations(true);
        // Each MSG_EVENT posted on the bus rebuilds the whole list through reloadConversations.
        msgObservable = RxBus.getInstance().toObservable("MSG_EVENT");
        msgObservable.subscribe(new Action1<MsgEvent>() {
            @Override
            public void call(MsgEvent msgEvent) {
                onMsgEvent(msgEvent);
            }

            public void onMsgEvent(MsgEvent msgEvent) {
                reloadConversations();
                // The list was just rebuilt, so while it is on screen a pending reload on resume
                // would only repeat the same work. Away, the reload on return still runs.
                if (isResumed()) needRefreshOnResume = false;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same key and observable that onCreateView subscribed to.
        RxBus.getInstance().unregister("MSG_EVENT", msgObservable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ordinary returns to the tab do not reload; only a prior row click sets this flag.
        if (needRefreshOnResume) {
            reloadConversations();
            needRefreshOnResume = false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
        } else {
            super.onActivityCreated(savedInstanceState);
        }
    }

    private void initViews(View view) {
        initTitleBar(view);
        initList(view);
    }

    private void initList(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // One span in vertical mode lays the rows out as a single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addOnScrollListener(new OnRcvScrollListener(getContext()));
        adapter = new MsgConversationListAdapter(getActivity(), conversations);
        recyclerView.setAdapter(adapter);
        emptyLayout = (LinearLayout) view.findViewById(R.id.lly_empty);
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_frame);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        refreshLayout.setHeaderView(header);
        refreshLayout.a(header);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes recyclerView rather than the content view, so the list's own scroll
                // position decides whether a pull can start.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh uses the same reload path, so it also invalidates replies to
                // older loads.
                reloadConversations();
            }
        });
        adapter.setConversationClickListener(new MsgConversationListAdapter.OnConversationClickListener() {
            @Override
            public void onItemClick(EMConversation conversation) {
                // The chat partner id is read from the conversation's last message. Conversations
                // reach the list only through getLocalConversations, which keeps those holding
                // messages.
                needRefreshOnResume = true;
                startActivity(new Intent(getContext(), ChatActivity.class)
                        .putExtra("userId", conversation.getLastMessage().getUserName()));
            }

            @Override
            public void onAvatarClick(String uid) {
                // Opens the profile only when the id resolves to a stored user whose uid is
                // non-null and not "0". Otherwise the tap does nothing.
                DbUser setUser = UserSession.getUserById(uid);
                if (setUser != null && setUser.getUid() != null && !"0".equals(setUser.getUid())) {
                    Intent infoIntent = new Intent(getContext(), PersonOtherActivity.class);
                    infoIntent.putExtra("ID", setUser.getUid());
                    startActivity(infoIntent);
                }
            }

            @Override
            public void onItemLongClick(EMConversation conversation) {
                // Built on the first long-press and anchored to recyclerView.
                if (conversationPopup == null) {
                    conversationPopup = new ConversationMenuPopup(getActivity(), recyclerView);
                }
                conversationPopup.show(conversation);
            }
        });
        adapter.setStudentReminderListener(new MsgConversationListAdapter.OnStudentReminderClickListener() {
            @Override
            public void onItemClick(StudentMsg.StudentMsgInfo info) {
                // Each reminder, invite and notice row opens its full list screen and flags a
                // reload on return. The clicked info object is not passed to that screen.
                needRefreshOnResume = true;
                startActivity(new Intent(getContext(), MsgStudentListActivity.class));
            }
        });
        adapter.setTeacherReminderListener(new MsgConversationListAdapter.OnTeacherReminderClickListener() {
            @Override
            public void onItemClick(TeacherMsg.TeacherMsgInfo info) {
                needRefreshOnResume = true;
                startActivity(new Intent(getContext(), MsgTeacherListActivity.class));
            }
        });
        adapter.setTopicInviteListener(new MsgConversationListAdapter.OnTopicInviteClickListener() {
            @Override
            public void onItemClick(TopicInviteMsgInfo info) {
                needRefreshOnResume = true;
                startActivity(new Intent(getContext(), MsgTopicInviteListActivity.class));
            }
        });
        adapter.setNoticeListener(new MsgConversationListAdapter.OnNoticeClickListener() {
            @Override
            public void onItemClick(TeacherMsg.TeacherMsgInfo info) {
                needRefreshOnResume = true;
                startActivity(new Intent(getContext(), NoticeListActivity.class));
            }
        });
    }

    public void reloadConversations() {
        // The serial is raised before the new load starts, so callbacks of any earlier load stop
        // at their serial check. The adapter is notified right after the clear, so it does not
        // draw rows from the emptied list.
        emptyLayout.setVisibility(View.GONE);
        loadSerial++;
        conversations.clear();
        adapter.notifyDataSetChanged();
        loadConversations(false);
    }

    /**
     * Appends to conversations and never clears it. On the first call from onCreateView the list
     * is still empty. Teacher accounts add type 3 (reminders), 4 (topic invites) and 5 (notices).
     * Students add 2 (reminders) and 4. Each local chat is added as type 1. Server entries are
     * added only when states is 0 and the data and its section are non-null. A response to a load
     * made before a later reload is dropped, so it cannot append a second copy.
     */
    private void loadConversations(boolean showLoading) {
        // Captured before the request is made. Both callbacks compare it with the current
        // loadSerial before touching the list.
        final int serial = loadSerial;
        // Teacher accounts use TeacherMsgApi with the user type. Other accounts use StudentMsgApi
        // with the token only.
        if (UserSession.isTeacher(getContext())) {
            TeacherMsgApi.fetchMsgList(getContext(), UserSession.getToken(getContext()), UserSession.getUserType(getContext()),
                    new ResponseCallback<BaseResponse<TeacherMsg>>(getContext(), showLoading) {
                        @Override
                        public void onSuccess(BaseResponse<TeacherMsg> msg) {
                            super.onSuccess(msg);
                            // A stale reply returns here without adding anything.
                            if (serial != loadSerial) return;
                            // Only states 0 adds server entries. Any other states leaves the list
                            // for onFinish to fill with local chats.
                            switch (msg.getStates()) {
                                case 0:
                                    if (msg.getData() != null) {
                                        if (msg.getData().getMsg_list() != null) {
                                            MsgConversation msgConversation = new MsgConversation();
                                            msgConversation.setType(3);
                                            // Each server entry sorts by its reminder_sort_time,
                                            // which LastTimeComparator compares directly with chat
                                            // message times.
                                            msgConversation.setLastTime(msg.getData().getMsg_list().getReminder_sort_time());
                                            msgConversation.setTeacherMsgInfo(msg.getData().getMsg_list());
                                            conversations.add(msgConversation);
                                        }
                                        if (msg.getData().getTopic_msg_info() != null) {
                                            MsgConversation msgConversation = new MsgConversation();
                                            msgConversation.setType(4);
                                            msgConversation.setLastTime(msg.getData().getTopic_msg_info().getReminder_sort_time());
                                            msgConversation.setTopicInviteMsgInfo(msg.getData().getTopic_msg_info());
                                            conversations.add(msgConversation);
                                        }
                                        if (msg.getData().getAnnouncement_info() != null) {
                                            MsgConversation msgConversation = new MsgConversation();
                                            msgConversation.setType(5);
                                            msgConversation.setLastTime(msg.getData().getAnnouncement_info().getReminder_sort_time());
                                            msgConversation.setNoticeMsgInfo(msg.getData().getAnnouncement_info());
                                            conversations.add(msgConversation);
                                        }
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            if (serial != loadSerial) return;
                            // Local chats are added in onFinish rather than in onSuccess, so their
                            // addition does not depend on the server returning states 0.
                            for (EMConversation emConversation : getLocalConversations()) {
                                MsgConversation msgConversation = new MsgConversation();
                                msgConversation.setEmConversation(emConversation);
                                msgConversation.setLastTime(emConversation.getLastMessage().getMsgTime());
                                msgConversation.setType(1);
                                conversations.add(msgConversation);
                            }
                            // Sorting runs after the local chats are appended, so server entries
                            // and chats end up interleaved by time.
                            Collections.sort(conversations, new LastTimeComparator());
                            adapter.refreshData();
                            // Called only after the adapter has the sorted list, and only for a
                            // load that is still current.
                            refreshLayout.d();
                        }
                    });
        } else {
            StudentMsgApi.fetchMsgList(getContext(), UserSession.getToken(getContext()),
                    new ResponseCallback<BaseResponse<StudentMsg>>(getContext(), showLoading) {
                        @Override
                        public void onSuccess(BaseResponse<StudentMsg> msg) {
                            super.onSuccess(msg);
                            if (serial != loadSerial) return;
                            switch (msg.getStates()) {
                                case 0:
                                    if (msg.getData() != null) {
                                        if (msg.getData().getReminder_msg_info() != null) {
                                            MsgConversation msgConversation = new MsgConversation();
                                            msgConversation.setType(2);
                                            // Students get a type 2 reminder entry where teachers
                                            // get type 3. Topic invites are type 4 in both
                                            // branches.
                                            msgConversation.setLastTime(msg.getData().getReminder_msg_info().getReminder_sort_time());
                                            msgConversation.setStudentMsgInfo(msg.getData().getReminder_msg_info());
                                            conversations.add(msgConversation);
                                        }
                                        if (msg.getData().getTopic_msg_info() != null) {
                                            MsgConversation msgConversation = new MsgConversation();
                                            msgConversation.setType(4);
                                            msgConversation.setLastTime(msg.getData().getTopic_msg_info().getReminder_sort_time());
                                            msgConversation.setTopicInviteMsgInfo(msg.getData().getTopic_msg_info());
                                            conversations.add(msgConversation);
                                        }
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // This is the same stale check, local-chat merge and sort as the
                            // teacher branch.
                            if (serial != loadSerial) return;
                            for (EMConversation emConversation : getLocalConversations()) {
                                MsgConversation msgConversation = new MsgConversation();
                                msgConversation.setEmConversation(emConversation);
                                msgConversation.setLastTime(emConversation.getLastMessage().getMsgTime());
                                msgConversation.setType(1);
                                conversations.add(msgConversation);
                            }
                            Collections.sort(conversations, new LastTimeComparator());
                            adapter.refreshData();
                            refreshLayout.d();
                        }
                    });
        }
    }

    protected List<EMConversation> getLocalConversations() {
        // get all conversations
        Map<String, EMConversation> maps = EMClient.getInstance().chatManager().getAllConversations();
        List<EMConversation> conversations = new ArrayList<EMConversation>();
        // filter out the conversations with msg
        synchronized (maps) {
            for (EMConversation conversation : maps.values()) {
                // Conversations with no messages are dropped, because onFinish calls
                // getLastMessage() on every conversation returned here.
                if (conversation.getAllMessages().size() != 0) {
                    conversations.add(conversation);
                }

            }

        }
        return conversations;
    }

    /**
     * Sorts conversations by the time of their last message, newest first.
     */
    public class LastTimeComparator implements Comparator<MsgConversation> {
        @Override
        public int compare(MsgConversation o1, MsgConversation o2) {
            return compareByTime(o1, o2);
        }

        /**
         * Uses explicit comparisons instead of subtraction. Example: 500 against 300 gives -1, so
         * 500 sorts first. Equal times give 0, and Collections.sort keeps such items in their
         * insertion order.
         */
        public int compareByTime(MsgConversation lhs, MsgConversation rhs) {
            if (lhs.getLastTime() > rhs.getLastTime()) {
                return -1;
            } else if (lhs.getLastTime() < rhs.getLastTime()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    private void initTitleBar(View view) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("消息");
        LinearLayout llyBack = (LinearLayout) view.findViewById(R.id.lly_back);
        // INVISIBLE rather than GONE, so the back area keeps its space in the bar.
        llyBack.setVisibility(View.INVISIBLE);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
        tvRight.setText("通讯录");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                startContacts();
                break;
        }
    }

    private void startContacts() {
        // Signed-in users go to contacts. Others are sent to the login screen with TYPE 2.
        if (UserSession.isLogin(getContext())) {
            startActivity(new Intent(getContext(), ChatContactsActivity.class));
        } else {
            Intent intent = new Intent(getContext(), LoginForTeacherActivity.class);
            intent.putExtra("TYPE", 2);
            startActivity(intent);
        }
    }

}
