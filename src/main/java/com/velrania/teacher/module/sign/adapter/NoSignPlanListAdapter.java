/*
 * Binds each PlanDefaultVO to one row of item_no_sign_plan_list through the CommonAdapter base,
 * which supplies mContext and calls convert for each bound position. The plan type is shown as it
 * is, while the plan name, schedule range and module are each placed into a format string
 * resource.
 */
package com.velrania.teacher.module.sign.adapter;

import android.content.Context;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.velrania.teacher.R;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;

import java.util.List;

public class NoSignPlanListAdapter extends CommonAdapter<PlanDefaultVO> {

    public NoSignPlanListAdapter(Context context, List<PlanDefaultVO> datas) {
        super(context, R.layout.item_no_sign_plan_list, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, PlanDefaultVO planDefaultVO, int position) {
        viewHolder.setText(R.id.tv_type, planDefaultVO.getNoSignPlanType());
        viewHolder.setText(R.id.tv_plan, String.format(mContext.getString(R.string.blog_plan_), planDefaultVO.getPlanName()));
        // The schedule_time_ resource takes two arguments, filled in order with the start date and
        // then the end date.
        viewHolder.setText(R.id.tv_date, String.format(mContext.getString(R.string.schedule_time_), planDefaultVO.getStartDate(), planDefaultVO.getEndDate()));
        viewHolder.setText(R.id.tv_module, String.format(mContext.getString(R.string.module_), planDefaultVO.getModule()));
    }

}
