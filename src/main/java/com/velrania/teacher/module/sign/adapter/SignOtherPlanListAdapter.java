/*
 * Binds each PlanDefaultVO to a selectable row of item_other_sign_plan_list, showing the project
 * title, schedule range and module, plus a checked or unchecked circle taken from the item's
 * isSelected flag. Taps on the row container go to the item click listener with the row position
 * and item. The adapter never changes the selection itself, so the caller must update isSelected
 * and refresh to move the check.
 */
package com.velrania.teacher.module.sign.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;

import java.util.List;

public class SignOtherPlanListAdapter extends CommonAdapter<PlanDefaultVO> {

    private OnItemClickListener<PlanDefaultVO> itemClickListener;

    public SignOtherPlanListAdapter(Context context, List<PlanDefaultVO> datas) {
        super(context, R.layout.item_other_sign_plan_list, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, PlanDefaultVO vo, final int position) {
        final PlanDefaultVO planDefaultVO = vo;
        String projectName = planDefaultVO.getProjectName();
        String projectDateName = planDefaultVO.getProjectDateName();
        // When the date name is non-empty, the title reads as the project name followed by the
        // date name in parentheses; otherwise only the project name is shown.
        viewHolder.setText(R.id.tv_project_name, StringUtils.isNotEmpty(projectDateName) ? (projectName + "(" + projectDateName + ")") : projectName);
        viewHolder.setText(R.id.tv_project_date, String.format(mContext.getString(R.string.schedule_time_), planDefaultVO.getStartDate(), planDefaultVO.getEndDate()));
        viewHolder.setText(R.id.tv_project_module, String.format(mContext.getString(R.string.module_), planDefaultVO.getModule()));

        ImageView ivSelect = (ImageView) viewHolder.getView(R.id.iv_select);
        // Both branches set an image, so a recycled row never keeps the previous item's check.
        if (planDefaultVO.isSelected()) {
            ivSelect.setImageResource(R.drawable.circle_choose_icon_selected);
        } else {
            ivSelect.setImageResource(R.drawable.circle_choose_icon_default);
        }
        LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.lly);
        // A new listener is set on every bind, replacing the one left by whichever item used this
        // row before.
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
