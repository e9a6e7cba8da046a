/*
 * Shows one shared list of Blog items in a RecyclerView where each entry is drawn either as a full
 * blog card or as a comment row, depending on its own type field, with an optional loading footer
 * appended after the last entry. onBindViewHolder fills recycled holders from the entry at the
 * same position and wires click handlers that send users to login, profile, report, edit menu or
 * praise actions. Blog cards render their body in an embedded WebView: loadContent stores the HTML
 * in the holder's JS bridge before a fixed asset page is loaded, and that page is told to display
 * it once loading finishes. Praise results update the Blog model first and touch the recycled
 * views only if they still show that Blog.
 */
package com.velrania.user.module.blog.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.GridViewInScroll;
import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.ListViewInScroll;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.velrania.user.R;
import com.velrania.user.util.WebViewUtils;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.common.interfaces.WebJsBridge;
import com.velrania.user.common.view.BlogMenuPopup;
import com.velrania.user.common.view.BlogReportPopup;
import com.velrania.user.common.view.ConfirmDialog;
import com.velrania.user.db.helper.UserSession;
import com.velrania.user.module.blog.entity.Blog;
import com.velrania.user.module.blog_marking.adapter.ReviewedInfoAdapter;
import com.velrania.user.module.common.api.PraiseApi;
import com.velrania.user.module.common.ui.AdDetailActivity;
import com.velrania.user.module.home.adapter.BlogCommentAdapter;
import com.velrania.user.module.home.adapter.ImageGridAdapter;
import com.velrania.user.module.home.entity.BangDiListBlog;
import com.velrania.user.module.home.entity.BannerList;
import com.velrania.user.module.home.ui.PersonActivity;
import com.velrania.user.module.home.ui.PersonOtherActivity;
import com.velrania.user.module.login.ui.LoginForTeacherActivity;

import java.util.ArrayList;

/**
 * Holds the caller's list by reference, so entries added or removed outside must be followed by a
 * notify call; the footer row is counted in getItemCount but has no entry in the list.
 */
