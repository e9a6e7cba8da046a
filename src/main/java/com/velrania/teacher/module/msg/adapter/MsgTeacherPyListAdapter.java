/*
 * Shows TeacherMsgPyListInfo review reminders in a RecyclerView, each with a time, a review-type
 * label and icon, the reminder content and the blog title. Only one view type exists, so each row
 * is a PyViewHolder whose views are looked up once when it is created. getItemCount treats a null
 * list as empty.
 */
package com.velrania.teacher.module.msg.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.module.msg.entity.TeacherMsgPyListInfo;

import java.util.ArrayList;

public class MsgTeacherPyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Activity activity;
    private ArrayList<TeacherMsgPyListInfo> items;

    public MsgTeacherPyListAdapter(Activity context, ArrayList<TeacherMsgPyListInfo> items) {
        this.activity = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PyViewHolder viewHolder = (PyViewHolder) holder;
        final TeacherMsgPyListInfo info = items.get(position);
        viewHolder.timeView.setText(info.getReminderCreateTime());
        // Blog types 0, 1 and 2 each set their own label and icon. For any other value neither the
        // type text nor the icon is set during this bind.
        switch (info.getReminderBlogType()) {
            case 0:
                viewHolder.typeView.setText("日志批阅");
                viewHolder.avatar.setImageResource(R.drawable.msg_student_py_r);
                break;
            case 1:
                viewHolder.typeView.setText("周志批阅");
                viewHolder.avatar.setImageResource(R.drawable.msg_student_py_z);
                break;
            case 2:
                viewHolder.typeView.setText("月志批阅");
                viewHolder.avatar.setImageResource(R.drawable.msg_student_py_y);
                break;
        }
        // Content and title are set on every bind whatever the blog type is.
        viewHolder.contentView.setText(info.getMsgContent());
        viewHolder.titleView.setText(info.getReminderBlogTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PyViewHolder(inflater.inflate(R.layout.item_msg_teacher_py, null));
    }

    /**
     * Caches the row's child views so binding does no view lookups. The bubble view is looked up
     * but is not used when binding.
     */
    class PyViewHolder extends RecyclerView.ViewHolder {

        TextView timeView;
        TextView typeView;
        TextView contentView;
        TextView titleView;
        HeaderLayout avatar;
        LinearLayout bubble;

        public PyViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {
            timeView = (TextView) view.findViewById(R.id.timestamp);
            typeView = (TextView) view.findViewById(R.id.tv_type);
            contentView = (TextView) view.findViewById(R.id.tv_chatcontent);
            avatar = (HeaderLayout) view.findViewById(R.id.iv_userhead);
            bubble = (LinearLayout) view.findViewById(R.id.bubble);
            titleView = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
