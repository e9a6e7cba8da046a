/*
 * Shows TeacherMsgListInfo reminders as conversation-style rows in a RecyclerView, with a title
 * and icon chosen by reminder type, the message text, the time and an unread badge.
 * onCreateViewHolder always builds a ConversationViewHolder, and onBindViewHolder casts each
 * holder to that type before filling it. Row taps go to the OnItemResultListener set by
 * setOnItemClickListener, if one is set.
 */
package com.velrania.teacher.module.msg.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.msg.entity.TeacherMsgListInfo;

import java.util.ArrayList;

public class MsgTeacherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Activity activity;
    private ArrayList<TeacherMsgListInfo> items;
    private OnItemResultListener<TeacherMsgListInfo> itemClickListener;

    public MsgTeacherListAdapter(Activity context, ArrayList<TeacherMsgListInfo> items) {
        this.activity = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing
        // while counting.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ConversationViewHolder viewHolder = (ConversationViewHolder) holder;
        final TeacherMsgListInfo info = items.get(position);
        // Reminder type 6 shows the "周日志提醒" title and icon; every other type, including 0 and
        // negative values, shows "新消息提醒".
        if (info.getReminderType() != 6) {
            viewHolder.nameView.setText("新消息提醒");
            viewHolder.avatar.setImageResource(R.drawable.msg_conversation);
        } else {
            viewHolder.nameView.setText("周日志提醒");
            viewHolder.avatar.setImageResource(R.drawable.msg_student_zd);
        }
        viewHolder.messageView.setText(info.getMsgContent());
        viewHolder.timeView.setText(info.getReminderMsgTime());
        int unreadMsgCount = info.getReminderMsgCount();
        // The badge shows only for counts above zero, for example 4 shows "4". Zero or a negative
        // count makes it INVISIBLE, which keeps its layout space so the row does not shift.
        if (unreadMsgCount > 0) {
            viewHolder.unreadCountView.setText(String.valueOf(unreadMsgCount));
            viewHolder.unreadCountView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.unreadCountView.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on each bind. It holds the position and info captured at that bind
        // and does nothing if no listener has been set.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemResult(position, info);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every row uses item_msg_conversation_em.
        return new ConversationViewHolder(inflater.inflate(R.layout.item_msg_conversation_em, null), activity);
    }

    /**
     * Holds the child views looked up once per inflated row. onBindViewHolder uses the name,
     * badge, message, time, avatar and item layout.
     */
    class ConversationViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView unreadCountView;
        TextView messageView;
        TextView timeView;
        HeaderLayout avatar;
        TextView mentionedView;
        View msgStateView;
        RelativeLayout itemLayout;

        public ConversationViewHolder(View itemView, Context context) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.unreadCountView = (TextView) view.findViewById(R.id.unread_msg_number);
            this.messageView = (TextView) view.findViewById(R.id.message);
            this.timeView = (TextView) view.findViewById(R.id.time);
            this.avatar = (HeaderLayout) view.findViewById(R.id.avatar);
            this.msgStateView = view.findViewById(R.id.msg_state);
            this.itemLayout = (RelativeLayout) view.findViewById(R.id.list_itease_layout);
            this.mentionedView = (TextView) view.findViewById(R.id.mentioned);
        }
    }

    public void setOnItemClickListener(OnItemResultListener<TeacherMsgListInfo> listener) {
        this.itemClickListener = listener;
    }
}
