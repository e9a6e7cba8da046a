/*
 * Shows friend-search results as rows with an avatar header, name, school, an optional
 * verification icon and a follow-state control, plus an optional footer row at the end.
 * getItemCount, getItemViewType and onBindViewHolder share one footer rule: showFooter set, list
 * non-empty, last position. After a follow succeeds the result stays in the list.
 * updateFollowState writes the new state into the ContactInfo itself and redraws, so the
 * getFollow_state switch in onBindViewHolder picks the new look on the next bind. A successful
 * follow also posts ConstactEvent(1) on the RxBus under "CONSTACT_EVENT".
 */
package com.velrania.user.module.contact.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.user.R;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.common.rxbus.RxBus;
import com.velrania.user.db.dao.UserSession;
import com.velrania.user.module.contact.entity.ConstactEvent;
import com.velrania.user.module.contact.entity.ContactInfo;
import com.velrania.user.module.home.api.FollowApi;

import java.util.ArrayList;

/**
 * 搜索好友
 */
public class ChatSearchFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; unknown codes get the
     * contact row layout.
     */
    final static int TYPE_ITEM = 1;
    final static int TYPE_FOOTER = 2;
    Activity activity;
    LayoutInflater inflater;
    /**
     * Kept by reference; updateFollowState changes the ContactInfo objects inside it, so the
     * caller sees the new follow states too.
     */
    ArrayList<ContactInfo> contacts;
    OnItemClickListener<ContactInfo> itemClickListener;
    /**
     * Changed only through showFooter and hideFooter, each followed by a full redraw.
     */
    boolean showFooter = false;

    public ChatSearchFriendAdapter(Activity activity, ArrayList<ContactInfo> contacts) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.contacts = contacts;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 2 results with showFooter true give getItemCount 3, so position 2 is
        // TYPE_FOOTER; with no results no footer is reported.
        return showFooter && contacts.size() > 0 && getItemCount() - 1 == position ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
        case TYPE_FOOTER:
            View footerView = inflater.inflate(R.layout.item_footer, null);
            holder = new SearchFriendFooterHolder(footerView);
            break;
        case TYPE_ITEM:
        default:
            View view = inflater.inflate(R.layout.item_chat_contacts, null);
            holder = new SearchFriendViewHolder(view);
            break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Same footer test as getItemViewType; it keeps contacts.get from being called at index
        // contacts.size().
        if (!showFooter || !(contacts.size() > 0 && position == getItemCount() - 1)) {
            if (holder instanceof SearchFriendViewHolder) {
                SearchFriendViewHolder viewHolder = (SearchFriendViewHolder) holder;
                // Final so the click listeners below capture this row's contact.
                final ContactInfo contact = contacts.get(position);
                viewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position, contact);
                        }
                    }
                });
                viewHolder.headerView.setUid(contact.getUid());
                viewHolder.headerView.setName(contact.getUsername());
                viewHolder.headerView.setHeaderUrl(contact.getUser_img_url());
                viewHolder.nameView.setText(contact.getUsername());
                viewHolder.schoolView.setText(contact.getSchool_name());
                // 认证类型为 2 或 5 时显示认证图标
                if (2 == contact.getAuth() || 5 == contact.getAuth()) {
                    viewHolder.authIconView.setVisibility(View.VISIBLE);
                } else {
                    // Both branches set visibility because a recycled holder keeps the previous
                    // row's state; GONE also collapses the icon's space.
                    viewHolder.authIconView.setVisibility(View.GONE);
                }

                // State 1 shows a grey followed label and state 3 a grey mutual label, both
                // without a click listener. States 0 and 2 show the blue add-follow control.
                switch (contact.getFollow_state()) {
                case 1:
                    // Clearing the listener matters because a recycled holder may still carry an
                    // add-follow listener from an earlier row.
                    viewHolder.stateLayout.setOnClickListener(null);
                    viewHolder.stateIconView.setImageResource(R.drawable.chat_add_ok);
                    viewHolder.stateTextView.setTextColor(Color.parseColor("#999999"));
                    viewHolder.stateTextView.setText("已关注");
                    break;
                case 3:
                    viewHolder.stateLayout.setOnClickListener(null);
                    viewHolder.stateIconView.setImageResource(R.drawable.chat_care);
                    viewHolder.stateTextView.setTextColor(Color.parseColor("#999999"));
                    viewHolder.stateTextView.setText("相互关注");
                    break;
                case 2:
                case 0:
                    viewHolder.stateLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // The only call passes state 1, so this control can only ask to
                            // follow.
                            updateFollowState(contact, 1);
                        }
                    });
                    viewHolder.stateIconView.setImageResource(R.drawable.chat_add_red);
                    viewHolder.stateTextView.setTextColor(Color.parseColor("#0078f0"));
                    viewHolder.stateTextView.setText("加关注");
                    break;
                default:
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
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

    public void setOnItemClickListener(OnItemClickListener<ContactInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void updateFollowState(final ContactInfo contact, final int state) {
        // The state is sent as a string, for example 1 becomes "1", with the contact's uid and the
        // current session.
        FollowApi.updateFollow(activity, UserSession.getSession(activity),
                contact.getUid(), "" + state,
                new ResponseCallback<BaseResponse<String>>(activity, true) {

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        super.onSuccess(response);
                        // Status 0 means success and status 1 shows a short failure toast; any
                        // other status changes nothing.
                        switch (response.getStates()) {
                        case 0:
                            // Here state is 1, so the redraw sends this row to case 1. The control
                            // turns into the grey followed label with no listener, so the row
                            // cannot send a second follow request.
                            contact.setFollow_state(state);
                            notifyDataSetChanged();
                            // Subscribers to the "CONSTACT_EVENT" tag receive ConstactEvent(1)
                            // only after a successful follow.
                            RxBus.getInstance().post("CONSTACT_EVENT", new ConstactEvent(1));
                            break;
                        case 1:
                            ToastUtil.showShort(activity, "关注失败。");
                            break;
                        default:
                            break;
                        }
                    }
                });
    }

    /**
     * Caches the row's child views, looked up once per inflated row.
     */
    class SearchFriendViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layoutItem;
        HeaderLayout headerView;
        TextView nameView;
        ImageView authIconView;
        TextView schoolView;
        LinearLayout stateLayout;
        ImageView stateIconView;
        TextView stateTextView;

        public SearchFriendViewHolder(View itemV) {
            super(itemV);
            bindViews(itemV);
        }

        private void bindViews(View itemV) {
            layoutItem = (RelativeLayout) itemV.findViewById(R.id.rly_chat_contact);
            headerView = (HeaderLayout) itemV.findViewById(R.id.hl);
            nameView = (TextView) itemV.findViewById(R.id.tv_nick);
            authIconView = (ImageView) itemV.findViewById(R.id.iv_auth_icon);
            schoolView = (TextView) itemV.findViewById(R.id.tv_school);
            stateLayout = (LinearLayout) itemV.findViewById(R.id.lly_state);
            stateIconView = (ImageView) itemV.findViewById(R.id.iv_state);
            stateTextView = (TextView) itemV.findViewById(R.id.tv_state);
        }
    }

    /**
     * The footer holder finds no child views; the footer layout is shown as inflated.
     */
    class SearchFriendFooterHolder extends RecyclerView.ViewHolder {

        public SearchFriendFooterHolder(View itemV) {
            super(itemV);
            bindViews(itemV);
        }

        private void bindViews(View itemV) {
        }
    }
}
