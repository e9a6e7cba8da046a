/*
 * Shows a single-choice list of MyStudentPlanBean names, giving the selected row a highlight text
 * and background color and the others default colors. The selection is one index: a tap or
 * setSelectedPosition updates it and rebinds every row. getSelectedItem reads the bean at that
 * index back from the adapter's data list.
 */
package com.velrania.teacher.module.my_student.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.my_student.entity.MyStudentPlanBean;

import java.util.List;

public class MyStudentPlanAdapter extends CommonAdapter<MyStudentPlanBean> {
    /**
     * Defaults to 0, so the first row is drawn as selected before any tap or call.
     */
    private int selectedPosition;
    private OnItemResultListener<MyStudentPlanBean> itemClickListener;

    public MyStudentPlanAdapter(Context context, List<MyStudentPlanBean> datas) {
        super(context, R.layout.item_my_student_plan, datas);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public MyStudentPlanBean getSelectedItem() {
        // Returns null instead of reading the list when the index is -1 or is at or past the
        // current size; for example, index 3 with a list of 3 items gives null.
        if (selectedPosition != -1 && selectedPosition < mDatas.size()) {
            return mDatas.get(selectedPosition);
        }
        return null;
    }

    @Override
    protected void convert(ViewHolder holder, final MyStudentPlanBean bean, final int position) {
        TextView tvTerm = holder.getView(R.id.tv_term);
        if (selectedPosition == position) {
            tvTerm.setTextColor(Color.parseColor("#1E82D2"));
            tvTerm.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            tvTerm.setTextColor(Color.parseColor("#333333"));
            tvTerm.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        tvTerm.setText(bean.getName());
        holder.setOnClickListener(R.id.lly, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full rebind restyles the old and new selected rows and refreshes the
                // position each row's click handler captured.
                setSelectedPosition(position);
                if (itemClickListener != null) {
                    itemClickListener.onItemResult(position, bean);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemResultListener<MyStudentPlanBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
