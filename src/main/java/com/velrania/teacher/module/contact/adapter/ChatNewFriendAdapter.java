/*
 * Shows suggested contacts ("new friends") in a RecyclerView: one row per ContactInfo with a
 * header avatar, name, school, an auth badge and a fixed add-follow button, plus an optional
 * footer row at the end. Tapping the button sends a follow-state request with state 1. On a code
 * 200 reply the contact is removed from the list, and a user event is posted on RxBus so other
 * screens can react. getItemCount, getItemViewType and onBindViewHolder share one footer test
 * (showFooter set and list non-empty). Row taps go to the listener set through
 * setOnItemClickListener.
 */
package com.velrania.teacher.module.contact.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.HeaderLayout;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.R;
import com.velrania.teacher.api.FollowStateRequest;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.contact.entity.ContactInfo;

import java.util.ArrayList;

/**
 * 联系人 - 新的朋友
 */

public class ChatNewFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Stored by reference. A successful follow removes entries from this same list, so the caller
     * sees the removal.
     */
    private ArrayList<ContactInfo> contactList;
    private OnItemResultListener<ContactInfo> itemClickListener;
    /**
     * Adds the footer row only while the list is non-empty.
     */
    private boolean showFooter = false;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_FOOTER = 2;
    /**
     * Forwarded to every follow-state request.
     */
    private RequestTag requestHelper;

    public ChatNewFriendAdapter(Activity activity, ArrayList<ContactInfo> contactList, RequestTag requestHelper) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.contactList = contactList;
        this.requestHelper = requestHelper;
    }


    @Override
    public int getItemCount() {
        // 最后一个位置显示Footer
        return showFooter && contactList.size() > 0 ? contactList.size() + 1 : contactList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses getItemCount's footer condition, so the last index is a footer only when one was
        // counted.
        if (showFooter && contactList.size() > 0 && (getItemCount() - 1) == position) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer has nothing to bind. Returning also prevents contactList.get(size).
        if (showFooter && contactList.size() > 0 && position == getItemCount() - 1) {
            // 如果是最后一个位置，则直接返回
            return;
        }

        if (holder instanceof NewFriendViewHolder) {
            NewFriendViewHolder itemHolder = (NewFriendViewHolder) holder;
            // Captured so the click handlers act on this contact object, not on whatever occupies
            // the position later.
            final ContactInfo contact = contactList.get(position);

            itemHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemResult(position, contact);
                    }
                }
            });
            // 头像
            itemHolder.headerLayout.setUid(contact.getUid());
            // The header view gets the uid, name and image URL; how it renders them is up to
            // HeaderLayout.
            itemHolder.headerLayout.setName(contact.getUsername());
            itemHolder.headerLayout.setHeaderUrl(contact.getUserImgUrl());

            // 名字
            itemHolder.nickText.setText(contact.getUsername());

            // 学校
            itemHolder.schoolText.setText(contact.getSchoolName());
            // 认证标识
            if (2 == contact.getAuth() || 5 == contact.getAuth()) {
                // The badge shows only when getAuth() is 2 or 5, and is hidden otherwise. Setting
                // both branches resets recycled holders.
                itemHolder.authIconImage.setVisibility(View.VISIBLE);
            } else {
                itemHolder.authIconImage.setVisibility(View.GONE);
            }

            itemHolder.stateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This row only offers following, so the request always sends state 1.
                    changeFollowState(contact, 1);
                }
            });

            // Icon, colour and label are reset on every bind, because each row in this list always
            // shows the same add-follow state.
            itemHolder.stateIcon.setImageResource(R.drawable.chat_add_red);
            itemHolder.stateText.setTextColor(Color.parseColor("#ce3d3a"));
            itemHolder.stateText.setText("加关注");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                return new NewFriendFooterViewHolder(inflater.inflate(R.layout.item_footer, null));
            case VIEW_TYPE_ITEM:
            default:
                // Contact rows use the item_chat_contacts layout; any view type other than the
                // footer produces one.
                return new NewFriendViewHolder(inflater.inflate(R.layout.item_chat_contacts, null));
        }
    }

    public void showFooter() {
        showFooter = true;
        notifyDataSetChanged();
    }

    /**
     * Rebinds everything because the count and the last row's view type depend on the flag.
     */
    public void hideFooter() {
        showFooter = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemResultListener<ContactInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Looks up the row's child views once; binds reuse them.
     */
    class NewFriendViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout contentLayout;
        HeaderLayout headerLayout;
        TextView nickText, schoolText;
        ImageView authIconImage;
        LinearLayout stateLayout;
        ImageView stateIcon;
        TextView stateText;

        public NewFriendViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View rootView) {
            contentLayout = (RelativeLayout) rootView.findViewById(R.id.rly_chat_contact);
            headerLayout = (HeaderLayout) rootView.findViewById(R.id.hl);
            nickText = (TextView) rootView.findViewById(R.id.tv_nick);
            authIconImage = (ImageView) rootView.findViewById(R.id.iv_auth_icon);
            schoolText = (TextView) rootView.findViewById(R.id.tv_school);
            stateLayout = (LinearLayout) rootView.findViewById(R.id.lly_state);
            stateIcon = (ImageView) rootView.findViewById(R.id.iv_state);
            stateText = (TextView) rootView.findViewById(R.id.tv_state);
        }
    }

    class NewFriendFooterViewHolder extends RecyclerView.ViewHolder {

        public NewFriendFooterViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View rootView) {

        }
    }

    private void changeFollowState(final ContactInfo contact, final int state) {

        // Sends the state as a string for the current user and this contact. Code 1 shows a
        // failure toast for the attempted action. Code 200 logs an analytics event, posts an
        // RxUser on the "USER_EVENT" channel (1 after following, 2 after unfollowing) and removes
        // the contact. Any other code does nothing.
        FollowStateRequest.setFollowState(activity, UserSession.getUid(activity),
                contact.getUid(), state + "",
                requestHelper,
                true,
                new ResultCallback<XybJavaResponseBean<Object>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<Object> mData) {
                        switch (mData.getCode()) {
                            case 1: // 失败
                                if (state == 0) { // 取关失败
                                    ToastUtil.show(activity, "取消关注失败");
                                } else if (state == 1) { // 关注失败
                                    ToastUtil.show(activity, "关注失败");
                                }
                                break;
                            case 200: // 成功
                                if (state == 0) { // 取消关注成功
                                    MobclickAgent.onEvent(activity, "Tea_Fans_NumberUnFollowing");
                                    RxBus.getInstance().post("USER_EVENT", new RxUser(2));
                                } else if (state == 1) { // 加关注成功
                                    MobclickAgent.onEvent(activity, "Tea_Fans_NumberFollowing");
                                    RxBus.getInstance().post("USER_EVENT", new RxUser(1));
                                }
                                // The contact is removed whichever way the state changed, so a
                                // successful follow takes the person off this list. If the list
                                // empties, the footer goes too, since it needs a non-empty list.
                                contactList.remove(contact);
                                notifyDataSetChanged();
                                break;
                        }
                    }
                });
    }
}
