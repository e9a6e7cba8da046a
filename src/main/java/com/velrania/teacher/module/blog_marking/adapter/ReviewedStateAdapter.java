/*
 * Backs a list of review-state choices with rows inflated from item_trainee, showing each
 * StateInfo's reviewed name and highlighting one row. The caller's list is kept by reference, or
 * replaced by an empty list when null. setSelectedPosition moves the highlight and refreshes every
 * row. Each row's views are cached in a holder stored as the view's tag.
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

public class ReviewedStateAdapter extends BaseAdapter {

    private ArrayList<BlogScreeningVO.StateInfo> items;
    private Context context;
    /**
     * Index of the highlighted row. It starts at 1, so the second row is highlighted until
     * setSelectedPosition is called, and with fewer than two items no row is highlighted.
     */
    private int selectedPosition = 1;

    public ReviewedStateAdapter(Context context, ArrayList<BlogScreeningVO.StateInfo> msgTypeVOs) {
        if (msgTypeVOs != null) {
            this.items = msgTypeVOs;
        } else {
            this.items = new ArrayList<>();
        }
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BlogScreeningVO.StateInfo getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        // Only a new row is inflated and has its views looked up; a recycled row reuses the holder
        // taken from its tag.
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = View.inflate(context, R.layout.item_trainee, null);
            holder.llyItem = (LinearLayout) convertView.findViewById(R.id.lly);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvLine = (TextView) convertView.findViewById(R.id.tv_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        holder.tvName.setText(items.get(position).getReviewedName());
        // Both branches set the text and line colors, because a recycled row may still carry the
        // other state's colors.
        if(selectedPosition == position){
            holder.tvName.setTextColor(Color.parseColor("#1e82d2"));
            holder.tvLine.setBackgroundColor(Color.parseColor("#1e82d2"));
        }else {
            holder.tvName.setTextColor(Color.parseColor("#111111"));
            holder.tvLine.setBackgroundColor(Color.parseColor("#d4d4d4"));
        }
        return convertView;
    }

    private static class ViewHolder2 {
        LinearLayout llyItem;
        TextView tvName, tvLine;
    }


}
