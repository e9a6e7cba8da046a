/*
 * Shows a mixed feed in a RecyclerView: blog posts, comments on posts and an optional trailing
 * footer row, all taken from one list of BlogVO items. getItemViewType picks the row kind from
 * each item's type and the footer flag, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it and wires the taps to person pages, praise toggling, reporting and the
 * host's OnBlogClickListener. Each blog row renders its body in an embedded WebView: loadContent
 * must store the HTML before the bundled page loads, because the page-finished callback checks
 * that stored text before calling the page's script. The list is the caller's own object, so
 * changes to it show only after a notify call.
 */
package com.velrania.teacher.module.blog.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.CustomDialog;
import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.ListViewInScroll;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.velrania.teacher.R;
import com.velrania.teacher.config.WebViewHelper;
import com.velrania.teacher.common.interfaces.IWebInstance;
import com.velrania.teacher.common.rx.RxBlog;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.common.view.ReportPopup;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.blog.entity.BlogDetailVO;
import com.velrania.teacher.module.blog.entity.BlogVO;
import com.velrania.teacher.module.blog_marking.adapter.ReviewedInfoListAdapter;
import com.velrania.teacher.module.common.ui.AdDetailActivity;
import com.velrania.teacher.module.home.entity.BannerInfo;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;

import java.util.ArrayList;

