/*
 * Lists TopicInviteInfo entries with an optional trailing footer row. Each entry row shows a
 * HeaderLayout, a title, a time and a question title; tapping the header opens a person page
 * through UiHelper.openPersonPage, and tapping the question area starts QuestionActivity with the
 * question id in the "ID" extra. showFooter, set by enableFooter and disableFooter, controls
 * whether getItemCount adds one slot after the entries, and getItemViewType and onBindViewHolder
 * apply the same test to find that slot.
 */
package com.velrania.teacher.module.topic_invite.adapter;

import android.content.Context;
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
import com.velrania.teacher.module.topic.ui.QuestionActivity;
import com.velrania.teacher.module.topic_invite.entity.InviterData;
import com.velrania.teacher.module.topic_invite.entity.TopicInviteInfo;

import java.util.List;

public class MsgTopicInviteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private boolean showFooter = false;
    /**
     * Kept for starting activities from click handlers, besides creating the inflater.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference and never null-checked; callers must supply a list and notify the adapter
     * after changing it.
     */
    private List<TopicInviteInfo> topicInvites;

    private OnInviteClickListener listener;

    public MsgTopicInviteListAdapter(Context context, List<TopicInviteInfo> topicInvites) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.topicInvites = topicInvites;
    }

    /**
     * 使底部加载可用
     */
    public void enableFooter() {
        this.showFooter = true;
        this.notifyDataSetChanged();
    }

    /**
     * 使底部加载失效
     */
    public void disableFooter() {
        this.showFooter = false;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 4 entries and the footer on the count is 5; with an empty list it is 0 even while
        // showFooter is true.
        return (showFooter && topicInvites.size() > 0) ? topicInvites.size() + 1 : topicInvites.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Same test as getItemCount, so only the final slot (position 4 in that example) is the
        // footer.
        if (showFooter && topicInvites.size() > 0 && getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer slot has no TopicInviteInfo behind it; returning avoids
        // topicInvites.get(size).
        if (showFooter && topicInvites.size() > 0 && position == getItemCount() - 1) {
            return;
        }

        if (holder instanceof MsgItemViewHolder) {
            final TopicInviteInfo info = topicInvites.get(position);
            MsgItemViewHolder itemHolder = (MsgItemViewHolder) holder;

            itemHolder.header.setUid(info.getUid());
            itemHolder.header.setName(info.getUserName());
            itemHolder.header.setHeaderUrl(info.getAvatar());
            // The handler captures this bind's info, so it opens the page for the uid shown in the
            // row.
            itemHolder.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.openPersonPage(context, info.getUid());
                }
            });

            // The nickName view shows the entry's title, while titleView shows the question title.
            itemHolder.nickName.setText(info.getTitle());
            itemHolder.timeView.setText(info.getPaperTime());
            itemHolder.titleView.setText(info.getQueTitle());

            // Builds a fresh Intent on each click, carrying getQueId() under the "ID" key.
            itemHolder.questionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QuestionActivity.class);
                    intent.putExtra("ID", info.getQueId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return new MsgItemViewHolder(inflater.inflate(R.layout.item_msg_topic_invite, null));
        } else {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
        }
    }

    /**
     * 设置邀请监听器
     */
    public void setListener(OnInviteClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks take InviterData, not TopicInviteInfo; setListener stores an implementation in
     * listener.
     */
    public interface OnInviteClickListener {
        void onItemClick(InviterData inviter);
        void onInviteClick(InviterData inviter);
    }

    /**
     * Views are found once per holder and reused each time onBindViewHolder rebinds it.
     */
    class MsgItemViewHolder extends RecyclerView.ViewHolder {

        LinearLayout questionLayout;
        HeaderLayout header;
        TextView nickName;
        TextView timeView;
        TextView titleView;
        TextView lookView;
        ImageView picture;

        public MsgItemViewHolder(View view) {
            super(view);
            initViews(view);
        }

        private void initViews(View view) {
            questionLayout = (LinearLayout) view.findViewById(R.id.lly_question);
            header = (HeaderLayout) view.findViewById(R.id.hl);
            nickName = (TextView) view.findViewById(R.id.tv_nick);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            lookView = (TextView) view.findViewById(R.id.tv_look);
            picture = (ImageView) view.findViewById(R.id.iv_pic);
        }
    }

    /**
     * Wraps item_footer with nothing to bind.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
            initViews(view);
        }

        private void initViews(View view) {}
    }
}
