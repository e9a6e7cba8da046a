/*
 * Binds each RegProScheduleEntity to a row of the item_pro_double_schedule layout, showing post
 * time, remark, advisors and post name. Each section's container is shown only when its value is
 * present and hidden otherwise, so rows with missing fields collapse those sections. Advisor lines
 * are built as child text views inside a LinearLayout on every bind. The divider under the row is
 * hidden for the last entry.
 */
package com.velrania.teacher.module.reg_review.adpater;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.listview.adapter.ListCommonAdapter;
import com.dorvabex.listview.adapter.ListViewHolder;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.module.reg_review.entity.Advisor;
import com.velrania.teacher.module.reg_review.entity.RegProScheduleEntity;

import java.util.List;

/**
 * 实习进度表——老师端
 *
 */
public class ProScheduleAdapter extends ListCommonAdapter<RegProScheduleEntity>{

    private RequestTag helper;

    /**
     * The layout id and data list go to ListCommonAdapter; the helper is only kept in a field.
     */
    public ProScheduleAdapter(Context context, List<RegProScheduleEntity> datas, RequestTag helper) {
        super(context, R.layout.item_pro_double_schedule, datas);
        this.helper = helper;
    }

    @Override
    protected void convert(ListViewHolder viewHolder, RegProScheduleEntity entity, int position) {

        //岗位时间
        String startDate = entity.getStartDate();
        String endDate = entity.getEndDate();
        // Visibility depends only on startDate. A non-empty start shows "start ~ end", with
        // endDate used as it is.
        if(StringUtils.isNotEmpty(startDate)){
            viewHolder.setVisibility(R.id.lly_post_time, View.VISIBLE);
            viewHolder.setText(R.id.tv_post_time, startDate + " ~ " + endDate);
        }else{
            viewHolder.setVisibility(R.id.lly_post_time, View.GONE);
        }


        //岗位备注
        String remark = entity.getRemark();
        if(StringUtils.isNotEmpty(remark)){
            viewHolder.setVisibility(R.id.lly_post_remark, View.VISIBLE);
            viewHolder.setText(R.id.tv_post_remark, remark);
        }else{
            viewHolder.setVisibility(R.id.lly_post_remark, View.GONE);
        }

        //指导老师
        List<Advisor> advisors = entity.getAdvisors();
        if(advisors != null && advisors.size() > 0){
            viewHolder.setVisibility(R.id.lly_advisors, View.VISIBLE);

            LinearLayout llyAdvisor = (LinearLayout)viewHolder.getView(R.id.lly_advisors_list);
            // Existing child views are removed first, so rebinding a reused row view does not add
            // this entity's advisors after those of an earlier one.
            llyAdvisor.removeAllViews();
            if (advisors != null && advisors.size() > 0) {
                for (Advisor advisor : advisors) {
                    View teacherView = View.inflate(mContext, R.layout.item_text, null);
                    final TextView contentView = (TextView) teacherView.findViewById(R.id.tv);
                    final String phone = advisor.getPhone();

                    // Each advisor line is the name, followed by two spaces and the phone when the
                    // phone is non-empty. For name N and phone P the text is "N  P"; without a
                    // phone it is just "N".
                    StringBuilder builder = new StringBuilder(advisor.getName());
                    if (StringUtils.isNotEmpty(phone)) {
                        builder.append("  " + phone);
                    }
                    contentView.setText(builder.toString());

                    llyAdvisor.addView(teacherView);
                }
            }
        }else{
            viewHolder.setVisibility(R.id.lly_advisors, View.GONE);
        }

        //岗位名称
        String post = entity.getPost();
        if(StringUtils.isNotEmpty(post)){
            viewHolder.setVisibility(R.id.lly_post_name, View.VISIBLE);
            viewHolder.setText(R.id.tv_post_name, post);
        }else{
            viewHolder.setVisibility(R.id.lly_post_name, View.GONE);
        }

        // Only the last row hides the divider. With 3 entries, position 2 equals getCount() - 1
        // and hides it, while positions 0 and 1 show it.
        if(position == getCount() - 1){
            viewHolder.setVisibility(R.id.v_line, View.GONE);
        }else{
            viewHolder.setVisibility(R.id.v_line, View.VISIBLE);
        }

    }
}
