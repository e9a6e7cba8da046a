/*
 * Feeds a RecyclerView with question rows from a list the caller owns, plus an optional footer row
 * at the end that showFooter and hideFooter turn on and off. getItemCount, getItemViewType and
 * onBindViewHolder each test the same condition for the footer slot. So the footer exists only
 * when the flag is set and the list is non-empty, and it always sits one past the last question.
 * Binding fills each row from its DbQuestion and wires taps to the asker's profile and to the
 * question screen; the report icon is set up per row and then hidden.
 */
package com.velrania.teacher.module.topic.adpater;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.common.view.ReportPopup;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.db.bean.DbQuestion;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.topic.ui.QuestionActivity;

import java.util.ArrayList;

public class QuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types. onCreateViewHolder treats any value other than TYPE_FOOTER as a question row.
     */
    static final int TYPE_ITEM = 1;
    static final int TYPE_FOOTER = 2;
    /**
     * Changed only through showFooter and hideFooter, which both rebind the whole list.
     */
    boolean footerVisible = false;

    Activity activity;
    LayoutInflater inflater;
    /**
     * The caller's list object is stored as is, so the caller changes it and must then notify the
     * adapter for rows to update.
     */
    ArrayList<DbQuestion> questions;

    /**
     * @param act    上下文
     * @param result 问题集合
     */
    public QuestionListAdapter(Activity act, ArrayList<DbQuestion> result) {
        activity = act;
        inflater = LayoutInflater.from(activity);
        questions = result;
    }

    /**
     * A full notifyDataSetChanged is used because adding or removing the footer shifts the item
     * count by one.
     */
    public void hideFooter() {
        footerVisible = false;
        notifyDataSetChanged();
    }

    public void showFooter() {
        footerVisible = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 10 questions and the footer on, the count is 11 and position 10 is the footer. With
        // 0 questions the count is 0, so a footer never shows on its own.
        return (footerVisible && questions.size() > 0) ? questions.size() + 1 : questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must match the condition in getItemCount, so the last position is typed as footer
        // exactly when it was counted as one.
        if (footerVisible && questions.size() > 0 && getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has nothing to bind. Returning here also stops position, which equals
        // questions.size() for the footer, from indexing past the list.
        if (footerVisible && questions.size() > 0 && position == getItemCount() - 1) {
            return;
        }
        final DbQuestion question = questions.get(position);
        // This cast holds because every non-footer position was created as a QuestionViewHolder in
        // onCreateViewHolder.
        QuestionViewHolder vh = (QuestionViewHolder) holder;

        //加载头像
        vh.headerLayout.setUid(question.getQuestionUid());
        vh.headerLayout.setName(question.getQuestionUsername());
        vh.headerLayout.setHeaderUrl(question.getQuestionUserImgUrl());
        // The listener is replaced on every bind and captures this row's question, so a recycled
        // view never opens the profile of the row it showed before.
        vh.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiHelper.openPersonPage(activity, question.getQuestionUid());
            }
        });

        //是否认证
        if (question.getAuth() == 2 || question.getAuth() == 5) {
            vh.authIcon.setVisibility(View.VISIBLE);
        } else {
            vh.authIcon.setVisibility(View.GONE);
        }
        vh.nickText.setText(question.getQuestionUsername());
        vh.schoolText.setText(question.getQuestionUniName());
        vh.timeText.setText(question.getQuestionTime());
        vh.timeText.setVisibility(View.GONE); //屏蔽时间字段
        vh.titleText.setText(question.getQuestionTitle());
        // For the current user's own question, both the icon and its listener are cleared, so a
        // recycled view keeps no report action from another row.
        if (question.getQuestionUid().equals(UserSession.getUid(activity))) {
            vh.reportIcon.setVisibility(View.GONE);
            vh.reportIcon.setOnClickListener(null);
        } else {
            vh.reportIcon.setVisibility(View.VISIBLE);
            vh.reportIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out user is sent to the login screen with extra TYPE set to 2
                    // instead of seeing the report popup.
                    if (UserSession.isLoggedIn(activity)) {
                        ReportPopup reportPopup = new ReportPopup(activity, v);
                        reportPopup.show(5, question.getQuestionId(), question.getQuestionUid());
                    } else {
                        Intent intent = new Intent(activity, LoginForTeacherActivity.class);
                        intent.putExtra("TYPE", 2);
                        activity.startActivity(intent);
                    }
                }
            });
        }

        // This line runs after the ownership branch above, so the icon ends up hidden on every
        // row, while any listener set above stays attached.
        vh.reportIcon.setVisibility(View.GONE); //屏蔽举报
        vh.browseNumText.setText(String.valueOf(question.getViewpoint()));
        vh.commentNumText.setText(String.valueOf(question.getQuestionReplyCount()));
        // A tap on the row opens QuestionActivity, with the question id passed under the key "ID".
        vh.questionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, QuestionActivity.class);
                intent.putExtra("ID", question.getQuestionId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_FOOTER is inflated as a question row. Both layouts are inflated
        // with no parent.
        if (viewType != TYPE_FOOTER) {
            return new QuestionViewHolder(inflater.inflate(R.layout.item_bangdi_question, null));
        } else {
            return new QuestionFooterViewHolder(inflater.inflate(R.layout.item_footer, null));
        }
    }

    /**
     * Looks up each child view once, in the constructor, so that binding only sets values.
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout questionLayout;
        HeaderLayout headerLayout;
        TextView nickText;
        TextView schoolText;
        ImageView authIcon;
        TextView timeText;
        TextView titleText;
        ImageView reportIcon;
        TextView lookText;
        ImageView picIcon;
        TextView browseNumText;
        TextView commentNumText;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {

            questionLayout = (LinearLayout) view.findViewById(R.id.lly_question);
            headerLayout = (HeaderLayout) view.findViewById(R.id.hl);
            nickText = (TextView) view.findViewById(R.id.tv_nick);
            schoolText = (TextView) view.findViewById(R.id.tv_school);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            authIcon = (ImageView) view.findViewById(R.id.iv_auth_icon);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            reportIcon = (ImageView) view.findViewById(R.id.iv_report);
            lookText = (TextView) view.findViewById(R.id.tv_look);
            picIcon = (ImageView) view.findViewById(R.id.iv_pic);
            browseNumText = (TextView) view.findViewById(R.id.tv_browse_num);
            commentNumText = (TextView) view.findViewById(R.id.tv_comment_num);
        }
    }

    /**
     * Binds nothing; what it shows comes entirely from the item_footer layout.
     */
    class QuestionFooterViewHolder extends RecyclerView.ViewHolder {
        public QuestionFooterViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {

        }
    }
}
