/*
 * Shows area names in a RecyclerView and reports which one was tapped. Each row is inflated from
 * item_area_list and gets its text from getAddressName. A tap on the row layout passes the bound
 * AreaInfoVO to the listener if one is set. A null list counts as empty.
 */
package com.velrania.teacher.module.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.AreaInfoVO;

import java.util.ArrayList;

/**
 * @Package com.velrania.teacher.module.common.adapter
 */
public class AreaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	ArrayList<AreaInfoVO> items;
	Context context;
	AreaItemListener listener;

	public AreaListAdapter(Context context, ArrayList<AreaInfoVO> items) {
		this.items = items;
		this.context = context;
	}

	public void setOnItemClickListener(AreaItemListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// The item is captured at each bind, so a recycled row reports the item it was bound to
		// most recently.
		final AreaInfoVO item = items.get(position);
		if (viewHolder instanceof AreaViewHolder) {
			AreaViewHolder holder = (AreaViewHolder) viewHolder;
			holder.textView.setText(item.getAddressName());
			// The listener field is read at tap time, so a listener set after binding still
			// receives taps; with none set, taps do nothing.
			holder.layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) listener.onItemClick(item);
				}
			});
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// With a null parent, the layout params of the row's XML root are not applied against the
		// RecyclerView.
		View view = View.inflate(context, R.layout.item_area_list, null);
		return new AreaViewHolder(view);
	}

	class AreaViewHolder extends RecyclerView.ViewHolder {
		LinearLayout layout;
		TextView textView;

		public AreaViewHolder(View view) {
			super(view);
			bindViews(view);
		}

		private void bindViews(View view) {
			layout = (LinearLayout) view.findViewById(R.id.lly_area);
			textView = (TextView) view.findViewById(R.id.tv_area);
		}
	}

	public interface AreaItemListener {
		void onItemClick(AreaInfoVO area);
	}
}
