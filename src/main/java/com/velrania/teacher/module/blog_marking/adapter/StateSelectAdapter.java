/*
 * Shows Id8NameVO names in item_blog_marking_state rows and gives the row at selectedPosition its
 * own text and background colors; setSelectedPosition moves that highlight and refreshes the list.
 */
package com.velrania.teacher.module.blog_marking.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.dorvabex.listview.adapter.ListCommonAdapter;
import com.dorvabex.listview.adapter.ListViewHolder;
import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.List;

/**
 * 审阅状态适配器
 *
 */
public class StateSelectAdapter extends ListCommonAdapter<Id8NameVO> {

    /**
     * Starts at 1, so the second row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = 1;

    public StateSelectAdapter(Context context, List<Id8NameVO> data) {
        super(context, R.layout.item_blog_marking_state, data);
    }

    @Override
    protected void convert(ListViewHolder viewHolder, Id8NameVO item, int position) {
        TextView textView = (TextView) viewHolder.getView(R.id.tv_name);
        // Colors are set in both branches so that a reused row loses any earlier highlight.
        if(selectedPosition==position){
            textView.setTextColor(Color.parseColor("#1E82D2"));
            textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }else {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        textView.setText(item.getName());
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
