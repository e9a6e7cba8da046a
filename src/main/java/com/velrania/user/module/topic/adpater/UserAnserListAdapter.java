/*
 * Shows replies to questions in a RecyclerView, each row with the replier's avatar, name, school,
 * time, body, question title and like and comment counts, plus an optional footer row at the end.
 * getItemCount, getItemViewType and onBindViewHolder all use the same footer test (footerShown and
 * a non-empty list), so the extra position is never read from the list. Tapping a row opens the
 * question or a profile. Tapping the like area sends a praise or unpraise request; a successful
 * response flips the Reply's flag and count in place and updates that row's icon and number.
 */
package com.velrania.user.module.topic.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.user.R;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.common.api.PraiseApi;
import com.velrania.user.module.home.ui.PersonActivity;
import com.velrania.user.module.home.ui.PersonOtherActivity;
import com.velrania.user.module.login.ui.LoginForTeacherActivity;
import com.velrania.user.module.topic.entity.Reply;
import com.velrania.user.module.topic.ui.QuestionActivity;

import java.util.ArrayList;

public class UserAnserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied. The praise handler edits its Reply
     * objects in place, and any change the caller makes to the list needs a notify call before it
     * shows.
     */
    ArrayList<Reply> replies;
    LayoutInflater inflater;
    Context context;
    /**
     * When true and the list is non-empty, one footer position is added after the last reply. It
     * changes only through showFooter and hideFooter.
     */
    boolean footerShown = false;
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    static final int TYPE_REPLY = 1;
    static final int TYPE_FOOTER = 2;

    public UserAnserListAdapter(Context context, ArrayList<Reply> replies) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.replies = replies;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer can only be the last position, and only when it is counted at all. For
        // example, 10 replies with the footer shown give 11 items, so position 10 is the footer
        // and 0 to 9 are replies. An empty list reports no footer, matching getItemCount returning
        // 0.
        if (footerShown && replies.size() > 0 && getItemCount() - 1 == position) {
            return TYPE_FOOTER;

        }
        return TYPE_REPLY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any type other than TYPE_FOOTER, including unknown ones through the default branch, gets
        // a reply row.
        switch (viewType) {
            case TYPE_REPLY:
                View viewReply = inflater.inflate(R.layout.item_dongtai_question_reply, null);
                viewHolder = new ReplyViewHolder(viewReply);
                break;
            case TYPE_FOOTER:
                View viewFooter = inflater.inflate(R.layout.item_footer, null);
                viewHolder = new FooterViewHolder(viewFooter);
                break;
            default:
                View viewDefault = inflater.inflate(R.layout.item_dongtai_question_reply, null);
                viewHolder = new ReplyViewHolder(viewDefault);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Same footer test as getItemViewType. The footer has nothing to bind, and without this
        // return replies.get would be called with index replies.size() and throw.
        if (footerShown && replies.size() > 0 && position == getItemCount() - 1) {
            return;
        }
        // Final so the click listeners and the praise callback can read and update this same Reply
        // object after binding returns.
        final Reply reply = replies.get(position);
        if (holder instanceof ReplyViewHolder) {
            final ReplyViewHolder replyHolder = (ReplyViewHolder) holder;
            //设置头像
            replyHolder.headerLayout.setUid(reply.getReply_uid());
            replyHolder.headerLayout.setName(reply.getReply_username());
            replyHolder.headerLayout.setHeaderUrl(reply.getReply_user_img_url());
            //头像点击事件
            replyHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-in user whose uid matches the replier goes to their own profile.
                    // For anyone else, an authenticated user opens the other profile with the
                    // replier's uid as "ID", and an unauthenticated one only sees a toast.
                    // Logged-out users are sent to the login screen with TYPE 2.
                    if (UserSession.isLogin(context)) {
                        boolean isMine = UserSession.isCurrentUser(context, reply.getReply_uid());
                        if(isMine){
                            Intent intent = new Intent(context, PersonActivity.class);
                            context.startActivity(intent);
                        }else{
                            if(UserSession.isAuthenticated()){  //认证用户可以查看别人的信息
                                Intent intent = new Intent(context, PersonOtherActivity.class);
                                intent.putExtra("ID", reply.getReply_uid());
                                context.startActivity(intent);
                            }else{
                                ToastUtil.show(context,"该功能目前仅对示例平台合作院校的认证学生开放，您还未认证，请先进行学籍认证！");
                            }

                        }

                    } else {
                        Intent intent = new Intent(context, LoginForTeacherActivity.class);
                        intent.putExtra("TYPE",2);
                        context.startActivity(intent);
                    }
                }
            });
            //评论回复人
            replyHolder.nickView.setText(reply.getReply_username());
            //评论回复人学校
            replyHolder.schoolView.setText(reply.getReply_uni_name());
            //评论回复时间
            replyHolder.timeView.setText(reply.getReply_time());
            //评论回复被赞
            replyHolder.dingNumView.setText("(" + reply.getReply_like_count() + ")");
            //评论回复被评次数
            replyHolder.commentNumView.setText("(" + reply.getReply_comment_count() + ")");
            //评论回复内容
            replyHolder.contentView.setText(reply.getReply_body());
            //话题名称标题
            replyHolder.titleView.setText(reply.getQuestion_title());
            //点击更多话题完整问题带出话题id到问题详情界面
            replyHolder.questionReplyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the question screen with the reply's question_id as the "ID" extra;
                    // the whole question_reply layout is the tap target.
                    Intent intent = new Intent(context, QuestionActivity.class);
                    intent.putExtra("ID", reply.getQuestion_id());
                    context.startActivity(intent);
                }
            });
            //是否赞过
            if (reply.getReply_user_praise() == 1) {
                // Only a flag of exactly 1 shows the on icon; any other value shows the plain one.
                // Both branches set the image because a recycled holder still shows the previous
                // row's icon.
                replyHolder.dingIcon.setImageResource(R.drawable.icon_ding_on);
            } else {
                replyHolder.dingIcon.setImageResource(R.drawable.icon_ding);
            }
            //点赞-取消点赞
            final ImageView praiseIcon = replyHolder.dingIcon;
            // Taken from this holder at bind time so the network callback can update the icon and
            // count text directly.
            final TextView dingNumText = replyHolder.dingNumView;
            replyHolder.dingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // situation is the requested new state, chosen from the flag as it stands at
                    // tap time: 1 asks to praise, 0 asks to remove the praise.
                    int situation = 1;
                    if (reply.getReply_user_praise() == 1) {  //是否赞过，赞过变成没有赞
                        situation = 0;
                    }
                    // Kept for the response check. If two taps send the same target before either
                    // answers, the first successful response moves the flag to that target. The
                    // second then finds it already there and skips, so the count changes by one,
                    // not two.
                    final int targetState = situation;
                    // Sends the type "question_reply", the reply id and the requested state with
                    // the session token. The row stays unchanged until the response arrives.
                    PraiseApi.praise(context, UserSession.getToken(context), "question_reply", reply
                            .getReply_id(), situation, new ResponseCallback<BaseResponse<String>>
                            (context, true) {
                        @Override
                        public void onResponse(BaseResponse<String> response) {
                            super.onResponse(response);
                            // Only states 0 changes anything locally, and only when the flag is not
                            // already at the target state sent with this request.
                            if (response.getStates() == 0 && reply.getReply_user_praise() != targetState) {
                                // Flips whichever way the flag points now; for flags 0 and 1 this
                                // lands on targetState. For example, flag 0 and count 5 with
                                // target 1 become flag 1 and count 6, shown as "(6)".
                                if (reply.getReply_user_praise() == 1) { //是否赞过，赞过减1变成没有赞，意味着赞次数减1
                                    reply.setReply_user_praise(0);
                                    praiseIcon.setImageResource(R.drawable.icon_ding);
                                    // The model and the text change together, so a later rebind of
                                    // this Reply shows the same count.
                                    int reply_like_count = reply.getReply_like_count() - 1;
                                    reply.setReply_like_count(reply_like_count);
                                    dingNumText.setText("(" + reply_like_count + ")");
                                } else {
                                    reply.setReply_user_praise(1); //是否赞过，没有赞变成赞过，意味着赞次数加1
                                    praiseIcon.setImageResource(R.drawable.icon_ding_on);
                                    int reply_like_count = reply.getReply_like_count() + 1;
                                    reply.setReply_like_count(reply_like_count);
                                    dingNumText.setText("(" + reply_like_count + ")");
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list returns 0 even with the footer on, so the footer never appears alone.
        if (footerShown && replies.size() > 0) {
            return replies.size() + 1;
        }
        return replies.size();
    }

    /**
     * Holds one reply row's child views, found once at construction so that binding only sets
     * values.
     */
    class ReplyViewHolder extends RecyclerView.ViewHolder {
        ImageView authIcon, dingIcon, commentIcon;
        HeaderLayout headerLayout;
        TextView nickView, schoolView, labView, timeView, contentView, dingNumView, commentNumView, lookView, titleView;
        LinearLayout dingLayout, questionReplyLayout;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * The casts assume item_dongtai_question_reply has these ids with these view types; an id
         * that isn't found leaves its field null.
         */
        private void initViews(View view) {
            authIcon = (ImageView) view.findViewById(R.id.iv_auth_icon);
            headerLayout = (HeaderLayout) view.findViewById(R.id.hl);
            nickView = (TextView) view.findViewById(R.id.tv_nick);
            schoolView = (TextView) view.findViewById(R.id.tv_school);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            labView = (TextView) view.findViewById(R.id.tv_lab);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            contentView = (TextView) view.findViewById(R.id.tv_content);
            dingNumView = (TextView) view.findViewById(R.id.tv_ding_num);
            commentNumView = (TextView) view.findViewById(R.id.tv_comment_num);
            lookView = (TextView) view.findViewById(R.id.tv_look);
            dingIcon = (ImageView) view.findViewById(R.id.iv_ding);
            commentIcon = (ImageView) view.findViewById(R.id.iv_comment);
            dingLayout = (LinearLayout) view.findViewById(R.id.lly_ding);
            questionReplyLayout = (LinearLayout) view.findViewById(R.id.lly_question_reply);
        }

    }

    /**
     * Footer holder; it binds nothing, since onBindViewHolder returns before touching the footer
     * position.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {
        }
    }

    /**
     * A full refresh is needed because both the item count and the last position's view type
     * change; for example, 10 replies go from 10 to 11 items.
     */
    public void showFooter() {
        footerShown = true;
        notifyDataSetChanged();
    }

    /**
     * Drops the extra position again, for example 11 items back to 10, so every position is
     * rebound.
     */
    public void hideFooter() {
        footerShown = false;
        notifyDataSetChanged();
    }
}
