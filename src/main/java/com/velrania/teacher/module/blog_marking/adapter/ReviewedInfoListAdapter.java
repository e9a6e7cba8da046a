/*
 * Lists the review and return records of a weekly log inside a ListViewInScroll. The constructor
 * takes its first list directly from reviewedInfoOld.getList(). updateData later refills that same
 * list object, keeps only records with status 1 or 3, and shows or hides the list view. getView
 * fills each row with the teacher name plus an action suffix, the review time, and score and
 * comment sections that are hidden when empty.
 */
package com.velrania.teacher.module.blog_marking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.ListViewInScroll;
import com.velrania.teacher.R;
import com.velrania.teacher.module.blog.entity.BlogDetailVO;

import java.util.ArrayList;

public class ReviewedInfoListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    // 当前周志
    private BlogDetailVO.ReviewedInfoOld reviewedInfoOld;
    // 批阅/退回 的所有信息
    private ArrayList<BlogDetailVO.ReviewedInfo> reviewedInfos;
    private boolean readOnly;
    /**
     * The view this adapter feeds; updateData changes its visibility and invalidates it directly.
     */
    private ListViewInScroll listView;

    public ReviewedInfoListAdapter(Context context, ListViewInScroll listView, BlogDetailVO.ReviewedInfoOld reviewedInfoOld,
                                   boolean readOnly) {
        this.context = context;
        this.listView = listView;
        this.inflater = LayoutInflater.from(context);
        this.reviewedInfoOld = reviewedInfoOld;
        // reviewedInfoOld must not be null, since getList is called on it. The returned list is
        // used as is, so updateData's clear and refill also change it.
        this.reviewedInfos = reviewedInfoOld.getList();
        this.readOnly = readOnly;
    }

    public void updateData(ArrayList<BlogDetailVO.ReviewedInfo> reviewedInfos, BlogDetailVO.ReviewedInfoOld reviewedInfoOld) {
        this.reviewedInfoOld = reviewedInfoOld;
        // Created only when the constructor got a null list. After that, the same list object is
        // cleared and refilled on every call.
        if (this.reviewedInfos == null) {
            this.reviewedInfos = new ArrayList<>();
        }
        this.reviewedInfos.clear();
        // Visibility follows the unfiltered input. For example, two records with statuses 1 and 2
        // show the view with one row, and a null or empty input hides it.
        if (reviewedInfos != null && reviewedInfos.size() > 0) {
            for (BlogDetailVO.ReviewedInfo reviewedInfo : reviewedInfos) {
                if (reviewedInfo.getReviewedStatus() == 1 || reviewedInfo.getReviewedStatus() == 3) {
                    this.reviewedInfos.add(reviewedInfo);
                }
            }
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
        notifyDataSetChanged();
        // invalidateViews after notifyDataSetChanged makes the list view redraw the rows it
        // already shows.
        listView.invalidateViews();
    }

    @Override
    public int getCount() {
        // Returns 0 when the constructor received a null list and updateData has not run yet.
        return (reviewedInfos == null) ? 0 : reviewedInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return reviewedInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReviewedInfoHolder holder;
        View view = convertView;
        // Child views are found once per inflated row and cached in the holder tag.
        if (view == null) {
            holder = new ReviewedInfoHolder();
            view = inflater.inflate(R.layout.item_blog_marking, null);
            holder.root = (LinearLayout) view.findViewById(R.id.lly_blog_marking);
            holder.scoreLayout = (LinearLayout) view.findViewById(R.id.lly_marking_score);
            holder.contentLayout = (LinearLayout) view.findViewById(R.id.lly_marking_content);
            holder.nameView = (TextView) view.findViewById(R.id.tv_blog_marking_name);
            holder.timeView = (TextView) view.findViewById(R.id.tv_blog_marking_time);
            holder.scoreView = (TextView) view.findViewById(R.id.tv_blog_marking_score);
            holder.contentView = (TextView) view.findViewById(R.id.tv_blog_marking_content);
            holder.contentLabelView = (TextView) view.findViewById(R.id.tv_blog_marking_content_lab);
            holder.editButton = (ImageView) view.findViewById(R.id.iv_edit);
            holder.deleteButton = (ImageView) view.findViewById(R.id.iv_delete);
            view.setTag(holder);
        } else {
            holder = (ReviewedInfoHolder) view.getTag();
        }
        BlogDetailVO.ReviewedInfo reviewedInfo = reviewedInfos.get(position);
        // The comment label text is set in code on every bind.
        holder.contentLabelView.setText("评语：");
        // Only statuses 1 and 3 get a suffix, matching the records that updateData keeps.
        switch (reviewedInfo.getReviewedStatus()) {
            // 批阅
            case 1:
                holder.nameView.setText(reviewedInfo.getReviewedTeacherName() + "老师批阅");
                break;
            // 退回
            case 3:
                holder.nameView.setText(reviewedInfo.getReviewedTeacherName() + "老师退回");
                break;
        }
        holder.timeView.setText(reviewedInfo.getReviewedTime());
        // Score and comment each clear their text and hide their section when empty, so a reused
        // row never shows a previous record's values.
        if (StringUtils.isNotEmpty(reviewedInfo.getReviewedFraction())) {
            holder.scoreView.setText(reviewedInfo.getReviewedFraction());
            holder.scoreLayout.setVisibility(View.VISIBLE);
        } else {
            holder.scoreView.setText("");
            holder.scoreLayout.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(reviewedInfo.getReviewedContent())) {
            holder.contentView.setText(reviewedInfo.getReviewedContent());
            holder.contentLayout.setVisibility(View.VISIBLE);
        } else {
            holder.contentView.setText("");
            holder.contentLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Holds a row's child views, including the edit and delete icons that getView looks up.
     */
    static class ReviewedInfoHolder {
        LinearLayout root;
        LinearLayout scoreLayout;
        LinearLayout contentLayout;
        TextView nameView;
        TextView timeView;
        TextView scoreView;
        TextView contentLabelView;
        TextView contentView;
        ImageView editButton;
        ImageView deleteButton;
    }

}
