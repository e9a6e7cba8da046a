/*
 * Shows grade names in a RecyclerView and reports which grade was tapped. Rows are inflated from
 * the shared item_area_list layout, with text from getGradeName. A tap on the row layout passes
 * the bound GradeInfoVO to the listener when one is set, and a null list counts as empty.
 */
package com.velrania.teacher.module.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.GradeInfoVO;

import java.util.ArrayList;

/**
 * @Package com.velrania.teacher.module.common.adapter
 */
public class GradeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	ArrayList<GradeInfoVO> items;
	Context context;
	GradeItemListener listener;

	public GradeListAdapter(Context context, ArrayList<GradeInfoVO> items) {
		this.items = items;
		this.context = context;
	}

	public void setOnItemClickListener(GradeItemListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// Captured at each bind, so a recycled row reports the grade it was bound to most
		// recently.
		final GradeInfoVO item = items.get(position);
		if (viewHolder instanceof GradeViewHolder) {
			GradeViewHolder holder = (GradeViewHolder) viewHolder;
			holder.textView.setText(item.getGradeName());
			// The listener is read when the tap happens, so one set after binding still gets taps;
			// with none set, taps are dropped.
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
		// Inflated with a null parent, so the row root's XML layout params are not applied against
		// the RecyclerView.
		View view = View.inflate(context, R.layout.item_area_list, null);
		return new GradeViewHolder(view);
	}

	class GradeViewHolder extends RecyclerView.ViewHolder {
		LinearLayout layout;
		TextView textView;

		public GradeViewHolder(View view) {
			super(view);
			bindViews(view);
		}

		private void bindViews(View view) {
			layout = (LinearLayout) view.findViewById(R.id.lly_area);
			textView = (TextView) view.findViewById(R.id.tv_area);
		}
	}

	public interface GradeItemListener {
		void onItemClick(GradeInfoVO grade);
	}
}
