/*
 * Lists Id8NameObjStrBean names, marking one selected row by text color and drawing a divider
 * after every row but the last. A tap stores its position as the selection, rebinds all rows, then
 * notifies the registered listener. setSelectedPosition can also be called from outside to preset
 * the selection, or to clear it with -1.
 */
package com.velrania.teacher.module.my_student.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dorvabex.listview.adapter.ListCommonAdapter;
import com.dorvabex.listview.adapter.ListViewHolder;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.my_student.entity.Id8NameObjStrBean;

import java.util.List;

public class ProjectListAdapter extends ListCommonAdapter<Id8NameObjStrBean> {
    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;
    private OnItemResultListener<Id8NameObjStrBean> itemClickListener;

    public ProjectListAdapter(Context context, List<Id8NameObjStrBean> datas) {
        super(context, R.layout.item_project_list, datas);
    }

    @Override
    protected void convert(ListViewHolder holder, final Id8NameObjStrBean data, final int position) {
        TextView tvProjectName = (TextView) holder.getView(R.id.tv_project_name);
        if(selectedPosition == position) {
            tvProjectName.setTextColor(Color.parseColor("#1E82D2"));
        }else {
            tvProjectName.setTextColor(Color.parseColor("#666666"));
        }
        tvProjectName.setText(data.getName());
        View vLine = holder.getView(R.id.v_line);
        // The last row hides its divider; for example, with 4 items position 3 gets GONE and
        // positions 0 to 2 get VISIBLE. Because this depends on getCount, adding items needs a
        // rebind so the old last row shows its divider again.
        if(position == getCount()-1) {
            vLine.setVisibility(View.GONE);
        }else {
            vLine.setVisibility(View.VISIBLE);
        }
        holder.setOnClickListener(R.id.lly, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
                if (itemClickListener != null) {
                    itemClickListener.onItemResult(position, data);
                }
            }
        });
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemResultListener<Id8NameObjStrBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
