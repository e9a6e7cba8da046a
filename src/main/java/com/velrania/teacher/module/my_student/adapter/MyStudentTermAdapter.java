/*
 * Shows a single-choice list of MyStudentTermChildBean names in which only the text color marks
 * the selected row. A tap or setSelectedPosition stores the index and rebinds all rows.
 * getSelectedItem returns the bean at that index from the adapter's data list.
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
import com.velrania.teacher.module.my_student.entity.MyStudentTermChildBean;

import java.util.List;

public class MyStudentTermAdapter extends CommonAdapter<MyStudentTermChildBean> {
    /**
     * Starts at 0, so on a non-empty list the first row is drawn selected and getSelectedItem
     * returns the first bean until something else is chosen.
     */
    private int selectedPosition;
    private OnItemResultListener<MyStudentTermChildBean> itemClickListener;

    public MyStudentTermAdapter(Context context, List<MyStudentTermChildBean> datas) {
        super(context, R.layout.item_my_student_term, datas);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public MyStudentTermChildBean getSelectedItem() {
        // Precondition: the stored index must be a valid position in the current data, since it is
        // passed straight to List.get; for example, index 0 needs at least one item.
        return mDatas.get(selectedPosition);
    }

    @Override
    protected void convert(ViewHolder holder, final MyStudentTermChildBean bean, final int position) {
        TextView tvTerm = holder.getView(R.id.tv_term);
        // Both branches set the color, so a reused row never keeps an old highlight.
        if (selectedPosition == position) {
            tvTerm.setTextColor(Color.parseColor("#1E82D2"));
        } else {
            tvTerm.setTextColor(Color.parseColor("#333333"));
        }
        tvTerm.setText(bean.getName());
        holder.setOnClickListener(R.id.lly, new View.OnClickListener() {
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
