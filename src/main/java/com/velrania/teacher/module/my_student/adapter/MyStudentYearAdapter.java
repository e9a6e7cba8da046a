/*
 * Renders MyStudentTermChildBean names as a single-choice list. The selected row shows its marker
 * line, a highlight text color and a distinct background; the other rows hide the line and use
 * default colors. The selection is one index set by taps or setSelectedPosition, each of which
 * rebinds all rows, and getSelectedItem reads the bean at that index.
 */
package com.velrania.teacher.module.my_student.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.my_student.entity.MyStudentTermChildBean;

import java.util.List;

public class MyStudentYearAdapter extends CommonAdapter<MyStudentTermChildBean> {
    /**
     * Starts at 0, so the first row appears selected on the first bind.
     */
    private int selectedPosition;
    private OnItemResultListener<MyStudentTermChildBean> itemClickListener;

    public MyStudentYearAdapter(Context context, List<MyStudentTermChildBean> datas) {
        super(context, R.layout.item_my_student_year, datas);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public MyStudentTermChildBean getSelectedItem() {
        // Precondition: the stored index must be a valid position in the current list, since it
        // goes straight to List.get.
        return mDatas.get(selectedPosition);
    }

    @Override
    protected void convert(ViewHolder holder, final MyStudentTermChildBean bean, final int position) {
        View vLine = holder.getView(R.id.v_line);
        TextView tvYear = holder.getView(R.id.tv_year);
        LinearLayout lly = holder.getView(R.id.lly);
        if (selectedPosition == position) {
            vLine.setVisibility(View.VISIBLE);
            tvYear.setTextColor(Color.parseColor("#1E82D2"));
            lly.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            // INVISIBLE keeps the line's space, so text lines up across selected and unselected
            // rows.
            vLine.setVisibility(View.INVISIBLE);
            tvYear.setTextColor(Color.parseColor("#333333"));
            lly.setBackgroundColor(Color.parseColor("#f5f5f5"));
        }
        tvYear.setText(bean.getName());
        // The listener is set directly on the container view. Each bind replaces the previous
        // listener, so the captured position and bean match the current row.
        lly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
                if (itemClickListener != null) {
                    itemClickListener.onItemResult(position, bean);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemResultListener<MyStudentTermChildBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
