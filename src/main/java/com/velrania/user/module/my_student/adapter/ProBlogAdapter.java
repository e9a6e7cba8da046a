/*
 * Shows each ProBlogEntity as one card with its name, an optional post line, and daily, weekly and
 * monthly counts. There is a single view type, so every row is created as a BlogViewHolder and
 * filled in onBindViewHolder from the entity's detail object. The adapter keeps the caller's list
 * by reference and handles no clicks.
 */
package com.velrania.user.module.my_student.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvabex.utils.StringUtils;
import com.velrania.user.R;
import com.velrania.user.module.my_student.entity.ProBlogDetailEntity;
import com.velrania.user.module.my_student.entity.ProBlogEntity;

import java.util.List;

public class ProBlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private LayoutInflater inflater;
	private List<ProBlogEntity> blogs;

	public ProBlogAdapter(Context context, List<ProBlogEntity> blogs) {
		inflater = LayoutInflater.from(context);
		this.blogs = blogs;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		//创建View，加载布局
		RecyclerView.ViewHolder holder = null;
		// viewType is ignored because the adapter has only one row layout.
		holder = new BlogViewHolder(inflater.inflate(R.layout.item_pro_blog, null));
		return holder;
	}

	/**
	 * 数据的绑定显示
	 */
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof BlogViewHolder) {
			BlogViewHolder blogHolder = (BlogViewHolder) holder;
			ProBlogEntity entity = blogs.get(position);
			blogHolder.tvTitle.setText(entity.getName());
			// The post line is hidden when there is no detail object or its post is empty, so a
			// recycled card never shows a stale post.
			if (entity.getObj() == null || StringUtils.isEmpty((CharSequence) entity.getObj().getPost())) {
				blogHolder.tvPost.setVisibility(View.GONE);
			} else {
				blogHolder.tvPost.setVisibility(View.VISIBLE);
				blogHolder.tvPost.setText(entity.getObj().getPost());
			}
			ProBlogDetailEntity obj = entity.getObj();
			if (obj != null) {
				// Each period shows its count only when its need flag is true; for example,
				// needDaily true with dailyCount 3 shows "3". Otherwise that period shows the same
				// fixed text.
				if (obj.isNeedDaily()) {
					blogHolder.tvDailyNum.setText(String.valueOf(obj.getDailyCount()));
				} else {
					blogHolder.tvDailyNum.setText("\u65e0\u9700\u63d0\u4ea4");
				}
				if (obj.isNeedWeek()) {
					blogHolder.tvWeekNum.setText(String.valueOf(obj.getWeekCount()));
				} else {
					blogHolder.tvWeekNum.setText("\u65e0\u9700\u63d0\u4ea4");
				}
				if (obj.isNeedMonth()) {
					blogHolder.tvMonthNum.setText(String.valueOf(obj.getMonthCount()));
				} else {
					blogHolder.tvMonthNum.setText("\u65e0\u9700\u63d0\u4ea4");
				}
			} else {
				// Without a detail object all three periods fall back to the fixed text, which
				// also overwrites counts left on a recycled card.
				blogHolder.tvDailyNum.setText("\u65e0\u9700\u63d0\u4ea4");
				blogHolder.tvWeekNum.setText("\u65e0\u9700\u63d0\u4ea4");
				blogHolder.tvMonthNum.setText("\u65e0\u9700\u63d0\u4ea4");
			}
		}
	}

	/**
	 * 返回的Item的总数目
	 */
	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return blogs == null ? 0 : blogs.size();
	}

	/**
	 * ViewHolder
	 */
	class BlogViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout rly;
		TextView tvTitle;
		LinearLayout llyDaily;
		TextView tvDailyNum;
		LinearLayout llyWeek;
		TextView tvWeekNum;
		LinearLayout llyMonth;
		TextView tvMonthNum;
		TextView tvPost;

		public BlogViewHolder(View itemView) {
			super(itemView);
			bindViews(itemView);
		}

		private void bindViews(View view) {
			rly = (RelativeLayout) view.findViewById(R.id.rly);
			tvTitle = (TextView) view.findViewById(R.id.tv_title);
			tvPost = (TextView) view.findViewById(R.id.tv_post);
			llyDaily = (LinearLayout) view.findViewById(R.id.lly_daily);
			tvDailyNum = (TextView) view.findViewById(R.id.tv_daily_num);
			llyWeek = (LinearLayout) view.findViewById(R.id.lly_week);
			tvWeekNum = (TextView) view.findViewById(R.id.tv_week_num);
			llyMonth = (LinearLayout) view.findViewById(R.id.lly_month);
			tvMonthNum = (TextView) view.findViewById(R.id.tv_month_num);
		}
	}
}
