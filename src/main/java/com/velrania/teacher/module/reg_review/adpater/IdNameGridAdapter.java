/*
 * Shows a list of Id8NameVO entries as a grid of name cells, one cell per entry in list order. The
 * adapter holds the list and the GridViewInScroll it feeds. addItems appends to that list, sets
 * the grid's visibility and asks it to redraw. getView reuses cell views through a small holder,
 * so each bind only sets the name text.
 */
package com.velrania.teacher.module.reg_review.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvabex.weight.GridViewInScroll;
import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核详情——同一个模块下
 *
 */
public class IdNameGridAdapter extends BaseAdapter {

    private Context context;
    private List<Id8NameVO> items;
    private GridViewInScroll gridView;

    /**
     * A null list becomes a new empty one, so getCount never sees null. A non-null list is kept by
     * reference, so later addItems calls also grow the caller's list.
     */
    public IdNameGridAdapter(Context context, List<Id8NameVO> items, GridViewInScroll gridView){
        if(items != null){
            this.items = items;
        }else{
            this.items = new ArrayList<>();
        }

        this.context = context;
        this.gridView = gridView;
    }

    /**
     * Null or empty input hides the grid but keeps existing items. Non-empty input is appended, so
     * passing the same list twice shows each entry twice.
     */
    public void addItems(List<Id8NameVO> events){
        if(events != null && events.size() > 0){
            this.items.addAll(events);
            gridView.setVisibility(View.VISIBLE);
        }else{
            gridView.setVisibility(View.GONE);
        }
        notifyDataSetChanged();
        gridView.invalidateViews();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Id8NameVO getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemHolder viewHolder;//ViewHolder优化

        if(convertView == null){
            // The cell is inflated and its TextView looked up only when no view is offered for
            // reuse. Otherwise the holder saved in the tag is read back and no lookup is repeated.
            convertView = View.inflate(context, R.layout.item_reg_review_ss_grid_item, null);
            viewHolder = new GridItemHolder();

            viewHolder.nameView = (TextView)convertView.findViewById(R.id.tv_name);
            //记录状态
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (GridItemHolder) convertView.getTag();
        }

        Id8NameVO event = items.get(position);
        viewHolder.nameView.setText(event.getName());

        return convertView;
    }

    private static class GridItemHolder{
        TextView nameView;
    }
}
