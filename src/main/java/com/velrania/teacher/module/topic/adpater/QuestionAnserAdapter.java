/*
 * Backs a RecyclerView for a reply and its comments. An entry whose type is 1 is shown as the
 * reply itself, with its full HTML in a WebView, a praise control and an author line; every other
 * entry is shown as a comment row. The caller's list is kept by reference and read on every count,
 * type and bind call. showFooter and hideFooter add or remove one trailing footer row, which
 * appears only when the list is non-empty. Praise taps go through StateApi and, on success, update
 * the Anser model and the captured views. The report or delete control depends on who wrote the
 * reply and on its age, and taps on a comment row go to OnAnswerClickListener.
 */
package com.velrania.teacher.module.topic.adpater;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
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
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.GridViewInScroll;
import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.ListViewInScroll;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.api.StateApi;
import com.velrania.teacher.common.interfaces.IWebInstance;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.common.view.ReportPopup;
import com.velrania.teacher.common.view.TopicReplyDeletePopup;
import com.velrania.teacher.config.WebViewHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.home.adapter.BlogCommentListAdapter;
import com.velrania.teacher.module.home.adapter.ImageGridAdapter;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.topic.entity.Anser;

import java.util.ArrayList;

public class QuestionAnserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller by reference, so any change must be followed by a notify call before
     * the next layout.
     */
    private ArrayList<Anser> answers;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * When true and the list is non-empty, one footer row follows the last answer.
     */
    private boolean footerVisible = false;
    /**
     * View type codes: TYPE_BLOG for entries whose type is 1, TYPE_COMMENT for every other value,
     * TYPE_FOOTER for the extra last row.
     */
    private static final int TYPE_COMMENT = 1;
    private static final int TYPE_BLOG = 2;
    private static final int TYPE_FOOTER = 3;
    /**
     * Passed along with praise requests to StateApi and to the reply delete popup.
     */
    private RequestTag requestCallback;

    public QuestionAnserAdapter(Activity activity, ArrayList<Anser> answers, RequestTag requestCallback) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.answers = answers;
        this.requestCallback = requestCallback;
    }

    @Override
    public int getItemCount() {
        // Example: 5 answers with the footer on give 6 rows, while an empty list gives 0 rows even
        // with the footer on.
        return footerVisible && (answers.size() > 0) ? answers.size() + 1 : answers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount, so with 5 answers plus the footer, position 5 is the footer and
        // never indexes the list.
        if (footerVisible && answers.size() > 0 && getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        }
        // The test is the reverse of the question adapter: type 1 here selects the blog-style
        // reply card, and any other value selects a comment row.
        if (answers.get(position).getType() != 1) {
            return TYPE_COMMENT;
        }
        return TYPE_BLOG;
    }

    /**
     * The listeners set here capture the Anser object rather than the position, so a tap acts on
     * the item that row was bound with.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Footer rows carry no data; returning here keeps answers.get from reading one index past
        // the end.
        if (footerVisible && (answers.size() > 0) && (position == getItemCount() - 1)) {
            return;
        }
        final Anser answer = answers.get(position);
        if (holder instanceof CommentViewHolder) {//回复
            CommentViewHolder comment = (CommentViewHolder) holder;
            // The avatar header gets the uid, name and image URL of the comment's author.
            comment.header.setUid(answer.getReplyComment().getCommentUid());
            comment.header.setName(answer.getReplyComment().getCommentUsername());
            comment.header.setHeaderUrl(answer.getReplyComment().getCommentUserImgUrl());
            comment.nickView.setText(answer.getReplyComment().getCommentUsername());
            comment.timeView.setText(answer.getReplyComment().getCommentTime());
            //点击某个回复条目进入到答案条目
            comment.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAnswerClick(answer);
                    }
                }
            });
            // isReply 1 means the comment answers another user. The "@name：" prefix is then shown,
            // and tapping it opens that user's page. Otherwise both the text and the listener are
            // cleared, so a recycled row does not keep the previous target.
            if (answer.getReplyComment().getIsReply() == 1) {
                comment.replyView.setText("@" + answer.getReplyComment().getCommentToUsername() + "：");
                comment.replyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiHelper.openPersonPage(activity, answer.getReplyComment().getCommentToUid());
                    }
                });
            } else {
                comment.replyView.setText("");
                comment.replyView.setOnClickListener(null);
            }
            // Converts the comment body with EaseSmileUtils.getSmiledText and shows the resulting
            // Spannable instead of the raw string.
            Spannable spannable = com.hyphenate.easeui.utils.EaseSmileUtils.getSmiledText(activity, answer.getReplyComment().getCommentBody());
            comment.contentView.setText(spannable);
            comment.nickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.openPersonPage(activity, answer.getReplyComment().getCommentUid());
                }
            });
            comment.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.openPersonPage(activity, answer.getReplyComment().getCommentUid());
                }
            });
        } else if (holder instanceof BlogViewHolder) {//答案条目
            BlogViewHolder blog = (BlogViewHolder) holder;
            // Auth values 2 and 5 both show the badge. Any other value hides it, which also resets
            // a badge left on a recycled row.
            if (answer.getReply().getAuth() == 2) {
                blog.authIcon.setVisibility(View.VISIBLE);
            } else if(answer.getReply().getAuth() == 5){
                blog.authIcon.setVisibility(View.VISIBLE);
            } else {
                blog.authIcon.setVisibility(View.GONE);
            }
            blog.nickView.setText(answer.getReply().getReply_username());
            blog.schoolView.setText(answer.getReply().getReply_uni_name());
            blog.timeView.setText(answer.getReply().getReply_time());
            // The plain-text content view stays hidden; the reply body is shown only through the
            // WebView.
            blog.contentView.setVisibility(View.GONE);

            blog.commentCountView.setText(answer.getReply().getReply_comment_count() + "");
            blog.dingCountView.setText(answer.getReply().getReply_like_count() + "");
            //显示的就是这个webView
            blog.webView.setVisibility(View.VISIBLE);

            // Order matters: the full body goes onto the bridge before the asset page loads, so
            // onPageFinished sees it and runs show().
            blog.loadContent(answer.getReply().getReply_full_body());
            blog.webView.loadUrl("file:///android_asset/info.html");
            blog.header.setUid(answer.getReply().getReply_uid());
            blog.header.setName(answer.getReply().getReply_username());
            blog.header.setHeaderUrl(answer.getReply().getReply_user_img_url());
            // The nested comment list is hidden on every blog row.
            blog.commentList.setVisibility(View.GONE);//博客不显示
            // Praise flag 1 selects the filled icon here and also decides whether a tap requests
            // praise or removes it.
            if (answer.getReply().getReply_user_praise() == 1) {
                blog.dingView.setImageResource(R.drawable.icon_ding_on);
            } else {
                blog.dingView.setImageResource(R.drawable.icon_ding);
            }
            // Captured so the async callback can update this row's icon and count.
            final ImageView dingIcon = blog.dingView;
            final TextView dingCount = blog.dingCountView;
            //点赞
            blog.dingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.isLoggedIn(activity)) {
                        // Requests the opposite of the local flag: 1 becomes 0, and any other
                        // value becomes 1.
                        final int state = answer.getReply().getReply_user_praise() == 1 ? 0 : 1;
                        StateApi.updateStudentState(activity, UserSession.getUid(activity), "question_reply", answer.getReply().getReply_id(), state, requestCallback, true, new ResultCallback<XybJavaResponseBean<Object>>() {
                            @Override
                            public void onSuccess(XybJavaResponseBean<Object> response) {
                                // A success is applied only when the flag still differs from the
                                // requested state, so two overlapping taps for the same state
                                // change the count once. Example: flag 0 with 3 likes becomes flag
                                // 1 with 4, and the captured icon and count are set together with
                                // the model.
                                if (response.getCode() == 200 && answer.getReply().getReply_user_praise() != state) {
                                    if (answer.getReply().getReply_user_praise() == 1) {
                                        answer.getReply().setReply_user_praise(0);
                                        dingIcon.setImageResource(R.drawable.icon_ding);
                                        int count = answer.getReply().getReply_like_count() - 1;
                                        answer.getReply().setReply_like_count(count);
                                        dingCount.setText(String.valueOf(count));
                                    } else {
                                        answer.getReply().setReply_user_praise(1);
                                        dingIcon.setImageResource(R.drawable.icon_ding_on);
                                        int count = answer.getReply().getReply_like_count() + 1;
                                        answer.getReply().setReply_like_count(count);
                                        dingCount.setText(String.valueOf(count));
                                    }
                                }
                            }
                        });
                    } else {
                        // Guests are sent to the login screen with TYPE 2 instead of sending a
                        // request.
                        Intent intent = new Intent(activity, LoginForTeacherActivity.class);
                        intent.putExtra("TYPE", 2);
                        activity.startActivity(intent);
                    }
                }
            });

            //点击用户头像和名字进入个人页面
            blog.nickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.openPersonPage(activity, answer.getReply().getReply_uid());
                }
            });
            blog.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.openPersonPage(activity, answer.getReply().getReply_uid());
                }
            });

            // Someone else's reply gets a report control. The current user's own reply gets a
            // delete control, but only within 24 hours of getReply_timestamp. getReply_uid is
            // dereferenced directly, so it has to be non-null.
            if (!answer.getReply().getReply_uid().equals(UserSession.getUid(activity))) {
                blog.reportView.setVisibility(View.VISIBLE);
                blog.reportView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserSession.isLoggedIn(activity)) {
                            ReportPopup reportPopup = new ReportPopup(activity, v);
                            // Passes 2 together with the reply id and the author uid to the report
                            // popup.
                            reportPopup.show(2, answer.getReply().getReply_id(), answer.getReply().getReply_uid());
                        } else {
                            Intent intent = new Intent(activity, LoginForTeacherActivity.class);
                            intent.putExtra("TYPE", 2);
                            activity.startActivity(intent);
                        }
                    }
                });
            } else {
                // 24 * 3600 * 1000 = 86,400,000 ms. An own reply posted 30 hours ago exceeds it,
                // so the control is hidden.
                if (System.currentTimeMillis() - answer.getReply().getReply_timestamp() > 24 * 3600 * 1000) {
                    blog.reportView.setVisibility(View.GONE);
                    // The listener is cleared as well as the visibility, so a recycled row cannot
                    // open a popup for an older reply.
                    blog.reportView.setOnClickListener(null);
                } else {
                    blog.reportView.setVisibility(View.VISIBLE);
                    blog.reportView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The delete popup receives the whole reply object and the request
                            // tag.
                            TopicReplyDeletePopup topicReplyReportPopup = new TopicReplyDeletePopup(activity, v, requestCallback);
                            topicReplyReportPopup.show(answer.getReply());
                        }
                    });
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Each view type inflates its own layout. The default branch serves TYPE_BLOG and passes
        // the activity that the blog holder needs for its WebView and nested adapters.
        switch (viewType) {
            case TYPE_FOOTER:
                View footer = inflater.inflate(R.layout.item_footer, null);
                viewHolder = new FooterViewHolder(footer);
                break;
            case TYPE_COMMENT:
                View commentRoot = inflater.inflate(R.layout.item_blog_comment, null);
                viewHolder = new CommentViewHolder(commentRoot);
                break;
            default:
                View blogRoot = inflater.inflate(R.layout.item_bangdi_blog, null);
                viewHolder = new BlogViewHolder(blogRoot, activity);
                break;
        }
        return viewHolder;
    }

    /**
     * Both footer toggles rebind everything, because the row count changes by one whenever the
     * list is non-empty.
     */
    public void hideFooter() {
        footerVisible = false;
        this.notifyDataSetChanged();
    }

    public void showFooter() {
        footerVisible = true;
        this.notifyDataSetChanged();
    }

    //回复的item
    class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView nickView;
        TextView contentView;
        TextView timeView;
        TextView replyView;//被回复人的名字
        /**
         * The avatar header, which is given the commenter's uid, name and image URL.
         */
        HeaderLayout header;
        //相应的一个条目
        RelativeLayout commentLayout;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            // Looks up each view once per holder, so binds only set values and listeners.
            commentLayout = (RelativeLayout) itemView.findViewById(R.id.rly_comment);
            nickView = (TextView) itemView.findViewById(R.id.tv_nick);
            contentView = (TextView) itemView.findViewById(R.id.tv_comment);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            header = (HeaderLayout) itemView.findViewById(R.id.hl);
            replyView = (TextView) itemView.findViewById(R.id.tv_replay);
        }
    }

    /**
     * Each blog holder builds its own WebView and IWebInstance bridge once, then reuses them for
     * every answer bound to it.
     */
    class BlogViewHolder extends RecyclerView.ViewHolder {
        HeaderLayout header;
        TextView schoolView;
        TextView dingCountView;
        TextView commentCountView;
        TextView contentView;
        TextView timeView;
        TextView nickView;
        ImageView dingView;
        ImageView commentView;
        ImageView reportView;
        GridViewInScroll imageGrid;
        ImageGridAdapter imageAdapter;
        ListViewInScroll commentList;
        BlogCommentListAdapter commentAdapter;
        LinearLayout dingLayout;
        LinearLayout browseLayout;
        ImageView authIcon;
        /**
         * Set from the constructor argument, before bindViews runs, and used there for the WebView
         * setup and the nested adapters.
         */
        Activity activity;
        //WebView h5的载体
        WebView webView;
        private IWebInstance webInstance;
        TextView lineView;

        public BlogViewHolder(@NonNull View itemView, Activity activity) {
            super(itemView);
            this.activity = activity;
            // The bridge must exist before bindViews, which registers it on the WebView.
            webInstance = new IWebInstance(activity);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            header = (HeaderLayout) itemView.findViewById(R.id.hl);
            dingView = (ImageView) itemView.findViewById(R.id.iv_ding);
            commentView = (ImageView) itemView.findViewById(R.id.iv_comment);
            nickView = (TextView) itemView.findViewById(R.id.tv_nick);
            schoolView = (TextView) itemView.findViewById(R.id.tv_school);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            reportView = (ImageView) itemView.findViewById(R.id.iv_report);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            dingCountView = (TextView) itemView.findViewById(R.id.tv_ding_num);
            commentCountView = (TextView) itemView.findViewById(R.id.tv_comment_num);
            dingLayout = (LinearLayout) itemView.findViewById(R.id.lly_ding);
            browseLayout = (LinearLayout) itemView.findViewById(R.id.lly_browse);
            lineView = (TextView) itemView.findViewById(R.id.tv_line_2);
            //隐藏浏览量和分割线
            browseLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            imageGrid = (GridViewInScroll) itemView.findViewById(R.id.gvis_img);
            // The nested image grid and comment adapters each start with an empty list.
            imageAdapter = new ImageGridAdapter(activity, imageGrid, new ArrayList<>());
            imageGrid.setAdapter(imageAdapter);
            commentList = (ListViewInScroll) itemView.findViewById(R.id.lvis_comment);
            commentAdapter = new BlogCommentListAdapter(activity, commentList, new ArrayList<>());
            commentList.setAdapter(commentAdapter);
            authIcon = (ImageView) itemView.findViewById(R.id.iv_auth_icon);
            webView = (WebView) itemView.findViewById(R.id.webview);
            WebViewHelper.initWebView(activity, webView, true);
            // Exposes the bridge to page scripts under the name "android".
            webView.addJavascriptInterface(webInstance, "android");
            webView.setWebViewClient(new WebViewClient() {
                // After the asset page loads, show() is run in the page only when the bridge holds
                // non-empty content.
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (StringUtils.isNotEmpty(webInstance.getWebInfo()))
                        view.loadUrl("javascript:show()");
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any TLS certificate error cancels that load instead of letting it proceed.
                    handler.cancel();
                }
            });
        }

        /**
         * Only stores the content. It is displayed once the asset page loads and onPageFinished
         * runs.
         */
        public void loadContent(String info) {
            webInstance.setWebInfo(info);
        }
    }

    /**
     * The footer row has no bound data and is shown just as inflated.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {

        }
    }

    /**
     * Optional. While it is null, comment row taps do nothing.
     */
    OnAnswerClickListener listener;

    public void setListener(OnAnswerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the Anser of the comment row that was tapped.
     */
    public interface OnAnswerClickListener {
        void onAnswerClick(Anser answer);
    }
}
