/*
 * Shows announcement entries as chat-style rows in a RecyclerView, all built from one layout and
 * one holder type. The list is kept by reference from the constructor, so the caller must notify
 * the adapter after changing it. Each bound row shows the entry's creation time, a fixed type
 * label, a fixed avatar image, and text joining the message content and the announcement title.
 */
package com.velrania.user.module.msg.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.user.module.msg.entity.StudentMsgGgList;

import java.util.ArrayList;

/**
 * 公告列表
 */
public class MsgStudentGgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<StudentMsgGgList.StudentMsgGgListInfo> items;
    private OnItemClickListener<StudentMsgGgList.StudentMsgGgListInfo> listener;

    public MsgStudentGgListAdapter(Activity activity, ArrayList<StudentMsgGgList.StudentMsgGgListInfo> items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentGgViewHolder(inflater.inflate(R.layout.item_msg_student_py, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates StudentGgViewHolder.
        StudentGgViewHolder holder = (StudentGgViewHolder) viewHolder;
        StudentMsgGgList.StudentMsgGgListInfo info = items.get(position);
        holder.timeText.setText(info.getReminder_create_time());
        holder.typeText.setText("公告");
        holder.avatarView.setImageResource(R.drawable.msg_student_gg);
        // Content and title go on separate lines; a null part would appear as the text "null"
        // through string concatenation.
        holder.contentText.setText(info.getMsg_content() + "\n" + info.getReminder_annoucement_title());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for an index in it.
        return items == null ? 0 : items.size();
    }

    public void setListener(OnItemClickListener<StudentMsgGgList.StudentMsgGgListInfo> listener) {
        this.listener = listener;
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets their
     * contents.
     */
    class StudentGgViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView typeText;
        TextView contentText;
        HeaderLayout avatarView;
        RelativeLayout bubbleLayout;

        public StudentGgViewHolder(View viewItem) {
            super(viewItem);
            bindViews(viewItem);
        }

        private void bindViews(View view) {
            timeText = (TextView) view.findViewById(R.id.timestamp);
            typeText = (TextView) view.findViewById(R.id.tv_type);
            contentText = (TextView) view.findViewById(R.id.tv_chatcontent);
            avatarView = (HeaderLayout) view.findViewById(R.id.iv_userhead);
            bubbleLayout = (RelativeLayout) view.findViewById(R.id.bubble);
        }
    }
}
