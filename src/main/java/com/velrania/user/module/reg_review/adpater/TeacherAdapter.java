/*
 * Shows advisors as a two-column table whose first row is a fixed header, followed by one row per
 * Advisor. Data rows are offset by one from the list, so row n shows advisors.get(n-1).
 * Backgrounds alternate by row index to stripe the table. The adapter handles no clicks and keeps
 * the list as it was passed in.
 */
package com.velrania.user.module.reg_review.adpater;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.utils.StringUtils;
import com.velrania.user.R;
import com.velrania.user.module.reg_review.entity.Advisor;

import java.util.List;

public class TeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    private LayoutInflater inflater;
    /**
     * May be null. getItemCount then returns 0, so onBindViewHolder never reads it.
     */
    private List<Advisor> advisors;

    public TeacherAdapter(Activity activity, List<Advisor> list) {
        inflater = LayoutInflater.from(activity);
        advisors = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and the data rows share one layout, and onBindViewHolder picks the content by
        // position.
        return new TeacherViewHolder(inflater.inflate(R.layout.item_teacher, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TeacherViewHolder) {
            TeacherViewHolder teacherViewHolder = (TeacherViewHolder) holder;
            // the first row is the table header
            if(position == 0){
                // Holders are recycled, so each branch sets the text color as well as the text.
                // Otherwise a reused header view would keep the darker #111111 in a data row, or
                // the reverse.
                teacherViewHolder.nameView.setTextColor(Color.parseColor("#111111"));
                teacherViewHolder.phoneView.setTextColor(Color.parseColor("#111111"));
                teacherViewHolder.nameView.setText("姓名");
                teacherViewHolder.phoneView.setText("联系方式");
            }else{
                teacherViewHolder.nameView.setTextColor(Color.parseColor("#939393"));
                teacherViewHolder.phoneView.setTextColor(Color.parseColor("#939393"));
                // Subtract one for the header: row 1 shows the first advisor, and row 3 shows the
                // third.
                Advisor advisor = advisors.get(position-1);
                teacherViewHolder.nameView.setText(advisor.getName());
                // When the phone fails isNotEmpty the text is cleared, so a recycled row does not
                // keep the previous advisor's number.
                if(StringUtils.isNotEmpty(advisor.getPhone())){
                    teacherViewHolder.phoneView.setText(advisor.getPhone());
                }else{
                    teacherViewHolder.phoneView.setText("");
                }
            }
            // Even rows, including the header at 0, get #f2f2f2 and odd rows get white. For
            // example, rows 0, 2 and 4 are grey and rows 1 and 3 are white.
            if(position%2 == 0){
                teacherViewHolder.layout.setBackgroundColor(Color.parseColor("#f2f2f2"));
            }else{
                teacherViewHolder.layout.setBackgroundColor(Color.WHITE);
            }
        }
    }



    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty list still shows the header alone, while a null
        // list shows nothing.
        return advisors != null ? advisors.size() + 1 : 0;
    }

    class TeacherViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView nameView;
        TextView phoneView;

        public TeacherViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            layout =  (LinearLayout) view.findViewById(R.id.lly);
            nameView =  (TextView) view.findViewById(R.id.tv_name);
            phoneView =  (TextView) view.findViewById(R.id.tv_phone);
        }
    }

}
