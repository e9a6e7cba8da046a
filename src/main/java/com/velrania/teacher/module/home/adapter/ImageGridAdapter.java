/*
 * Shows a list of image URLs in a scroll-embedded grid and loads each cell with Glide.
 * setImageUrls replaces the adapter's list with the caller's items, hides the grid when there is
 * nothing to show, and refreshes it. getView then binds one URL per cell.
 */
package com.velrania.teacher.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvabex.weight.GridViewInScroll;
import com.velrania.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater mInflater;
	GridViewInScroll mGridView;
	private ArrayList<String> mImageUrls;

	public ImageGridAdapter(Context context, GridViewInScroll gridView, ArrayList<String> imageUrls) {
		mContext = context;
		mGridView = gridView;
		mInflater = LayoutInflater.from(context);
		mImageUrls = imageUrls;
	}

	/**
	 * Accepts any List but copies its items into the adapter's own ArrayList, creating that list
	 * if the constructor got null; null or empty input leaves zero cells and hides the grid.
	 */
	public void setImageUrls(List<String> imageUrls) {
		if (null == mImageUrls) {
			mImageUrls = new ArrayList<>();
		}
		mImageUrls.clear();
		if (null != imageUrls && imageUrls.size() > 0) {
			mImageUrls.addAll(imageUrls);
			mGridView.setVisibility(View.VISIBLE);
		} else {
			mGridView.setVisibility(View.GONE);
		}
		notifyDataSetChanged();
		mGridView.invalidateViews();
	}

	@Override
	public int getCount() {
		return mImageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return mImageUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder viewHolder;
		View view;
		// Cells are recycled, with the ImageView cached in the view's tag so the lookup runs once
		// per inflated cell.
		if (convertView == null) {
			viewHolder = new ImageViewHolder();
			view = mInflater.inflate(R.layout.item_bangdi_img, null);
			viewHolder.mImage = (ImageView) view.findViewById(R.id.iv_img);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ImageViewHolder) convertView.getTag();
			view = convertView;
		}

		// The stub drawable shows while loading and the error drawable shows if the load fails;
		// loading into the recycled ImageView replaces whatever the cell showed before.
		Glide.with(mContext).load(mImageUrls.get(position))
			.placeholder(R.drawable.img_stub)
			.error(R.drawable.img_error)
			.into(viewHolder.mImage);

		return view;
	}

	static class ImageViewHolder {
		ImageView mImage;
	}

}
