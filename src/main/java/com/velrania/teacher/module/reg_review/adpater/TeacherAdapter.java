/*
 * Shows advisors as a two-column RecyclerView table of name and phone, with a header row at
 * position 0 and advisor rows after it. getItemCount adds one for the header, and onBindViewHolder
 * maps each later position to the advisor at position - 1. Rows get alternating background colors
 * by position parity. Each bind sets text color, text and background explicitly, because recycled
 * holders would otherwise keep the values of a previous row.
 */
package com.velrania.teacher.module.reg_review.adpater;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.module.reg_review.entity.Advisor;

import java.util.List;

/**
 * 指导老师
 *
 */

public class TeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<Advisor> advisors;
    private LayoutInflater inflater;

    public TeacherAdapter(Activity activity, List<Advisor> advisors){
        this.inflater = LayoutInflater.from(activity);
        this.advisors = advisors;
    }

    /**
     * A null list gives a count of 0, so not even the header is shown. An empty list gives 1,
     * which is just the header.
     */
    @Override
    public int getItemCount() {
        // 第一行为表头
        return advisors != null ? advisors.size() + 1: 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only TeacherViewHolder, so this check passes for every holder
        // the adapter makes.
        if(holder instanceof TeacherViewHolder){
            TeacherViewHolder hh = ((TeacherViewHolder)holder);


            if(position == 0){
                hh.nameView.setTextColor(Color.parseColor("#111111"));
                hh.phoneView.setTextColor(Color.parseColor("#111111"));

                hh.nameView.setText("\u59d3\u540d");
                hh.phoneView.setText("\u8054\u7cfb\u65b9\u5f0f");
            }else{
                hh.nameView.setTextColor(Color.parseColor("#939393"));
                hh.phoneView.setTextColor(Color.parseColor("#939393"));

                // Position 1 maps to the first advisor. With 3 advisors, positions 1 to 3 read
                // indices 0 to 2.
                Advisor advisor = advisors.get(position - 1);
                hh.nameView.setText(advisor.getName());
                // An empty phone sets "" instead of skipping the call, so a recycled holder does
                // not keep the previous advisor's phone.
                if(StringUtils.isNotEmpty(advisor.getPhone()))
                hh.phoneView.setText(advisor.getPhone());
                else
                hh.phoneView.setText("");
            }

            // Even positions, including the header at 0, get the gray background and odd positions
            // get white, which stripes the table.
            if(position % 2 == 0){
                hh.layout.setBackgroundColor(Color.parseColor("#f2f2f2"));
            }else{
                hh.layout.setBackgroundColor(Color.WHITE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeacherViewHolder(inflater.inflate(R.layout.item_teacher, null));
    }

    class TeacherViewHolder extends RecyclerView.ViewHolder{

        LinearLayout layout;
        TextView nameView;
        TextView phoneView;

        public TeacherViewHolder(View itemView) {
            super(itemView);

            initViews(itemView);
        }

        private void initViews(View itemView) {
            layout = (LinearLayout)itemView.findViewById(R.id.lly);
            nameView = (TextView)itemView.findViewById(R.id.tv_name);
            phoneView = (TextView)itemView.findViewById(R.id.tv_phone);
        }
    }
}
