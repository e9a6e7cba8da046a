/*
 * Renders MyStudentBean rows in a recycler list: an avatar header built from the student name and
 * logo URL, the name, the class name and an optional label. Tapping the row container passes the
 * row position and bean to the registered listener. The adapter keeps no selection state.
 */
package com.velrania.teacher.module.my_student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;

import java.util.List;

public class MyStudentListAdapter extends CommonAdapter<MyStudentBean> {
    private OnItemResultListener<MyStudentBean> itemClickListener;

    public MyStudentListAdapter(Context context, List<MyStudentBean> datas) {
        super(context, R.layout.item_my_class_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MyStudentBean bean, final int position) {
        HeaderLayout hl = holder.getView(R.id.hl);
        hl.setName(bean.getStudentName());
        hl.setHeaderUrl(bean.getLogoUrl());
        holder.setText(R.id.tv_name, bean.getStudentName());
        holder.setText(R.id.tv_class, bean.getKlassName());
        TextView tvLab = holder.getView(R.id.tv_lab);
        String signLabel = bean.getUnSignLabel();
        // An empty label hides the view with INVISIBLE rather than GONE, so it keeps its space and
        // the row layout does not shift between labelled and unlabelled students.
        if(StringUtils.isNotEmpty(signLabel)) {
            tvLab.setText(signLabel);
            tvLab.setVisibility(View.VISIBLE);
        }else {
            tvLab.setVisibility(View.INVISIBLE);
        }
        holder.setOnClickListener(R.id.rly, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener a tap does nothing.
                if (itemClickListener != null)
                    itemClickListener.onItemResult(position, bean);
            }
        });
    }

    public void setOnItemClickListener(OnItemResultListener<MyStudentBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
