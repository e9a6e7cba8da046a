/*
 * Supplies a list of names from Id8NameVO items with at most one highlighted selection. setItems
 * replaces the items and the selection together, then refreshes the list.
 */
package com.velrania.teacher.module.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SsBangdiListChildAdapter extends BaseAdapter {
	
	private Context mContext;
	private List<Id8NameVO> mItems;
	private Id8NameVO mSelected;

	public SsBangdiListChildAdapter(Context context) {
		mContext = context;
		mItems = new ArrayList<>();
	}
	
	/**
	 * A null list leaves the adapter empty, and a null selection means no row is highlighted.
	 */
	public void setItems(List<Id8NameVO> items, Id8NameVO selected) {
		mItems.clear();
		if (null != items) {
			mItems.addAll(items);
		}
		mSelected = selected;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Id8NameVO getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChildViewHolder viewHolder;
		View view;
		if (convertView == null) {
			viewHolder = new ChildViewHolder();
			// Rows are inflated only when there is no recycled view, with the name view cached in
			// the tag.
			view = View.inflate(mContext, R.layout.item_ss_bangdi_child, null);
			viewHolder.mNameView = (TextView) view.findViewById(R.id.tv_name);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ChildViewHolder) convertView.getTag();
			view = convertView;
		}
		
		Id8NameVO item = mItems.get(position);
		viewHolder.mNameView.setText(item.getName());
		// Default colours are applied on every bind before the selection check, so a recycled row
		// that was highlighted returns to normal.
		viewHolder.mNameView.setTextColor(Color.parseColor("#111111"));
		viewHolder.mNameView.setBackgroundColor(Color.parseColor("#f4f4f4"));
		if (null != mSelected) {
			// The selected row is matched by id equality rather than object identity, so a
			// selection object taken from another list still highlights the matching item.
			if (mSelected.getId().equals(item.getId())) {
				viewHolder.mNameView.setTextColor(Color.parseColor("#ffffff"));
				viewHolder.mNameView.setBackgroundColor(Color.parseColor("#1e82d2"));
			}
		}
		
		return view;
	}

	private static class ChildViewHolder {
		TextView mNameView;
	}

}
