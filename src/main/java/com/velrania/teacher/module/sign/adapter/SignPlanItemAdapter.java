/*
 * Fills the inner list of one plan group with its PlanDefaultVO dates through the BaseListAdapter
 * base. Each row shows the project title, schedule range, module and a selection circle, and the
 * divider is hidden on the last row. Taps are reported with the row position and item to the
 * listener set by the owner; SignPlanListAdapter uses this to attach the plan's name and id.
 */
package com.velrania.teacher.module.sign.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.BaseListAdapter;
import com.dorvabex.listview.adapter.ListViewHolder;
import com.velrania.teacher.R;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;

import java.util.List;

public class SignPlanItemAdapter extends BaseListAdapter<PlanDefaultVO> {

    private OnItemClickListener<PlanDefaultVO> itemClickListener;

    public SignPlanItemAdapter(Context context, List<PlanDefaultVO> mList) {
        super(context, R.layout.item_sign_plan, mList);
    }

    @Override
    public void convert(ListViewHolder viewHolder, final PlanDefaultVO vo, final int position) {
        final PlanDefaultVO planDefaultVO = vo;
        String projectName = planDefaultVO.getProjectName();
        String projectDateName = planDefaultVO.getProjectDateName();
        // The date name is appended in parentheses only when it is non-empty; otherwise the
        // project name stands alone.
        viewHolder.setText(R.id.tv_project_name, StringUtils.isNotEmpty(projectDateName) ? (projectName + "(" + projectDateName + ")") : projectName);
        viewHolder.setText(R.id.tv_project_date, String.format(mContext.getString(R.string.schedule_time_), planDefaultVO.getStartDate(), planDefaultVO.getEndDate()));
        viewHolder.setText(R.id.tv_project_module, String.format(mContext.getString(R.string.module_), planDefaultVO.getModule()));

        ImageView ivSelect = (ImageView) viewHolder.getView(R.id.iv_select);
        // Both states set an image, so a reused row never shows a stale selection.
        if (planDefaultVO.isSelected()) {
            ivSelect.setImageResource(R.drawable.circle_choose_icon_selected);
        } else {
            ivSelect.setImageResource(R.drawable.circle_choose_icon_default);
        }
        View view = viewHolder.getView(R.id.v_line);
        // The divider is hidden only on the last position, so with 3 items rows 0 and 1 show it
        // and row 2 does not. Both branches set visibility because rows may be reused.
        if (position == getItemCount() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.lly);
        // The listener is replaced on every bind so it always reports this row's position and
        // item.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, planDefaultVO);
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener<PlanDefaultVO> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
