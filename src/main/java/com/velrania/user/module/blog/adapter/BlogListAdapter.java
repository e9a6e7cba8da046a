/*
 * Feeds a list of blog posts into a RecyclerView. Each DbBlog gets one post row, and a single
 * footer row is added at the end when the footer is switched on and the list is not empty.
 * getItemCount, getItemViewType and onBindViewHolder all work out the footer slot from the same
 * showingFooter flag and list size, so they agree on which position holds the footer. Binding
 * fills a post row with its author, text, counts and images, and adds tap handlers that open the
 * post, its photos or the author's profile, show an owner menu or a report popup, or toggle a like
 * through PraiseApi. Actions that need a signed-in user open LoginForTeacherActivity with TYPE 2
 * instead.
 */
package com.velrania.user.module.blog.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.utils.ScreenUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.GridViewInScroll;
import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.ListViewInScroll;
import com.velrania.user.R;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.common.view.BlogMenuPopup;
import com.velrania.user.common.view.BlogReportPopup;
import com.velrania.user.db.helper.UserSession;
import com.velrania.user.db.bean.DbBlog;
import com.velrania.user.module.blog.ui.BlogActivity;
import com.velrania.user.module.common.api.PraiseApi;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.PhotoViewActivity;
import com.velrania.user.module.home.adapter.BlogCommentAdapter;
import com.velrania.user.module.home.adapter.ImageGridAdapter;
import com.velrania.user.module.home.ui.PersonActivity;
import com.velrania.user.module.home.ui.PersonOtherActivity;
import com.velrania.user.module.login.ui.LoginForTeacherActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The caller's list is stored as given, not copied, so the host can change it and then call a
 * notify method, showFooter or hideFooter to redraw.
 */
