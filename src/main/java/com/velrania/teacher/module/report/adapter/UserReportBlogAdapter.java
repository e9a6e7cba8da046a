/*
 * Shows DbBlog entries as single-choice radio rows, each with a label icon picked from its blog
 * type and the blog title, plus an optional footer row after the last entry. The caller passes the
 * list and the starting selected index, toggles the footer with showFooter and hideFooter, and
 * reads the choice back through getSelectedPosition. Selection lives only in this adapter; a tap
 * moves it and redraws every row.
 */
package com.velrania.teacher.module.report.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.db.bean.DbBlog;

import java.util.ArrayList;

public class UserReportBlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private boolean showFooter = false;

    private LayoutInflater inflater;
    private ArrayList<DbBlog> blogs;
    private Activity activity;
    /**
     * Index into blogs of the marked row; it starts at the constructor value and is changed only
     * by taps, never cleared.
     */
    private int selectedPosition = 0;

    public UserReportBlogAdapter(Activity activity, ArrayList<DbBlog> blogs, int selectedPosition) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.blogs = blogs;
        this.selectedPosition = selectedPosition;
    }

    public void hideFooter() {
        this.showFooter = false;
        notifyDataSetChanged();
    }

    public void showFooter() {
        this.showFooter = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The footer slot is added only for a non-empty list: 5 blogs with the footer shown give a
        // count of 6 with the footer at position 5, while 0 blogs stay at 0.
        return showFooter && blogs.size() > 0 ? blogs.size() + 1 : blogs.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showFooter && blogs.size() > 0 && getItemCount() - 1 == position)
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer has nothing to bind, and returning here keeps blogs.get from being called one
        // past the last index.
        if (showFooter && blogs.size() > 0 && position == getItemCount() - 1) {
            return;
        }

        BlogViewHolder viewHolder = (BlogViewHolder) holder;
        DbBlog blog = blogs.get(position);

        // Blog types 0, 1 and 2 each map to their own label drawable.
        switch (blog.getBlog_type()) {
            case 0:
                viewHolder.ivLab.setImageResource(R.drawable.blog_marking_list_ri);
                break;
            case 1:
                viewHolder.ivLab.setImageResource(R.drawable.blog_marking_list_zhou);
                break;
            case 2:
                viewHolder.ivLab.setImageResource(R.drawable.blog_marking_list_yue);
                break;
        }
        viewHolder.tvKey.setText(blog.getBlog_title());
        // The radio icon is set from selectedPosition on every bind, so a recycled holder shows
        // the current choice.
        if (selectedPosition == position) {
            viewHolder.ivRadio.setImageResource(R.drawable.circle_choose_icon_selected);
        } else {
            viewHolder.ivRadio.setImageResource(R.drawable.circle_choose_icon_default);
        }
        // The listener captures the bind-time position; a tap stores it and refreshes all rows so
        // the previous radio is redrawn unselected.
        viewHolder.rlyRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Any view type other than TYPE_FOOTER falls through to a blog row.
        switch (viewType) {
            case TYPE_ITEM:
            default:
                View itemView = inflater.inflate(R.layout.item_user_report_blog, null);
                viewHolder = new BlogViewHolder(itemView);
                break;
            case TYPE_FOOTER:
                View viewFooter = inflater.inflate(R.layout.item_footer, null);
                viewHolder = new FooterViewHolder(viewFooter);
                break;
        }
        return viewHolder;
    }


    class BlogViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlyRadio;
        TextView tvKey;
        ImageView ivRadio;
        ImageView ivLab;

        public BlogViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            rlyRadio = (RelativeLayout) view.findViewById(R.id.rly_radio);
            tvKey = (TextView) view.findViewById(R.id.tv_key);
            ivRadio = (ImageView) view.findViewById(R.id.iv_radio);
            ivLab = (ImageView) view.findViewById(R.id.iv_lab);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }
        private void bindViews(View view) {
        }
    }

    /**
     * Returns the index currently marked, to be looked up in the caller's blogs list.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
