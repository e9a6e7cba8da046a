/*
 * Lists DbHxGroupVO groups, each row showing one of five default logos chosen by position, the
 * text name(memberCount) and, when showUnread was set at construction, an unread badge. showFooter
 * and hideFooter add or remove one row after the last group and refresh the whole list. A tap on a
 * group row passes its position and group to the listener from setItemClickListener.
 */
package com.velrania.teacher.module.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.flycotablayout.widget.MsgView;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.db.bean.DbHxGroupVO;

import java.util.List;

public class MsgGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_FOOTER = 2;
    private LayoutInflater inflater;
    private OnItemResultListener<DbHxGroupVO> itemClickListener;
    private boolean footerVisible = false;
    /**
     * Set only by the constructor, so switching badges on or off needs a new adapter.
     */
    private boolean showUnread = false;

    /**
     * Kept by reference and read with size() directly, so it must not be null.
     */
    private List<DbHxGroupVO> groups;

    /**
     * Cycled by position: position 7 gives 7 % 5 = 2, the third logo.
     */
    private static final int[] defaultGroupLogos = {
            R.drawable.address_book_group_default_1,
            R.drawable.address_book_group_default_2,
            R.drawable.address_book_group_default_3,
            R.drawable.address_book_group_default_4,
            R.drawable.address_book_group_default_5
    };

    public MsgGroupListAdapter(Context context, List<DbHxGroupVO> groups, boolean showUnread) {
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.showUnread = showUnread;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
            default:
                viewHolder = new GroupViewHolder(inflater.inflate(R.layout.item_msg_group, null));
                break;
            case VIEW_TYPE_FOOTER:
                viewHolder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer row has nothing to bind; this test matches the footer test in
        // getItemViewType.
        if (footerVisible && groups.size() > 0 && position == getItemCount() - 1) {
            return;
        }
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder viewHolder = (GroupViewHolder) holder;
            final DbHxGroupVO group = groups.get(position);
            // The logo follows the position, not the group, so the same group can get another logo
            // after the list is reordered.
            viewHolder.logoView.setImageResource(defaultGroupLogos[position % defaultGroupLogos.length]);
            // Example: name "Math" with 12 members shows Math(12).
            viewHolder.nameView.setText(group.getName() + "(" + group.getMemberCount() + ")");
            // The badge shows only when showUnread is true and the count is above 0; every branch
            // sets visibility so a reused row does not keep an old badge.
            if (showUnread) {
                int unreadMsgCount = group.getUnreadMsg();
                if (unreadMsgCount > 0) {
                    com.dorvabex.weight.flycotablayout.utils.UnreadMsgUtils.show(viewHolder.unreadTipView, unreadMsgCount);
                    viewHolder.unreadTipView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.unreadTipView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.unreadTipView.setVisibility(View.GONE);
            }
            // The closure keeps the position and group from this bind; a null listener makes the
            // tap do nothing.
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemResult(position, group);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: 4 groups with the footer visible give 5 items; an empty list gives 0 even when
        // footerVisible is true.
        return footerVisible && groups.size() > 0 ? groups.size() + 1 : groups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no header in this list, only the last position can differ: 4 groups and a visible
        // footer make positions 0 to 3 groups and 4 the footer.
        if (footerVisible && groups.size() > 0 && getItemCount() - 1 == position) {
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    public void showFooter() {
        footerVisible = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        footerVisible = false;
        notifyDataSetChanged();
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View v) {
            super(v);
            bindViews(v);
        }

        private void bindViews(View v) {

        }
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        ImageView logoView;
        TextView nameView;
        MsgView unreadTipView;

        public GroupViewHolder(View v) {
            super(v);
            bindViews(v);
        }

        private void bindViews(View v) {
            layout = (LinearLayout) v.findViewById(R.id.lly_msg_group);
            logoView = (ImageView) v.findViewById(R.id.iv_logo);
            nameView = (TextView) v.findViewById(R.id.tv_name);
            unreadTipView = (MsgView) v.findViewById(R.id.rtv_msg_tip);
        }
    }

    public void setItemClickListener(OnItemResultListener<DbHxGroupVO> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
