package com.velrania.user.module.msg.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.l;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.user.R;
import com.velrania.user.module.msg.entity.MsgConversation;
import com.velrania.user.module.msg.entity.StudentMsg;
import com.velrania.user.module.msg.entity.TeacherMsg;
import com.velrania.user.module.topic_invite.entity.TopicInviteMsgInfo;

import java.util.ArrayList;
import java.util.Date;

/**
 * Message list: chat conversations, reminders, topic invites and notices.
 */
public class MsgConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<MsgConversation> conversations;
    private OnConversationClickListener conversationClickListener;
    private OnNoticeClickListener noticeListener;
    private OnTopicInviteClickListener topicInviteListener;
    private OnTeacherReminderClickListener teacherReminderListener;
    private OnStudentReminderClickListener studentReminderListener;

    private EaseConversationList.a conversationListener;

    private static final int TYPE_CONVERSATION = 1;
    private static final int TYPE_STUDENT_REMINDER = 2;
    private static final int TYPE_TEACHER_REMINDER = 3;
    private static final int TYPE_TOPIC_INVITE = 4;
    private static final int TYPE_NOTICE = 5;

    public MsgConversationListAdapter(Activity activity, ArrayList<MsgConversation> conversations) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.conversations = conversations;
    }

    /**
     * Maps the entry's raw type to a view type. Types 1 to 5 map one to one, because the constants
     * equal the raw values. Any other value falls back to the teacher reminder type, so an unknown
     * entry is bound through getTeacherMsgInfo(). A new type needs a case here, a holder in
     * onCreateViewHolder and a branch in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        switch (conversations.get(position).getType()) {
            case 1:
                type = TYPE_CONVERSATION;
                break;
            case 2:
                type = TYPE_STUDENT_REMINDER;
                break;
            case 3:
                type = TYPE_TEACHER_REMINDER;
                break;
            case 4:
                type = TYPE_TOPIC_INVITE;
                break;
            case 5:
                type = TYPE_NOTICE;
                break;
            default:
                type = TYPE_TEACHER_REMINDER;
                break;
        }
        return type;
    }

    /**
     * Every type inflates the same row layout. Only the holder class differs, and that class alone
     * picks the branch in onBindViewHolder through instanceof.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_CONVERSATION:
                viewHolder = new EmConversationViewHolder(inflater.inflate(R.layout.item_msg_conversation_em, null));
                break;
            case TYPE_STUDENT_REMINDER:
                viewHolder = new StudentReminderViewHolder(inflater.inflate(R.layout.item_msg_conversation_em, null));
                break;
            case TYPE_TEACHER_REMINDER:
                viewHolder = new TeacherReminderViewHolder(inflater.inflate(R.layout.item_msg_conversation_em, null));
                break;
            case TYPE_TOPIC_INVITE:
                viewHolder = new TopicInviteViewHolder(inflater.inflate(R.layout.item_msg_conversation_em, null));
                break;
            case TYPE_NOTICE:
                viewHolder = new NoticeViewHolder(inflater.inflate(R.layout.item_msg_conversation_em, null));
                break;
            default:
                viewHolder = new TeacherReminderViewHolder(inflater.inflate(R.layout.item_msg_conversation_em, null));
                break;
        }
        return viewHolder;
    }

    /**
     * Each branch reads only the payload that matches its holder class, so that payload must be
     * present for the entry's type. Holders are reused across rows, so every view a branch shows
     * or hides is set on each bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof EmConversationViewHolder) {
            final EmConversationViewHolder holder = (EmConversationViewHolder) viewHolder;
            final EMConversation conversation = conversations.get(position).getEmConversation();
            // The last message's user name is the id for the group, room or user lookups below. It
            // is also the value handed to onAvatarClick.
            final String userName = conversation.getLastMessage().getUserName();
            // The mention marker is set both ways on group rows, so a reused group row never keeps
            // a marker from an earlier bind.
            if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                String latestMessageFromUser = conversation.getLastMessage().getUserName();
                if (com.hyphenate.easeui.b.a.a().f(latestMessageFromUser)) {
                    holder.mentionedView.setVisibility(View.VISIBLE);
                } else {
                    holder.mentionedView.setVisibility(View.GONE);
                }
                holder.avatarView.setImageResource(R.drawable.ease_group_icon);
                EMGroup group = EMClient.getInstance().groupManager().getGroup(userName);
                // If the group is not known locally, the row shows the raw id instead of a name.
                holder.nameView.setText(group != null ? group.getGroupName() : userName);
            } else {
                if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                    holder.avatarView.setImageResource(R.drawable.ease_group_icon);
                    EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(userName);
                    // The raw id is used when the room is not found or its name is empty.
                    holder.nameView.setText(room == null || TextUtils.isEmpty(room.getName()) ? userName : room.getName());
                } else {
                    // The uid passed is the length of the name as text. For example, "alice" gives
                    // "5".
                    holder.avatarView.setUid(userName.length() + "");
                    EaseUser user = com.hyphenate.easeui.c.e.a(userName);
                    // The nick is preferred, and the raw user name is the fallback.
                    if (user != null && user.getNick() != null) {
                        holder.avatarView.setName(user.getNick());
                    } else {
                        holder.avatarView.setName(userName);
                    }
                    // With no avatar value, the image is hidden and the text header shown.
                    // INVISIBLE keeps the image's space in the row.
                    if (user == null || user.b() == null) {
                        holder.avatarView.getImageView().setVisibility(View.INVISIBLE);
                        holder.avatarView.getTvHeader().setVisibility(View.VISIBLE);
                    } else {
                        // The avatar value is first read as an integer drawable id. Any exception
                        // in this block, not only a failed parse, sends the raw string down the
                        // catch path instead.
                        try {
                            int drawableId = Integer.parseInt(user.b());
                            l.a(activity).a(Integer.valueOf(drawableId)).a(holder.avatarView.getImageView());
                            // hide text when got avatar
                            holder.avatarView.getTvHeader().setVisibility(View.INVISIBLE);
                        } catch (Exception e) {
                            l.a(activity).a(user.b())
                                    .a(new com.bumptech.glide.load.f[]{new jp.wasabeef.glide.transformations.d(activity)})
                                    .b(new com.bumptech.glide.f.b.j<com.bumptech.glide.load.resource.b.b>() {
                                // Shows the loaded image and hides the text header.
                                @Override
                                public void a(com.bumptech.glide.load.resource.b.b resource,
                                        com.bumptech.glide.f.a.c<? super com.bumptech.glide.load.resource.b.b> glideAnimation) {
                                    holder.avatarView.getImageView().setVisibility(View.VISIBLE);
                                    holder.avatarView.getTvHeader().setVisibility(View.INVISIBLE);
                                    holder.avatarView.getImageView().setImageDrawable(resource);
                                }

                                // The override that receives an Exception keeps the text header
                                // visible instead of the image.
                                @Override
                                public void a(Exception e, Drawable errorDrawable) {
                                    holder.avatarView.getImageView().setVisibility(View.INVISIBLE);
                                    holder.avatarView.getTvHeader().setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                    // This runs after the avatar is set. This branch sets no name text on its own.
                    com.hyphenate.easeui.c.e.a(userName, holder.nameView);
                }
            }
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // between read and unread.
            if (conversation.getUnreadMsgCount() > 0) {
                // show unread message count
                holder.unreadCountView.setText(String.valueOf(conversation.getUnreadMsgCount()));
                holder.unreadCountView.setVisibility(View.VISIBLE);
            } else {
                holder.unreadCountView.setVisibility(View.INVISIBLE);
            }

            // The message, time and failure views are only touched when the conversation holds at
            // least one message.
            if (conversation.getAllMsgCount() != 0) {
                // show the content of latest message
                EMMessage lastMessage = conversation.getLastMessage();
                String content = null;
                // A null listener, or a null return from it, keeps the default text set next. A
                // non-null return replaces that text.
                if (conversationListener != null) {
                    content = conversationListener.a(lastMessage);
                }
                holder.messageView.setText(com.hyphenate.easeui.c.d.a(activity, com.hyphenate.easeui.c.a.a(lastMessage, activity)), TextView.BufferType.SPANNABLE);
                if (content != null) {
                    holder.messageView.setText(content);
                }
                // The message time is in milliseconds since the epoch, as Date expects.
                holder.timeView.setText(com.hyphenate.util.b.a(new Date(lastMessage.getMsgTime())));
                // The failure marker shows only for outgoing messages whose status is FAIL.
                // Incoming messages never show it.
                if (lastMessage.direct() == EMMessage.Direct.SEND && lastMessage.status() == EMMessage.Status.FAIL) {
                    holder.msgStateView.setVisibility(View.VISIBLE);
                } else {
                    holder.msgStateView.setVisibility(View.GONE);
                }
            }
            // Listeners are attached again on every bind so they capture this row's values. The
            // null check runs at click time, so a listener set after binding still takes effect.
            holder.avatarView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (conversationClickListener != null) {
                        conversationClickListener.onAvatarClick(userName);
                    }
                }
            });
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (conversationClickListener != null) {
                        conversationClickListener.onConversationClick(conversation);
                    }
                }
            });
            holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (conversationClickListener != null) {
                        conversationClickListener.onConversationLongClick(conversation);
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
        } else if (viewHolder instanceof StudentReminderViewHolder) {
            final StudentReminderViewHolder holder = (StudentReminderViewHolder) viewHolder;
            final StudentMsg.StudentMsgInfo studentMsgInfo = conversations.get(position).getStudentMsgInfo();
            holder.avatarView.setImageResource(R.drawable.msg_conversation);
            holder.nameView.setText("提醒消息");
            // Reminder types are strings here, compared constant first. A null or unknown type
            // shows the content without a prefix.
            if ("3".equals(studentMsgInfo.getReminder_type())) {
                holder.messageView.setText("[批阅消息]" + studentMsgInfo.getMsg_content());
            } else if ("5".equals(studentMsgInfo.getReminder_type())) {
                holder.messageView.setText("[指导消息]" + studentMsgInfo.getMsg_content());
            } else {
                holder.messageView.setText(studentMsgInfo.getMsg_content());
            }
            // A last time of 0 blanks the time instead of formatting the epoch.
            if (conversations.get(position).getLastTime() == 0) {
                holder.timeView.setText("");
            } else {
                holder.timeView.setText(com.hyphenate.util.b.a(new Date(conversations.get(position).getLastTime())));
            }
            // Any parse failure, whether null, empty or non-numeric, leaves the count at 0 and
            // hides the badge. For example, "12" shows 12 and "" shows nothing.
            int count = 0;
            try {
                count = Integer.parseInt(studentMsgInfo.getReminder_msg_count());
            } catch (Exception e) {
            }
            if (count > 0) {
                // show unread message count
                holder.unreadCountView.setText(String.valueOf(count));
                holder.unreadCountView.setVisibility(View.VISIBLE);
            } else {
                holder.unreadCountView.setVisibility(View.INVISIBLE);
            }
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (studentReminderListener != null) {
                        studentReminderListener.onStudentReminderClick(studentMsgInfo);
                    }
                }
            });

        } else if (viewHolder instanceof TeacherReminderViewHolder) {
            final TeacherReminderViewHolder holder = (TeacherReminderViewHolder) viewHolder;
            final TeacherMsg.TeacherMsgInfo teacherMsgInfo = conversations.get(position).getTeacherMsgInfo();
            holder.avatarView.setImageResource(R.drawable.msg_conversation);
            holder.nameView.setText("提醒消息");
            // Teacher reminder types are ints. Only 6 gets the review prefix, where the student
            // branch uses "3".
            switch (teacherMsgInfo.getReminder_type()) {
                case 6:
                    holder.messageView.setText("[批阅消息]" + teacherMsgInfo.getMsg_content());
                    break;
                default:
                    holder.messageView.setText(teacherMsgInfo.getMsg_content());
                    break;
            }

            if (conversations.get(position).getLastTime() == 0) {
                holder.timeView.setText("");
            } else {
                holder.timeView.setText(com.hyphenate.util.b.a(new Date(conversations.get(position).getLastTime())));
            }

            int count = teacherMsgInfo.getReminder_msg_count();
            if (count > 0) {
                // show unread message count
                holder.unreadCountView.setText(String.valueOf(count));
                holder.unreadCountView.setVisibility(View.VISIBLE);
            } else {
                holder.unreadCountView.setVisibility(View.INVISIBLE);
            }
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (teacherReminderListener != null) {
                        teacherReminderListener.onTeacherReminderClick(teacherMsgInfo);
                    }
                }
            });
        } else if (viewHolder instanceof TopicInviteViewHolder) {
            final TopicInviteViewHolder holder = (TopicInviteViewHolder) viewHolder;
            final TopicInviteMsgInfo topicInviteMsgInfo = conversations.get(position).getTopicInviteMsgInfo();
            holder.avatarView.setImageResource(R.drawable.ic_msg_topic_invite);
            holder.nameView.setText("话题邀请");

            if (conversations.get(position).getLastTime() == 0) {
                holder.timeView.setText("");
            } else {
                holder.timeView.setText(com.hyphenate.util.b.a(new Date(conversations.get(position).getLastTime())));
            }
            holder.messageView.setText(topicInviteMsgInfo.getMsg_content());
            // Counts of 0 or below hide the badge.
            int count = topicInviteMsgInfo.getReminder_msg_count();
            if (count > 0) {
                // show unread message count
                holder.unreadCountView.setText(String.valueOf(count));
                holder.unreadCountView.setVisibility(View.VISIBLE);
            } else {
                holder.unreadCountView.setVisibility(View.INVISIBLE);
            }
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (topicInviteListener != null) {
                        topicInviteListener.onTopicInviteClick(topicInviteMsgInfo);
                    }
                }
            });
        } else if (viewHolder instanceof NoticeViewHolder) {
            final NoticeViewHolder holder = (NoticeViewHolder) viewHolder;
            // Notices carry the same info type as teacher reminders.
            final TeacherMsg.TeacherMsgInfo noticeMsgInfo = conversations.get(position).getNoticeMsgInfo();
            holder.avatarView.setImageResource(R.drawable.msg_student_gg);
            holder.nameView.setText("公告消息");

            if (conversations.get(position).getLastTime() == 0) {
                holder.timeView.setText("");
            } else {
                holder.timeView.setText(com.hyphenate.util.b.a(new Date(conversations.get(position).getLastTime())));
            }
            holder.messageView.setText(noticeMsgInfo.getMsg_content());
            int count = noticeMsgInfo.getReminder_msg_count();
            if (count > 0) {
                // show unread message count
                holder.unreadCountView.setText(String.valueOf(count));
                holder.unreadCountView.setVisibility(View.VISIBLE);
            } else {
                holder.unreadCountView.setVisibility(View.INVISIBLE);
            }
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noticeListener != null) {
                        noticeListener.onNoticeClick(noticeMsgInfo);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows. getItemViewType and onBindViewHolder are then never called,
        // so their unchecked get() is not reached.
        return conversations == null ? 0 : conversations.size();
    }

    /**
     * When set, its return value replaces the default last-message text in conversation rows.
     */
    public void setConversationListener(EaseConversationList.a conversationListener) {
        this.conversationListener = conversationListener;
    }

    public void setConversationClickListener(OnConversationClickListener conversationClickListener) {
        this.conversationClickListener = conversationClickListener;
    }

    public void setNoticeListener(OnNoticeClickListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    public void setTopicInviteListener(OnTopicInviteClickListener topicInviteListener) {
        this.topicInviteListener = topicInviteListener;
    }

    public void setTeacherReminderListener(OnTeacherReminderClickListener teacherReminderListener) {
        this.teacherReminderListener = teacherReminderListener;
    }

    public void setStudentReminderListener(OnStudentReminderClickListener studentReminderListener) {
        this.studentReminderListener = studentReminderListener;
    }

    /**
     * All five holder classes bind the same ids from the same layout. msgStateView and
     * mentionedView are only written for chat conversation rows.
     */
    class EmConversationViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView unreadCountView;
        TextView messageView;
        TextView timeView;
        HeaderLayout avatarView;
        View msgStateView;
        RelativeLayout itemLayout;
        TextView mentionedView;

        public EmConversationViewHolder(View viewItem) {
            super(viewItem);
            bindViews(viewItem);
        }

        private void bindViews(View view) {
            nameView = (TextView) view.findViewById(R.id.name);
            unreadCountView = (TextView) view.findViewById(R.id.unread_msg_number);
            messageView = (TextView) view.findViewById(R.id.message);
            timeView = (TextView) view.findViewById(R.id.time);
            avatarView = (HeaderLayout) view.findViewById(R.id.avatar);
            msgStateView = view.findViewById(R.id.msg_state);
            itemLayout = (RelativeLayout) view.findViewById(R.id.list_itease_layout);
            mentionedView = (TextView) view.findViewById(R.id.mentioned);
        }
    }

    class StudentReminderViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView unreadCountView;
        TextView messageView;
        TextView timeView;
        HeaderLayout avatarView;
        View msgStateView;
        RelativeLayout itemLayout;
        TextView mentionedView;

        public StudentReminderViewHolder(View viewItem) {
            super(viewItem);
            bindViews(viewItem);
        }

        private void bindViews(View view) {
            nameView = (TextView) view.findViewById(R.id.name);
            unreadCountView = (TextView) view.findViewById(R.id.unread_msg_number);
            messageView = (TextView) view.findViewById(R.id.message);
            timeView = (TextView) view.findViewById(R.id.time);
            avatarView = (HeaderLayout) view.findViewById(R.id.avatar);
            msgStateView = view.findViewById(R.id.msg_state);
            itemLayout = (RelativeLayout) view.findViewById(R.id.list_itease_layout);
            mentionedView = (TextView) view.findViewById(R.id.mentioned);
        }
    }

    class TeacherReminderViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView unreadCountView;
        TextView messageView;
        TextView timeView;
        HeaderLayout avatarView;
        View msgStateView;
        RelativeLayout itemLayout;
        TextView mentionedView;

        public TeacherReminderViewHolder(View viewItem) {
            super(viewItem);
            bindViews(viewItem);
        }

        private void bindViews(View view) {
            nameView = (TextView) view.findViewById(R.id.name);
            unreadCountView = (TextView) view.findViewById(R.id.unread_msg_number);
            messageView = (TextView) view.findViewById(R.id.message);
            timeView = (TextView) view.findViewById(R.id.time);
            avatarView = (HeaderLayout) view.findViewById(R.id.avatar);
            msgStateView = view.findViewById(R.id.msg_state);
            itemLayout = (RelativeLayout) view.findViewById(R.id.list_itease_layout);
            mentionedView = (TextView) view.findViewById(R.id.mentioned);
        }
    }

    class TopicInviteViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView unreadCountView;
        TextView messageView;
        TextView timeView;
        HeaderLayout avatarView;
        View msgStateView;
        RelativeLayout itemLayout;
        TextView mentionedView;

        public TopicInviteViewHolder(View viewItem) {
            super(viewItem);
            bindViews(viewItem);
        }

        private void bindViews(View view) {
            nameView = (TextView) view.findViewById(R.id.name);
            unreadCountView = (TextView) view.findViewById(R.id.unread_msg_number);
            messageView = (TextView) view.findViewById(R.id.message);
            timeView = (TextView) view.findViewById(R.id.time);
            avatarView = (HeaderLayout) view.findViewById(R.id.avatar);
            msgStateView = view.findViewById(R.id.msg_state);
            itemLayout = (RelativeLayout) view.findViewById(R.id.list_itease_layout);
            mentionedView = (TextView) view.findViewById(R.id.mentioned);
        }
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView unreadCountView;
        TextView messageView;
        TextView timeView;
        HeaderLayout avatarView;
        View msgStateView;
        RelativeLayout itemLayout;
        TextView mentionedView;

        public NoticeViewHolder(View viewItem) {
            super(viewItem);
            bindViews(viewItem);
        }

        private void bindViews(View view) {
            nameView = (TextView) view.findViewById(R.id.name);
            unreadCountView = (TextView) view.findViewById(R.id.unread_msg_number);
            messageView = (TextView) view.findViewById(R.id.message);
            timeView = (TextView) view.findViewById(R.id.time);
            avatarView = (HeaderLayout) view.findViewById(R.id.avatar);
            msgStateView = view.findViewById(R.id.msg_state);
            itemLayout = (RelativeLayout) view.findViewById(R.id.list_itease_layout);
            mentionedView = (TextView) view.findViewById(R.id.mentioned);
        }
    }

    public interface OnStudentReminderClickListener {
        void onStudentReminderClick(StudentMsg.StudentMsgInfo studentMsgInfo);
    }

    public interface OnTeacherReminderClickListener {
        void onTeacherReminderClick(TeacherMsg.TeacherMsgInfo teacherMsgInfo);
    }

    public interface OnTopicInviteClickListener {
        void onTopicInviteClick(TopicInviteMsgInfo topicInviteMsgInfo);
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(TeacherMsg.TeacherMsgInfo teacherMsgInfo);
    }

    /**
     * Long clicks are always consumed, whether or not a listener is set.
     */
    public interface OnConversationClickListener {
        void onConversationClick(EMConversation conversation);

        void onAvatarClick(String userName);

        void onConversationLongClick(EMConversation conversation);
    }
}
