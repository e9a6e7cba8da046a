/*
 * Feeds a scroll-embedded list with a blog's comments. When the blog has more than three comments
 * in total, it adds one footer row that shows the total count. setComments replaces the data,
 * records the total and the blog id, and shows or hides the list. getView then binds either a
 * comment or the footer, and every row opens the blog page for the stored id.
 */
package com.velrania.teacher.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.weight.ListViewInScroll;
import com.velrania.teacher.R;
import com.velrania.teacher.module.blog.entity.CommentDetailVO;
import com.velrania.teacher.module.blog.ui.BlogActivity;

import java.util.ArrayList;

public class BlogCommentListAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater mInflater;
	ListViewInScroll mListView;
	ArrayList<CommentDetailVO> mComments;
	/**
	 * True when the total passed to setComments is greater than three; it adds the footer slot in
	 * getCount and selects the footer branch in getView.
	 */
	boolean mHasMore = false;
	int mTotalCount;
	String mBlogId;

	public BlogCommentListAdapter(Context context, ListViewInScroll listView, ArrayList<CommentDetailVO> comments) {
		mContext = context;
		mListView = listView;
		mInflater = LayoutInflater.from(context);
		mComments = comments;
	}

	/**
	 * Copies the given comments into the adapter's own list rather than keeping the caller's list,
	 * and hides the list view for null or empty input. Example: totalCount 10 with three comments
	 * gives mHasMore true and getCount 4, with position 3 as the footer.
	 */
	public void setComments(ArrayList<CommentDetailVO> comments, int totalCount, String blogId) {
		mTotalCount = totalCount;
		mBlogId = blogId;
		mHasMore = totalCount > 3;
		// The constructor may have received null, so a list is created before clear and addAll
		// run.
		if (null == mComments) {
			mComments = new ArrayList<>();
		}
		mComments.clear();
		if (null != comments && comments.size() > 0) {
			mComments.addAll(comments);
			mListView.setVisibility(View.VISIBLE);
		} else {
			mListView.setVisibility(View.GONE);
		}
		notifyDataSetChanged();
		mListView.invalidateViews();
	}

	@Override
	public int getCount() {
		// The footer takes one slot after the last comment, so while mHasMore is set, positions
		// run from 0 to size inclusive.
		return mHasMore ? mComments.size() + 1 : mComments.size();
	}

	@Override
	public Object getItem(int position) {
		return mComments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder viewHolder;
		View view;
		// Rows are recycled, and the holder caches the child views so findViewById runs only when
		// a row is first inflated.
		if (convertView == null) {
			viewHolder = new CommentViewHolder();
			view = mInflater.inflate(R.layout.item_bangdi_comment, null);
			viewHolder.mLayout = (LinearLayout) view.findViewById(R.id.lly_comment);
			viewHolder.mNameText = (TextView) view.findViewById(R.id.tv_name);
			viewHolder.mCommentText = (TextView) view.findViewById(R.id.tv_comment);
			viewHolder.mReplyText = (TextView) view.findViewById(R.id.tv_replay);
			view.setTag(viewHolder);
		} else {
			viewHolder = (CommentViewHolder) convertView.getTag();
			view = convertView;
		}

		// The last position is the footer only while mHasMore holds; it hides the name, clears the
		// reply field and puts the total count into the comment text.
		if (mHasMore && position == getCount() - 1) {
			viewHolder.mNameText.setVisibility(View.GONE);
			viewHolder.mReplyText.setText("");
			viewHolder.mCommentText.setText("查看全部评论(" + mTotalCount + "条)");
		} else {
			final CommentDetailVO comment = mComments.get(position);
			// Visibility is restored here because a recycled row may have been the footer, which
			// hid the name.
			viewHolder.mNameText.setVisibility(View.VISIBLE);
			viewHolder.mNameText.setText(comment.getCommentUsername() + "：");
			// An isReply value of 1 adds an @-prefix naming the user being replied to; otherwise
			// the field is cleared so text from a recycled row does not linger.
			if (comment.getIsReply() == 1) {
				viewHolder.mReplyText.setText("@" + comment.getReplayToUsername() + "：");
			} else {
				viewHolder.mReplyText.setText("");
			}
			viewHolder.mCommentText.setText(com.hyphenate.easeui.utils.EaseSmileUtils.getSmiledText(mContext, comment.getCommentBody()));
		}

		// Set on every bind, footer included, so any row opens BlogActivity with the blog id from
		// the latest setComments call.
		viewHolder.mLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, BlogActivity.class);
				intent.putExtra("ID", mBlogId);
				mContext.startActivity(intent);
			}
		});

		return view;
	}

	static class CommentViewHolder {
		LinearLayout mLayout;
		TextView mNameText;
		TextView mCommentText;
		TextView mReplyText;
	}

}
