/*
 * Feeds a RecyclerView with one row per DbBlog from the caller's list, and can add one footer row
 * after them. Whether the footer exists depends on two conditions, the showFooter flag and a
 * non-empty list, which getItemViewType and getItemCount both check. enableFooter and
 * disableFooter flip the flag and refresh the view, so both methods are read again together.
 */
package com.velrania.user.module.msg.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.user.R;
import com.velrania.user.db.bean.DbBlog;

import java.util.ArrayList;

/**
 * Recruitment assistant message list with an optional footer.
 */
public class MsgRecruitAssiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; onCreateViewHolder builds an item row for any value other than TYPE_FOOTER.
     */
    private final static int TYPE_ITEM = 1;
    private final static int TYPE_FOOTER = 2;

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Held by reference, so the caller's later edits to this list change the size and footer
     * checks, and the caller must notify the adapter after making them.
     */
    private ArrayList<DbBlog> blogs;

    private boolean showFooter = false;

    public MsgRecruitAssiAdapter(Activity activity, ArrayList<DbBlog> blogs){
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.blogs = blogs;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the last position only when it is switched on and at least one blog
        // exists. For example, 3 blogs with the footer on give 4 rows, and position 3 is the
        // footer; an empty list never shows a footer.
        return showFooter && blogs.size() > 0 && getItemCount() - 1 == position ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_FOOTER:
                viewHolder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
                break;
            default :
                viewHolder = new BlogViewHolder(inflater.inflate(R.layout.item_msg_recruit_assi, null));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        // Uses the same footer test as getItemViewType to pick out the last position.
        if (showFooter && blogs.size() > 0 && position == getItemCount() - 1) {
        }
    }

    @Override
    public int getItemCount() {
        // Must match the condition in getItemViewType, or the last row would be typed as a footer
        // without the extra slot existing, or the reverse.
        return showFooter && blogs.size() > 0 ? blogs.size() + 1 : blogs.size();
    }

    public void enableFooter() {
        showFooter = true;
        // A full refresh is needed because the row count changes by one.
        notifyDataSetChanged();
    }

    public void disableFooter() {
        showFooter = false;
        notifyDataSetChanged();
    }

    /**
     * 博客
     */
    class BlogViewHolder extends RecyclerView.ViewHolder {
        LinearLayout blogLayout;
        HeaderLayout headerView;
        ImageView authIconView;
        TextView nickView;

        public BlogViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            blogLayout = (LinearLayout) view.findViewById(R.id.lly_blog);
            authIconView = (ImageView) view.findViewById(R.id.iv_auth_icon);
            headerView = (HeaderLayout) view.findViewById(R.id.hl);
            nickView = (TextView) view.findViewById(R.id.tv_nick);
        }
    }

    /**
     * 页尾
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {

        }
    }
}
