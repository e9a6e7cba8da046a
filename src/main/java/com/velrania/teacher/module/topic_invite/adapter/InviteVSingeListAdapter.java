/*
 * Shows inviters in a vertical list with one item layout and an optional footer row; on every bind
 * the selection icon in each item is hidden with GONE. showFooter, switched by enableFooter and
 * disableFooter, decides in getItemCount, getItemViewType and onBindViewHolder whether one extra
 * footer slot follows the data, and that slot exists only while the list has items. Each item row
 * binds header, nickname, school, role icon and invite button from one InviterData and reports
 * taps to an optional OnInviteClickListener.
 */
package com.velrania.teacher.module.topic_invite.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.util.List;

public class InviteVSingeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Off by default; enableFooter and disableFooter flip it and refresh the whole list because
     * the row count changes.
     */
    private boolean showFooter = false;
    private LayoutInflater inflater;
    /**
     * Not null-checked anywhere, so callers must pass a list, possibly empty.
     */
    private List<InviterData> inviters;

    private OnInviteClickListener listener;

    public InviteVSingeListAdapter(Context context, List<InviterData> inviters) {
        inflater = LayoutInflater.from(context);
        this.inviters = inviters;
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
        // Example: 3 inviters with the footer on gives 4 rows; with the footer off, or with 0
        // inviters, the count equals the list size.
        return (showFooter && inviters.size() > 0) ? inviters.size() + 1 : inviters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Matches the getItemCount rule, so with 3 inviters and the footer on only position 3 is
        // TYPE_FOOTER.
        if (showFooter && inviters.size() > 0 && getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips the footer, whose position equals inviters.size() and would be out of range for
        // inviters.get.
        if (showFooter && inviters.size() > 0 && position == getItemCount() - 1) {
            return;
        }

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final InviterData inviter = inviters.get(position);
            // GONE removes the icon from the layout, so the images set below stay hidden and take
            // no space.
            itemHolder.chooseIcon.setVisibility(View.GONE);
            //选中的显示块
            if (inviter.isSelected()) {
                itemHolder.chooseIcon.setImageResource(R.drawable.circle_choose_icon_selected);
            } else {
                itemHolder.chooseIcon.setImageResource(R.drawable.circle_choose_icon_default);
            }

            // The HeaderLayout receives uid, name and avatar URL; the same user name also fills
            // nickName below.
            itemHolder.header.setUid(inviter.getUid());
            itemHolder.header.setName(inviter.getUserName());
            itemHolder.header.setHeaderUrl(inviter.getAvatar());

            itemHolder.nickName.setText(inviter.getUserName());
            itemHolder.schoolName.setText(inviter.getSchoolName());
            int roleType = inviter.getRoleType();
            // roleType 2 or 3 selects ic_inviter_s, 4 or 5 selects ic_inviter_t; other values make
            // the icon INVISIBLE so the row keeps its spacing.
            if (roleType == 2 || roleType == 3) {
                itemHolder.authIcon.setVisibility(View.VISIBLE);
                itemHolder.authIcon.setImageResource(R.drawable.ic_inviter_s);
            } else if (roleType == 4 || roleType == 5) {
                itemHolder.authIcon.setVisibility(View.VISIBLE);
                itemHolder.authIcon.setImageResource(R.drawable.ic_inviter_t);
            } else {
                itemHolder.authIcon.setVisibility(View.INVISIBLE);
            }

            // Because holders are recycled, the invited branch disables the button and clears its
            // listener, and the other branch re-enables it and restores text, background and
            // colour.
            if (inviter.isInvited()) {
                itemHolder.inviteButton.setOnClickListener(null);
                itemHolder.inviteButton.setEnabled(false);
                itemHolder.inviteButton.setText(R.string.invited);
                itemHolder.inviteButton.setBackgroundResource(R.drawable.selector_main_btn_reg);
                itemHolder.inviteButton.setTextColor(Color.parseColor("#1e82d2"));
            } else {
                itemHolder.inviteButton.setText(R.string.invite);
                itemHolder.inviteButton.setBackgroundResource(R.drawable.selector_main_btn_login);
                itemHolder.inviteButton.setTextColor(Color.parseColor("#FFFFFF"));
                itemHolder.inviteButton.setEnabled(true);
                // Captures this bind's inviter, so a later click reports the item the row was
                // showing.
                itemHolder.inviteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) listener.onInviteClick(inviter);
                    }
                });
            }

            // Row taps go to onItemClick; taps on the enabled invite button report onInviteClick
            // instead.
            itemHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(inviter);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_FOOTER inflates item_invite_vlist.
        if (viewType != TYPE_FOOTER) {
            return new ItemViewHolder(inflater.inflate(R.layout.item_invite_vlist, null));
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

    class ItemViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootLayout;

        ImageView chooseIcon;
        HeaderLayout header;
        TextView nickName;
        ImageView authIcon;
        TextView schoolName;
        Button inviteButton;

        public ItemViewHolder(View view) {
            super(view);
            initViews(view);
        }

        private void initViews(View view) {
            rootLayout = (RelativeLayout) view.findViewById(R.id.rly);
            chooseIcon = (ImageView) view.findViewById(R.id.iv_choose);

            header = (HeaderLayout) view.findViewById(R.id.hl);
            nickName = (TextView) view.findViewById(R.id.tv_nick);
            authIcon = (ImageView) view.findViewById(R.id.iv_auth_icon);
            schoolName = (TextView) view.findViewById(R.id.tv_school);
            inviteButton = (Button) view.findViewById(R.id.btn_invite);
        }
    }

    /**
     * Wraps item_footer without binding anything to it.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
            initViews(view);
        }

        private void initViews(View view) {}
    }

    /**
     * Both callbacks receive the InviterData captured when the tapped row was bound.
     */
    public interface OnInviteClickListener {
        void onItemClick(InviterData inviter);
        void onInviteClick(InviterData inviter);
    }
}