public class BlogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values match the literals 1 and 2 returned by getItemViewType and switched on in
     * onCreateViewHolder.
     */
    static final int TYPE_FOOTER = 2;
    static final int TYPE_ITEM = 1;
    Activity activity;
    ArrayList<DbBlog> blogs;
    LayoutInflater inflater;
    /**
     * Adapter position of the last post whose body was tapped; it stays 0 until the first tap and
     * is read back through getLastClickedPosition.
     */
    int lastClickedPosition;
    int screenWidth;
    /**
     * When true and the list is not empty, one extra row is counted after the last post and drawn
     * with the footer layout.
     */
    boolean showingFooter = false;

    /**
     * Holds a post row's views. A holder is reused across posts, so it creates its image grid and
     * comment list adapters once, with empty lists, and binding supplies the data for each post.
     */
    class BlogViewHolder extends RecyclerView.ViewHolder {
        TextView browseCount;
        LinearLayout browseLayout;
        ImageView browseIcon;
        LinearLayout visibilityLayout;
        Context context;
        TextView content;
        TextView dingCount;
        BlogCommentAdapter commentAdapter;
        ListViewInScroll commentList;
        TextView commentCount;
        ImageView commentIcon;
        ImageGridAdapter imageAdapter;
        GridViewInScroll imageGrid;
        ImageView authIcon;
        HeaderLayout header;
        TextView lookMore;
        LinearLayout blogLayout;
        TextView nickName;
        TextView school;
        ImageView dingIcon;
        ImageView reportIcon;
        TextView time;

        /**
         * context must be set before bindViews runs, because the two adapters created there are
         * built from it.
         */
        public BlogViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            bindViews(view);
        }

        private void bindViews(View view) {
            this.blogLayout = (LinearLayout) view.findViewById(R.id.lly_blog);
            this.authIcon = (ImageView) view.findViewById(R.id.iv_auth_icon);
            this.header = (HeaderLayout) view.findViewById(R.id.hl);
            this.dingIcon = (ImageView) view.findViewById(R.id.iv_ding);
            this.commentIcon = (ImageView) view.findViewById(R.id.iv_comment);
            this.nickName = (TextView) view.findViewById(R.id.tv_nick);
            this.school = (TextView) view.findViewById(R.id.tv_school);
            this.time = (TextView) view.findViewById(R.id.tv_time);
            this.reportIcon = (ImageView) view.findViewById(R.id.iv_report);
            this.content = (TextView) view.findViewById(R.id.tv_content);
            this.dingCount = (TextView) view.findViewById(R.id.tv_ding_num);
            this.commentCount = (TextView) view.findViewById(R.id.tv_comment_num);
            this.imageGrid = (GridViewInScroll) view.findViewById(R.id.gvis_img);
            // The grid adapter starts empty; onBindViewHolder replaces its images through
            // setImages each time the row shows another post.
            this.imageAdapter = new ImageGridAdapter(this.context, this.imageGrid, new ArrayList());
            this.imageGrid.setAdapter(this.imageAdapter);
            this.commentList = (ListViewInScroll) view.findViewById(R.id.lvis_comment);
            this.commentAdapter = new BlogCommentAdapter(this.context, this.commentList, new ArrayList());
            this.commentList.setAdapter(this.commentAdapter);
            this.lookMore = (TextView) view.findViewById(R.id.tv_look_more);
            this.visibilityLayout = (LinearLayout) view.findViewById(R.id.lly_visicty);
            this.browseLayout = (LinearLayout) view.findViewById(R.id.lly_browse);
            this.browseIcon = (ImageView) view.findViewById(R.id.iv_browse);
            this.browseCount = (TextView) view.findViewById(R.id.tv_browse_num);
        }
    }

    /**
     * Holder for the footer row; it has no views to look up, and onBindViewHolder leaves the
     * footer position untouched.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
        }
    }

    /**
     * The inflater comes from the activity, and screenWidth takes the first element of the array
     * returned by ScreenUtils.getScreenSize(activity, false).
     */
    public BlogListAdapter(Activity activity, ArrayList<DbBlog> arrayList) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.blogs = arrayList;
        this.screenWidth = ScreenUtils.getScreenSize(activity, false)[0];
    }

    // the last row is the footer while it is shown and the list is not empty
    @Override
    public int getItemViewType(int i) {
        // Returns 2 (footer) only for the last position, and only while the footer is on and the
        // list is not empty; otherwise it returns 1. With 5 posts and the footer on, the count is
        // 6 and position 5 is the footer. With 0 posts, the count is 0 and no footer is drawn.
        return (!this.showingFooter || this.blogs.size() <= 0 || getItemCount() + -1 != i) ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // i is the view type returned by getItemViewType, not a list position; any value other
        // than 2 builds a post row.
        switch (i) {
            case 2:
                return new FooterViewHolder(this.inflater.inflate(R.layout.item_footer, null));
            default:
                return new BlogViewHolder(this.inflater.inflate(R.layout.item_bangdi_blog, null), this.activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // Same footer test as getItemViewType, so the footer position never reaches blogs.get,
        // which would be out of range there; every other position indexes the list directly.
        if (!this.showingFooter || this.blogs.size() <= 0 || i != getItemCount() - 1) {
            final DbBlog dbBlog = this.blogs.get(i);
            BlogViewHolder blogViewHolder = (BlogViewHolder) holder;
            // Only auth values 2 and 5 show the badge; 0 is View.VISIBLE and 8 is View.GONE, which
            // removes the badge from the layout.
            if (dbBlog.getDbUser().getAuth() == 2 || dbBlog.getDbUser().getAuth() == 5) {
                blogViewHolder.authIcon.setVisibility(0);
            } else {
                blogViewHolder.authIcon.setVisibility(8);
            }
            blogViewHolder.nickName.setText(dbBlog.getDbUser().getNickname());
            blogViewHolder.school.setText(dbBlog.getDbUser().getSchool_name());
            blogViewHolder.time.setText(dbBlog.getBlog_time());
            blogViewHolder.time.setVisibility(4);
            blogViewHolder.commentCount.setText(String.valueOf(dbBlog.getBlog_comment_count()));
            blogViewHolder.dingCount.setText(String.valueOf(dbBlog.getBlog_like_count()));
            blogViewHolder.content.setText(StringUtils.formatText(dbBlog.getBlog_body()));
            blogViewHolder.header.setUid(dbBlog.getDbUser().getUid());
            blogViewHolder.header.setName(dbBlog.getDbUser().getNickname());
            blogViewHolder.header.setHeaderUrl(dbBlog.getDbUser().getUser_img_url());
            blogViewHolder.imageAdapter.setImages(dbBlog.getBlog_imgs());
            // The author's uid is compared with the signed-in uid. The owner gets the edit/delete
            // menu only if at least one of those flags is 1, and otherwise gets no icon. Any other
            // viewer gets the report handler.
            if (dbBlog.getDbUser().getUid().equals(UserSession.getUid(this.activity))) {
                if (dbBlog.getBlog_can_edit() == 1 || dbBlog.getBlog_can_delete() == 1) {
                    blogViewHolder.reportIcon.setVisibility(0);
                    blogViewHolder.reportIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new BlogMenuPopup(BlogListAdapter.this.activity, view).show(dbBlog);
                        }
                    });
                } else {
                    blogViewHolder.reportIcon.setVisibility(8);
                }
            } else {
                blogViewHolder.reportIcon.setVisibility(0);
                blogViewHolder.reportIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reporting needs a session. A signed-in viewer gets BlogReportPopup with
                        // the blog id and the author's uid, and anyone else is sent to the login
                        // screen.
                        if (UserSession.isLoggedIn(BlogListAdapter.this.activity)) {
                            new BlogReportPopup(BlogListAdapter.this.activity, view).show(1, dbBlog.getBlog_id(), dbBlog.getDbUser().getUid());
                            return;
                        }
                        Intent intent = new Intent(BlogListAdapter.this.activity, LoginForTeacherActivity.class);
                        intent.putExtra("TYPE", 2);
                        BlogListAdapter.this.activity.startActivity(intent);
                    }
                });
            }
            blogViewHolder.reportIcon.setVisibility(4);
            if (dbBlog.getBlog_user_praise() == 1) {
                blogViewHolder.dingIcon.setImageResource(R.drawable.icon_ding_on);
            } else {
                blogViewHolder.dingIcon.setImageResource(R.drawable.icon_ding);
            }
            // The like icon and count views are captured in final locals, so the asynchronous
            // PraiseApi callback can update this row's views after the request returns.
            final ImageView imageView = blogViewHolder.dingIcon;
            final TextView textView = blogViewHolder.dingCount;
            blogViewHolder.dingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserSession.isLoggedIn(BlogListAdapter.this.activity)) {
                        // The requested state is the opposite of the current one: a post with
                        // praise 1 sends 0 (unlike), and any other value sends 1 (like).
                        int praise = dbBlog.getBlog_user_praise() == 1 ? 0 : 1;
                        PraiseApi.praise(BlogListAdapter.this.activity, UserSession.getUid(BlogListAdapter.this.activity), "blog", dbBlog.getBlog_id(), praise, new ResponseCallback<BaseResponse<String>>(BlogListAdapter.this.activity, true) {
                            @Override
                            public void onResponse(BaseResponse<String> baseResponse) {
                                super.onResponse(baseResponse);
                                // super.onResponse runs first. Only states 0 counts as success;
                                // any other result leaves the model and the views as they were.
                                if (baseResponse.getStates() != 0) {
                                    return;
                                }
                                // On success the local model is flipped to match the server
                                // without reloading. For example, a liked post with 7 likes
                                // becomes unliked with 6, shows icon_ding, and the count view
                                // reads 6.
                                if (dbBlog.getBlog_user_praise() == 1) {
                                    dbBlog.setBlog_user_praise(0);
                                    imageView.setImageResource(R.drawable.icon_ding);
                                    int blog_like_count = dbBlog.getBlog_like_count() - 1;
                                    dbBlog.setBlog_like_count(blog_like_count);
                                    textView.setText(String.valueOf(blog_like_count));
                                    return;
                                }
                                dbBlog.setBlog_user_praise(1);
                                imageView.setImageResource(R.drawable.icon_ding_on);
                                int blog_like_count = dbBlog.getBlog_like_count() + 1;
                                dbBlog.setBlog_like_count(blog_like_count);
                                textView.setText(String.valueOf(blog_like_count));
                            }
                        });
                        return;
                    }
                    Intent intent = new Intent(BlogListAdapter.this.activity, LoginForTeacherActivity.class);
                    intent.putExtra("TYPE", 2);
                    BlogListAdapter.this.activity.startActivity(intent);
                }
            });
            blogViewHolder.blogLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the position captured when this row was bound, then opens
                    // BlogActivity with the blog id under "ID" so the host can later tell which
                    // row was opened.
                    BlogListAdapter.this.lastClickedPosition = i;
                    Intent intent = new Intent(BlogListAdapter.this.activity, BlogActivity.class);
                    intent.putExtra("ID", dbBlog.getBlog_id());
                    BlogListAdapter.this.activity.startActivity(intent);
                }
            });
            blogViewHolder.imageGrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int imagePosition, long id) {
                    // Tapping any grid cell opens the full-screen viewer with every image of the
                    // post, starting at the tapped one.
                    Intent intent = new Intent(BlogListAdapter.this.activity, PhotoViewActivity.class);
                    PhotoList photoList = new PhotoList();
                    ArrayList arrayList = new ArrayList();
                    // Each image URL becomes a PhotoInfo in list order, so imagePosition picks the
                    // same picture in the viewer as the one tapped in the grid.
                    Iterator it = dbBlog.getBlog_imgs().iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setUrl(str);
                        arrayList.add(photoInfo);
                    }
                    photoList.setPhotoInfos(arrayList);
                    intent.putExtra("DATA", photoList);
                    intent.putExtra("IMG_POS", imagePosition);
                    BlogListAdapter.this.activity.startActivity(intent);
                }
            });
            // Opens a profile for signed-in users. If the author is the current user,
            // PersonActivity opens without an id. Otherwise PersonOtherActivity gets the author's
            // uid under "ID". Visitors who are not signed in go to the login screen.
            blogViewHolder.nickName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserSession.isLoggedIn(BlogListAdapter.this.activity)) {
                        Intent intent;
                        if (UserSession.isCurrentUser(BlogListAdapter.this.activity, dbBlog.getDbUser().getUid())) {
                            intent = new Intent(BlogListAdapter.this.activity, PersonActivity.class);
                        } else {
                            intent = new Intent(BlogListAdapter.this.activity, PersonOtherActivity.class);
                            intent.putExtra("ID", dbBlog.getDbUser().getUid());
                        }
                        BlogListAdapter.this.activity.startActivity(intent);
                        return;
                    }
                    Intent intent2 = new Intent(BlogListAdapter.this.activity, LoginForTeacherActivity.class);
                    intent2.putExtra("TYPE", 2);
                    BlogListAdapter.this.activity.startActivity(intent2);
                }
            });
            // The avatar header routes exactly like the nickname above, so both entry points lead
            // to the same profile or login screen.
            blogViewHolder.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserSession.isLoggedIn(BlogListAdapter.this.activity)) {
                        Intent intent;
                        if (UserSession.isCurrentUser(BlogListAdapter.this.activity, dbBlog.getDbUser().getUid())) {
                            intent = new Intent(BlogListAdapter.this.activity, PersonActivity.class);
                        } else {
                            intent = new Intent(BlogListAdapter.this.activity, PersonOtherActivity.class);
                            intent.putExtra("ID", dbBlog.getDbUser().getUid());
                        }
                        BlogListAdapter.this.activity.startActivity(intent);
                        return;
                    }
                    Intent intent2 = new Intent(BlogListAdapter.this.activity, LoginForTeacherActivity.class);
                    intent2.putExtra("TYPE", 2);
                    BlogListAdapter.this.activity.startActivity(intent2);
                }
            });
            // The literal is compared to the field, so a null visibility value hides the layout
            // instead of throwing; only the string "2" shows it.
            if ("2".equals(dbBlog.getBlog_visicty())) {
                blogViewHolder.visibilityLayout.setVisibility(0);
            } else {
                blogViewHolder.visibilityLayout.setVisibility(8);
            }
            blogViewHolder.browseCount.setText(String.valueOf(dbBlog.getBlog_browse_count()));
        }
    }

    @Override
    public int getItemCount() {
        // Adds one to the post count for the footer only when it is on and there is at least one
        // post. For example, 10 posts with the footer on gives 11, and 0 posts always gives 0.
        return (!this.showingFooter || this.blogs.size() <= 0) ? this.blogs.size() : this.blogs.size() + 1;
    }

    /**
     * notifyDataSetChanged is needed because turning the footer on changes the item count and the
     * type of the last position.
     */
    public void showFooter() {
        this.showingFooter = true;
        notifyDataSetChanged();
    }

    /**
     * Turning the footer off drops the extra row, and the full refresh makes RecyclerView forget
     * the old footer position.
     */
    public void hideFooter() {
        this.showingFooter = false;
        notifyDataSetChanged();
    }

    /**
     * Returns the position recorded when a post body was last tapped, or 0 if none has been
     * tapped.
     */
    public int getLastClickedPosition() {
        return this.lastClickedPosition;
    }
}
