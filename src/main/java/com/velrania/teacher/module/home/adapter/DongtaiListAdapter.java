/*
 * Adapts a list of feed entries into RecyclerView rows of three content kinds (question, answer to
 * a question, blog post), plus an optional footer row after the last entry. getItemViewType maps
 * each entry's type string to a row kind, onCreateViewHolder inflates the layout for that kind,
 * and onBindViewHolder fills it and attaches click handlers. The handlers open person, question,
 * answer, blog and photo screens, or send the login screen to users who are not logged in. Like
 * buttons call StateApi and, on a 200 reply, flip the entry's praise flag and count in place.
 * showFooter and hideFooter flip the footer flag and refresh the whole list.
 */
package com.velrania.teacher.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.PhotoViewActivity;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.CustomDialog;
import com.dorvabex.weight.GridViewInScroll;
import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.ListViewInScroll;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.common.view.ReportPopup;
import com.velrania.teacher.db.bean.DbBangDiInfo;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.blog.ui.BlogActivity;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.topic.ui.QuestionActivity;
import com.velrania.teacher.module.topic.ui.QuestionAnserDetailActivity;
import com.velrania.teacher.common.api.StateApi;

import java.util.ArrayList;

/**
 * 动态列表：问题、博客和回答
 */
public class DongtaiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is stored by reference, not copied, so entries the caller adds or removes
     * appear only after a notify call; the like handlers also write praise flags and counts back
     * into these same entries.
     */
    private ArrayList<DbBangDiInfo> items;
    /**
     * Used as the Context for inflating rows, loading images and starting every screen this
     * adapter opens.
     */
    private Activity activity;
    private LayoutInflater inflater;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; each must
     * be distinct so RecyclerView only recycles rows between positions of the same kind.
     */
    private static final int TYPE_QUESTION = 1;
    private static final int TYPE_BLOG = 2;
    private static final int TYPE_FOOTER = 3; // 底部
    private static final int TYPE_QUESTION_REPLY = 4;

    /**
     * When true, one extra footer row is counted after the last entry, but only while the list
     * holds at least one entry.
     */
    private boolean footerShown = false;
    /**
     * Built on the first showDialog call and reused afterwards, so one dialog instance serves
     * every message.
     */
    private CustomDialog dialog;
    /**
     * Passed through unchanged as the request tag of every like request sent by the rows.
     */
    private RequestTag callback;

    /**
     * The inflater is taken from the activity once here so onCreateViewHolder does not look it up
     * for each new row.
     */
    public DongtaiListAdapter(Activity activity, ArrayList<DbBangDiInfo> items, RequestTag callback) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // With 10 entries and the footer on this returns 11; with 0 entries it returns 0 even when
        // the footer flag is set, so an empty list never shows a lone footer.
        return footerShown && items.size() > 0 ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test must stay the same as the one in getItemCount and onBindViewHolder; with
        // 10 entries and the footer on, position 10 is the footer and positions 0 to 9 index into
        // items.
        if (footerShown && items.size() > 0 && getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        } else {
            DbBangDiInfo item = items.get(position);
            // Type "1" gives a question row and "2" an answer row; any other value, including
            // null, falls through to a blog row, because "1".equals(null) is false.
            if ("1".equals(item.getType())) {
                return TYPE_QUESTION;
            } else if ("2".equals(item.getType())) {
                return TYPE_QUESTION_REPLY;
            } else {
                return TYPE_BLOG;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer row has nothing to bind, so this branch is empty; the same test keeps
        // items.get from being called with a position one past the end of the list.
        if (footerShown && items.size() > 0 && position == getItemCount() - 1) {

        } else {
            // Declared final so the click listeners and network callbacks created below can
            // capture this exact entry; they read it again when they run, not when they are bound.
            final DbBangDiInfo item = items.get(position);
            if (holder instanceof QuestionViewHolder) {
                QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;

                // The avatar header gets the asker's uid, name and image URL, and tapping it opens
                // that user's page.
                questionViewHolder.header.setUid(item.getQuestion().getQuestionUid());
                questionViewHolder.header.setName(item.getQuestion().getQuestionUsername());
                questionViewHolder.header.setHeaderUrl(item.getQuestion().getQuestionUserImgUrl());
                questionViewHolder.header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiHelper.openPersonPage(activity, item.getQuestion().getQuestionUid());
                    }
                });
                // The badge shows only for auth values 2 and 5; every other value hides it with
                // GONE, so it takes up no space.
                if (item.getQuestion().getAuth() == 2 || item.getQuestion().getAuth() == 5) {
                    questionViewHolder.authIcon.setVisibility(View.VISIBLE);
                } else {
                    questionViewHolder.authIcon.setVisibility(View.GONE);
                }
                questionViewHolder.nickName.setText(item.getQuestion().getQuestionUsername());
                questionViewHolder.schoolName.setText(item.getQuestion().getQuestionUniName());
                questionViewHolder.timeText.setText(item.getQuestion().getQuestionTime());
                // Glide shows icon_pic while loading and again if loading fails, so a recycled row
                // never keeps a previous entry's picture.
                Glide.with(activity).load(item.getQuestion().getQuestionUserImgUrl()).placeholder(R.drawable.icon_pic).error(R.drawable.icon_pic).into(questionViewHolder.picIcon);
                questionViewHolder.titleText.setText(item.getQuestion().getQuestionTitle());
                // The report icon is hidden on the signed-in user's own question, and its listener
                // is cleared as well, because a recycled row may still hold a listener set for
                // someone else's question.
                if (item.getQuestion().getQuestionUid().equals(UserSession.getUid(activity))) {
                    questionViewHolder.reportIcon.setVisibility(View.GONE);
                    questionViewHolder.reportIcon.setOnClickListener(null);
                } else {
                    questionViewHolder.reportIcon.setVisibility(View.VISIBLE);
                    questionViewHolder.reportIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logged-in users get a ReportPopup anchored on the tapped icon, with
                            // the constant 5 plus the question id and asker uid; anyone else is
                            // sent to the login screen with TYPE 2, the same extra every login
                            // redirect in this adapter uses.
                            if (UserSession.isLoggedIn(activity)) {
                                new ReportPopup(activity, v).show(5, item.getQuestion().getQuestionId(), item.getQuestion().getQuestionUid());

                            } else {
                                Intent loginIntent = new Intent(activity, LoginForTeacherActivity.class);
                                loginIntent.putExtra("TYPE", 2);
                                activity.startActivity(loginIntent);
                            }
                        }
                    });
                }
                // Tapping the question block opens QuestionActivity, keyed by the question id in
                // the "ID" extra.
                questionViewHolder.questionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent questionIntent = new Intent(activity, QuestionActivity.class);
                        questionIntent.putExtra("ID", item.getQuestion().getQuestionId());
                        activity.startActivity(questionIntent);
                    }
                });
            } else if (holder instanceof BlogViewHolder) {
                final BlogViewHolder blogViewHolder = (BlogViewHolder) holder;
                // Blog rows take author data from the nested user object rather than from fields
                // on the blog itself, and apply the same rule for auth values 2 and 5.
                if (item.getBlog().getDbUser().getAuth() == 2 || item.getBlog().getDbUser().getAuth() == 5) {
                    blogViewHolder.authIcon.setVisibility(View.VISIBLE);
                } else {
                    blogViewHolder.authIcon.setVisibility(View.GONE);
                }
                blogViewHolder.nickName.setText(item.getBlog().getDbUser().getNickname());
                blogViewHolder.schoolName.setText(item.getBlog().getDbUser().getSchoolName());
                blogViewHolder.timeText.setText(item.getBlog().getBlog_time());
                // The time text is filled but then made INVISIBLE, so it stays hidden yet still
                // holds its space in the layout.
                blogViewHolder.timeText.setVisibility(View.INVISIBLE);
                blogViewHolder.commentNum.setText(String.valueOf(item.getBlog().getBlog_comment_count()));
                blogViewHolder.dingNum.setText(String.valueOf(item.getBlog().getBlog_like_count()));
                // The like icon mirrors the entry's current praise flag: 1 shows the highlighted
                // icon, any other value the plain one.
                if (item.getBlog().getBlog_user_praise() == 1) {
                    blogViewHolder.dingIcon.setImageResource(R.drawable.icon_ding_on);
                } else {
                    blogViewHolder.dingIcon.setImageResource(R.drawable.icon_ding);
                }
                // The callback writes to these two views directly to update the like state,
                // without rebinding the whole row.
                final ImageView dingIconView = blogViewHolder.dingIcon;
                final TextView dingNumView = blogViewHolder.dingNum;
                blogViewHolder.dingLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserSession.isLoggedIn(activity)) {
                            // The request asks for the opposite of the current flag: an entry with
                            // praise 1 sends 0 (unlike) and any other value sends 1 (like).
                            int praise = 1;
                            if (item.getBlog().getBlog_user_praise() == 1) {
                                praise = 0;
                            }
                            // The blog's praise change goes to the server as state kind "blog"
                            // with the blog id and the signed-in uid; the callback tag and the
                            // true flag are passed through unchanged.
                            StateApi.updateStudentState(activity, UserSession.getUid(activity), "blog", item.getBlog().getBlog_id(), praise, callback,
                                    true, new ResultCallback<XybJavaResponseBean<Object>>() {
                                        @Override
                                        public void onSuccess(XybJavaResponseBean<Object> responseBean) {
                                            // Only code 200 changes anything locally. Code 1 shows
                                            // a retry toast, and any other code is ignored, so the
                                            // icon and count stay as they were.
                                            switch (responseBean.getCode()) {
                                                case 200:
                                                    MobclickAgent.onEvent(activity,"Tea_Daily_NumberPraise");
                                                    // The flag is read again at reply time, not taken
                                                    // from the request. For example, a liked post with 7
                                                    // likes becomes unliked with 6, and an unliked post
                                                    // with 7 becomes liked with 8; the new count is
                                                    // stored back into the entry so later rebinds show
                                                    // it.
                                                    if (item.getBlog().getBlog_user_praise() == 1) {
                                                        item.getBlog().setBlog_user_praise(0);
                                                        dingIconView.setImageResource(R.drawable.icon_ding);
                                                        int count = item.getBlog().getBlog_like_count() - 1;
                                                        item.getBlog().setBlog_like_count(count);
                                                        dingNumView.setText(String.valueOf(count));
                                                    } else {
                                                        item.getBlog().setBlog_user_praise(1);
                                                        dingIconView.setImageResource(R.drawable.icon_ding_on);
                                                        int count = item.getBlog().getBlog_like_count() + 1;
                                                        item.getBlog().setBlog_like_count(count);
                                                        dingNumView.setText(String.valueOf(count));
                                                    }
                                                    break;
                                                case 1:
                                                    ToastUtil.show(activity, "请重试。");
                                                    break;
                                            }
                                        }
                                    });
                        } else {
                            Intent loginIntent = new Intent(activity, LoginForTeacherActivity.class);
                            loginIntent.putExtra("TYPE", 2);
                            activity.startActivity(loginIntent);
                        }
                    }
                });
                // The blog body passes through StringUtils.formatContent before display; answer
                // rows format their body the same way.
                blogViewHolder.contentText.setText(StringUtils.formatContent(item.getBlog().getBlog_body()));
                blogViewHolder.header.setUid(item.getBlog().getDbUser().getUid());
                blogViewHolder.header.setName(item.getBlog().getDbUser().getNickname());
                blogViewHolder.header.setHeaderUrl(item.getBlog().getDbUser().getUserImgUrl());
                // The holder's grid adapter was created once in initViews, so binding only hands
                // it this blog's image URL list.
                blogViewHolder.imageAdapter.setImageUrls(item.getBlog().getBlog_imgs());
                blogViewHolder.imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Every image URL of the blog is wrapped in a PhotoInfo, so the viewer can
                        // page through them all; IMG_POS is the tapped grid cell, so tapping the
                        // third image opens the viewer at index 2.
                        Intent intent = new Intent(activity, PhotoViewActivity.class);
                        PhotoList photoList = new PhotoList();
                        ArrayList<PhotoInfo> photoInfos = new ArrayList<PhotoInfo>();
                        for (String url : item.getBlog().getBlog_imgs()) {
                            PhotoInfo photoInfo = new PhotoInfo();
                            photoInfo.setUrl(url);
                            photoInfos.add(photoInfo);
                        }
                        photoList.setPhotoInfos(photoInfos);
                        intent.putExtra("IMG_DATA", photoList);
                        intent.putExtra("IMG_POS", position);
                        intent.putExtra("IMG_BG", 2);
                        activity.startActivity(intent);
                    }
                });
                // 评论
                if (item.getBlog().getShow_comment() == 1) {
                    // Comments are shown only when show_comment is 1; the adapter gets the comment
                    // list, the total count and the blog id, and any other value hides the list
                    // with GONE.
                    blogViewHolder.commentAdapter.setComments(item.getBlog().getBlog_comments(), item.getBlog().getBlog_comment_count(), item.getBlog().getBlog_id());
                    blogViewHolder.commentList.setVisibility(View.VISIBLE);
                } else {
                    blogViewHolder.commentList.setVisibility(View.GONE);
                }
                // Blog rows never show the report icon, but keep its space because it is set
                // INVISIBLE rather than GONE.
                blogViewHolder.reportIcon.setVisibility(View.INVISIBLE);
                // 点击查看文章
                blogViewHolder.blogContainer.setOnClickListener(new View.OnClickListener() {
                    // Tapping the blog body opens BlogActivity with the blog id in the "ID" extra.
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, BlogActivity.class);
                        intent.putExtra("ID", item.getBlog().getBlog_id());
                        activity.startActivity(intent);
                    }
                });
                // 点击查看别人个人中心
                blogViewHolder.nickName.setOnClickListener(new View.OnClickListener() {
                    // The nickname and the avatar header both open the author's page, using the
                    // uid from the blog's user object.
                    @Override
                    public void onClick(View v) {
                        UiHelper.openPersonPage(activity, item.getBlog().getDbUser().getUid());
                    }
                });
                blogViewHolder.header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiHelper.openPersonPage(activity, item.getBlog().getDbUser().getUid());
                    }
                });
                // 博客浏览数
                blogViewHolder.browseNum.setText(String.valueOf(item.getBlog().getBlog_browse_count()));
            } else if (holder instanceof QuestionReplyViewHolder) {
                // Answer rows show the responder's name, school and time under the question's
                // title, with a fixed label before the answer text.
                final QuestionReplyViewHolder questionReplyViewHolder = (QuestionReplyViewHolder) holder;
                questionReplyViewHolder.labText.setText("回答了这个问题");
                // The badge follows the responder's auth value, using the same 2-or-5 rule as the
                // other row kinds.
                if (item.getQuestion_reply().getAuth() == 2 || item.getQuestion_reply().getAuth() == 5) {
                    questionReplyViewHolder.authIcon.setVisibility(View.VISIBLE);
                } else {
                    questionReplyViewHolder.authIcon.setVisibility(View.GONE);
                }
                questionReplyViewHolder.titleText.setText(item.getQuestion_reply().getQuestion_title());
                questionReplyViewHolder.nickName.setText(item.getQuestion_reply().getReply_username());
                questionReplyViewHolder.schoolName.setText(item.getQuestion_reply().getReply_uni_name());
                questionReplyViewHolder.timeText.setText(item.getQuestion_reply().getReply_time());
                questionReplyViewHolder.contentText.setText(StringUtils.formatContent(item.getQuestion_reply().getReply_body()));
                questionReplyViewHolder.commentNum.setText(String.valueOf(item.getQuestion_reply().getReply_comment_count()));
                questionReplyViewHolder.dingNum.setText(String.valueOf(item.getQuestion_reply().getReply_like_count()));
                if (item.getQuestion_reply().getReply_user_praise() == 1) {
                    questionReplyViewHolder.dingIcon.setImageResource(R.drawable.icon_ding_on);
                } else {
                    questionReplyViewHolder.dingIcon.setImageResource(R.drawable.icon_ding);
                }
                final ImageView dingIconView = questionReplyViewHolder.dingIcon;
                final TextView dingNumView = questionReplyViewHolder.dingNum;
                questionReplyViewHolder.dingLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Users who are not logged in are sent to login and the method returns at
                        // once, so no request goes out.
                        if (!UserSession.isLoggedIn(activity)) {
                            Intent loginIntent = new Intent(activity, LoginForTeacherActivity.class);
                            loginIntent.putExtra("TYPE", 2);
                            activity.startActivity(loginIntent);
                            return;
                        }
                        // As with blogs, a current flag of 1 sends 0 and any other value sends 1.
                        int praise = 1;
                        if (item.getQuestion_reply().getReply_user_praise() == 1) {
                            praise = 0;
                        }
                        // The same state call is used as for blogs, but with kind "question_reply"
                        // and the answer's reply id.
                        StateApi.updateStudentState(activity, UserSession.getUid(activity), "question_reply", item.getQuestion_reply().getReply_id(), praise, callback,
                                true, new ResultCallback<XybJavaResponseBean<Object>>() {
                                    @Override
                                    public void onSuccess(XybJavaResponseBean<Object> responseBean) {
                                        // Only code 200 is handled; it flips the answer's praise
                                        // flag and moves its like count by one, as in the blog
                                        // handler. Every other code leaves the row unchanged and
                                        // shows no message.
                                        switch (responseBean.getCode()) {
                                            case 200:
                                                if (item.getQuestion_reply().getReply_user_praise() == 1) {
                                                    item.getQuestion_reply().setReply_user_praise(0);
                                                    dingIconView.setImageResource(R.drawable.icon_ding);
                                                    int count = item.getQuestion_reply().getReply_like_count() - 1;
                                                    item.getQuestion_reply().setReply_like_count(count);
                                                    dingNumView.setText(String.valueOf(count));
                                                } else {
                                                    item.getQuestion_reply().setReply_user_praise(1);
                                                    dingIconView.setImageResource(R.drawable.icon_ding_on);
                                                    int count = item.getQuestion_reply().getReply_like_count() + 1;
                                                    item.getQuestion_reply().setReply_like_count(count);
                                                    dingNumView.setText(String.valueOf(count));
                                                }
                                                break;
                                        }
                                    }
                                });
                    }
                });
                // 点击查看回答详情
                questionReplyViewHolder.replyLayout.setOnClickListener(new View.OnClickListener() {
                    // Tapping the answer block opens the answer detail screen, passing the whole
                    // answer object in the "DATA" extra rather than an id.
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, QuestionAnserDetailActivity.class);
                        intent.putExtra("DATA", item.getQuestion_reply());
                        activity.startActivity(intent);
                    }
                });
                questionReplyViewHolder.lookText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "look" text opens the parent question, using the answer's
                        // question_id rather than the reply id.
                        Intent intent = new Intent(activity, QuestionActivity.class);
                        intent.putExtra("ID", item.getQuestion_reply().getQuestion_id());
                        activity.startActivity(intent);
                    }
                });
                // The picture slot loads the question author's image URL, while the header below
                // shows the responder's own avatar.
                Glide.with(activity).load(item.getQuestion_reply().getQuestion_user_img_url()).placeholder(R.drawable.icon_pic).error(R.drawable.icon_pic).into(questionReplyViewHolder.picIcon);
                // Avatar, name and person page all use the responder's reply uid.
                questionReplyViewHolder.header.setUid(item.getQuestion_reply().getReply_uid());
                questionReplyViewHolder.header.setName(item.getQuestion_reply().getReply_username());
                questionReplyViewHolder.header.setHeaderUrl(item.getQuestion_reply().getReply_user_img_url());
                questionReplyViewHolder.header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiHelper.openPersonPage(activity, item.getQuestion_reply().getReply_uid());
                    }
                });
                // Answer rows always hide the report icon with GONE, so it takes no space.
                questionReplyViewHolder.reportIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type code picks its own layout, and any unknown code falls back to the blog layout.
        // Rows are inflated without a parent, so the layout root gets no parent layout params when
        // it is created.
        switch (viewType) {
            case TYPE_QUESTION:
                return new QuestionViewHolder(inflater.inflate(R.layout.item_dongtai_question, null));
            case TYPE_FOOTER:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
            case TYPE_BLOG:
                // Blog rows get the activity as their context because their holders build image
                // and comment adapters of their own.
                return new BlogViewHolder(inflater.inflate(R.layout.item_bangdi_blog, null), activity);
            case TYPE_QUESTION_REPLY:
                return new QuestionReplyViewHolder(inflater.inflate(R.layout.item_dongtai_question_reply, null));
            default:
                return new BlogViewHolder(inflater.inflate(R.layout.item_bangdi_blog, null), activity);
        }
    }

    /**
     * 列表底部
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the footer layout; the row is static, so it finds no child views.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {

        }
    }

    /**
     * 问题
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {
        /**
         * View references are looked up once in initViews, so binding never has to search the
         * row's view tree again.
         */
        LinearLayout questionLayout;
        HeaderLayout header;
        TextView nickName;
        TextView schoolName;
        ImageView authIcon;
        TextView timeText;
        TextView titleText;
        ImageView reportIcon;
        TextView lookText;
        ImageView picIcon;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * Every id is looked up in the question layout; a view missing from that layout would be
         * stored as null here.
         */
        private void initViews(View itemView) {
            questionLayout = (LinearLayout) itemView.findViewById(R.id.lly_question);
            header = (HeaderLayout) itemView.findViewById(R.id.hl);
            nickName = (TextView) itemView.findViewById(R.id.tv_nick);
            schoolName = (TextView) itemView.findViewById(R.id.tv_school);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            authIcon = (ImageView) itemView.findViewById(R.id.iv_auth_icon);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            reportIcon = (ImageView) itemView.findViewById(R.id.iv_report);
            lookText = (TextView) itemView.findViewById(R.id.tv_look);
            picIcon = (ImageView) itemView.findViewById(R.id.iv_pic);
        }
    }

    /**
     * 博客
     */
    class BlogViewHolder extends RecyclerView.ViewHolder {
        /**
         * Besides its views, each blog holder owns an image grid adapter and a comment list
         * adapter; both live as long as the holder and are refilled on every bind.
         */
        LinearLayout blogContainer;
        LinearLayout dingLayout;
        ImageView dingIcon;
        ImageView commentIcon;
        HeaderLayout header;
        TextView nickName;
        TextView schoolName;
        TextView timeText;
        ImageView reportIcon;
        TextView contentText;
        TextView dingNum;
        TextView commentNum;
        GridViewInScroll imageGrid;
        ListViewInScroll commentList;
        ImageGridAdapter imageAdapter;
        BlogCommentListAdapter commentAdapter;
        ImageView authIcon;
        TextView lookMoreText;
        LinearLayout browseLayout;
        ImageView browseIcon;
        TextView browseNum;

        /**
         * The context is stored before initViews runs, because initViews needs it to build both
         * inner adapters.
         */
        Context context;


        public BlogViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            initViews(itemView);
        }

        private void initViews(View itemView) {
            blogContainer = (LinearLayout) itemView.findViewById(R.id.lly_blog);
            dingLayout = (LinearLayout) itemView.findViewById(R.id.lly_ding);
            dingIcon = (ImageView) itemView.findViewById(R.id.iv_ding);
            commentIcon = (ImageView) itemView.findViewById(R.id.iv_comment);
            nickName = (TextView) itemView.findViewById(R.id.tv_nick);
            schoolName = (TextView) itemView.findViewById(R.id.tv_school);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            reportIcon = (ImageView) itemView.findViewById(R.id.iv_report);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            dingNum = (TextView) itemView.findViewById(R.id.tv_ding_num);
            commentNum = (TextView) itemView.findViewById(R.id.tv_comment_num);
            imageGrid = (GridViewInScroll) itemView.findViewById(R.id.gvis_img);
            // The grid adapter starts with an empty list and is attached once; binds change its
            // content through setImageUrls without attaching it again.
            imageAdapter = new ImageGridAdapter(context, imageGrid, new ArrayList<>());
            imageGrid.setAdapter(imageAdapter);
            commentList = (ListViewInScroll) itemView.findViewById(R.id.lvis_comment);
            // The comment adapter is also built once with an empty list and refilled through
            // setComments only when the blog shows comments.
            commentAdapter = new BlogCommentListAdapter(context, commentList, new ArrayList<>());
            commentList.setAdapter(commentAdapter);
            authIcon = (ImageView) itemView.findViewById(R.id.iv_auth_icon);
            lookMoreText = (TextView) itemView.findViewById(R.id.tv_look_more);
            header = (HeaderLayout) itemView.findViewById(R.id.hl);
            browseLayout = (LinearLayout) itemView.findViewById(R.id.lly_browse);
            browseIcon = (ImageView) itemView.findViewById(R.id.iv_browse);
            browseNum = (TextView) itemView.findViewById(R.id.tv_browse_num);
        }
    }


    /**
     * 回答
     */
    class QuestionReplyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of an answer row; the labText and dingLayout fields are specific to this kind of
         * row.
         */
        LinearLayout replyLayout;
        LinearLayout dingLayout;
        HeaderLayout header;
        TextView nickName;
        TextView schoolName;
        ImageView authIcon;
        TextView timeText;
        TextView titleText;
        TextView contentText;
        ImageView reportIcon;
        TextView lookText;
        TextView labText;
        TextView commentNum;
        TextView dingNum;
        ImageView picIcon;
        ImageView dingIcon;

        public QuestionReplyViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            // The answer layout shares many ids with the other layouts, such as hl, tv_nick and
            // iv_ding, but its outer container is lly_question_reply.
            replyLayout = (LinearLayout) itemView.findViewById(R.id.lly_question_reply);
            dingLayout = (LinearLayout) itemView.findViewById(R.id.lly_ding);
            header = (HeaderLayout) itemView.findViewById(R.id.hl);
            nickName = (TextView) itemView.findViewById(R.id.tv_nick);
            schoolName = (TextView) itemView.findViewById(R.id.tv_school);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            authIcon = (ImageView) itemView.findViewById(R.id.iv_auth_icon);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            reportIcon = (ImageView) itemView.findViewById(R.id.iv_report);
            lookText = (TextView) itemView.findViewById(R.id.tv_look);
            labText = (TextView) itemView.findViewById(R.id.tv_lab);
            commentNum = (TextView) itemView.findViewById(R.id.tv_comment_num);
            dingNum = (TextView) itemView.findViewById(R.id.tv_ding_num);
            picIcon = (ImageView) itemView.findViewById(R.id.iv_pic);
            dingIcon = (ImageView) itemView.findViewById(R.id.iv_ding);
        }
    }

    /**
     * On first use the dialog is built with a single confirm button that dismisses it; later calls
     * only swap the message and show the same instance again.
     */
    protected void showDialog(String content) {
        if (dialog == null) {
            dialog = new CustomDialog.Builder(activity)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
        }
        dialog.setMessage(content);
        dialog.show();
    }

    /**
     * notifyDataSetChanged rebinds every row, because the footer flag changes the item count and
     * the kind of the last position.
     */
    public void showFooter() {
        footerShown = true;
        notifyDataSetChanged();
    }

    /**
     * Switching the flag off shrinks the count back to the number of entries; the full refresh
     * then drops the footer row.
     */
    public void hideFooter() {
        footerShown = false;
        notifyDataSetChanged();
    }

}