public class BlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they are
     * local to this adapter and are not the BlogVO type value.
     */
    private static final int TYPE_COMMENT = 1;
    private static final int TYPE_BLOG = 2;
    private static final int TYPE_FOOTER = 3;
    /**
     * When true and the list is non-empty, one extra row is appended after the last item;
     * showFooter and hideFooter set it and refresh the whole list.
     */
    private boolean footerVisible = false;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Package-private and optional: a comment row's tap reaches it only when it is non-null.
     */
    OnBlogClickListener listener;
    /**
     * The constructor stores the caller's list reference, so items the caller adds or removes
     * appear after the next notify call.
     */
    private ArrayList<BlogVO> blogs;
    /**
     * Fixed at construction: turns the marking status label and marking list on for every blog
     * row, and is also handed to each row's marking adapter.
     */
    private boolean showReview;
    private CustomDialog dialog;
    /**
     * Passed unchanged to UiHelper.togglePraise on every praise tap.
     */
    private RequestTag praiseCallback;


    @Override
    public int getItemCount() {
        // The footer is counted only for a non-empty list, so an empty feed shows no lone footer;
        // for example, 5 items with the footer on give 6 rows, and row 5 is the footer.
        return footerVisible && blogs.size() > 0?blogs.size() + 1:blogs.size();
    }

    public BlogAdapter(Activity activity, ArrayList<BlogVO> blogHomeVOS, boolean showReview, RequestTag praiseCallback) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.blogs = blogHomeVOS;
        this.showReview = showReview;
        this.praiseCallback = praiseCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any unknown view type falls back to a blog row, so only the footer and comment codes get
        // other layouts.
        View view = null;
        switch (viewType) {
            case TYPE_BLOG:
                view = inflater.inflate(R.layout.item_bangdi_blog_v2, null);
                return new BlogViewHolder(view, activity);
            case TYPE_COMMENT:
                view = inflater.inflate(R.layout.item_blog_comment, null);
                return new CommentViewHolder(view);
            case TYPE_FOOTER:
                view = inflater.inflate(R.layout.item_footer, null);
                return new FooterViewHolder(view);
            default:
                view = inflater.inflate(R.layout.item_bangdi_blog_v2, null);
                return new BlogViewHolder(view, activity);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // The footer test must come first: at the footer position blogs.get(position) would be one
        // past the end of the list.
        if(footerVisible && blogs.size() > 0 && getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        } else if(blogs.get(position).getType() != 1) {
            return TYPE_COMMENT;
        }
        return TYPE_BLOG;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows carry no data and need no binding; returning here also avoids reading past
        // the end of the list.
        if(footerVisible && blogs.size() > 0 && position == getItemCount() - 1) {
            return;
        }
        final BlogVO blog = blogs.get(position);
        // The two instanceof checks below are exclusive because each holder is created for a
        // single view type.
        if( holder instanceof CommentViewHolder){

            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // Avatar, name, comment body and the reply prefix all come from the comment object
            // nested in the BlogVO.
            commentViewHolder.header.setUid(blog.getComment().getCommentUid());
            commentViewHolder.header.setName(blog.getComment().getCommentUsername());
            commentViewHolder.header.setHeaderUrl(blog.getComment().getCommentUserImgUrl());
            commentViewHolder.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//头像点击跳转个人信息页
                    UiHelper.openPersonPage(activity, blog.getComment().getCommentUid());
                }
            });
            commentViewHolder.nickText.setText(blog.getComment().getCommentUsername());
            commentViewHolder.nickText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//昵称点击跳转个人信息页
                    UiHelper.openPersonPage(activity, blog.getComment().getCommentUid());
                }
            });
            commentViewHolder.timeText.setText(blog.getComment().getCommentTime());
            // A tap on the row body goes to the host's listener with the whole BlogVO, not just
            // the comment.
            commentViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onBlogClick(blog);
                    }
                }
            });
            // Only a reply gets the "@name：" prefix; its tap opens the profile of the user being
            // replied to, not of the commenter.
            if(blog.getComment().getIsReply() == 1){//是否是回复别人的评论
                commentViewHolder.replyText.setText("@"+blog.getComment().getReplayToUsername()+"：");
                commentViewHolder.replyText.setOnClickListener(new View.OnClickListener() {
                                                                                     @Override
                                                                                     public void onClick(View v) {
                                                                                         UiHelper.openPersonPage(activity, blog.getComment().getCommentToUid());
                                                                                     }
                                                                                 }
                );
            } else {
                commentViewHolder.replyText.setText("");//需要对默认显示的值进行清空
                // Holders are recycled, so both the prefix text and its tap handler must be reset
                // for a plain comment, or a reused row would keep an old reply target.
                commentViewHolder.replyText.setOnClickListener(null);
            }
            //表情解析
            commentViewHolder.commentText.setText(com.hyphenate.easeui.utils.EaseSmileUtils.getSmiledText(activity, blog.getComment().getCommentBody()));
        }
        if(holder instanceof BlogViewHolder) {
            final BlogViewHolder blogViewHolder = (BlogViewHolder) holder;
            blogViewHolder.nickText.setText(blog.getBlog().getDbUser().getNickname());
            blogViewHolder.specialtyText.setText(blog.getBlog().getSpecialty());
            String klass = blog.getBlog().getKlass();
            // Class label and its divider are shown or hidden together, so no stray divider is
            // left when the class is empty.
            if (StringUtils.isNotEmpty(klass)) {
                blogViewHolder.classText.setText(klass);
                blogViewHolder.classText.setVisibility(View.VISIBLE);
                blogViewHolder.classDivider.setVisibility(View.VISIBLE);
            } else {
                blogViewHolder.classText.setVisibility(View.GONE);
                blogViewHolder.classDivider.setVisibility(View.GONE);
            }
            blogViewHolder.timeText.setText(blog.getBlog().getBlog_time());
            blogViewHolder.webView.setVisibility(View.VISIBLE);
            // The post HTML is stored in the holder's script bridge before the bundled page loads;
            // onPageFinished then tells the page's script to show it, and swapping these two lines
            // would leave the page without content.
            blogViewHolder.loadContent(blog.getBlog().getBlog_detail());
            blogViewHolder.webView.loadUrl("file:///android_asset/info.html");

            String title = blog.getBlog().getBlog_title();
            // Title, plan and date lines are each hidden when empty and otherwise wrapped in their
            // own string template.
            if (StringUtils.isNotEmpty(title)) {
                blogViewHolder.titleText.setVisibility(View.VISIBLE);
                title = String.format(activity.getString(R.string.blog_title_), title);
                blogViewHolder.titleText.setText(title);
            } else {
                blogViewHolder.titleText.setVisibility(View.GONE);
            }
            String plan = blog.getBlog().getPlan();
            if (StringUtils.isNotEmpty(plan)) {
                blogViewHolder.planText.setVisibility(View.VISIBLE);
                plan = String.format(activity.getString(R.string.blog_plan_), plan);
                blogViewHolder.planText.setText(plan);
            } else {
                blogViewHolder.planText.setVisibility(View.GONE);
            }
            String date = blog.getBlog().getStartDate();
            // The end date is used only when a start date exists: start A and end B give "A~B",
            // start A alone gives "A", and a missing start hides the line even if an end is set.
            if (StringUtils.isNotEmpty(date)) {
                blogViewHolder.dateText.setVisibility(View.VISIBLE);
                String endDate = blog.getBlog().getEndDate();
                if (StringUtils.isNotEmpty(endDate)) {
                    date += ("~" + endDate);
                }
                date = String.format(activity.getString(R.string.blog_date_), date);
                blogViewHolder.dateText.setText(date);
            } else {
                blogViewHolder.dateText.setVisibility(View.GONE);
            }

            blogViewHolder.commentCountText.setText(String.valueOf(blog.getBlog().getBlog_comment_count()));
            blogViewHolder.dingCountText.setText(String.valueOf(blog.getBlog().getBlog_like_count()));
            // A user-praise value of 1 means the current user has praised the post; any other
            // value shows the plain icon.
            if (blog.getBlog().getBlog_user_praise() == 1) {
                blogViewHolder.dingIcon.setImageResource(R.drawable.icon_ding_on);
            } else {
                blogViewHolder.dingIcon.setImageResource(R.drawable.icon_ding);
            }
            final ImageView dingIcon = blogViewHolder.dingIcon;
            final TextView dingCountText = blogViewHolder.dingCountText;
            // Tags the shared icon with the id of the blog it now shows, so a recycled row can be
            // told apart from the one that was tapped.
            dingIcon.setTag(R.id.iv_ding, blog.getBlog().getBlog_id());
            blogViewHolder.dingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap passes the current praise state and like count, plus the icon and
                    // count views that togglePraise may update.
                    UiHelper.togglePraise(activity, praiseCallback, blog.getBlog().getBlog_id(), "blog",
                            blog.getBlog().getBlog_user_praise(), blog.getBlog().getBlog_like_count(), dingIcon, dingCountText, new UiHelper.PraiseCallback() {
                                @Override
                                public void onPraiseChanged(int blogUserPraise, int blogLikeCount) {
                                    // Writes the new state back into the model so later rebinds
                                    // show it, then posts a BLOG_EVENT on the RxBus so other
                                    // subscribers can mirror the change.
                                    blog.getBlog().setBlog_user_praise(blogUserPraise);
                                    blog.getBlog().setBlog_like_count(blogLikeCount);
                                    //点赞状态变化后广播通知
                                    RxBus.getDefault().post("BLOG_EVENT", new RxBlog(1, blog.getBlog().getBlog_id(), blogUserPraise == 1, blogLikeCount));
                                }
                            });
                }
            });
            blogViewHolder.header.setUid(blog.getBlog().getDbUser().getUid());
            blogViewHolder.header.setName(blog.getBlog().getDbUser().getNickname());
            blogViewHolder.header.setHeaderUrl(blog.getBlog().getDbUser().getUserImgUrl());
            blogViewHolder.reportButton.setVisibility(View.GONE);
            blogViewHolder.reportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-in user gets the report popup for this blog and its author; anyone
                    // else is sent to the teacher login screen with TYPE 2 instead.
                    if (UserSession.isLoggedIn(activity)) {
                        new ReportPopup(activity, v).show(1, blog.getBlog().getBlog_id(), blog.getBlog().getDbUser().getUid());
                    } else {
                        Intent intent = new Intent(activity, LoginForTeacherActivity.class);
                        intent.putExtra("TYPE", 2);
                        activity.startActivity(intent);
                    }

                }
            });
            blogViewHolder.nickText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.openPersonPage(activity, blog.getBlog().getDbUser().getUid());
                }
            });
            blogViewHolder.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.openPersonPage(activity, blog.getBlog().getDbUser().getUid());
                }
            });
            if (showReview) {
                blogViewHolder.markingStateText.setVisibility(View.VISIBLE);
                // Status 0 and 3 share one colour, 1 and 2 share another, and any other value
                // hides the label.
                switch (blog.getBlog().getReviewed_info().getReviewedStatus()) {
                    case 0:
                        blogViewHolder.markingStateText.setText(R.string.no_marking);
                        blogViewHolder.markingStateText.setTextColor(Color.parseColor("#FF8803"));
                        blogViewHolder.markingStateText.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        blogViewHolder.markingStateText.setText(R.string.marking);
                        blogViewHolder.markingStateText.setTextColor(Color.parseColor("#37AB29"));
                        blogViewHolder.markingStateText.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        blogViewHolder.markingStateText.setText(R.string.do_no_marking);
                        blogViewHolder.markingStateText.setTextColor(Color.parseColor("#37AB29"));
                        blogViewHolder.markingStateText.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        blogViewHolder.markingStateText.setText(R.string.retreated);
                        blogViewHolder.markingStateText.setTextColor(Color.parseColor("#FF8803"));
                        blogViewHolder.markingStateText.setVisibility(View.VISIBLE);
                        break;
                    default:
                        blogViewHolder.markingStateText.setVisibility(View.GONE);
                        break;
                }
                // The marking list block appears only when there is at least one entry; its data
                // goes into the holder's own marking adapter through updateData.
                if (blog.getBlog().getReviewed_info() != null && blog.getBlog().getReviewed_info().getList() != null && blog.getBlog().getReviewed_info().getList().size() > 0) {
                    blogViewHolder.markingLayout.setVisibility(View.VISIBLE);
                    blogViewHolder.markingAdapter.updateData(blog.getBlog().getReviewed_info().getList(), blog.getBlog().getReviewed_info());
                } else {
                    blogViewHolder.markingLayout.setVisibility(View.GONE);
                }
            } else {
                blogViewHolder.markingLayout.setVisibility(View.GONE);
                blogViewHolder.markingStateText.setVisibility(View.GONE);
            }

            blogViewHolder.browseCountText.setText(String.valueOf(blog.getBlog().getBlog_browse_count()));
        }
    }

    /**
     * Builds the dialog on the first call only and then reuses it, changing just the message text
     * on each call.
     */
    protected void showDialog(String msg){
        if (dialog == null) {
            dialog = new CustomDialog.Builder(activity)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
        }
        dialog.setMessage(msg);
        dialog.show();
    }

    /**
     * notifyDataSetChanged is used because the change adds or removes a whole row and may alter
     * the item count.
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
     * Called with the tapped BlogVO when the body of a comment row is clicked.
     */
    public interface OnBlogClickListener {
        public void onBlogClick(BlogVO blogVO);
    }

    /**
     * Holds the views of one comment row; onBindViewHolder sets their text and tap handlers on
     * every bind.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rootLayout;
        TextView nickText;
        TextView commentText;
        TextView timeText;
        TextView replyText;

        HeaderLayout header;
        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            rootLayout = (RelativeLayout) view.findViewById(R.id.rly_comment);
            nickText = (TextView) view.findViewById(R.id.tv_nick);
            commentText = (TextView) view.findViewById(R.id.tv_comment);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            header = (HeaderLayout) view.findViewById(R.id.hl);
            replyText = view.findViewById(R.id.tv_replay);
        }
    }

    /**
     * Holds the views of one blog row, together with its own WebView, script bridge and marking
     * list adapter, all created once per holder and reused across binds.
     */
    class BlogViewHolder extends RecyclerView.ViewHolder{
        TextView nickText;
        TextView specialtyText;
        View classDivider;
        TextView classText;
        TextView timeText;
        ImageView reportButton;
        TextView titleText;
        TextView planText;
        TextView dateText;
        TextView markingStateText;
        ListViewInScroll markingList;
        ReviewedInfoListAdapter markingAdapter;
        LinearLayout dingLayout;
        ImageView dingIcon;
        ImageView commentIcon;
        WebView webView;
        TextView dingCountText;
        TextView commentCountText;
        HeaderLayout header;

        LinearLayout markingLayout;
        LinearLayout browseLayout;
        ImageView browseIcon;
        TextView browseCountText;

        Context context;
        /**
         * Bridge object exposed to the page's script under the name "android"; it carries the post
         * HTML set by loadContent.
         */
        private IWebInstance webInstance;

        public BlogViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
            // Must be created before bindViews, which registers this object with the WebView and
            // reads it in onPageFinished.
            webInstance = new IWebInstance(context);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            titleText = (TextView) view.findViewById(R.id.tv_title);
            planText = (TextView) view.findViewById(R.id.tv_plan);
            dateText = (TextView) view.findViewById(R.id.tv_date);
            dingLayout = (LinearLayout) view.findViewById(R.id.lly_ding);
            dingIcon = (ImageView) view.findViewById(R.id.iv_ding);
            commentIcon = (ImageView) view.findViewById(R.id.iv_comment);
            nickText = (TextView) view.findViewById(R.id.tv_nick);
            specialtyText = (TextView) view.findViewById(R.id.tv_specialty);
            classDivider = view.findViewById(R.id.v_line_class);
            classText = (TextView) view.findViewById(R.id.tv_class);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            reportButton = (ImageView) view.findViewById(R.id.iv_report);
            dingCountText = (TextView) view.findViewById(R.id.tv_ding_num);
            commentCountText = (TextView) view.findViewById(R.id.tv_comment_num);
            webView = (WebView) view.findViewById(R.id.webview);
            // The WebView is set up once per holder here, so binding a row only swaps the stored
            // content and reloads the bundled page.
            WebViewHelper.initWebView(context, webView, false);
            webView.addJavascriptInterface(webInstance, "android");

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The show call is skipped when there is no stored HTML, so an empty post
                    // leaves the page as it is.
                    if(StringUtils.isNotEmpty(webInstance.getWebInfo())) {
                        view.loadUrl("javascript:show()");// 通知js传值
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL error cancels that load rather than continuing it.
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    BannerInfo item = new BannerInfo();
                    item.setBannerType(1);
                    item.setBannerLink(url);
                    Intent intent = new Intent(context, AdDetailActivity.class);
                    intent.putExtra("DATA", item);
                    context.startActivity(intent);
                    return true;
                }
            });
            header = (HeaderLayout) view.findViewById(R.id.hl);
            markingStateText = (TextView) view.findViewById(R.id.tv_blog_marking_state);
            markingList = (ListViewInScroll) view.findViewById(R.id.lvis_blog_marking);
            // The adapter starts with an empty reviewed-info object, and each bind replaces its
            // data through updateData.
            markingAdapter = new ReviewedInfoListAdapter(context, markingList, new BlogDetailVO().new ReviewedInfoOld(), showReview);
            markingList.setAdapter(markingAdapter);
            browseLayout = (LinearLayout) view.findViewById(R.id.lly_browse);
            markingLayout = (LinearLayout) view.findViewById(R.id.lly_blog_marking);
            browseIcon = (ImageView) view.findViewById(R.id.iv_browse);
            browseCountText = (TextView) view.findViewById(R.id.tv_browse_num);
        }

        /**
         * Only stores the HTML; the page-finished callback pushes it to the page, so it must be
         * called before the WebView loads the bundled page.
         */
        public void loadContent(String content) {
            webInstance.setWebInfo(content);
        }
    }

    /**
     * Footer rows use a fixed layout with nothing to bind, which is why onBindViewHolder returns
     * early for them.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder{
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View v) {
        }
    }
}
