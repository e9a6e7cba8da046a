/*
 * Feeds a RecyclerView with a profile page: a header row built from a user record, then activity
 * rows for questions, answers to questions and blog posts, and an optional footer at the end. Each
 * DbBangDiInfo picks its row type from its type string, and onBindViewHolder fills the matching
 * holder. It also attaches click handlers that open other screens or send a like toggle through
 * StateApi. The header has two tabs, and the infoTabSelected flag they set is read by
 * getItemCount, onBindViewHolder, applyHeaderVisibility's callers and isMainTab. Own-profile
 * behaviour throughout comes from comparing userId with the session uid.
 */
package com.velrania.teacher.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.PhotoViewActivity;
import com.dorvabex.utils.StatusBarUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.ListViewInScroll;
import com.dorvabex.weight.flycotablayout.utils.UnreadMsgUtils;
import com.dorvabex.weight.flycotablayout.widget.MsgView;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.common.view.ReportPopup;
import com.velrania.teacher.common.api.StateApi;
import com.velrania.teacher.db.bean.DbBangDiInfo;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.blog.ui.BlogActivity;
import com.velrania.teacher.module.blog.ui.UserBlogListActivity;
import com.velrania.teacher.module.common.entity.RadioInfoVO;
import com.velrania.teacher.module.contact.ui.ChatCareMeActivity;
import com.velrania.teacher.module.contact.ui.ChatCareThemActivity;
import com.velrania.teacher.module.help_center.ui.HelpCenterActivity;
import com.velrania.teacher.module.home.ui.PersonEditActivity;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.set.ui.SetActivity;
import com.velrania.teacher.module.topic.ui.QuestionActivity;
import com.velrania.teacher.module.topic.ui.QuestionAnserDetailActivity;
import com.velrania.teacher.module.topic.ui.UserAnserListActivity;
import com.velrania.teacher.module.topic.ui.UserQuestionListActivity;

import java.util.ArrayList;

/**
 * Row types are chosen per position in getItemViewType and turned into holders by
 * onCreateViewHolder. The footer is a virtual position with no entry in items, so every method
 * that indexes items checks for it first.
 */
