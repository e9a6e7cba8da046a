/*
 * Binds Id8NameVO rows of the item_select_teacher_list layout through the CommonAdapter base,
 * which calls convert for each shown row. Each row shows the name and a selected or default circle
 * icon from isSelected. A tap on the lly view reports the row's position and item to the listener
 * set by setItemClickListener, if any, and selection itself is left to the caller.
 */
package com.velrania.teacher.module.set.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.List;

public class SelectTeacherListAdapter extends CommonAdapter<Id8NameVO> {

    private OnItemResultListener<Id8NameVO> itemClickListener;

    public SelectTeacherListAdapter(Context context, List<Id8NameVO> datas) {
        super(context, R.layout.item_select_teacher_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final Id8NameVO id8NameVO, final int position) {
        holder.setText(R.id.tv_name, id8NameVO.getName());
        ImageView icon = (ImageView) holder.getView(R.id.iv_choose);
        if (id8NameVO.isSelected()) {
            icon.setImageResource(R.drawable.circle_choose_icon_selected);
        } else {
            icon.setImageResource(R.drawable.circle_choose_icon_default);
        }
        // The closure captures this bind's position and item, and itemClickListener is read only
        // when the tap happens.
        holder.setOnClickListener(R.id.lly, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemResult(position, id8NameVO);
                }
            }
        });
    }

    public void setItemClickListener(
        OnItemResultListener<Id8NameVO> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
