/*
 * List adapter that shows one name per row of a flat problem list, hides the divider under the
 * last row, and forwards row taps to an optional listener.
 */
package com.velrania.teacher.module.help_center.adapter;

import android.content.Context;
import android.view.View;

import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.weight.BaseListAdapter;
import com.dorvabex.listview.adapter.ListViewHolder;
import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.List;

/**
 * Plain list of common problem names. Taps go to the OnItemClickListener when one is set.
 */
public class CommonProblemAdapter extends BaseListAdapter<Id8NameVO> {
    private OnItemClickListener<Id8NameVO> listener;

    public CommonProblemAdapter(Context context, List<Id8NameVO> datas) {
        super(context, R.layout.item_common_problem, datas);
    }

    @Override
    public void convert(ListViewHolder holder, final Id8NameVO item, final int position) {
        holder.setText(R.id.tv_name, item.getName());
        View v_line = holder.getView(R.id.v_line);
        // The divider is turned off for the last row and back on for every other row. Rows are
        // reused, so both branches are needed.
        if (position == getCount() - 1) {
            v_line.setVisibility(View.GONE);
        } else {
            v_line.setVisibility(View.VISIBLE);
        }
        holder.setOnClickListener(R.id.lly, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setListener is called, taps are ignored. The position and item are
                // captured when the row is bound.
                if (listener != null) {
                    listener.onItemClick(position, item);
                }
            }
        });
    }

    public void setListener(OnItemClickListener<Id8NameVO> listener) {
        this.listener = listener;
    }
}