public class PersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes chained from 1: question 1, blog 2, footer 3, header 4, question reply 5.
     * They only need to be distinct from one another.
     */
    private static final int TYPE_QUESTION = 1;
    private static final int TYPE_BLOG = TYPE_QUESTION + 1;
    private static final int TYPE_FOOTER = TYPE_BLOG + 1;
    private static final int TYPE_HEADER = TYPE_FOOTER + 1;
    private static final int TYPE_QUESTION_REPLY = TYPE_HEADER + 1;
    private CustomDialog customDialog;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Held by reference as passed in, so changes the caller makes show up once a notify call
     * follows. The footer never has an index in this list.
     */
    private ArrayList<DbBangDiInfo> items;
    /**
     * Placeholder rows handed to every header's PersonInfoAdapter when the holder is created.
     * onBindViewHolder replaces them with rows that carry the shown user's values.
     */
    private ArrayList<RadioInfoVO> infoItems;
    /**
     * When true and items is non-empty, one extra position after the last item becomes the footer.
     */
    private boolean hasFooter = false;
    /**
     * True while the info tab is active. getItemCount then reports a single row, and the header
     * shows the info list instead of the action rows.
     */
    private boolean infoTabSelected = false;
    /**
     * Uid of the profile on screen. It is compared with the session uid for own-profile behaviour
     * and passed as the ID extra to the asked, answered and blog list screens.
     */
    private String userId;
    /**
     * Passed to every StateApi call made from the like buttons.
     */
    private RequestTag requestTag;
    /**
     * Told index 1 or 2 when a tab is tapped. It may be null; both tab handlers check before
     * calling it.
     */
    OnTabSelectListener tabListener;
    /**
     * Read only in applyHeaderVisibility, so a change shows on the next bind of the header or the
     * next tap on the main tab.
     */
    private boolean helpTipVisible; // 是否显示客服消息提示

    /**
     * uid must not be null, because equals is called on it here and on userId in later binds and
     * click handlers.
     */
    public PersonAdapter(Activity activity, String uid, ArrayList<DbBangDiInfo> items, RequestTag requestTag) {
        this.activity = activity;
        this.userId = uid;
        inflater = LayoutInflater.from(activity);
        this.items = items;
        this.requestTag = requestTag;
        infoItems = new ArrayList<>();
        infoItems.add(new RadioInfoVO("性别", ""));
        infoItems.add(new RadioInfoVO("生日", ""));
        infoItems.add(new RadioInfoVO("家乡", ""));
        infoItems.add(new RadioInfoVO("学籍信息", "", true));
        infoItems.add(new RadioInfoVO("学校", ""));
        infoItems.add(new RadioInfoVO("院系", ""));
        // The six common rows are always added, and two more only when uid is the session user.
        // The owner starts with eight placeholder rows and anyone else with six.
        if (uid.equals(UserSession.getUid(activity))) {
            infoItems.add(new RadioInfoVO("专业", ""));
            infoItems.add(new RadioInfoVO("入学年份", ""));
        }
    }

    /**
     * Counts positions, including the footer when it is active.
     */
    @Override
    public int getItemCount() {
        // With the info tab active only position 0, and so only the first entry of items, is laid
        // out.
        if (infoTabSelected) {
            return 1;
        } else {
            // Example: 5 items with the footer on gives 6 positions, footer at 5. With 0 items the
            // footer is suppressed even when hasFooter is set, and the count is 0.
            return hasFooter && items.size() > 0 ? items.size() + 1 : items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first because that position has no item. With 5 items and the
        // footer on, position 5 returns TYPE_FOOTER before items.get could go past the end.
        if (hasFooter && items.size() > 0 && getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        }
        DbBangDiInfo info = items.get(position);
        // The constant is on the left of each equals, so a null type falls through to TYPE_BLOG
        // instead of throwing. Mapping: "66" is the header, "2" a reply, "1" a question, anything
        // else a blog.
        if ("66".equals(info.getType())) {
            return TYPE_HEADER;
        } else if ("2".equals(info.getType())) {
            return TYPE_QUESTION_REPLY;
        } else if ("1".equals(info.getType())) {
            return TYPE_QUESTION;
        } else {
            return TYPE_BLOG;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Same footer test as getItemViewType. The footer has nothing to bind, and returning early
        // keeps items.get from reading index items.size().
        if (hasFooter && items.size() > 0) {
            if (position == getItemCount() - 1) {
                return;
            }
        }
        // final so the click listeners and network callbacks below capture the entry this holder
        // was bound for.
        final DbBangDiInfo info = items.get(position);
        if (holder instanceof QuestionViewHolder) {
            QuestionViewHolder vh = (QuestionViewHolder) holder;
            // The avatar widget takes the question author's uid, name and image url.
            vh.header.setUid(info.getQuestion().getQuestionUid());
            vh.header.setName(info.getQuestion().getQuestionUsername());
            vh.header.setHeaderUrl(info.getQuestion().getQuestionUserImgUrl());

            switch (info.getQuestion().getAuth()) {
                case 2:
                case 5:
                    vh.authIcon.setVisibility(View.GONE);
                    break;
                default:
                    vh.authIcon.setVisibility(View.GONE);
                    break;
            }
            vh.nick.setText(info.getQuestion().getQuestionUsername());
            vh.school.setText(info.getQuestion().getQuestionUniName());
            vh.time.setText(info.getQuestion().getQuestionTime());
            // Glide shows icon_pic while the author's image loads and also when loading fails.
            Glide.with(activity).load(info.getQuestion().getQuestionUserImgUrl()).placeholder(R.drawable.icon_pic).error(R.drawable.icon_pic).into(vh.picIcon);

            vh.title.setText(info.getQuestion().getQuestionTitle());
            // The viewer's own question gets no report button. The listener is cleared as well,
            // because holders are reused and would otherwise keep a listener from an earlier row.
            if (info.getQuestion().getQuestionUid().equals(UserSession.getUid(activity))) {
                vh.reportIcon.setVisibility(View.GONE);
                vh.reportIcon.setOnClickListener(null);
            } else {
                vh.reportIcon.setVisibility(View.VISIBLE);
                vh.reportIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reporting needs a session. Without one the login screen opens with TYPE
                        // 2, the same extra every login redirect in this adapter uses.
                        if (UserSession.isLoggedIn(activity)) {
                            new ReportPopup(activity, v).show(5, info.getQuestion().getQuestionId(), info.getQuestion().getQuestionUid());
                        } else {
                            Intent intent = new Intent(activity, LoginForTeacherActivity.class);
                            intent.putExtra("TYPE", 2);
                            activity.startActivity(intent);
                        }
                    }
                });
            }
            // Tapping the row opens QuestionActivity with the question id as the ID extra.
            vh.questionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, QuestionActivity.class);
                    intent.putExtra("ID", info.getQuestion().getQuestionId());
                    activity.startActivity(intent);
                }
            });

        } else if (holder instanceof BlogViewHolder) {
            BlogViewHolder vh = (BlogViewHolder) holder;
            // Only blog types 0, 1 and 2 set the label. Any other value leaves whatever text the
            // reused view already had.
            switch (info.getBlog().getBlog_type()) {
                case 0:
                    vh.label.setText("发表了日志");
                    break;
                case 1:
                    vh.label.setText("发表了周志");
                    break;
                case 2:
                    vh.label.setText("发表了月志");
                    break;
            }
            // Author name and school come from the blog's embedded user record, so every blog
            // entry must carry one.
            vh.name.setText(info.getBlog().getDbUser().getNickname());
            vh.uni.setText(info.getBlog().getDbUser().getSchoolName());
            vh.time.setText(info.getBlog().getBlog_time());
            // The body goes through StringUtils.formatContent before display. Counts are wrapped
            // in parentheses; for example, 12 comments show as (12).
            vh.content.setText(StringUtils.formatContent(info.getBlog().getBlog_body()));
            vh.commentCount.setText("(" + info.getBlog().getBlog_comment_count() + ")");
            vh.likeCount.setText("(" + info.getBlog().getBlog_like_count() + ")");
            // Praise flag 1 means the viewer has already liked the post and selects the filled
            // icon. Any other value shows the empty icon.
            if (info.getBlog().getBlog_user_praise() == 1) {
                vh.likeIcon.setImageResource(R.drawable.icon_ding_on);
            } else {
                vh.likeIcon.setImageResource(R.drawable.icon_ding);
            }
            // Copied into finals so the asynchronous callback can update these views when the
            // response arrives.
            final ImageView likeIcon = vh.likeIcon;
            final TextView likeCount = vh.likeCount;
            vh.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requests the opposite of the current state: a praise flag of 1 sends type 0,
                    // and any other flag sends type 1.
                    int praise_type = 0;
                    if (info.getBlog().getBlog_user_praise() == 1) {
                        praise_type = 0;
                    } else {
                        praise_type = 1;
                    }
                    // Nothing changes on tap; the model and views are updated only from the
                    // response callback.
                    StateApi.updateStudentState(activity, UserSession.getUid(activity), "blog", info.getBlog().getBlog_id(), praise_type, requestTag, true, new ResultCallback<XybJavaResponseBean<Object>>() {
                        @Override
                        public void onSuccess(XybJavaResponseBean<Object> response) {
                            // Only code 200 applies the change, and the flag is read again here so
                            // the flip matches the model at response time. Example: flag 0 with
                            // count 7 becomes flag 1 with count 8, shown as (8). A non-200 answer
                            // leaves both as they were.
                            if (response.getCode() == 200) {
                                // The analytics event is logged on every successful toggle, liking
                                // or unliking.
                                MobclickAgent.onEvent(activity, "Tea_Daily_NumberPraise");
                                if (info.getBlog().getBlog_user_praise() == 1) {
                                    info.getBlog().setBlog_user_praise(0);
                                    likeIcon.setImageResource(R.drawable.icon_ding);
                                    int count = info.getBlog().getBlog_like_count() - 1;
                                    info.getBlog().setBlog_like_count(count);
                                    likeCount.setText("(" + count + ")");
                                } else {
                                    info.getBlog().setBlog_user_praise(1);
                                    likeIcon.setImageResource(R.drawable.icon_ding_on);
                                    int count = info.getBlog().getBlog_like_count() + 1;
                                    info.getBlog().setBlog_like_count(count);
                                    likeCount.setText("(" + count + ")");
                                }
                            }
                        }
                    });
                }
            });
            // Opening the post passes blog_id as the ID extra.
            vh.blogLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, BlogActivity.class);
                    intent.putExtra("ID", info.getBlog().getBlog_id());
                    activity.startActivity(intent);
                }
            });
            // The browse count is shown bare, without the parentheses used for the like and
            // comment counts.
            vh.browseCount.setText(String.valueOf(info.getBlog().getBlog_browse_count()));
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder vh = (HeaderViewHolder) holder;
            // A header entry without a user shows the login prompt layout. The tab and action
            // click handlers further down are attached in both cases.
            final DbUser user = info.getUser();
            if (user == null) {
                vh.headLoginLayout.setVisibility(View.VISIBLE);
                vh.headLayout.setVisibility(View.GONE);
                showLoginHeader(vh);
                vh.headLoginLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, LoginForTeacherActivity.class);
                        intent.putExtra("TYPE", 2);
                        activity.startActivity(intent);
                    }
                });
            } else {
                // The arrow appears only when userId is the session user. INVISIBLE keeps its
                // space, so the header layout does not shift between profiles.
                if (UserSession.isCurrentUser(activity, userId)) {
                    vh.arrow.setVisibility(View.VISIBLE);
                } else {
                    vh.arrow.setVisibility(View.INVISIBLE);
                }
                vh.header.setUid(user.getUid());
                vh.header.setName(user.getNickname());
                vh.header.setHeaderUrl(user.getUserImgUrl());
                // Tapping the avatar opens PhotoViewActivity with a one-photo PhotoList built from
                // the user's image url, plus IMG_BG set to 2.
                vh.header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, PhotoViewActivity.class);
                        PhotoList photoList = new PhotoList();
                        ArrayList<PhotoInfo> infos = new ArrayList<>();
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setUrl(user.getUserImgUrl());
                        infos.add(photoInfo);
                        photoList.setPhotoInfos(infos);
                        intent.putExtra("IMG_DATA", photoList);
                        intent.putExtra("IMG_BG", 2);
                        activity.startActivity(intent);
                    }
                });
                vh.nick.setText("昵称：" + user.getNickname());

                // Role type picks the name text: 1 shows only the unverified marker, and 2 to 5
                // prefix the true name. Roles 4 and 5 also hide the nickname line, and any other
                // value leaves the name view untouched.
                switch (user.getRoleType()) {
                    case 1: // 未认证
                        vh.name.setText("(未认证)");
                        vh.authIcon.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 3:
                        vh.name.setText(user.getTrueName() + "(已认证)");
                        vh.authIcon.setVisibility(View.GONE);
                        break;
                    case 4:
                        vh.name.setText(user.getTrueName() + "(已认证)");
                        vh.authIcon.setVisibility(View.GONE);
                        vh.nick.setVisibility(View.GONE);
                        break;
                    case 5:
                        vh.name.setText(user.getTrueName() + "(已认证)");
                        vh.authIcon.setVisibility(View.GONE);
                        vh.nick.setVisibility(View.GONE);
                        break;
                }

                // Sex codes 0, 1 and 2 map to display text. Any other code keeps the default
                // assigned here.
                String sex = "未选择";
                switch (user.getSex()) {
                    case 0:
                        sex = "女";
                        break;
                    case 1:
                        sex = "男";
                        break;
                    case 2:
                        sex = "保密";
                        break;
                }
                vh.fansCount.setText("粉丝：" + user.getFansUsersCount());
                vh.followCount.setText("关注：" + user.getFollowUsersCount());
                // Fan and follow counts open their lists only on the viewer's own profile. On
                // anyone else's profile the tap does nothing.
                vh.fansCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserSession.isCurrentUser(activity, userId)) {
                            activity.startActivity(new Intent(activity, ChatCareMeActivity.class));
                        }
                    }
                });
                vh.followCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserSession.isCurrentUser(activity, userId)) {
                            activity.startActivity(new Intent(activity, ChatCareThemActivity.class));
                        }

                    }
                });
                vh.answeredCount.setText(user.getAnswerCount() + "");
                vh.askedCount.setText(user.getQuestionCount() + "");
                vh.blogCount.setText(user.getBlogCount() + "");
                // The resume score becomes a percentage after a text prefix; a score of 80 ends in
                // 80%.
                vh.resumeCount.setText("完善度：" + user.getResumeScore() + "%");
                vh.resumeSendCount.setText(String.valueOf(user.getResumeSendCount()));

                // Each optional field that StringUtils.isEmpty flags is replaced by an empty
                // string before it goes into a row or into homeTown.
                String birthday = user.getBirthday();
                if (StringUtils.isEmpty(birthday)) {
                    birthday = "";
                }
                String province = user.getProvinceName();
                if (StringUtils.isEmpty(province)) {
                    province = "";
                }
                String city = user.getCityName();
                if (StringUtils.isEmpty(city)) {
                    city = "";
                }
                // Province and city are joined with no separator. With only a city set, homeTown
                // is just the city name.
                String homeTown = province + city;
                String school = user.getSchoolName();
                if (StringUtils.isEmpty(school)) {
                    school = "";
                }
                String faculty = user.getFacultyName();
                if (StringUtils.isEmpty(faculty)) {
                    faculty = "";
                }
                String specialty = user.getSpecialtyName();
                if (StringUtils.isEmpty(specialty)) {
                    specialty = "";
                }
                String grade = user.getGradeName();
                if (StringUtils.isEmpty(grade)) {
                    grade = "";
                }

                // Rows are rebuilt on every bind. The owner gets sex, birthday and hometown, plus
                // the school block unless the user is a teacher. Other viewers never get birthday
                // or major, but always get the school block.
                ArrayList<RadioInfoVO> infos = new ArrayList<>();
                if (userId.equals(UserSession.getUid(activity))) {
                    infos.add(new RadioInfoVO("个人信息", "", true));
                    infos.add(new RadioInfoVO("性别", sex));
                    infos.add(new RadioInfoVO("生日", birthday));
                    infos.add(new RadioInfoVO("家乡", homeTown));
                    if (!user.isTeacher()) {
                        infos.add(new RadioInfoVO("学籍信息", "", true));
                        infos.add(new RadioInfoVO("学校", school));
                        infos.add(new RadioInfoVO("院系", faculty));
                        infos.add(new RadioInfoVO("专业", specialty));
                        infos.add(new RadioInfoVO("入学年份", grade));
                    }
                } else {
                    infos.add(new RadioInfoVO("个人信息", "", true));
                    infos.add(new RadioInfoVO("性别", sex));
                    infos.add(new RadioInfoVO("家乡", homeTown));
                    infos.add(new RadioInfoVO("学籍信息", "", true));
                    infos.add(new RadioInfoVO("学校", school));
                    infos.add(new RadioInfoVO("院系", faculty));
                    infos.add(new RadioInfoVO("入学年份", grade));
                }

                // These rows replace the placeholder infoItems the holder's adapter was created
                // with.
                vh.infoListAdapter.setInfoList(infos);
                vh.headLoginLayout.setVisibility(View.GONE);
                vh.headLayout.setVisibility(View.VISIBLE);
                // The stored tab choice decides the layout on each rebind, so a header scrolled
                // back into view keeps the tab that was picked.
                if (infoTabSelected) {
                    showInfoList(vh);
                } else {
                    applyHeaderVisibility(info, vh);
                }
                // Tapping the header body opens PersonEditActivity only on the viewer's own
                // profile.
                vh.headLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userId.equals(UserSession.getUid(activity))) {
                            Intent intent = new Intent(activity, PersonEditActivity.class);
                            activity.startActivity(intent);
                        }
                    }
                });
            }
            // Main tab: the handler tells the listener index 1, moves the highlight background and
            // primary text colour to this tab, and restores the action rows through
            // applyHeaderVisibility. The listener runs before infoTabSelected is cleared, so
            // isMainTab called from inside it still reports the old tab.
            vh.mainTabLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabListener != null) {
                        tabListener.onTabSelected(1);
                    }
                    vh.infoTabLayout.setBackgroundResource(R.drawable.shape_home_normal);
                    vh.infoTabText.setTextColor(activity.getResources().getColor(R.color.text_color));
                    vh.mainTabLayout.setBackgroundResource(R.drawable.shape_home_checked_blue);
                    vh.mainTabText.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    applyHeaderVisibility(info, vh);
                    infoTabSelected = false;
                }
            });
            // Info tab: mirrors the main tab with index 2. It hides the action rows via
            // showInfoList and then sets infoTabSelected, so here too the listener sees the flag
            // before it changes.
            vh.infoTabLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabListener != null) {
                        tabListener.onTabSelected(2);
                    }
                    vh.mainTabLayout.setBackgroundResource(R.drawable.shape_home_normal);
                    vh.mainTabText.setTextColor(activity.getResources().getColor(R.color.text_color));
                    vh.infoTabLayout.setBackgroundResource(R.drawable.shape_home_checked_blue);
                    vh.infoTabText.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    showInfoList(vh);
                    infoTabSelected = true;
                }
            });
            vh.draftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The asked, answered and blog lists need a session. They get userId as the ID extra,
            // so they list the shown profile's content rather than the viewer's.
            vh.askedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.isLoggedIn(activity)) {
                        Intent intent = new Intent(activity, UserQuestionListActivity.class);
                        intent.putExtra("ID", userId);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, LoginForTeacherActivity.class);
                        intent.putExtra("TYPE", 2);
                        activity.startActivity(intent);
                    }
                }
            });
            vh.answeredLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.isLoggedIn(activity)) {
                        Intent intent = new Intent(activity, UserAnserListActivity.class);
                        intent.putExtra("ID", userId);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, LoginForTeacherActivity.class);
                        intent.putExtra("TYPE", 2);
                        activity.startActivity(intent);
                    }
                }
            });
            // Settings opens with no login check, matching showLoginHeader, which keeps this row
            // visible for signed-out users.
            vh.settingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, SetActivity.class);
                    activity.startActivity(intent);
                }
            });
            vh.resumeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            vh.resumeSendLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            vh.postsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            vh.blogLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.isLoggedIn(activity)) {
                        Intent intent = new Intent(activity, UserBlogListActivity.class);
                        intent.putExtra("ID", userId);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, LoginForTeacherActivity.class);
                        intent.putExtra("TYPE", 2);
                        activity.startActivity(intent);
                    }
                }
            });
            // The help centre needs a session and receives no ID extra.
            vh.helpLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.isLoggedIn(activity)) {
                        Intent intent = new Intent(activity, HelpCenterActivity.class);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, LoginForTeacherActivity.class);
                        intent.putExtra("TYPE", 2);
                        activity.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof QuestionReplyViewHolder) {
            QuestionReplyViewHolder vh = (QuestionReplyViewHolder) holder;
            vh.label.setText("回答了问题");

            switch (info.getQuestion_reply().getAuth()) {
                case 2:
                case 5:
                    vh.authIcon.setVisibility(View.GONE);
                    break;
                default:
                    vh.authIcon.setVisibility(View.GONE);
                    break;
            }
            // Reply rows show the question title, then the replier's name, school, time and
            // formatted body.
            vh.title.setText(info.getQuestion_reply().getQuestion_title());
            vh.nick.setText(info.getQuestion_reply().getReply_username());
            vh.school.setText(info.getQuestion_reply().getReply_uni_name());
            vh.time.setText(info.getQuestion_reply().getReply_time());
            vh.content.setText(StringUtils.formatContent(info.getQuestion_reply().getReply_body()));
            vh.commentCount.setText("(" + info.getQuestion_reply().getReply_comment_count() + ")");
            vh.likeCount.setText("(" + info.getQuestion_reply().getReply_like_count() + ")");
            if (info.getQuestion_reply().getReply_user_praise() == 1) {
                vh.likeIcon.setImageResource(R.drawable.icon_ding_on);
            } else {
                vh.likeIcon.setImageResource(R.drawable.icon_ding);
            }
            final ImageView likeIcon = vh.likeIcon;
            final TextView likeCount = vh.likeCount;
            // Same toggle as the blog like, sent with kind question_reply and the reply id. Unlike
            // the blog path, it logs no analytics event.
            vh.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int praise_type = 0;
                    if (info.getQuestion_reply().getReply_user_praise() == 1) {
                        praise_type = 0;
                    } else {
                        praise_type = 1;
                    }
                    StateApi.updateStudentState(activity, UserSession.getUid(activity), "question_reply", info.getQuestion_reply().getReply_id(), praise_type, requestTag, true, new ResultCallback<XybJavaResponseBean<Object>>() {
                        @Override
                        public void onSuccess(XybJavaResponseBean<Object> response) {
                            // On code 200 the flag flips and the count moves by one. For example,
                            // flag 1 with count 3 becomes flag 0 with count 2, shown as (2).
                            if (response.getCode() == 200) {
                                if (info.getQuestion_reply().getReply_user_praise() == 1) {
                                    info.getQuestion_reply().setReply_user_praise(0);
                                    likeIcon.setImageResource(R.drawable.icon_ding);
                                    int count = info.getQuestion_reply().getReply_like_count() - 1;
                                    info.getQuestion_reply().setReply_like_count(count);
                                    likeCount.setText("(" + count + ")");
                                } else {
                                    info.getQuestion_reply().setReply_user_praise(1);
                                    likeIcon.setImageResource(R.drawable.icon_ding_on);
                                    int count = info.getQuestion_reply().getReply_like_count() + 1;
                                    info.getQuestion_reply().setReply_like_count(count);
                                    likeCount.setText("(" + count + ")");
                                }
                            }
                        }
                    });
                }
            });
            // The whole reply object goes along as the DATA extra instead of an id.
            vh.replyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, QuestionAnserDetailActivity.class);
                    intent.putExtra("DATA", info.getQuestion_reply());
                    activity.startActivity(intent);
                }
            });
            // The look count opens the parent question by question_id, not the reply.
            vh.lookCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, QuestionActivity.class);
                    intent.putExtra("ID", info.getQuestion_reply().getQuestion_id());
                    activity.startActivity(intent);
                }
            });

            // The avatar uses the replier's uid, name and image url.
            vh.header.setUid(info.getQuestion_reply().getReply_uid());
            vh.header.setName(info.getQuestion_reply().getReply_username());
            vh.header.setHeaderUrl(info.getQuestion_reply().getReply_user_img_url());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type code inflates its own layout. An unknown code falls back to the blog row.
        switch (viewType) {
            case TYPE_QUESTION:
                return new QuestionViewHolder(inflater.inflate(R.layout.item_dongtai_question, null));
            case TYPE_BLOG:
                return new BlogViewHolder(inflater.inflate(R.layout.item_dongtai_blog, null));
            case TYPE_FOOTER:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
            case TYPE_HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.item_person_header, null));
            case TYPE_QUESTION_REPLY:
                return new QuestionReplyViewHolder(inflater.inflate(R.layout.item_dongtai_question_reply, null));
        }
        return new BlogViewHolder(inflater.inflate(R.layout.item_dongtai_blog, null));
    }


    /**
     * Info tab layout: hides newLabel and every action row, settings and help included, and shows
     * the info list. Fan and follow counts and the tab bar are left as they were.
     */
    private void showInfoList(HeaderViewHolder vh) {
        vh.newLabel.setVisibility(View.GONE);
        vh.answeredLayout.setVisibility(View.GONE);
        vh.insListLayout.setVisibility(View.GONE);
        vh.insPersonListLayout.setVisibility(View.GONE);
        vh.askedLayout.setVisibility(View.GONE);
        vh.helpLayout.setVisibility(View.GONE);
        vh.blogLayout.setVisibility(View.GONE);
        vh.settingLayout.setVisibility(View.GONE);
        vh.draftLayout.setVisibility(View.GONE);
        vh.postsLayout.setVisibility(View.GONE);
        vh.resumeLayout.setVisibility(View.GONE);
        vh.resumeSendLayout.setVisibility(View.GONE);
        vh.infoList.setVisibility(View.VISIBLE);
    }

    /**
     * A notify is needed because the footer changes getItemCount. With an empty items list nothing
     * appears until items are added.
     */
    public void showFooter() {
        hasFooter = true;
        notifyDataSetChanged();
    }

    /**
     * Does not notify. The new id is used by the next bind, and by the existing click listeners,
     * which read the field when tapped.
     */
    public void setUserId(String uid) {
        userId = uid;
    }

    /**
     * Holds the profile header views; all view lookups run once, from the constructor.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        Toolbar toolbar;
        RelativeLayout headLayout;
        RelativeLayout headLoginLayout;
        TextView name;
        ImageView authIcon;
        HeaderLayout header;
        TextView nick;
        TextView fansCount;
        TextView followCount;
        ImageView arrow;
        LinearLayout mainTabLayout;
        TextView mainTabText;
        LinearLayout infoTabLayout;
        TextView infoTabText;
        RelativeLayout answeredLayout;
        TextView answeredCount;
        RelativeLayout askedLayout;
        TextView askedCount;
        RelativeLayout blogLayout;
        TextView blogCount;
        TextView newLabel;
        ListViewInScroll infoList;
        PersonInfoAdapter infoListAdapter;
        RelativeLayout settingLayout;
        RelativeLayout draftLayout;
        RelativeLayout resumeLayout;
        TextView resumeCount;
        RelativeLayout resumeSendLayout;
        TextView resumeSendCount;
        RelativeLayout helpLayout;
        RelativeLayout insListLayout;
        RelativeLayout insPersonListLayout;
        RelativeLayout postsLayout;
        TextView postsCount;
        private MsgView helpTip;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            // Unless StatusBarUtils says to skip it, the toolbar gets top padding equal to the
            // status bar height so its content sits below the bar.
            if (!StatusBarUtils.shouldSkipPadding()) {
                //获取状态栏高度
                int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int height = 0;
                // getIdentifier returns 0 when the platform has no such dimen, leaving the padding
                // at 0.
                if (resourceId > 0) {
                    //根据资源ID获取响应的尺寸值
                    height = activity.getResources().getDimensionPixelSize(resourceId);
                }
                toolbar.setPadding(0, height, 0, 0);
            }
            headLayout = (RelativeLayout) view.findViewById(R.id.rly_head);
            headLoginLayout = (RelativeLayout) view.findViewById(R.id.rly_head_login);
            header = (HeaderLayout) view.findViewById(R.id.hl);
            name = (TextView) view.findViewById(R.id.tv_name);
            authIcon = (ImageView) view.findViewById(R.id.iv_auth_icon);
            nick = (TextView) view.findViewById(R.id.tv_nick);
            fansCount = (TextView) view.findViewById(R.id.tv_fensi);
            followCount = (TextView) view.findViewById(R.id.tv_guanzhu);
            arrow = (ImageView) view.findViewById(R.id.iv_arr);
            mainTabText = (TextView) view.findViewById(R.id.tv_person_main);
            infoTabText = (TextView) view.findViewById(R.id.tv_person_info);
            answeredLayout = (RelativeLayout) view.findViewById(R.id.rly_ansered);
            answeredCount = (TextView) view.findViewById(R.id.tv_ansered_num);
            askedLayout = (RelativeLayout) view.findViewById(R.id.rly_asked);
            askedCount = (TextView) view.findViewById(R.id.tv_asked_num);
            blogLayout = (RelativeLayout) view.findViewById(R.id.rly_blog);
            blogCount = (TextView) view.findViewById(R.id.tv_blog_num);
            newLabel = (TextView) view.findViewById(R.id.tv_new_lab);
            settingLayout = (RelativeLayout) view.findViewById(R.id.rly_setting);
            draftLayout = (RelativeLayout) view.findViewById(R.id.rly_draft);
            resumeLayout = (RelativeLayout) view.findViewById(R.id.rly_resume);
            resumeCount = (TextView) view.findViewById(R.id.tv_resume_num);
            resumeSendLayout = (RelativeLayout) view.findViewById(R.id.rly_resume_send);
            helpLayout = (RelativeLayout) view.findViewById(R.id.rly_help);
            resumeSendCount = (TextView) view.findViewById(R.id.tv_resume_send_num);
            infoList = (ListViewInScroll) view.findViewById(R.id.lvis_info);
            // Every header holder builds its own PersonInfoAdapter around the shared infoItems
            // list. onBindViewHolder later swaps in rows for the shown user.
            infoListAdapter = new PersonInfoAdapter(activity, infoList, infoItems);
            infoList.setAdapter(infoListAdapter);
            insListLayout = (RelativeLayout) view.findViewById(R.id.rly_ins_list);
            insPersonListLayout = (RelativeLayout) view.findViewById(R.id.rly_ins_person_list);
            postsLayout = (RelativeLayout) view.findViewById(R.id.rly_posts);
            postsCount = (TextView) view.findViewById(R.id.tv_posts_num);

            mainTabLayout = (LinearLayout) view.findViewById(R.id.lly_person_main);
            mainTabText = (TextView) view.findViewById(R.id.tv_person_main);
            infoTabLayout = (LinearLayout) view.findViewById(R.id.lly_person_info);
            infoTabText = (TextView) view.findViewById(R.id.tv_person_info);
            // Badge that applyHeaderVisibility shows or hides for the help-centre tip.
            helpTip = (MsgView) view.findViewById(R.id.rtv_msg_tip_help_center);
        }
    }

    /**
     * Signed-out layout: settings is the only action row left visible. The info list and help row
     * are hidden as well.
     */
    private void showLoginHeader(HeaderViewHolder vh) {
        vh.settingLayout.setVisibility(View.VISIBLE);
        vh.answeredLayout.setVisibility(View.GONE);
        vh.blogLayout.setVisibility(View.GONE);
        vh.askedLayout.setVisibility(View.GONE);
        vh.newLabel.setVisibility(View.GONE);
        vh.insListLayout.setVisibility(View.GONE);
        vh.insPersonListLayout.setVisibility(View.GONE);
        vh.draftLayout.setVisibility(View.GONE);
        vh.postsLayout.setVisibility(View.GONE);
        vh.resumeLayout.setVisibility(View.GONE);
        vh.resumeSendLayout.setVisibility(View.GONE);
        vh.infoList.setVisibility(View.GONE);
        vh.helpLayout.setVisibility(View.GONE);
    }

    /**
     * Mirrors the flag both tab handlers set, so it matches the tab last tapped.
     */
    public boolean isMainTab() {
        return !infoTabSelected;
    }

    /**
     * Main tab layout. It always hides the info list first, then picks rows for one of three
     * cases: no user, the viewer's own profile, or another user's profile.
     */
    private void applyHeaderVisibility(DbBangDiInfo info, HeaderViewHolder vh) {
        vh.infoList.setVisibility(View.GONE);
        if (info.getUser() == null) {
            showLoginHeader(vh);
        } else if (userId.equals(UserSession.getUid(activity))) {
            vh.newLabel.setVisibility(View.GONE);
            vh.settingLayout.setVisibility(View.VISIBLE);
            vh.helpLayout.setVisibility(View.GONE);
            // When helpTipVisible is set, the tip is passed to UnreadMsgUtils.show with a count of
            // 0. Otherwise it turns INVISIBLE and keeps its space.
            if (helpTipVisible) {
                UnreadMsgUtils.show(vh.helpTip, 0);
            } else {
                vh.helpTip.setVisibility(View.INVISIBLE);
            }
            // Non-teachers: role 1 hides every action row, and roles 2 and 3 show answered, asked,
            // blog, draft, posts and both resume rows. Any other role changes none of these rows,
            // so they keep their earlier visibility.
            if (!info.getUser().isTeacher()) {
                switch (info.getUser().getRoleType()) {
                    case 1:
                        vh.answeredLayout.setVisibility(View.GONE);
                        vh.askedLayout.setVisibility(View.GONE);
                        vh.blogLayout.setVisibility(View.GONE);
                        vh.draftLayout.setVisibility(View.GONE);
                        vh.postsLayout.setVisibility(View.GONE);
                        vh.insListLayout.setVisibility(View.GONE);
                        vh.insPersonListLayout.setVisibility(View.GONE);
                        vh.resumeLayout.setVisibility(View.GONE);
                        vh.resumeSendLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 3:
                        vh.answeredLayout.setVisibility(View.VISIBLE);
                        vh.askedLayout.setVisibility(View.VISIBLE);
                        vh.blogLayout.setVisibility(View.VISIBLE);
                        vh.draftLayout.setVisibility(View.VISIBLE);
                        vh.postsLayout.setVisibility(View.VISIBLE);
                        if (UserSession.getCurrentUser(activity).isInsuranceSwitch()) {
                            vh.insListLayout.setVisibility(View.GONE);
                            vh.insPersonListLayout.setVisibility(View.GONE);
                        } else {
                            vh.insListLayout.setVisibility(View.GONE);
                            vh.insPersonListLayout.setVisibility(View.GONE);
                        }
                        vh.resumeLayout.setVisibility(View.VISIBLE);
                        vh.resumeSendLayout.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                // Teachers on their own profile see answered, asked and help. Blog, draft, posts
                // and both resume rows stay hidden.
                vh.answeredLayout.setVisibility(View.VISIBLE);
                vh.askedLayout.setVisibility(View.VISIBLE);
                vh.helpLayout.setVisibility(View.VISIBLE);
                vh.blogLayout.setVisibility(View.GONE);
                vh.draftLayout.setVisibility(View.GONE);
                vh.postsLayout.setVisibility(View.GONE);
                vh.resumeLayout.setVisibility(View.GONE);
                vh.resumeSendLayout.setVisibility(View.GONE);
                if (UserSession.getCurrentUser(activity).isInsuranceSwitch()) {
                    vh.insListLayout.setVisibility(View.GONE);
                    vh.insPersonListLayout.setVisibility(View.GONE);
                } else {
                    vh.insListLayout.setVisibility(View.GONE);
                    vh.insPersonListLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // Another user's profile: the newLabel heading appears, settings and help are hidden,
            // and answered and asked are shown. Blog is shown only when that user is not a
            // teacher.
            vh.newLabel.setText("最新动态");
            vh.newLabel.setVisibility(View.VISIBLE);
            vh.settingLayout.setVisibility(View.GONE);
            vh.helpLayout.setVisibility(View.GONE);
            if (!info.getUser().isTeacher()) {
                vh.answeredLayout.setVisibility(View.VISIBLE);
                vh.askedLayout.setVisibility(View.VISIBLE);
                vh.blogLayout.setVisibility(View.VISIBLE);
                vh.draftLayout.setVisibility(View.GONE);
                vh.postsLayout.setVisibility(View.GONE);
                vh.insListLayout.setVisibility(View.GONE);
                vh.insPersonListLayout.setVisibility(View.GONE);
                vh.resumeLayout.setVisibility(View.GONE);
                vh.resumeSendLayout.setVisibility(View.GONE);
            } else {
                vh.answeredLayout.setVisibility(View.VISIBLE);
                vh.askedLayout.setVisibility(View.VISIBLE);
                vh.blogLayout.setVisibility(View.GONE);
                vh.draftLayout.setVisibility(View.GONE);
                vh.postsLayout.setVisibility(View.GONE);
                vh.resumeLayout.setVisibility(View.GONE);
                vh.resumeSendLayout.setVisibility(View.GONE);
                vh.insListLayout.setVisibility(View.GONE);
                vh.insPersonListLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Views for a question row, looked up once per holder.
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout questionLayout;
        HeaderLayout header;
        TextView nick;
        TextView school;
        ImageView authIcon;
        TextView time;
        TextView title;
        ImageView reportIcon;
        TextView lookCount;
        ImageView picIcon;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            questionLayout = (LinearLayout) view.findViewById(R.id.lly_question);
            header = (HeaderLayout) view.findViewById(R.id.hl);
            nick = (TextView) view.findViewById(R.id.tv_nick);
            school = (TextView) view.findViewById(R.id.tv_school);
            time = (TextView) view.findViewById(R.id.tv_time);
            authIcon = (ImageView) view.findViewById(R.id.iv_auth_icon);
            title = (TextView) view.findViewById(R.id.tv_title);
            reportIcon = (ImageView) view.findViewById(R.id.iv_report);
            lookCount = (TextView) view.findViewById(R.id.tv_look);
            picIcon = (ImageView) view.findViewById(R.id.iv_pic);
        }
    }

    /**
     * Views for a blog row. browseCount is declared after the constructor but is still assigned in
     * bindViews like the others.
     */
    class BlogViewHolder extends RecyclerView.ViewHolder {
        LinearLayout blogLayout;
        ImageView authIcon;
        TextView name;
        TextView uni;
        TextView label;
        TextView time;
        TextView content;
        TextView likeCount;
        TextView commentCount;
        TextView lookCount;
        ImageView likeIcon;
        ImageView commentIcon;
        LinearLayout likeLayout;
        LinearLayout browseLayout;
        ImageView browseIcon;

        public BlogViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        TextView browseCount;

        private void bindViews(View view) {
            blogLayout = (LinearLayout) view.findViewById(R.id.lly_blog);
            authIcon = (ImageView) view.findViewById(R.id.iv_auth_icon);
            name = (TextView) view.findViewById(R.id.tv_name);
            uni = (TextView) view.findViewById(R.id.tv_uni);
            label = (TextView) view.findViewById(R.id.tv_lab);
            time = (TextView) view.findViewById(R.id.tv_time);
            content = (TextView) view.findViewById(R.id.tv_content);
            likeCount = (TextView) view.findViewById(R.id.tv_ding_num);
            commentCount = (TextView) view.findViewById(R.id.tv_comment_num);
            lookCount = (TextView) view.findViewById(R.id.tv_look);
            likeIcon = (ImageView) view.findViewById(R.id.iv_ding);
            commentIcon = (ImageView) view.findViewById(R.id.iv_comment);
            likeLayout = (LinearLayout) view.findViewById(R.id.lly_ding);
            browseLayout = (LinearLayout) view.findViewById(R.id.lly_browse);
            browseIcon = (ImageView) view.findViewById(R.id.iv_browse);
            browseCount = (TextView) view.findViewById(R.id.tv_browse_num);
        }
    }

    /**
     * Views for a reply to a question, looked up once per holder.
     */
    class QuestionReplyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout replyLayout;
        HeaderLayout header;
        TextView nick;
        TextView school;
        ImageView authIcon;
        TextView time;
        TextView title;
        TextView content;
        ImageView reportIcon;
        TextView lookCount;
        TextView label;
        LinearLayout likeLayout;
        ImageView picIcon;
        ImageView likeIcon;
        TextView commentCount;
        TextView likeCount;

        public QuestionReplyViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            replyLayout = (LinearLayout) view.findViewById(R.id.lly_question_reply);
            likeLayout = (LinearLayout) view.findViewById(R.id.lly_ding);
            header = (HeaderLayout) view.findViewById(R.id.hl);
            nick = (TextView) view.findViewById(R.id.tv_nick);
            school = (TextView) view.findViewById(R.id.tv_school);
            time = (TextView) view.findViewById(R.id.tv_time);
            authIcon = (ImageView) view.findViewById(R.id.iv_auth_icon);
            title = (TextView) view.findViewById(R.id.tv_title);
            content = (TextView) view.findViewById(R.id.tv_content);
            reportIcon = (ImageView) view.findViewById(R.id.iv_report);
            lookCount = (TextView) view.findViewById(R.id.tv_look);
            label = (TextView) view.findViewById(R.id.tv_lab);
            commentCount = (TextView) view.findViewById(R.id.tv_comment_num);
            likeCount = (TextView) view.findViewById(R.id.tv_ding_num);
            picIcon = (ImageView) view.findViewById(R.id.iv_pic);
            likeIcon = (ImageView) view.findViewById(R.id.iv_ding);
        }
    }

    /**
     * The footer row binds nothing; its look comes entirely from item_footer.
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
     * Counterpart to showFooter. It notifies so the extra position is dropped from the count.
     */
    public void hideFooter() {
        hasFooter = false;
        notifyDataSetChanged();
    }

    public void setTabListener(OnTabSelectListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * Stores the flag without notifying; applyHeaderVisibility reads it on the next header bind or
     * main-tab tap.
     */
    public void setHelpTipVisible(boolean helpTipVisible) {
        this.helpTipVisible = helpTipVisible;
    }

    /**
     * Implemented by the host. Index 1 is sent for the main tab and 2 for the info tab.
     */
    public interface OnTabSelectListener {
        void onTabSelected(int index);
    }
}
