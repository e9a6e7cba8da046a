/*
 * Fills each row of a review list from a MarkingInfoVO. A row shows the student name and avatar,
 * the specialty with an optional class, the submit time, optional title, plan and date lines, and
 * a review-status label. Rows are reused by the base adapter, so each optional view is explicitly
 * shown or hidden on every bind. Taps on a row go to the listener set through
 * setOnMarkingClickListener, if one is set.
 */
package com.velrania.teacher.module.blog_marking.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.blog_marking.entity.MarkingInfoVO;

import java.util.List;

/**
 * 批阅列表
 */
public class BlogMarkingListAdapter extends CommonAdapter<MarkingInfoVO> {
    /**
     * May stay null, in which case clicks do nothing. It is read at click time, so it can be set
     * after rows are bound.
     */
    private OnItemResultListener<MarkingInfoVO> markingClickListener;

    public void setOnMarkingClickListener(OnItemResultListener<MarkingInfoVO> markingClickListener) {
        this.markingClickListener = markingClickListener;
    }

    public BlogMarkingListAdapter(Context context, List<MarkingInfoVO> datas) {
        super(context, R.layout.item_blog_marking_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MarkingInfoVO info, final int position) {
        TextView tvNick = (TextView)holder.getView(R.id.tv_nick);
        tvNick.setText(info.getStudentName());

        HeaderLayout hl = (HeaderLayout)holder.getView(R.id.hl);
        hl.setName(info.getStudentName());
        hl.setHeaderUrl(info.getUserImgUrl());

        TextView tvSpecialty = (TextView)holder.getView(R.id.tv_specialty);
        String specialtyName = info.getSpecialty();
        String className = info.getKlass();
        // With a class, the specialty_class format combines specialty and class; without one, the
        // specialty alone is shown.
        if(StringUtils.isNotEmpty(className)){
            tvSpecialty.setText(String.format(mContext.getString(R.string.specialty_class),
                    specialtyName, className));
        }else{
            tvSpecialty.setText(specialtyName);
        }

        holder.setText(R.id.tv_time, info.getCommitTime());

        TextView tvTitle = (TextView)holder.getView(R.id.tv_title);
        String title = info.getTitle();
        if(StringUtils.isNotEmpty(title)){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(String.format(mContext.getString(R.string.blog_title_), title));
        }else{
            tvTitle.setVisibility(View.GONE);
        }
        TextView tvPlan = (TextView)holder.getView(R.id.tv_plan);
        String plan = info.getPlanName();
        if(StringUtils.isNotEmpty(plan)){
            tvPlan.setVisibility(View.VISIBLE);
            tvPlan.setText(String.format(mContext.getString(R.string.blog_plan_), plan));
        }else{
            tvPlan.setVisibility(View.GONE);
        }
        TextView tvDate = (TextView)holder.getView(R.id.tv_date);
        String startDate = info.getStartDate();
        // The date line needs a start date. An end date is appended after "~", so start "S" and
        // end "E" give "S~E", while a missing end leaves just "S".
        if(StringUtils.isNotEmpty(startDate)){
            tvDate.setVisibility(View.VISIBLE);
            String endDate = info.getEndDate();
            String date = startDate;
            if(StringUtils.isNotEmpty(endDate)){
                date = startDate + "~" + endDate;
            }
            tvDate.setText(String.format(mContext.getString(R.string.blog_date_), date));
        }else{
            tvDate.setVisibility(View.GONE);
        }
        TextView tvMarkingState = (TextView)holder.getView(R.id.tv_blog_marking_state);
        // Made visible first because a reused row may still be GONE from an earlier unknown
        // status.
        tvMarkingState.setVisibility(View.VISIBLE);
        // Statuses 0 and 3 share one color and 1 and 2 another; any other value hides the label.
        switch(info.getReviewStatus()){
            case 0:
                tvMarkingState.setText(R.string.no_marking);
                tvMarkingState.setTextColor(Color.parseColor("#FF8803"));
                break;
            case 1:
                tvMarkingState.setText(R.string.marking);
                tvMarkingState.setTextColor(Color.parseColor("#37AB29"));
                break;
            case 2:
                tvMarkingState.setText(R.string.do_no_marking);
                tvMarkingState.setTextColor(Color.parseColor("#37AB29"));
                break;
            case 3:
                tvMarkingState.setText(R.string.retreated);
                tvMarkingState.setTextColor(Color.parseColor("#FF8803"));
                break;
            default:
                tvMarkingState.setVisibility(View.GONE);
                break;
        }
        // position and info are captured when the row is bound and passed to the listener
        // unchanged.
        holder.setOnClickListener(R.id.rly_blog_marking, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(markingClickListener != null){
                    markingClickListener.onItemResult(position, info);
                }
            }
        });
    }
}
