/*
 * Renders PlanDetailBean rows showing the project name, the module and an optional label. Taps on
 * the row container are reported to a registered listener with the row position and bean. No state
 * is kept beyond the listener.
 */
package com.velrania.teacher.module.my_student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.my_student.entity.PlanDetailBean;

import java.util.List;

public class MyStudentProListAdapter extends CommonAdapter<PlanDetailBean> {
    private OnItemResultListener<PlanDetailBean> itemClickListener;

    public MyStudentProListAdapter(Context context, List<PlanDetailBean> datas) {
        super(context, R.layout.item_my_pro_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final PlanDetailBean bean, final int position) {
        holder.setText(R.id.tv_project_name, bean.getProjectName());
        holder.setText(R.id.tv_module, bean.getModule());
        TextView tvLab = holder.getView(R.id.tv_lab);
        String signLabel = bean.getUnSignLabel();
        // With no label text the view is set to GONE and gives up its space. Its old text is left
        // in place in that case, since the hidden view never shows it.
        if(StringUtils.isNotEmpty(signLabel)) {
            tvLab.setText(signLabel);
            tvLab.setVisibility(View.VISIBLE);
        }else {
            tvLab.setVisibility(View.GONE);
        }
        holder.setOnClickListener(R.id.lly, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps a no-op.
                if (itemClickListener != null)
                    itemClickListener.onItemResult(position, bean);
            }
        });
    }

    public void setOnItemClickListener(OnItemResultListener<PlanDetailBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
