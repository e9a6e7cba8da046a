/*
 * Single-choice label grid: exactly one item is drawn selected, with a red outline and text, and
 * tapping any label moves the selection to it.
 */
package com.velrania.teacher.module.help_center.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.List;

public class LabsAdapter extends CommonAdapter<Id8NameVO> {
    /**
     * Starts at 0, so the first label is selected before any tap. Callers read the choice through
     * getSelectedPosition.
     */
    private int selectedPosition = 0;

    public LabsAdapter(Context context, List<Id8NameVO> datas) {
        super(context, R.layout.item_lab, datas);

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(ViewHolder holder, final Id8NameVO item, final int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        // Both branches set the background and the text color, so a recycled view never keeps the
        // selected look of an earlier row.
        if (selectedPosition == position) {
            tv_name.setBackgroundResource(R.drawable.shape_bg_white_line_red);
            tv_name.setTextColor(Color.parseColor("#FF453A"));
        } else {
            tv_name.setBackgroundResource(R.drawable.shape_bg_gray);
            tv_name.setTextColor(Color.parseColor("#333333"));
        }
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebinding every row is what clears the highlight on the previously selected
                // label.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }
}
