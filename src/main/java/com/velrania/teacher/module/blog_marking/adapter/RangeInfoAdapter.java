/*
 * Supplies rows for a list of range choices, showing each range's selection name. The row at
 * selectedPosition gets the highlight colors.
 */
package com.velrania.teacher.module.blog_marking.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.teacher.R;
import com.velrania.teacher.module.blog_marking.entity.BlogScreeningVO;

import java.util.ArrayList;

public class RangeInfoAdapter extends BaseAdapter {
    private ArrayList<BlogScreeningVO.RangeInfo> rangeInfos;
    private Context context;
    /**
     * Starts at 1, unlike the other choice adapters, so the second range is highlighted at first.
     * With fewer than two ranges, no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = 1;

    public RangeInfoAdapter(Context context, ArrayList<BlogScreeningVO.RangeInfo> rangeInfos){
        // Null is swapped for an empty list, which keeps getCount at 0. A given list is stored by
        // reference.
        if(rangeInfos != null){
            this.rangeInfos = rangeInfos;
        }else{
            this.rangeInfos = new ArrayList<>();
        }
        this.context = context;
    }

    // 设置选中的位置
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        // A full redraw is needed because both the previously selected row and the newly selected
        // row change color.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rangeInfos.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        RangeInfoHolder holder;
        View view = convertView;
        // The holder is created and tagged only for newly inflated rows; reused rows read it back
        // from the tag.
        if(view == null){
            holder = new RangeInfoHolder();
            view = View.inflate(context, R.layout.item_trainee, null);
            holder.layout = (LinearLayout)view.findViewById(R.id.lly);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.lineView= (TextView)view.findViewById(R.id.tv_line);
            view.setTag(holder);
        }else {
            holder = (RangeInfoHolder) convertView.getTag();
        }
        holder.nameView.setText(rangeInfos.get(position).getRangeSelectName());
        // Every bind resets the colors, so a reused view never keeps a highlight meant for another
        // position.
        if (selectedPosition == position) {
            holder.nameView.setTextColor(Color.parseColor("#1e82d2"));
            holder.lineView.setBackgroundColor(Color.parseColor("#1e82d2"));
        } else {
            holder.nameView.setTextColor(Color.parseColor("#111111"));
            holder.lineView.setBackgroundColor(Color.parseColor("#d4d4d4"));
        }
        return view;
    }

    @Override
    public BlogScreeningVO.RangeInfo getItem(int i) {
        return rangeInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions.
        return i;
    }

    private static class RangeInfoHolder {
        LinearLayout layout;
        TextView nameView;
        TextView lineView;
    }
}
