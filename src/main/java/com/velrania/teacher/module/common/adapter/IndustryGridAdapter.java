/*
 * Feeds a grid view with the names of up to six items; when there are more than six, the sixth
 * cell shows a fixed label instead of a name. updateItems refills the shared list in place, shows
 * or hides the grid, and asks it to redraw.
 */
package com.velrania.teacher.module.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvabex.weight.GridViewInScroll;
import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.IndystryInfoItemVO;

import java.util.ArrayList;

public class IndustryGridAdapter extends BaseAdapter {
	private ArrayList<IndystryInfoItemVO> items;
	LayoutInflater inflater;
	Context context;
	GridViewInScroll gridView;

	/**
	 * Keeps the given list by reference, so later updateItems calls change that same list object.
	 */
	public IndustryGridAdapter(Context context, GridViewInScroll grid, ArrayList<IndystryInfoItemVO> items) {
		this.context = context;
		this.gridView = grid;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	/**
	 * Null or empty input leaves the list empty and hides the grid.
	 */
	public void updateItems(ArrayList<IndystryInfoItemVO> items) {
		if (this.items == null){
			this.items = new ArrayList<>();
		}
		this.items.clear();
		if (items != null && items.size() > 0){
			this.items.addAll(items);
			gridView.setVisibility(View.VISIBLE);
		}else{
			gridView.setVisibility(View.GONE);
		}
		notifyDataSetChanged();
		gridView.invalidateViews();
	}

	@Override
	public int getCount() {
		// Caps the cell count at six: nine items give six cells, four items give four.
		return items.size() <= 6 ? items.size() : 6;
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder2 holder;
		if (view == null) {
			holder = new ViewHolder2 ();
			view = inflater.inflate(R.layout.item_industry_list_item, null);
			holder.nameView = (TextView) view.findViewById(R.id.tv_name);
			view.setTag(holder);
		} else {
			holder = (ViewHolder2) view.getTag();
		}
		// With seven items, cells 0 to 4 show names and cell 5 shows the label; with exactly six,
		// all six cells show names.
		if (items.size() > 6 && position == 5){
			holder.nameView.setText("更多");
		}else {
			holder.nameView.setText(items.get(position).getName());
		}
		return view;
	}

	//定义一个ViewHolder类
	static class ViewHolder2 {
		TextView nameView;
	}
}
