/*
 * Lists DateModel entries as rows of the form "start ~ end", one row per date range. addDates
 * appends ranges to the held list and toggles the ListViewInScroll visibility. It then notifies
 * the adapter and asks both the list view and the given RecyclerView to redraw. getView reuses row
 * views through a holder that keeps the single date TextView.
 */
package com.velrania.teacher.module.reg_review.adpater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.ListViewInScroll;
import com.velrania.teacher.R;
import com.velrania.teacher.module.reg_review.entity.DateModel;

import java.util.List;

/**
 * 审核/报名审核的实习时间adapter2
 *
 */

public class PracticeDateAdapter2 extends BaseAdapter{

    private List<DateModel> dates;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;
    private ListViewInScroll listView;
    /**
     * The date list is stored as given, and addDates appends into this same list.
     */
    public PracticeDateAdapter2(Activity activity, List<DateModel> dates, ListViewInScroll listView, RecyclerView recyclerView){
        this.inflater = LayoutInflater.from(activity);
        this.dates = dates;
        this.listView = listView;
        this.recyclerView = recyclerView;
    }

    /**
     * Null or empty input hides the list view while keeping earlier dates. A non-empty batch is
     * appended after the existing entries.
     */
    public void addDates(List<DateModel> dates){
        if(dates != null && dates.size() > 0){
            this.dates.addAll(dates);
            listView.setVisibility(View.VISIBLE);
        }else{
            listView.setVisibility(View.GONE);
        }
        notifyDataSetChanged();
        listView.invalidateViews();
        // The RecyclerView passed in is invalidated after the list refresh, so that view is
        // redrawn along with the list.
        recyclerView.invalidate();
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public DateModel getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DateItemHolder holder ;
        if(convertView == null){
            holder = new DateItemHolder();
            convertView = inflater.inflate(R.layout.item_practice_date, null);
            holder.dateText = (TextView)convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        }else{
            holder = (DateItemHolder)convertView.getTag();
        }

        DateModel date = dates.get(position);
        // A range with start A and end B is shown as "A ~ B", with both values used exactly as the
        // DateModel returns them.
        holder.dateText.setText(date.getStartDate() + " ~ " + date.getEndDate());
        return convertView;
    }

    private static class DateItemHolder{
        TextView dateText;
    }
}
