/*
 * Feeds a RecyclerView with a user's replies to questions, plus an optional footer row at the end
 * that showFooter and hideFooter toggle. The footer follows the same rule as in the question list:
 * it appears only when the flag is set and the list is non-empty. Each reply row shows the reply
 * body, its question title and its like and comment counts, and wires taps to the replier's
 * profile and to the question screen. Tapping the like area sends the opposite praise state
 * through StateApi, tagged with requestHost. Only a successful response updates the shared Reply
 * object, and the holder's views too if it still shows that reply.
 */
package com.velrania.teacher.module.topic.adpater;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.api.StateApi;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.topic.entity.Reply;
import com.velrania.teacher.module.topic.ui.QuestionActivity;

import java.util.ArrayList;

public class UserAnserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types. onCreateViewHolder treats any value other than TYPE_FOOTER as a reply row.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Changed only through showFooter and hideFooter, which both rebind the whole list.
     */
    private boolean footerVisible = false;

    private Context context;
    /**
     * The caller's list is held by reference. Praise responses change the Reply objects inside it,
     * so later binds show the updated values.
     */
    private ArrayList<Reply> replies;
    private LayoutInflater inflater;
    /**
     * Passed as the tag of every praise request this adapter sends.
     */
    private RequestTag requestHost;

    public UserAnserListAdapter(Context context, ArrayList<Reply> replies, RequestTag requestHost) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.replies = replies;
        this.requestHost = requestHost;
    }

    @Override
    public int getItemCount() {
        // With 5 replies and the footer on, the count is 6 and position 5 is the footer. An empty
        // list gives 0 items and no footer.
        return (footerVisible && replies.size() > 0) ? replies.size() + 1 : replies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must match the condition in getItemCount, so the footer type and the extra count always
        // go together.
        if (footerVisible && replies.size() > 0 && getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips the footer slot before replies.get is called, since its position equals
        // replies.size().
        if (footerVisible && replies.size() > 0 && position == getItemCount() - 1) {
            return;
        }
        final Reply reply = replies.get(position);
        // A holder that is not a ReplyViewHolder is left untouched rather than cast.
        if (holder instanceof ReplyViewHolder) {
            ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
            //加载头像


            replyViewHolder.headerLayout.setUid(reply.getReplyUid());
            replyViewHolder.headerLayout.setName(reply.getReplyUsername());
            replyViewHolder.headerLayout.setHeaderUrl(reply.getReplyUserImgUrl());
            // Replaced on every bind and captures this row's reply, so a recycled view never acts
            // on the reply it showed before.
            replyViewHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.openPersonPage(context, reply.getReplyUid());

                }
            });
            replyViewHolder.nickText.setText(reply.getReplyUsername());
            replyViewHolder.schoolText.setText(reply.getReplyUniName());
            replyViewHolder.timeText.setText(reply.getReplyTime());
            // Counts are wrapped in parentheses, so 4 likes shows as "(4)".
            replyViewHolder.dingCountText.setText("(" + reply.getReplyLikeCount() + ")");
            replyViewHolder.commentCountText.setText("(" + reply.getReplyCommentCount() + ")");
            replyViewHolder.contentText.setText(reply.getReplyBody());
            replyViewHolder.titleText.setText(reply.getQuestionTitle());
            replyViewHolder.replyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QuestionActivity.class);
                    intent.putExtra("ID", reply.getQuestionId());
                    context.startActivity(intent);
                }
            });
            // A flag of 1 shows the filled icon and any other value the plain one. Both branches
            // set the image, so a recycled row keeps no stale icon.
            if (reply.getReplyUserPraise() == 1) {
                replyViewHolder.dingIcon.setImageResource(R.drawable.icon_ding_on);
            } else {
                replyViewHolder.dingIcon.setImageResource(R.drawable.icon_ding);
            }
            // Copied into final locals so the asynchronous callback below can reach this holder's
            // views.
            final ImageView dingIcon = replyViewHolder.dingIcon;
            final TextView dingCountText = replyViewHolder.dingCountText;
            // Kept so the callback can check, when the response arrives, which row the holder now
            // shows.
            final RecyclerView.ViewHolder boundHolder = holder;
            replyViewHolder.dingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target state is worked out from the model at tap time: praised (1) sends
                    // 0, and any other value sends 1. Two taps before a response both send the
                    // same state, because the flag changes only on success.
                    final int state = reply.getReplyUserPraise() == 1 ? 0 : 1;
                    StateApi.updateStudentState(context, UserSession.getUid(context), "question_reply", reply.getReplyId(), state, requestHost, true,
                            new ResultCallback<XybJavaResponseBean<Object>>() {
                                @Override
                                public void onSuccess(XybJavaResponseBean<Object> xybJavaResponseBean) {
                                    // A response with a code other than 200 leaves both the model
                                    // and the views unchanged.
                                    if (xybJavaResponseBean.getCode() == 200 && reply.getReplyUserPraise() != state) {
                                        // The flag is set to the state that was sent, so a
                                        // repeated response changes nothing.
                                        // The reply object itself is updated, so the next bind
                                        // shows the new flag and count. For example, a praised
                                        // reply with 4 likes becomes unpraised with 3, shown as
                                        // "(3)".
                                        int pos = boundHolder.getAdapterPosition();
                                        // By the time the response arrives, the holder may have
                                        // been recycled to another row. The views are updated only
                                        // if its position is valid, inside the list and holds this
                                        // same Reply object (compared by identity); otherwise only
                                        // the model changes.
                                        boolean showsReply = pos != RecyclerView.NO_POSITION && pos < replies.size() && replies.get(pos) == reply;
                                        // Unpraise: the count drops by one, for example 4 to 3.
                                        if (state == 0) {
                                            reply.setReplyUserPraise(0);
                                            int count = reply.getReplyLikeCount() - 1;
                                            reply.setReplyLikeCount(count);
                                            if (showsReply) {
                                                dingIcon.setImageResource(R.drawable.icon_ding);
                                                dingCountText.setText("(" + count + ")");
                                            }
                                        } else {
                                            // Praise: the count rises by one, for example 2 to 3,
                                            // and the filled icon is shown.
                                            reply.setReplyUserPraise(1);
                                            int count = reply.getReplyLikeCount() + 1;
                                            reply.setReplyLikeCount(count);
                                            if (showsReply) {
                                                dingIcon.setImageResource(R.drawable.icon_ding_on);
                                                dingCountText.setText("(" + count + ")");
                                            }
                                        }
                                    }
                                }
                            });
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_FOOTER is inflated as a reply row. Both layouts are inflated
        // with no parent.
        if (viewType != TYPE_FOOTER) {
            return new ReplyViewHolder(inflater.inflate(R.layout.item_dongtai_question_reply, null));
        } else {
            return new ReplyFooterViewHolder(inflater.inflate(R.layout.item_footer, null));
        }
    }


    /**
     * Rebinds everything because the footer changes the item count.
     */
    public void hideFooter() {
        footerVisible = false;
        notifyDataSetChanged();
    }

    /**
     * The footer still stays hidden while the reply list is empty.
     */
    public void showFooter() {
        footerVisible = true;
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once, in the constructor, so that binding only sets values and
     * listeners.
     */
    class ReplyViewHolder extends RecyclerView.ViewHolder {
        ImageView authIcon;
        HeaderLayout headerLayout;
        TextView nickText;
        TextView schoolText;
        TextView labText;
        TextView timeText;
        TextView contentText;
        TextView dingCountText;
        TextView commentCountText;
        TextView lookText;
        TextView titleText;
        ImageView dingIcon;
        ImageView commentIcon;
        LinearLayout dingLayout;
        LinearLayout replyLayout;


        public ReplyViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {

            authIcon = (ImageView) view.findViewById(R.id.iv_auth_icon);
            headerLayout = (HeaderLayout) view.findViewById(R.id.hl);
            nickText = (TextView) view.findViewById(R.id.tv_nick);
            schoolText = (TextView) view.findViewById(R.id.tv_school);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            labText = (TextView) view.findViewById(R.id.tv_lab);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            dingCountText = (TextView) view.findViewById(R.id.tv_ding_num);
            commentCountText = (TextView) view.findViewById(R.id.tv_comment_num);
            lookText = (TextView) view.findViewById(R.id.tv_look);
            dingIcon = (ImageView) view.findViewById(R.id.iv_ding);
            commentIcon = (ImageView) view.findViewById(R.id.iv_comment);
            dingLayout = (LinearLayout) view.findViewById(R.id.lly_ding);
            replyLayout = (LinearLayout) view.findViewById(R.id.lly_question_reply);
        }
    }

    /**
     * Binds nothing; its content comes entirely from the item_footer layout.
     */
    class ReplyFooterViewHolder extends RecyclerView.ViewHolder {
        public ReplyFooterViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {

        }
    }
}
