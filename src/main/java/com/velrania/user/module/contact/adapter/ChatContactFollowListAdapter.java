/*
 * Shows the contacts the user follows in a RecyclerView, with an optional footer row after them,
 * and lets each row be opened or unfollowed. getItemCount, getItemViewType and onBindViewHolder
 * all apply the same footer rule: the footer exists only while showFooter is set and the list is
 * non-empty, and it takes the last position. Each bound row gets two click handlers. The row
 * itself reports to the registered OnItemClickListener, and the cancel control calls cancelFollow,
 * which asks FollowApi for follow state "0" and removes the contact from the shared list when the
 * server answers with status 0.
 */
package com.velrania.user.module.contact.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.l;
import com.dorvabex.utils.ToastUtil;
import com.velrania.user.R;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.dao.UserSession;
import com.velrania.user.module.contact.entity.ChatFollowContact;
import com.velrania.user.module.home.api.FollowApi;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.d;

/**
 * 联系人-关注列表
 */
public class ChatContactFollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * other than TYPE_FOOTER gets the contact row layout.
     */
    final static int TYPE_ITEM = 1;
    final static int TYPE_FOOTER = 2;
    Context context;
    LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, so cancelFollow shrinks the caller's list too, and
     * any change the caller makes needs a notify call to show up.
     */
    ArrayList<ChatFollowContact> contacts;
    /**
     * May stay null, in which case row taps do nothing.
     */
    OnItemClickListener<ChatFollowContact> itemClickListener;
    /**
     * Only showFooter and hideFooter change this, and each does a full redraw afterwards.
     */
    boolean showFooter = false;

    public ChatContactFollowListAdapter(Context context, ArrayList<ChatFollowContact> contacts) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.contacts = contacts;
    }

    public void setOnItemClickListener(OnItemClickListener<ChatFollowContact> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 contacts and showFooter true, getItemCount is 4, so position 3 is
        // TYPE_FOOTER and positions 0 to 2 are TYPE_ITEM. With 0 contacts no footer is reported
        // even when showFooter is true.
        return showFooter && contacts.size() > 0 && getItemCount() - 1 == position ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every path through the switch assigns holder, because default shares the item branch.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
        case TYPE_FOOTER:
            View footerView = inflater.inflate(R.layout.item_footer, null);
            holder = new ContactFollowFooterHolder(footerView);
            break;
        case TYPE_ITEM:
        default:
            View view = inflater.inflate(R.layout.item_chat_contact_list, null);
            holder = new ContactFollowViewHolder(view);
            break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Same footer test as getItemViewType; skipping the footer here keeps contacts.get from
        // being called with position equal to contacts.size().
        if (!showFooter || !(contacts.size() > 0 && position == getItemCount() - 1)) {
            if (holder instanceof ContactFollowViewHolder) {
                ContactFollowViewHolder viewHolder = (ContactFollowViewHolder) holder;
                // Final so the click listeners below capture this row's contact.
                final ChatFollowContact contact = contacts.get(position);
                l.c(context).a(contact.getFollow_user_img_url())
                        .d(R.drawable.icon_head_img).j(R.drawable.icon_head_img)
                        .a(new d(context)).a(viewHolder.avatarView);
                viewHolder.nameView.setText(contact.getFollow_username());
                viewHolder.schoolView.setText(contact.getFollow_user_school_name());
                viewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            // Passes the position this row had when it was bound, together with
                            // its contact.
                            itemClickListener.onItemClick(position, contact);
                        }
                    }
                });
                viewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The request goes out at once, and the row disappears only after the
                        // callback reports success.
                        cancelFollow(contact);

                    }
                });
            }
        }
    }

    private void cancelFollow(final ChatFollowContact contact) {
        // Sends follow state "0" for this contact's user id under the current session;
        // super.onSuccess runs before the status is examined.
        FollowApi.updateFollow(context, UserSession.getSession(context),
                contact.getFollow_user_id(), "0",
                new ResponseCallback<BaseResponse<String>>(context, true) {

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        super.onSuccess(response);
                        // Status 0 removes the contact and redraws, status 1 shows a short failure
                        // toast, and any other status leaves the list as it is.
                        switch (response.getStates()) {
                        case 0:
                            contacts.remove(contact);
                            // A full redraw rebinds every row, which also refreshes the positions
                            // captured by the row click listeners after the removal.
                            notifyDataSetChanged();
                            break;
                        case 1:
                            ToastUtil.showShort(context, "取消关注失败。");
                            break;
                        default:
                            break;
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Example: 5 contacts with the footer on gives 6, with it off gives 5, and an empty list
        // gives 0 either way.
        return showFooter && contacts.size() > 0 ? contacts.size() + 1 : contacts.size();
    }

    public void showFooter() {
        showFooter = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        showFooter = false;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once per inflated row so binding only sets their content.
     */
    class ContactFollowViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layoutItem;
        ImageView avatarView;
        TextView nameView;
        TextView schoolView;
        TextView cancelButton;
        TextView followButton;

        public ContactFollowViewHolder(View itemV) {
            super(itemV);
            bindViews(itemV);
        }

        private void bindViews(View itemV) {
            layoutItem = (RelativeLayout) itemV.findViewById(R.id.rly_chat_contact);
            avatarView = (ImageView) itemV.findViewById(R.id.iv_head);
            nameView = (TextView) itemV.findViewById(R.id.tv_nick);
            schoolView = (TextView) itemV.findViewById(R.id.tv_uni);
            cancelButton = (TextView) itemV.findViewById(R.id.tv_cancel_follow);
            followButton = (TextView) itemV.findViewById(R.id.tv_follow);
        }
    }

    /**
     * The footer holder finds no child views; the footer layout is shown as inflated.
     */
    class ContactFollowFooterHolder extends RecyclerView.ViewHolder {

        public ContactFollowFooterHolder(View itemV) {
            super(itemV);
            bindViews(itemV);
        }

        private void bindViews(View itemV) {
        }
    }
}
