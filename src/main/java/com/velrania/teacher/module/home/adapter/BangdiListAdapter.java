/*
 * Feeds a RecyclerView with a mixed list of DbBangDiInfo entries, where each entry's type string
 * selects a new-message banner, question, blog or ad row. An optional footer row follows the data
 * when showFooter is on and the list is not empty. getItemCount, getItemViewType and
 * onBindViewHolder share the footerShown flag and the caller's list, so they agree on which
 * position is the footer. Binding fills each row and wires clicks that open other screens; blog
 * rows also let a logged-in user toggle praise through StateApi, patching the model and, if still
 * shown, the row when the server replies.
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
import com.dorvabex.utils.ScreenUtils;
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
import com.velrania.teacher.module.home.entity.BdAdList;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.msg.ui.MsgInfoListActivity;
import com.velrania.teacher.module.topic.ui.QuestionActivity;
import com.velrania.teacher.module.web.entity.WebInfo;
import com.velrania.teacher.module.web.ui.WebActivity;
import com.velrania.teacher.module.web.ui.WebBdAdDetailActivity;
import com.velrania.teacher.common.api.StateApi;

import java.util.ArrayList;

public class BangdiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The Activity used for inflating, for Glide requests and as the context of every screen
     * opened from a row.
     */
    private Activity activity;
    /**
     * Shared with the caller by reference: every count and bind reads it and the banner click
     * removes its first entry, so both sides see one list and the caller must notify after its own
     * changes.
     */
    private ArrayList<DbBangDiInfo> items;
    private LayoutInflater inflater;
    /**
     * Handed unchanged to StateApi with each praise request.
     */
    private RequestTag callback;
    private int screenWidth;
    /**
     * Built on the first showDialog call and reused after that, with only its message replaced.
     */
    private CustomDialog dialog;

    /**
     * Adds a row only when items is non-empty; set through showFooter and hideFooter.
     */
    private boolean footerShown = false;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; an
     * unlisted code is built as a blog row.
     */
    private static final int TYPE_QUESTION = 1;
    private static final int TYPE_BLOG = 2;
    private static final int TYPE_FOOTER = 3;
    private static final int TYPE_INFO = 4;
    private static final int TYPE_AD = 5;

    public BangdiListAdapter(Activity activity, ArrayList<DbBangDiInfo> items, RequestTag callback) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        screenWidth = ScreenUtils.getScreenSize(activity, false)[0];
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // The footer adds a row only over a non-empty list: 10 items with the footer on give 11
        // rows, while 0 items give 0 either way.
        return footerShown && items.size() > 0 ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position is a data row unless the footer is counted and the position is the last one;
        // with 3 items and the footer on, positions 0 to 2 map to items and 3 to the footer.
        if (!footerShown || items.size() <= 0 || getItemCount() - 1 != position) {
            DbBangDiInfo info = items.get(position);
            // Type strings map 88 to the banner, 1 to a question, 99 to an ad and anything else to
            // a blog, null included, since equals is called on the literal.
            if ("88".equals(info.getType())) {
                return TYPE_INFO;
            }
            return "1".equals(info.getType()) ? TYPE_QUESTION : ("99".equals(info.getType()) ? TYPE_AD : TYPE_BLOG);
        } else {
            return TYPE_FOOTER;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has no entry in items; without this return items.get would be called with
        // position equal to items.size() and throw.
        if (footerShown && items.size() > 0 && position == getItemCount() - 1) {
            return;
        }
        final DbBangDiInfo item = items.get(position);
        // Dispatch goes by the holder's class, which onCreateViewHolder chose from the view type,
        // and each branch reads a different part of item: question, blog or ad info.
        if (holder instanceof InfoViewHolder) {
            InfoViewHolder h = (InfoViewHolder) holder;
            h.infoText.setText(item.getMsgNum() + "条新消息");
            h.infoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, MsgInfoListActivity.class);
                    activity.startActivity(intent);
                    // After the message list opens, the first entry of the shared list is removed
                    // and every row redrawn, which takes the banner out when it sits at index 0.
                    items.remove(0);
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof QuestionViewHolder) {
            final QuestionViewHolder h = (QuestionViewHolder) holder;
            h.header.setUid(item.getQuestion().getQuestionUid());
            h.header.setName(item.getQuestion().getQuestionUsername());
            h.header.setHeaderUrl(item.getQuestion().getQuestionUserImgUrl());
            h.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.openPersonPage(activity, item.getQuestion().getQuestionUid());
                }
            });
            // Auth values 2 and 5 show the badge. The else branch matters because holders are
            // recycled and would otherwise keep a previous row's badge.
            if (item.getQuestion().getAuth() == 2 || item.getQuestion().getAuth() == 5) {
                h.authIcon.setVisibility(View.VISIBLE);
            } else {
                h.authIcon.setVisibility(View.GONE);
            }
            h.nickName.setText(item.getQuestion().getQuestionUsername());
            h.schoolName.setText(item.getQuestion().getQuestionUniName());
            h.timeText.setText(item.getQuestion().getQuestionTime());
            // The question's user image goes into picIcon, with icon_pic shown while loading and
            // on error.
            Glide.with(activity)
                    .load(item.getQuestion().getQuestionUserImgUrl())
                    .placeholder(R.drawable.icon_pic)
                    .error(R.drawable.icon_pic)
                    .into(h.picIcon);
            h.titleText.setText(item.getQuestion().getQuestionTitle());
            // On the viewer's own question the report icon is hidden and its listener cleared, so
            // a recycled holder does not keep another row's report action.
            if (item.getQuestion().getQuestionUid().equals(UserSession.getUid(activity))) {
                h.reportIcon.setVisibility(View.GONE);
                h.reportIcon.setOnClickListener(null);
            } else {
                h.reportIcon.setVisibility(View.VISIBLE);
                h.reportIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reporting needs a session; guests are sent to the teacher login screen
                        // with TYPE 2 instead.
                        if (UserSession.isLoggedIn(activity)) {
                            ReportPopup reportPopup = new ReportPopup(activity, v);
                            reportPopup.show(5, item.getQuestion().getQuestionId(), item.getQuestion().getQuestionUid());
                        } else {
                            Intent intent = new Intent(activity, LoginForTeacherActivity.class);
                            intent.putExtra("TYPE", 2);
                            activity.startActivity(intent);
                        }
                    }
                });
            }
            h.questionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, QuestionActivity.class);
                    intent.putExtra("ID", item.getQuestion().getQuestionId());
                    activity.startActivity(intent);
                }
            });
        } else if (holder instanceof BlogViewHolder) {
            final BlogViewHolder h = (BlogViewHolder) holder;
            // Same 2-or-5 rule as question rows, read from the blog's author.
            if (item.getBlog().getDbUser().getAuth() == 2 || item.getBlog().getDbUser().getAuth() == 5) {
                h.blogAuthIcon.setVisibility(View.VISIBLE);
            } else {
                h.blogAuthIcon.setVisibility(View.GONE);
            }
            h.nickName.setText(item.getBlog().getDbUser().getNickname());
            h.schoolName.setText(item.getBlog().getDbUser().getSchoolName());
            // The time is still set but then made INVISIBLE, which keeps its space in the layout,
            // unlike GONE.
            h.timeText.setText(item.getBlog().getBlog_time());
            // 取消显示时间
            h.timeText.setVisibility(View.INVISIBLE);
            h.commentCount.setText(String.valueOf(item.getBlog().getBlog_comment_count()));
            h.dingCount.setText(String.valueOf(item.getBlog().getBlog_like_count()));
            // A praise value of 1 means the viewer already praised the blog and picks the filled
            // icon; the else branch resets recycled holders.
            if (item.getBlog().getBlog_user_praise() == 1) {
                h.dingIcon.setImageResource(R.drawable.icon_ding_on);
            } else {
                h.dingIcon.setImageResource(R.drawable.icon_ding);
            }
            // Final copies of the views let the asynchronous callback reach this row's widgets;
            // whether they still show this blog is checked when the reply arrives.
            final ImageView dingIconView = h.dingIcon;
            final TextView dingCountView = h.dingCount;
            h.dingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.isLoggedIn(activity)) {
                        // The requested state is the opposite of the current one: 1 when not yet
                        // praised, 0 when praised.
                        final int praise = item.getBlog().getBlog_user_praise() == 1 ? 0 : 1;
                        // Sends the new praise state for this blog id as the logged-in user; only
                        // the reply decides whether the local model changes.
                        StateApi.updateStudentState(activity, UserSession.getUid(activity),
                                "blog",
                                item.getBlog().getBlog_id(),
                                praise,
                                callback,
                                true,
                                new ResultCallback<XybJavaResponseBean<Object>>() {
                                    @Override
                                    public void onSuccess(XybJavaResponseBean<Object> responseBean) {
                                        // Only code 200 changes state; code 1 asks the user to
                                        // retry, and other codes do nothing.
                                        switch (responseBean.getCode()) {
                                            case 200:
                                                // The analytics event is logged on every 200 reply,
                                                // before the check that may skip the local update.
                                                MobclickAgent.onEvent(activity, "Tea_Daily_NumberPraise");
                                                // The response applies the requested state when it
                                                // differs from the state held at reply time, and the
                                                // count is adjusted locally by one without a reload.
                                                // For example, a praised blog with 7 likes becomes
                                                // unpraised with 6.
                                                if (item.getBlog().getBlog_user_praise() == praise) {
                                                    break;
                                                }
                                                // The holder may have been recycled while the
                                                // request ran. sameRow holds only when the holder
                                                // still has a position, that position is inside the
                                                // list, and it holds this same item object by
                                                // identity. The model is updated in either case, so
                                                // a later bind shows the new state.
                                                int pos = h.getAdapterPosition();
                                                boolean sameRow = pos != RecyclerView.NO_POSITION && pos < items.size() && items.get(pos) == item;
                                                if (item.getBlog().getBlog_user_praise() == 1) {
                                                    // 取消点赞
                                                    item.getBlog().setBlog_user_praise(0);
                                                    // The count is changed on the model before the row,
                                                    // so the row and any later bind show the same
                                                    // number.
                                                    int count = item.getBlog().getBlog_like_count() - 1;
                                                    item.getBlog().setBlog_like_count(count);
                                                    if (sameRow) {
                                                        dingIconView.setImageResource(R.drawable.icon_ding);
                                                        dingCountView.setText(String.valueOf(count));
                                                    }
                                                } else {
                                                    // 点赞
                                                    item.getBlog().setBlog_user_praise(1);
                                                    int count = item.getBlog().getBlog_like_count() + 1;
                                                    item.getBlog().setBlog_like_count(count);
                                                    if (sameRow) {
                                                        dingIconView.setImageResource(R.drawable.icon_ding_on);
                                                        dingCountView.setText(String.valueOf(count));
                                                    }
                                                }
                                                break;
                                            case 1:
                                                ToastUtil.show(activity, "请重试。");
                                                break;
                                        }
                                    }
                                });
                    } else {
                        Intent intent = new Intent(activity, LoginForTeacherActivity.class);
                        intent.putExtra("TYPE", 2);
                        activity.startActivity(intent);
                    }
                }
            });
            // Body text goes through StringUtils.formatContent before display.
            h.contentText.setText(StringUtils.formatContent(item.getBlog().getBlog_body()));
            h.blogHeader.setUid(item.getBlog().getDbUser().getUid());
            h.blogHeader.setName(item.getBlog().getDbUser().getNickname());
            h.blogHeader.setHeaderUrl(item.getBlog().getDbUser().getUserImgUrl());
            // Each holder keeps its own image adapter; rebinding just replaces its URLs.
            h.imageAdapter.setImageUrls(item.getBlog().getBlog_imgs());
            // On tap, every blog image URL is wrapped in a PhotoInfo and the viewer opens at the
            // tapped index; tapping the third of four images passes IMG_POS 2.
            h.imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 查看大图
                    Intent intent = new Intent(activity, PhotoViewActivity.class);
                    PhotoList photoList = new PhotoList();
                    ArrayList<PhotoInfo> photoInfos = new ArrayList<PhotoInfo>();
                    for (String img : item.getBlog().getBlog_imgs()) {
                        PhotoInfo info = new PhotoInfo();
                        info.setUrl(img);
                        photoInfos.add(info);
                    }
                    photoList.setPhotoInfos(photoInfos);
                    intent.putExtra("IMG_DATA", photoList);
                    intent.putExtra("IMG_POS", position);
                    intent.putExtra("IMG_BG", 2);
                    activity.startActivity(intent);
                }
            });
            // Comments show only when show_comment is 1; the nested adapter gets the comments, the
            // total count and the blog id together.
            if (1 == item.getBlog().getShow_comment()) {
                h.commentAdapter.setComments(item.getBlog().getBlog_comments(),
                        item.getBlog().getBlog_comment_count(),
                        item.getBlog().getBlog_id());
                h.commentList.setVisibility(View.VISIBLE);
            } else {
                h.commentList.setVisibility(View.GONE);
            }
            // 取消举报
            h.reportIcon.setVisibility(View.INVISIBLE);
            // Reporting is off for blog rows; the icon slot instead shows the pinned marker for
            // top blogs.
            h.reportIcon.setOnClickListener(null);
            // setImageResource runs only for pinned blogs, because otherwise the icon stays
            // invisible.
            if (item.getBlog().isTop()) {
                h.reportIcon.setImageResource(R.drawable.blog_list_top);
                h.reportIcon.setVisibility(View.VISIBLE);
            } else {
                h.reportIcon.setVisibility(View.INVISIBLE);
            }
            h.blogLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, BlogActivity.class);
                    intent.putExtra("ID", item.getBlog().getBlog_id());
                    activity.startActivity(intent);
                }
            });
            // The nickname and the avatar header both open the author's profile page.
            h.nickName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.openPersonPage(activity, item.getBlog().getDbUser().getUid());
                }
            });
            h.blogHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.openPersonPage(activity, item.getBlog().getDbUser().getUid());
                }
            });
            // 显示可见性标签
            if ("2".equals(item.getBlog().getBlog_visicty())) {
                // A visibility value of 2 shows the visibility label; any other value, null
                // included, hides it.
                h.visibilityLayout.setVisibility(View.VISIBLE);
            } else {
                h.visibilityLayout.setVisibility(View.GONE);
            }
            // 显示浏览量
            h.browseCount.setText(String.valueOf(item.getBlog().getBlog_browse_count()));
        } else if (holder instanceof AdViewHolder) {
            final AdViewHolder h = (AdViewHolder) holder;
            final BdAdList.BdAdInfo bdAdInfo = item.getBdAdInfo();
            // Here the badge follows roleType: any value other than 1 shows it.
            if (bdAdInfo.getRoleType() != 1) {
                h.authIcon.setVisibility(View.VISIBLE);
            } else {
                h.authIcon.setVisibility(View.GONE);
            }
            // The header and nickname both use the ad poster's name and avatar.
            h.header.setUid(bdAdInfo.getUid());
            h.header.setName(bdAdInfo.getUserName());
            h.header.setHeaderUrl(bdAdInfo.getAvatar());
            h.nickName.setText(bdAdInfo.getUserName());
            h.schoolName.setText(bdAdInfo.getSchoolName());
            h.typeText.setText(bdAdInfo.getType());
            h.contentText.setText(StringUtils.formatContent(bdAdInfo.getBriefly()));
            h.imageAdapter.setImageUrls(bdAdInfo.getImgPath());
            // Same viewer launch as blog rows, built from the ad's image paths.
            h.imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 查看大图
                    Intent intent = new Intent(activity, PhotoViewActivity.class);
                    PhotoList photoList = new PhotoList();
                    ArrayList<PhotoInfo> photoInfos = new ArrayList<PhotoInfo>();
                    for (String img : bdAdInfo.getImgPath()) {
                        PhotoInfo info = new PhotoInfo();
                        info.setUrl(img);
                        photoInfos.add(info);
                    }
                    photoList.setPhotoInfos(photoInfos);
                    intent.putExtra("IMG_DATA", photoList);
                    intent.putExtra("IMG_POS", position);
                    intent.putExtra("IMG_BG", 2);
                    activity.startActivity(intent);
                }
            });
            h.adLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // toTarget 1 opens the ad's URL in the web screen with an empty title; any
                    // other value opens the ad detail page by advertisement id.
                    if (bdAdInfo.getToTarget() != 1) {
                        // 查看详情
                        intent.setClass(activity, WebBdAdDetailActivity.class);
                        intent.putExtra("ID", bdAdInfo.getAdvertisementId());
                    } else {
                        // 打开网址
                        intent.setClass(activity, WebActivity.class);
                        WebInfo info = new WebInfo();
                        info.setTitle("");
                        info.setUrl(bdAdInfo.getUrl());
                        intent.putExtra("DATA", info);
                    }
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are inflated without a parent, and the switch picks the layout and holder for each
        // type code.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_QUESTION:
                holder = new QuestionViewHolder(inflater.inflate(R.layout.item_bangdi_question, null));
                break;
            case TYPE_BLOG:
            // default shares the blog case, so an unexpected type code still yields a blog holder
            // rather than null.
            default:
                holder = new BlogViewHolder(inflater.inflate(R.layout.item_bangdi_blog, null), activity);
                break;
            case TYPE_FOOTER:
                holder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
                break;
            case TYPE_INFO:
                holder = new InfoViewHolder(inflater.inflate(R.layout.item_info, null));
                break;
            case TYPE_AD:
                holder = new AdViewHolder(inflater.inflate(R.layout.item_bangdi_ad, null), activity);
                break;
        }
        return holder;
    }

    /**
     * Holds the banner row's views; only infoText gets text and a click handler during binding.
     */
    class InfoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout infoLayout;
        TextView infoText;

        public InfoViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            infoLayout = (LinearLayout) view.findViewById(R.id.lly_info);
            infoText = (TextView) view.findViewById(R.id.tv_info);
        }
    }

    class QuestionViewHolder extends RecyclerView.ViewHolder {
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

        public QuestionViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            questionLayout = (LinearLayout) view.findViewById(R.id.lly_question);
            header = (HeaderLayout) view.findViewById(R.id.hl);
            nickName = (TextView) view.findViewById(R.id.tv_nick);
            schoolName = (TextView) view.findViewById(R.id.tv_school);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            authIcon = (ImageView) view.findViewById(R.id.iv_auth_icon);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            reportIcon = (ImageView) view.findViewById(R.id.iv_report);
            lookText = (TextView) view.findViewById(R.id.tv_look);
            picIcon = (ImageView) view.findViewById(R.id.iv_pic);
        }
    }

    /**
     * Built once per recycled row: the image grid and comment list adapters are created here with
     * empty lists and only receive data in onBindViewHolder.
     */
    class BlogViewHolder extends RecyclerView.ViewHolder {
        LinearLayout blogLayout;
        HeaderLayout blogHeader;
        TextView nickName;
        ImageView blogAuthIcon;
        ImageView reportIcon;
        TextView schoolName;
        TextView timeText;
        TextView contentText;
        LinearLayout dingLayout;
        ImageView dingIcon;
        TextView dingCount;
        ImageView commentIcon;
        TextView commentCount;
        GridViewInScroll imageGrid;
        ListViewInScroll commentList;
        TextView lookMore;
        ImageGridAdapter imageAdapter;
        BlogCommentListAdapter commentAdapter;
        Context context;
        LinearLayout visibilityLayout;
        LinearLayout browseLayout;
        ImageView browseIcon;
        TextView browseCount;

        public BlogViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            bindViews(view);
        }

        private void bindViews(View view) {
            blogLayout = (LinearLayout) view.findViewById(R.id.lly_blog);
            dingLayout = (LinearLayout) view.findViewById(R.id.lly_ding);
            dingIcon = (ImageView) view.findViewById(R.id.iv_ding);
            commentIcon = (ImageView) view.findViewById(R.id.iv_comment);
            nickName = (TextView) view.findViewById(R.id.tv_nick);
            schoolName = (TextView) view.findViewById(R.id.tv_school);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            reportIcon = (ImageView) view.findViewById(R.id.iv_report);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            dingCount = (TextView) view.findViewById(R.id.tv_ding_num);
            commentCount = (TextView) view.findViewById(R.id.tv_comment_num);
            imageGrid = (GridViewInScroll) view.findViewById(R.id.gvis_img);
            imageAdapter = new ImageGridAdapter(context, imageGrid, new ArrayList<>());
            imageGrid.setAdapter(imageAdapter);
            commentList = (ListViewInScroll) view.findViewById(R.id.lvis_comment);
            commentAdapter = new BlogCommentListAdapter(context, commentList, new ArrayList<>());
            commentList.setAdapter(commentAdapter);
            blogAuthIcon = (ImageView) view.findViewById(R.id.iv_auth_icon);
            lookMore = (TextView) view.findViewById(R.id.tv_look_more);
            blogHeader = (HeaderLayout) view.findViewById(R.id.hl);
            visibilityLayout = (LinearLayout) view.findViewById(R.id.lly_visicty);
            browseLayout = (LinearLayout) view.findViewById(R.id.lly_browse);
            browseIcon = (ImageView) view.findViewById(R.id.iv_browse);
            browseCount = (TextView) view.findViewById(R.id.tv_browse_num);
        }

    }

    /**
     * Like the blog holder, it builds its image grid adapter once and refills it on each bind.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adLayout;
        HeaderLayout header;
        TextView nickName;
        ImageView authIcon;
        TextView schoolName;
        TextView typeText;
        TextView contentText;
        GridViewInScroll imageGrid;
        ImageGridAdapter imageAdapter;
        Context context;

        public AdViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            bindViews(view);
        }

        private void bindViews(View view) {
            adLayout = (LinearLayout) view.findViewById(R.id.lly_ad);
            header = (HeaderLayout) view.findViewById(R.id.hl);
            nickName = (TextView) view.findViewById(R.id.tv_nick);
            authIcon = (ImageView) view.findViewById(R.id.iv_auth_icon);
            schoolName = (TextView) view.findViewById(R.id.tv_school);
            typeText = (TextView) view.findViewById(R.id.tv_type);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            imageGrid = (GridViewInScroll) view.findViewById(R.id.gvis_img);
            imageAdapter = new ImageGridAdapter(context, imageGrid, new ArrayList<>());
            imageGrid.setAdapter(imageAdapter);
        }

    }

    /**
     * The footer layout is static, so nothing is looked up or bound.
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
     * The first call builds the dialog with one confirm button that dismisses it; later calls
     * reuse it and only swap the message.
     */
    protected void showDialog(final String msg) {
        if (dialog == null) {
            dialog = new CustomDialog.Builder(activity)
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            })
                    .create();
        }
        dialog.setMessage(msg);
        dialog.show();
    }

    /**
     * The count grows by one only when items is non-empty, so the whole list is refreshed instead
     * of a single insert being announced.
     */
    public void showFooter() {
        footerShown = true;
        notifyDataSetChanged();
    }

    /**
     * Same full refresh when the footer is removed, since the count may or may not drop.
     */
    public void hideFooter() {
        footerShown = false;
        notifyDataSetChanged();
    }
}
