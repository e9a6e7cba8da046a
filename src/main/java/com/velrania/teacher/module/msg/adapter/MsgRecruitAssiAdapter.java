/*
 * Recycler adapter for a list of DbBlog entries that can add one footer row after them. showFooter
 * and hideFooter switch the flag that getItemCount, getItemViewType and onBindViewHolder all
 * check, and then trigger a full refresh. onCreateViewHolder inflates either a footer view or a
 * blog row depending on the view type.
 */
package com.velrania.teacher.module.msg.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.db.bean.DbBlog;

import java.util.ArrayList;

public class MsgRecruitAssiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view types: one for blog rows and one for the single trailing footer.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private LayoutInflater inflater;
    private ArrayList<DbBlog> blogs;
    /**
     * Starts false in the constructor, so no footer is counted until showFooter is called.
     */
    private boolean footerVisible;
    private Activity activity;

    public MsgRecruitAssiAdapter(Activity context, ArrayList<DbBlog> blogs) {
        this.footerVisible = false;
        this.activity = context;
        inflater = LayoutInflater.from(context);
        this.blogs = blogs;
    }

    public void hideFooter() {
        this.footerVisible = false;
        // Calls notifyDataSetChanged because toggling the footer changes the item count by one.
        notifyDataSetChanged();
    }

    public void showFooter() {
        this.footerVisible = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The footer counts only when it is enabled and at least one blog exists. For example, 5
        // blogs with the footer on gives 6 rows, while an empty list gives 0 even with the footer
        // on.
        return (footerVisible && blogs.size() > 0) ? blogs.size() + 1 : blogs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position. With 5 blogs and the footer on, position 5 is
        // the footer and positions 0 to 4 are blogs.
        if (footerVisible && blogs.size() > 0 && getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Neither the footer nor the blog items bind any data here
        if (footerVisible && blogs.size() > 0 && (position == getItemCount() - 1)) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type from getItemViewType decides the layout: item_footer for the footer and
        // item_msg_recruit_assi for every blog row.
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
        } else {
            return new BlogViewHolder(inflater.inflate(R.layout.item_msg_recruit_assi, null));
        }
    }

    class BlogViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        ImageView authIcon;
        HeaderLayout header;
        TextView nick;

        public BlogViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {
            layout = (LinearLayout) view.findViewById(R.id.lly_blog);
            authIcon = (ImageView) view.findViewById(R.id.iv_auth_icon);
            header = (HeaderLayout) view.findViewById(R.id.hl);
            nick = (TextView) view.findViewById(R.id.tv_nick);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {
        }
    }

}
