/*
 * Shows plan groups in a RecyclerView, each row holding the plan name and a nested list of that
 * plan's dates drawn by SignPlanItemAdapter. Taps on a nested date are forwarded to this adapter's
 * listener after the plan's name and id are written onto the tapped PlanDefaultVO.
 */
package com.velrania.teacher.module.sign.adapter;

import android.content.Context;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.weight.ListInScrollForLinear;
import com.velrania.teacher.R;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;
import com.velrania.teacher.module.sign.entity.SignPlanListVO;

import java.util.List;

public class SignPlanListAdapter extends CommonAdapter<SignPlanListVO> {

    private OnItemClickListener<PlanDefaultVO> itemClickListener;

    public SignPlanListAdapter(Context context, List<SignPlanListVO> datas) {
        super(context, R.layout.item_sign_plan_list, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final SignPlanListVO planVO, int position) {
        viewHolder.setText(R.id.tv_plan_name, planVO.getPlanName());
        ListInScrollForLinear lisfl = (ListInScrollForLinear) viewHolder.getView(R.id.lisfl_projects);
        // A fresh inner adapter is created on every bind, so the nested list reflects the current
        // plan's date list even when the row is recycled.
        final SignPlanItemAdapter adapter = new SignPlanItemAdapter(mContext, planVO.getDateList());
        lisfl.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener<PlanDefaultVO>() {
            @Override
            public void onItemClick(int position, PlanDefaultVO planDefaultVO) {
                // The plan name and id are written only when a listener exists, and the position
                // passed on is the index within the nested list, not this adapter's row.
                if (itemClickListener != null) {
                    planDefaultVO.setPlanName(planVO.getPlanName());
                    planDefaultVO.setPlanId(planVO.getPlanId());
                    itemClickListener.onItemClick(position, planDefaultVO);
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener<PlanDefaultVO> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
