/*
 * Feeds a RecyclerView with ContactInfo rows from the caller's list, optionally followed by one
 * footer row. getItemCount, getItemViewType and onBindViewHolder all apply the same test (footer
 * flag set and list non-empty), so the footer is always the last position and never indexes the
 * list. Each bound row shows avatar, name, school, a verification icon and a follow-state button.
 * Tapping the button on an unfollowed contact calls followOrUnfollow, which sends the request and,
 * on a 200 reply, edits that ContactInfo in place and redraws the whole list. The activity and
 * request tag given to the constructor are reused for every follow request.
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
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.contact.entity.ContactInfo;

import java.util.ArrayList;

public class ChatSearchFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than TYPE_FOOTER builds a contact row.
     */
    final private static int TYPE_ITEM   = 1;
    final private static int TYPE_FOOTER = 2;
    private Activity                           activity;
    private LayoutInflater                     inflater;
    /**
     * Stored by reference, not copied: the caller must notify after changing it, and
     * followOrUnfollow mutates its elements directly.
     */
    private ArrayList<ContactInfo>             contactList;
    /**
     * Off by default; changed only through showFooter() and hideFooter().
     */
    private boolean                            showFooter = false;
    private RequestTag                         requestTag;
    /**
     * Optional; row taps do nothing while it is null.
     */
    private OnItemResultListener<ContactInfo> itemClickListener;

    /**
     * The activity also serves as the context for follow requests, toasts and analytics events.
     */
    public ChatSearchFriendAdapter(Activity act, ArrayList<ContactInfo> contacts, RequestTag tag) {
        activity = act;
        inflater = LayoutInflater.from(act);
        contactList = contacts;
        requestTag = tag;
    }

    class ChatContactHolder extends RecyclerView.ViewHolder {
        RelativeLayout    rootLayout;
        HeaderLayout      avatar;
        TextView          nickname;
        ImageView         authIcon;
        TextView          school;
        LinearLayout      stateLayout;
        ImageView         stateIcon;
        TextView          stateText;

        public ChatContactHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View v) {
            rootLayout = v.findViewById(R.id.rly_chat_contact);
            avatar = v.findViewById(R.id.hl);
            nickname = v.findViewById(R.id.tv_nick);
            authIcon = v.findViewById(R.id.iv_auth_icon);
            school = v.findViewById(R.id.tv_school);
            stateLayout = v.findViewById(R.id.lly_state);
            stateIcon = v.findViewById(R.id.iv_state);
            stateText = v.findViewById(R.id.tv_state);
        }
    }

    @Override
    public int getItemCount() {
        // With the footer on and 5 contacts this returns 6; with an empty list it returns 0 even
        // when the footer is on, so no lone footer is shown.
        return (showFooter )&& contactList.size() > 0 ? contactList.size() + 1 : contactList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer only under the same condition getItemCount uses; with 5
        // contacts plus footer, position 5 is the footer and 0 to 4 are items.
        if ((showFooter ) && contactList.size() > 0 && (getItemCount() - 1) == position) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer holder has nothing to fill, and returning here keeps contactList.get from
        // being called with an index equal to the list size.
        if ((showFooter ) && contactList.size() > 0 && position == getItemCount() - 1) {
            return;
        }
        if (holder instanceof ChatContactHolder) {
            final ChatContactHolder itemHolder = (ChatContactHolder) holder;
            final ContactInfo contactInfo = contactList.get(position);
            // Listeners are set on every bind because holders are recycled; the position reported
            // is the one captured at bind time, not re-read on click.
            itemHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemResult(position, contactInfo);
                    }
                }
            });
            itemHolder.avatar.setUid(contactInfo.getUid());
            itemHolder.avatar.setName(contactInfo.getUsername());
            itemHolder.avatar.setHeaderUrl(contactInfo.getUserImgUrl());
            itemHolder.nickname.setText(contactInfo.getUsername());
            itemHolder.school.setText(contactInfo.getSchoolName());
            // Only auth values 2 and 5 show the icon; it is hidden explicitly otherwise so a
            // recycled row does not keep it.
            if (2 == contactInfo.getAuth() || 5 == contactInfo.getAuth()) {
                itemHolder.authIcon.setVisibility(View.VISIBLE);
            } else {
                itemHolder.authIcon.setVisibility(View.GONE);
            }
            // States 0 and 2 get the red add-follow button, 1 the grey followed label and 3 the
            // grey mutual label; only the first branch is clickable.
            switch (contactInfo.getFollowState()) {
                case 0:
                case 2: {
                    // Always requests a follow (argument 1); no branch here offers an unfollow.
                    itemHolder.stateLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            followOrUnfollow(contactInfo, 1);
                        }
                    });
                    itemHolder.stateIcon.setImageResource(com.velrania.teacher.R.drawable.chat_add_red);
                    itemHolder.stateText.setTextColor(Color.parseColor("#ce3d3a"));
                    itemHolder.stateText.setText("加关注");
                    break;
                }
                case 1: {
                    // Clears any handler a recycled holder still carries from an unfollowed row.
                    itemHolder.stateLayout.setOnClickListener(null);
                    itemHolder.stateIcon.setImageResource(com.velrania.teacher.R.drawable.chat_add_ok);
                    itemHolder.stateText.setTextColor(Color.parseColor("#999999"));
                    itemHolder.stateText.setText("已关注");
                    break;
                }
                case 3: {
                    itemHolder.stateLayout.setOnClickListener(null);
                    itemHolder.stateIcon.setImageResource(com.velrania.teacher.R.drawable.chat_care);
                    itemHolder.stateText.setTextColor(Color.parseColor("#999999"));
                    itemHolder.stateText.setText("相互关注");
                    break;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType != TYPE_FOOTER) {
            // Inflated with a null parent, so the layout params of the XML root are not applied to
            // the row.
            View view = inflater.inflate(com.velrania.teacher.R.layout.item_chat_contacts, null);
            holder = new ChatContactHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_footer, null);
            holder = new ChatContactFooterHolder(view);
        }
        return holder;
    }

    class ChatContactFooterHolder extends RecyclerView.ViewHolder {

        public ChatContactFooterHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View v) {

        }
    }

    /**
     * Both toggles call notifyDataSetChanged, so every visible row is rebound, not just the
     * footer.
     */
    public void showFooter() {
        showFooter = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        showFooter = false;
        notifyDataSetChanged();
    }

    /**
     * The listener receives the adapter position and the ContactInfo of the tapped row.
     */
    public void setItemClickListener(OnItemResultListener<ContactInfo> listener) {
        this.itemClickListener = listener;
    }

    /**
     * The int argument is sent to the server as a string and also selects the analytics event, the
     * bus event and the new local state: 0 takes the UnFollowing branch with RxUser(2), 1 the
     * Following branch with RxUser(1).
     */
    private void followOrUnfollow(final ContactInfo contactInfo, final int position) {
        // The current user's id comes from UserSession and the target id from the contact.
        FollowStateRequest.setFollowState(activity, UserSession.getUid(activity), contactInfo.getUid(), "" + position, requestTag, true, new ResultCallback<XybJavaResponseBean<Object>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<Object> result) {
                switch (result.getCode()) {
                    // Worked example for the stored state: following a contact in state 2 stores
                    // 3, following one in state 0 stores 1, and an argument of 0 stores 0.
                    case 200: {
                        if (0 == position) {
                            MobclickAgent.onEvent(activity, "Tea_Fans_NumberUnFollowing");
                            RxBus.getDefault().post("USER_EVENT", new RxUser(2));
                        } else if (1 == position) {
                            MobclickAgent.onEvent(activity, "Tea_Fans_NumberFollowing");
                            RxBus.getDefault().post("USER_EVENT", new RxUser(1));
                        }
                        //更改本地内存集合数据 -> 刷新列表
                        contactInfo.setFollowState(1 == position && 2 == contactInfo.getFollowState() ? 3 : position);
                        // Storing state 1 or 3 redraws the row as followed or mutual and removes
                        // its click handler.
                        notifyDataSetChanged();
                        break;
                    }
                    // Code 1 shows a failure toast matching the requested action; any other
                    // response code changes nothing.
                    case 1: {
                        if (0 == position) {
                            ToastUtil.show(activity, "取消关注失败");
                        } else if (1 == position) {
                            ToastUtil.show(activity, "关注失败");
                        }
                        break;
                    }
                }
            }
        });
    }
}
