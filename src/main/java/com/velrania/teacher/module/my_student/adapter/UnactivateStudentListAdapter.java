/*
 * Renders MyStudentBean rows with an avatar header, name, class name and student id. Taps on the
 * row container are reported to a registered listener with the position and bean. It shows no
 * label and keeps no selection.
 */
package com.velrania.teacher.module.my_student.adapter;

import android.content.Context;
import android.view.View;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;

import java.util.List;

public class UnactivateStudentListAdapter extends CommonAdapter<MyStudentBean> {
    private OnItemResultListener<MyStudentBean> itemClickListener;

    public UnactivateStudentListAdapter(Context context, List<MyStudentBean> datas) {
        super(context, R.layout.item_unactivate_student_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MyStudentBean bean, final int position) {
        HeaderLayout hl = holder.getView(R.id.hl);
        hl.setName(bean.getStudentName());
        hl.setHeaderUrl(bean.getLogoUrl());
        holder.setText(R.id.tv_name, bean.getStudentName());
        holder.setText(R.id.tv_class, bean.getKlassName());
        // Unlike the other student lists here, each row also shows the student id from
        // getStudentSid.
        holder.setText(R.id.tv_sid, bean.getStudentSid());
        holder.setOnClickListener(R.id.rly, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing; the position captured here is
                // refreshed whenever the row is rebound.
                if (itemClickListener != null)
                    itemClickListener.onItemResult(position, bean);
            }
        });
    }

    public void setOnItemClickListener(OnItemResultListener<MyStudentBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
