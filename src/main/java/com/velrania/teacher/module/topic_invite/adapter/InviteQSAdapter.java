/*
 * Shows inviters with two row kinds: an ordinary row with avatar, name and an invite button, and a
 * "more" row chosen when InviterData.isMore() is true. getItemViewType reads that flag,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the same
 * list position. Clicks go to an optional OnInviteClickListener: onInviteClick with the row's
 * inviter for a row not yet invited, onMoreClick for the "more" row. The listener is read at click
 * time, so setListener may be called before or after binding.
 */
package com.velrania.teacher.module.topic_invite.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrania.teacher.R;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.util.List;

public class InviteQSAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values returned by getItemViewType; onCreateViewHolder treats anything other than TYPE_MORE
     * as an invite row.
     */
    private static final int TYPE_INVITE = 1;
    private static final int TYPE_MORE = 2;

    /**
     * Held by reference; getItemViewType and onBindViewHolder index it directly whenever
     * getItemCount is above zero.
     */
    private List<InviterData> inviters;
    private Context context;

    private OnInviteClickListener listener;

    public InviteQSAdapter(Context context, List<InviterData> inviters) {
        this.inviters = inviters;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no other method reads it in that case.
        return inviters == null ? 0 : inviters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Called only for positions below getItemCount, so the list is non-null and the index is
        // in range here.
        InviterData inviter = inviters.get(position);
        if (inviter.isMore()) return TYPE_MORE;
        return TYPE_INVITE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final InviterData inviter = inviters.get(position);

        if (holder instanceof InviteViewHolder) {

            InviteViewHolder inviteViewHolder = (InviteViewHolder) holder;
            // Glide shows img_stub while the avatar loads and img_error if loading fails.
            Glide.with(context).load(inviter.getAvatar()).placeholder(R.drawable.img_stub)
                    .error(R.drawable.img_error).into(inviteViewHolder.avatar);
            inviteViewHolder.nameView.setText(inviter.getUserName());

            // Holders are recycled, so each branch resets every button property the other sets;
            // the invited branch also drops the click listener and disables the button so a reused
            // holder keeps no live invite action.
            if (inviter.isInvited()) {
                inviteViewHolder.inviteButton.setOnClickListener(null);
                inviteViewHolder.inviteButton.setEnabled(false);
                inviteViewHolder.inviteButton.setText(R.string.invited);
                inviteViewHolder.inviteButton.setBackgroundResource(R.drawable.selector_main_btn_reg);
                inviteViewHolder.inviteButton.setTextColor(Color.parseColor("#1e82d2"));
            } else {
                inviteViewHolder.inviteButton.setText(R.string.invite);
                inviteViewHolder.inviteButton.setBackgroundResource(R.drawable.selector_main_btn_login);
                inviteViewHolder.inviteButton.setTextColor(Color.parseColor("#FFFFFF"));
                inviteViewHolder.inviteButton.setEnabled(true);
                // The anonymous listener captures this bind's final inviter, so a click reports
                // the item the row showed when it was bound.
                inviteViewHolder.inviteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) listener.onInviteClick(inviter);
                    }
                });
            }

        } else if (holder instanceof MoreViewHolder) {
            MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
            Glide.with(context).load(inviter.getAvatar()).placeholder(R.drawable.img_stub)
                    .error(R.drawable.img_error).into(moreViewHolder.picture);
            moreViewHolder.nameView.setText(inviter.getUserName());
            // The listener sits on moreLayout, the row's LinearLayout, so taps on the row area
            // trigger onMoreClick while the inviter's avatar and name still show.
            moreViewHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onMoreClick();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_MORE inflates item_invite_qs.
        if (viewType != TYPE_MORE) {
            return new InviteViewHolder(View.inflate(context, R.layout.item_invite_qs, null));
        } else {
            return new MoreViewHolder(View.inflate(context, R.layout.item_invite_qs_more, null));
        }
    }

    private class MoreViewHolder extends RecyclerView.ViewHolder {

        LinearLayout moreLayout;
        ImageView picture;
        TextView nameView;

        public MoreViewHolder(View view) {
            super(view);
            initViews(view);
        }

        private void initViews(View view) {
            moreLayout = (LinearLayout) view.findViewById(R.id.lly);
            picture = (ImageView) view.findViewById(R.id.iv_pic);
            nameView = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    private class InviteViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView nameView;
        Button inviteButton;

        public InviteViewHolder(View view) {
            super(view);
            initViews(view);
        }

        private void initViews(View view) {
            avatar = (ImageView) view.findViewById(R.id.iv_header);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            inviteButton = (Button) view.findViewById(R.id.btn_invite);
        }
    }

    /**
     * 设置邀请监听器
     */
    public void setListener(OnInviteClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host; onMoreClick carries no data, onInviteClick the inviter whose button
     * was pressed.
     */
    public interface OnInviteClickListener {
        void onMoreClick();
        void onInviteClick(InviterData inviter);
    }
}
