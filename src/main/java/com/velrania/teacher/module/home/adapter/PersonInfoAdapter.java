/*
 * Lists key and value pairs from RadioInfoVO entries in a scroll-embedded list, styling entries
 * flagged as titles as grey section headers. setInfoList copies the entries in, shows or hides the
 * list, and refreshes it. getView then binds one entry per row.
 */
package com.velrania.teacher.module.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvabex.weight.ListViewInScroll;
import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.RadioInfoVO;

import java.util.ArrayList;

public class PersonInfoAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater mInflater;
	ListViewInScroll mListView;
	ArrayList<RadioInfoVO> mInfoList;

	public PersonInfoAdapter(Context context, ListViewInScroll listView, ArrayList<RadioInfoVO> infoList) {
		mContext = context;
		mListView = listView;
		mInflater = LayoutInflater.from(context);
		mInfoList = infoList;
	}

	/**
	 * Copies into the adapter's own list, creating that list if the constructor got null; null or
	 * empty input hides the list.
	 */
	public void setInfoList(ArrayList<RadioInfoVO> infoList) {
		if (null == mInfoList) {
			mInfoList = new ArrayList<>();
		}
		mInfoList.clear();
		if (null != infoList && infoList.size() > 0) {
			mInfoList.addAll(infoList);
			mListView.setVisibility(View.VISIBLE);
		} else {
			mListView.setVisibility(View.GONE);
		}
		notifyDataSetChanged();
		mListView.invalidateViews();
	}

	@Override
	public int getCount() {
		return mInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return mInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PersonInfoViewHolder viewHolder;
		View view;
		// Recycled rows keep their children in a holder, so the view lookups run only on first
		// inflation.
		if (convertView == null) {
			viewHolder = new PersonInfoViewHolder();
			view = mInflater.inflate(R.layout.include_person_info, null);
			viewHolder.mRow = (RelativeLayout) view.findViewById(R.id.rly_info);
			viewHolder.mKeyText = (TextView) view.findViewById(R.id.tv_key);
			viewHolder.mValueText = (TextView) view.findViewById(R.id.tv_vaule);
			view.setTag(viewHolder);
		} else {
			viewHolder = (PersonInfoViewHolder) convertView.getTag();
			view = convertView;
		}
		RadioInfoVO info = mInfoList.get(position);
		// Both branches set the background and the key colour, so a recycled row never carries a
		// title's styling onto a normal entry or the reverse. Title rows get a flat grey fill, and
		// normal rows get the bottom-line selector drawable.
		if (info.isTitle()) {
			viewHolder.mRow.setBackgroundColor(Color.parseColor("#f2f2f2"));
			viewHolder.mKeyText.setTextColor(Color.parseColor("#666666"));
		} else {
			viewHolder.mRow.setBackgroundResource(R.drawable.selector_bottom_line);
			viewHolder.mKeyText.setTextColor(Color.parseColor("#111111"));
		}
		viewHolder.mKeyText.setText(info.getKey());
		// Key and value are set on every bind, so no stale text from the previous entry survives
		// recycling.
		viewHolder.mValueText.setText(info.getValue());

		return view;
	}

	static class PersonInfoViewHolder {
		RelativeLayout mRow;
		TextView mKeyText;
		TextView mValueText;
	}

}
