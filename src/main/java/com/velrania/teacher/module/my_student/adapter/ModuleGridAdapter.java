/*
 * Binds Id8NameVO items into a grid of text cells, showing each name and tracking one selected
 * cell. A tap on a cell first stores its position as the selection and asks for a full rebind, so
 * every visible cell re-applies its styling. It then passes the position and item to the
 * registered listener.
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
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.List;

public class ModuleGridAdapter extends ListCommonAdapter<Id8NameVO> {
    /**
     * Starts at -1, which matches no row index, so no cell is highlighted until a tap or an
     * outside call sets it.
     */
    private int selectedPosition = -1;
    private OnItemResultListener<Id8NameVO> itemClickListener;

    public ModuleGridAdapter(Context context, List<Id8NameVO> datas) {
        super(context, R.layout.item_module_grid, datas);
    }

    @Override
    protected void convert(ListViewHolder holder, final Id8NameVO data, final int position) {
        TextView tvModule = (TextView) holder.getView(R.id.tv_module);
        // Both branches set text color and background because cell views are reused; setting only
        // the selected style would leave a reused cell showing an old highlight.
        if(selectedPosition == position) {
            tvModule.setTextColor(Color.parseColor("#1E82D2"));
            tvModule.setBackgroundResource(R.drawable.shape_bg_221e82d2_line_1e82d2);
        }else {
            tvModule.setTextColor(Color.parseColor("#666666"));
            tvModule.setBackgroundResource(R.drawable.shape_bg_f4f4f4);
        }
        tvModule.setText(data.getName());
        holder.setOnClickListener(R.id.lly, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection and rebind happen before the listener is called, so the grid
                // already reflects the tap when the listener runs.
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

    public void setOnItemClickListener(OnItemResultListener<Id8NameVO> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