public class BlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created lazily by showDialog and then reused for every later message.
     */
    ConfirmDialog dialog;
    /**
     * Receives taps on a comment row; may be null, in which case the tap does nothing.
     */
    OnBlogClickListener listener;

    public interface OnBlogClickListener {
        void onBlogClick(Blog blog);
    }

    /**
     * Used as the Context for inflating, starting screens, session lookups and toasts, and as the
     * host for popups.
     */
    Activity activity;
    ArrayList<Blog> blogs;
    LayoutInflater inflater;

    final static int TYPE_COMMENT = 1;
    final static int TYPE_BLOG = 2;
    final static int TYPE_FOOTER = 3;

    /**
     * Changed only through showFooter and hideFooter, which each refresh the whole list.
     */
    boolean footerVisible = false;
    /**
     * Also read by BlogViewHolder when it builds its ReviewedInfoAdapter, and it forces the review
     * section to show on every blog card.
     */
    private boolean reviewMode;

    /**
     * The list is kept as given, not copied; the inflater is built once from the activity and
     * shared by all holders.
     */
    public BlogAdapter(Activity activity, ArrayList<Blog> blogs, boolean reviewMode) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.blogs = blogs;
        this.reviewMode = reviewMode;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // The footer is only the last position, and only when the list is non-empty; for example
        // with 5 entries and the footer on, position 5 is the footer while positions 0 to 4 read
        // from the list.
        if (footerVisible && blogs.size() > 0 && getItemCount() - 1 == position) {
            type = TYPE_FOOTER;
        } else {
            // 条目类型 1 为博客，其余为评论
            switch (blogs.get(position).getType()) {
                case 1:
                    type = TYPE_BLOG;
                    break;
                default:
                    type = TYPE_COMMENT;
                    break;
            }
        }
        return type;
    }

    /**
     * Inflates without a parent, so layout params from the row root are not applied against the
     * RecyclerView; the default branch handles TYPE_BLOG.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case TYPE_COMMENT:
                view = inflater.inflate(R.layout.item_blog_comment, null);
                viewHolder = new CommentViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = inflater.inflate(R.layout.item_footer, null);
                viewHolder = new FooterViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_bangdi_blog, null);
                // Blog holders need the activity because their WebView, JS bridge and nested
                // adapters are built in the constructor.
                viewHolder = new BlogViewHolder(view, activity);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has nothing to bind, and reading blogs.get at this position would be one past
        // the end of the list.
        if (footerVisible && blogs.size() > 0 && position == getItemCount() - 1) {
            return;
        }
        // Final so the click handlers and the praise callback created below can capture the entry
        // bound at this moment.
        final Blog blog = blogs.get(position);
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder comment = (CommentViewHolder) holder;
            comment.header.setUid(blog.getComment().getComment_uid());
            comment.header.setName(blog.getComment().getComment_username());
            comment.header.setHeaderUrl(blog.getComment().getComment_user_img_url());
            // Profile routing used by every name and avatar below: a logged-out user is sent to
            // the login screen with TYPE 2; tapping one's own id opens the own-profile screen;
            // another user's profile opens only for a certified viewer, otherwise a toast explains
            // the restriction.
            comment.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserSession.isLogin(activity)) {
                        // 未登录，提示登录
                        Intent login = new Intent(activity, LoginForTeacherActivity.class);
                        login.putExtra("TYPE", 2);
                        activity.startActivity(login);
                    } else {
                        if (UserSession.isSelf(activity, blog.getComment().getComment_uid())) {
                            Intent intent = new Intent(activity, PersonActivity.class);
                            activity.startActivity(intent);
                        } else {
                            if (UserSession.isCertified()) {
                                Intent intent = new Intent(activity, PersonOtherActivity.class);
                                intent.putExtra("ID", blog.getComment().getComment_uid());
                                activity.startActivity(intent);
                            } else {
                                ToastUtil.show(activity, "该功能目前仅对云帆合作院校的认证学生开放，您还未认证，请先进行学籍认证");
                            }
                        }
                    }
                }
            });
            comment.nick.setText(blog.getComment().getComment_username());
            comment.nick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserSession.isLogin(activity)) {
                        // 未登录，提示登录
                        Intent login = new Intent(activity, LoginForTeacherActivity.class);
                        login.putExtra("TYPE", 2);
                        activity.startActivity(login);
                    } else {
                        if (UserSession.isSelf(activity, blog.getComment().getComment_uid())) {
                            Intent intent = new Intent(activity, PersonActivity.class);
                            activity.startActivity(intent);
                        } else {
                            if (UserSession.isCertified()) {
                                Intent intent = new Intent(activity, PersonOtherActivity.class);
                                intent.putExtra("ID", blog.getComment().getComment_uid());
                                activity.startActivity(intent);
                            } else {
                                ToastUtil.show(activity, "该功能目前仅对云帆合作院校的认证学生开放，您还未认证，请先进行学籍认证");
                            }
                        }
                    }

                }
            });
            comment.time.setText(blog.getComment().getComment_time());
            // Hands the whole entry to the outside listener; the adapter itself does nothing else
            // on a comment tap.
            comment.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBlogClick(blog);
                    }
                }
            });
            // A reply shows "@name：" before the body and routes taps to the replied-to user's id
            // instead of the commenter's.
            if (blog.getComment().getIs_reply() == 1) {
                comment.replyTo.setText("@" + blog.getComment().getReplay_to_username() + "：");
                comment.replyTo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserSession.isLogin(activity)) {
                            // 未登录，提示登录
                            Intent login = new Intent(activity, LoginForTeacherActivity.class);
                            login.putExtra("TYPE", 2);
                            activity.startActivity(login);
                        } else {
                            if (UserSession.isSelf(activity, blog.getComment().getComment_to_uid())) {
                                Intent intent = new Intent(activity, PersonActivity.class);
                                activity.startActivity(intent);
                            } else {
                                if (UserSession.isCertified()) {
                                    Intent intent = new Intent(activity, PersonOtherActivity.class);
                                    intent.putExtra("ID", blog.getComment().getComment_to_uid());
                                    activity.startActivity(intent);
                                } else {
                                    ToastUtil.show(activity, "该功能目前仅对云帆合作院校的认证学生开放，您还未认证，请先进行学籍认证");
                                }
                            }
                        }
                    }
                });
            } else {
                // Both text and listener are reset because holders are recycled; otherwise a plain
                // comment could keep an earlier row's "@name" and its click target.
                comment.replyTo.setText("");
                comment.replyTo.setOnClickListener(null);
            }

            comment.body.setText(com.hyphenate.easeui.c.d.a(activity, blog.getComment().getComment_body()));

        } else if (holder instanceof BlogViewHolder) {
            final BlogViewHolder bangdi = (BlogViewHolder) holder;
            // 显示认证标记
            if (blog.getBlog().getDbUser().getAuth() == 2
                    || blog.getBlog().getDbUser().getAuth() == 5) {
                bangdi.authIcon.setVisibility(View.VISIBLE);
            } else {
                bangdi.authIcon.setVisibility(View.GONE);
            }

            bangdi.nick.setText(blog.getBlog().getDbUser().getNickname());
            bangdi.school.setText(blog.getBlog().getDbUser().getSchool_name());
            bangdi.time.setText(blog.getBlog().getBlog_time());
            // The plain-text view is always hidden and the WebView always used, so content is
            // rendered as HTML for every card.
            bangdi.content.setVisibility(View.GONE);
            bangdi.webView.setVisibility(View.VISIBLE);
            // Stored in the bridge before loadUrl so that, when the asset page finishes loading,
            // onPageFinished finds non-empty content and calls show() in the page; an empty body
            // skips that call.
            bangdi.loadContent(blog.getBlog().getBlog_detail());
            bangdi.webView.loadUrl("file:///android_asset/info.html");
            bangdi.title.setVisibility(View.VISIBLE);
            bangdi.title.setText(blog.getBlog().getBlog_title());
            bangdi.commentCount.setText(String.valueOf(blog.getBlog().getBlog_comment_count()));
            bangdi.dingCount.setText(String.valueOf(blog.getBlog().getBlog_like_count()));
            if (blog.getBlog().getBlog_user_praise() == 1) {
                bangdi.dingIcon.setImageResource(R.drawable.icon_ding_on);
            } else {
                bangdi.dingIcon.setImageResource(R.drawable.icon_ding);
            }
            final ImageView praiseIcon = bangdi.dingIcon;
            final TextView praiseCount = bangdi.dingCount;
            // Tags the icon with the Blog being bound so the async praise callback can check
            // whether this holder still shows that Blog when the reply arrives.
            praiseIcon.setTag(R.id.iv_ding, blog);
            bangdi.dingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserSession.isLogin(activity)) {
                        // 未登录，提示登录
                        Intent login = new Intent(activity, LoginForTeacherActivity.class);
                        login.putExtra("TYPE", 2);
                        activity.startActivity(login);
                        return;
                    }
                    // Requests the opposite of the current state: 0 to withdraw a praise already
                    // given, 1 to add one.
                    final int state = blog.getBlog().getBlog_user_praise() == 1 ? 0 : 1;
                    PraiseApi.praise(activity, UserSession.getUid(activity), "blog", blog.getBlog().getBlog_id(), state,
                            new ResponseCallback<BaseResponse<String>>(activity, true) {
                                @Override
                                public void onSuccess(BaseResponse<String> data) {
                                    super.onSuccess(data);
                                    // Only a states value of 0 counts as success; on any other
                                    // value nothing changes, neither the model nor the views.
                                    if (data.getStates() == 0) {
                                        // 赞、取消赞 成功
                                        int count;
                                        // Model fields are always updated; the views are only
                                        // touched while the tag still matches. Example: like count
                                        // 7 with praise 1 becomes praise 0 and count 6, and if the
                                        // holder was recycled meanwhile, the new row keeps its own
                                        // icon and number.
                                        if (blog.getBlog().getBlog_user_praise() == 1) {
                                            // 取消赞
                                            blog.getBlog().setBlog_user_praise(0);
                                            if (praiseIcon.getTag(R.id.iv_ding) == blog) praiseIcon.setImageResource(R.drawable.icon_ding);
                                            count = blog.getBlog().getBlog_like_count() - 1;
                                            blog.getBlog().setBlog_like_count(count);
                                            if (praiseIcon.getTag(R.id.iv_ding) == blog) praiseCount.setText(String.valueOf(count));
                                        } else {
                                            // 赞
                                            blog.getBlog().setBlog_user_praise(1);
                                            if (praiseIcon.getTag(R.id.iv_ding) == blog) praiseIcon.setImageResource(R.drawable.icon_ding_on);
                                            count = blog.getBlog().getBlog_like_count() + 1;
                                            blog.getBlog().setBlog_like_count(count);
                                            if (praiseIcon.getTag(R.id.iv_ding) == blog) praiseCount.setText(String.valueOf(count));
                                        }
                                    }
                                }
                            });

                }
            });
            bangdi.header.setUid(blog.getBlog().getDbUser().getUid());
            bangdi.header.setName(blog.getBlog().getDbUser().getNickname());
            bangdi.header.setHeaderUrl(blog.getBlog().getDbUser().getUser_img_url());
            // Compares the author id with the logged-in uid; this assumes the author's uid is
            // non-null.
            if (blog.getBlog().getDbUser().getUid().equals(UserSession.getUid(activity))) {
                // 是自己的博客
                if (blog.getBlog().getBlog_can_edit() == 1 || blog.getBlog().getBlog_can_delete() == 1) {
                    // 可以编辑或删除
                    bangdi.reportIcon.setVisibility(View.VISIBLE);
                    bangdi.reportIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BlogMenuPopup menu = new BlogMenuPopup(activity, v);
                            menu.show(blog.getBlog());
                        }
                    });
                } else {
                    // 不可编辑或删除
                    bangdi.reportIcon.setVisibility(View.GONE);
                }
            } else {
                // 不是自己的博客
                bangdi.reportIcon.setVisibility(View.VISIBLE);
                bangdi.reportIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 判断是否登录
                        if (!UserSession.isLogin(activity)) {
                            // 未登录，提示登录
                            Intent login = new Intent(activity, LoginForTeacherActivity.class);
                            login.putExtra("TYPE", 2);
                            activity.startActivity(login);
                            return;
                        }
                        BlogReportPopup popup = new BlogReportPopup(activity, v);
                        popup.show(1, blog.getBlog().getBlog_id(), blog.getBlog().getDbUser().getUid());
                    }
                });
            }

            // Same routing as the comment avatar, keyed on the blog author's uid.
            bangdi.nick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserSession.isLogin(activity)) {
                        // 未登录，提示登录
                        Intent login = new Intent(activity, LoginForTeacherActivity.class);
                        login.putExtra("TYPE", 2);
                        activity.startActivity(login);
                    } else {
                        if (UserSession.isSelf(activity, blog.getBlog().getDbUser().getUid())) {
                            Intent intent = new Intent(activity, PersonActivity.class);
                            activity.startActivity(intent);
                        } else {
                            if (UserSession.isCertified()) {
                                Intent intent = new Intent(activity, PersonOtherActivity.class);
                                intent.putExtra("ID", blog.getBlog().getDbUser().getUid());
                                activity.startActivity(intent);
                            } else {
                                ToastUtil.show(activity, "该功能目前仅对云帆合作院校的认证学生开放，您还未认证，请先进行学籍认证");
                            }
                        }
                    }
                }
            });

            bangdi.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserSession.isLogin(activity)) {
                        // 未登录，提示登录
                        Intent login = new Intent(activity, LoginForTeacherActivity.class);
                        login.putExtra("TYPE", 2);
                        activity.startActivity(login);
                    } else {
                        if (UserSession.isSelf(activity, blog.getBlog().getDbUser().getUid())) {
                            Intent intent = new Intent(activity, PersonActivity.class);
                            activity.startActivity(intent);
                        } else {
                            if (UserSession.isCertified()) {
                                Intent intent = new Intent(activity, PersonOtherActivity.class);
                                intent.putExtra("ID", blog.getBlog().getDbUser().getUid());
                                activity.startActivity(intent);
                            } else {
                                ToastUtil.show(activity, "该功能目前仅对云帆合作院校的认证学生开放，您还未认证，请先进行学籍认证");
                            }
                        }
                    }
                }
            });

            // The nested comment list is hidden on every bind, so its adapter is never filled
            // here.
            bangdi.commentList.setVisibility(View.GONE);

            // 批阅列表
            if (reviewMode || blog.getBlog().getReviewed_info().getIs_reviewers() == 1 ||
                    blog.getBlog().getDbUser().getUid().equals(UserSession.getUid(activity))) {
                // Status 0 to 3 each set their own label and background; any other value hides the
                // label, but the reviewer list below still shows.
                switch (blog.getBlog().getReviewed_info().getReviewed_status()) {
                    case 0:
                        // 未批阅
                        bangdi.markingState.setText("未批阅");
                        bangdi.markingState.setBackgroundResource(R.drawable.shape_person_tab_selected_blue);
                        bangdi.markingState.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // 已批阅
                        bangdi.markingState.setText("已批阅");
                        bangdi.markingState.setBackgroundResource(R.drawable.shape_person_tab_selected);
                        bangdi.markingState.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        // 无需批阅
                        bangdi.markingState.setText("无需批阅");
                        bangdi.markingState.setBackgroundResource(R.drawable.shape_person_tab_selected_blue);
                        bangdi.markingState.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        // 已退回
                        bangdi.markingState.setText("已退回");
                        bangdi.markingState.setBackgroundResource(R.drawable.shape_person_tab_selected);
                        bangdi.markingState.setVisibility(View.VISIBLE);
                        break;
                    default:
                        bangdi.markingState.setVisibility(View.GONE);
                }
                bangdi.markingList.setVisibility(View.VISIBLE);
                // Passes both the reviewer entries and the whole reviewed-info object to the
                // holder's adapter, which was created once with an empty placeholder.
                bangdi.markingAdapter.setData(blog.getBlog().getReviewed_info().getList(),
                        blog.getBlog().getReviewed_info());
            } else {
                bangdi.markingList.setVisibility(View.GONE);
                bangdi.markingState.setVisibility(View.GONE);
            }
            bangdi.browseCount.setText(String.valueOf(blog.getBlog().getBlog_browse_count()));
        }
    }

    /**
     * The confirm button only dismisses; each call replaces the message on the same dialog
     * instance.
     */
    protected void showDialog(String info) {
        if (dialog == null) {
            dialog = new ConfirmDialog.Builder(activity)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        dialog.setMessage(info);
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // With an empty list no footer is added even if footerVisible is true, so the count is 0.
        return footerVisible && blogs.size() > 0 ? blogs.size() + 1 : blogs.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, not just the added footer position.
     */
    public void showFooter() {
        footerVisible = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        footerVisible = false;
        notifyDataSetChanged();
    }

    public void setOnBlogClickListener(OnBlogClickListener listener) {
        this.listener = listener;
    }

    /**
     * The footer layout has no views that need binding.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {

        }
    }

    /**
     * Views of one comment row; the avatar, nick and reply label each get their own click handler
     * on bind.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        HeaderLayout header;
        RelativeLayout commentLayout;
        TextView nick;
        TextView time;
        TextView replyTo;
        TextView body;

        public CommentViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            commentLayout = (RelativeLayout) view.findViewById(R.id.rly_comment);
            nick = (TextView) view.findViewById(R.id.tv_nick);
            body = (TextView) view.findViewById(R.id.tv_comment);
            time = (TextView) view.findViewById(R.id.tv_time);
            header = (HeaderLayout) view.findViewById(R.id.hl);
            replyTo = (TextView) view.findViewById(R.id.tv_replay);
        }
    }

    /**
     * Declared as an inner class so it can read the outer reviewMode when building its review
     * adapter; each holder owns its own WebView and JS bridge.
     */
    class BlogViewHolder extends RecyclerView.ViewHolder {
        Context context;
        ImageView avatar;
        TextView title;
        TextView nick;
        TextView school;
        TextView time;
        TextView content;
        HeaderLayout header;
        TextView markingState;
        ListViewInScroll markingList;
        LinearLayout dingLayout;
        ImageView dingIcon;
        ImageView commentIcon;
        ImageView reportIcon;
        ImageView authIcon;
        TextView dingCount;
        TextView commentCount;
        GridViewInScroll imageGrid;
        ListViewInScroll commentList;
        ImageGridAdapter imageAdapter;
        BlogCommentAdapter commentAdapter;
        WebView webView;
        private WebJsBridge jsInterface;
        ReviewedInfoAdapter markingAdapter;
        LinearLayout browseLayout;
        ImageView browseIcon;
        TextView browseCount;

        public BlogViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            // One bridge per holder, so each card keeps the HTML of the blog it is bound to.
            jsInterface = new WebJsBridge(context);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            title = (TextView) view.findViewById(R.id.tv_title);
            avatar = (ImageView) view.findViewById(R.id.iv_head);
            dingLayout = (LinearLayout) view.findViewById(R.id.lly_ding);
            dingIcon = (ImageView) view.findViewById(R.id.iv_ding);
            commentIcon = (ImageView) view.findViewById(R.id.iv_comment);
            nick = (TextView) view.findViewById(R.id.tv_nick);
            school = (TextView) view.findViewById(R.id.tv_school);
            time = (TextView) view.findViewById(R.id.tv_time);
            reportIcon = (ImageView) view.findViewById(R.id.iv_report);
            content = (TextView) view.findViewById(R.id.tv_content);
            dingCount = (TextView) view.findViewById(R.id.tv_ding_num);
            commentCount = (TextView) view.findViewById(R.id.tv_comment_num);

            imageGrid = (GridViewInScroll) view.findViewById(R.id.gvis_img);
            // The image grid and comment list are attached to adapters with empty lists here; the
            // bind code above does not refill them.
            imageAdapter = new ImageGridAdapter(context, imageGrid, new ArrayList<>());
            imageGrid.setAdapter(imageAdapter);

            commentList = (ListViewInScroll) view.findViewById(R.id.lvis_comment);
            commentAdapter = new BlogCommentAdapter(context, commentList, new ArrayList<>());
            commentList.setAdapter(commentAdapter);
            authIcon = (ImageView) view.findViewById(R.id.iv_auth_icon);

            webView = (WebView) view.findViewById(com.velrania.user.R.id.webview);
            // Set up before the bridge and client are attached so those are added to an already
            // configured WebView.
            WebViewUtils.initWebView(context, webView, false);
            // Exposes the bridge to page scripts under the name "android".
            webView.addJavascriptInterface(jsInterface, "android");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    BannerList.BannerInfo banner = new BannerList().new BannerInfo();
                    banner.setBanner_type(1);
                    banner.setBanner_link(url);
                    Intent intent = new Intent(context, AdDetailActivity.class);
                    intent.putExtra("DATA", banner);
                    context.startActivity(intent);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Calls the page's show() only once content has been stored, so a card bound
                    // with empty content keeps the page as loaded.
                    if (StringUtils.isNotEmpty(jsInterface.getWebInfo())) {
                        view.loadUrl("javascript:show()");
                    }
                }
            });
            header = (HeaderLayout) view.findViewById(R.id.hl);

            markingState = (TextView) view.findViewById(R.id.tv_blog_marking_state);
            markingList = (ListViewInScroll) view.findViewById(R.id.lvis_blog_marking);
            // Starts with an empty placeholder that the bind code replaces with each blog's
            // reviewed info.
            markingAdapter = new ReviewedInfoAdapter(context, markingList, new BangDiListBlog().new ReviewedInfoOld(), reviewMode);
            markingList.setAdapter(markingAdapter);
            browseLayout = (LinearLayout) view.findViewById(R.id.lly_browse);
            browseIcon = (ImageView) view.findViewById(R.id.iv_browse);
            browseCount = (TextView) view.findViewById(R.id.tv_browse_num);
        }

        /**
         * Only stores the HTML; the page picks it up after the next loadUrl finishes, so the call
         * must come before loading the asset page.
         */
        public void loadContent(String content) {
            jsInterface.setWebInfo(content);
        }
    }

}
