/*
 * Shows the accounts the user follows in a RecyclerView: one row per ChatFollowContact with a
 * circular avatar, name and school, plus an unfollow action, and an optional footer row at the
 * end. getItemCount, getItemViewType and onBindViewHolder share the same footer test (showFooter
 * set and list non-empty). Tapping unfollow sends a follow-state request with state "0". On a code
 * 200 reply the contact is removed from the backing list and everything is rebound. Row taps go to
 * the listener set through setOnItemClickListener.
 */
package com.velrania.teacher.module.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.R;
import com.velrania.teacher.api.FollowStateRequest;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.contact.entity.ChatFollowContact;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 联系人 - 关注
 */

public class ChatContactFollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference. unfollow() removes entries from this same list, so the caller's list
     * shrinks too.
     */
    private ArrayList<ChatFollowContact> followList;
    private OnItemResultListener<ChatFollowContact> itemClickListener;
    /**
     * The footer row is counted only while the list is non-empty; toggle it through showFooter()
     * or hideFooter().
     */
    private boolean showFooter = false;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_FOOTER = 2;
    /**
     * Forwarded to each unfollow request.
     */
    private RequestTag requestHelper;

    public ChatContactFollowListAdapter(Context context, ArrayList<ChatFollowContact> followList, RequestTag requestHelper) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.followList = followList;
        this.requestHelper = requestHelper;
    }

    @Override
    public int getItemCount() {
        // For example, 5 followed users with the footer on gives 6 rows. Removing the last user
        // through unfollow drops the count to 0 and hides the footer as well.
        return showFooter && followList.size() > 0 ? followList.size() + 1 : followList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same condition as getItemCount, so the last index is the footer only when one
        // was counted.
        if (showFooter && followList.size() > 0 && (getItemCount() - 1) == position)
            return VIEW_TYPE_FOOTER;
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Skips the footer, which has nothing to bind; it also keeps followList.get from reading
        // index size.
        if (showFooter && followList.size() > 0 && position == getItemCount() - 1) {
            // 如果是最后一个位置，则直接返回
            return;
        }

        if (holder instanceof FollowViewHolder) {
            FollowViewHolder itemHolder = (FollowViewHolder) holder;
            // The captured contact is what unfollow later removes, so the removal does not depend
            // on the row's position.
            final ChatFollowContact contact = followList.get(position);
            // 头像
            Glide.with(context)
                    .load(contact.getFollowUserImgUrl())
                    .placeholder(R.drawable.icon_head_img)
                    .error(R.drawable.icon_head_img)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(itemHolder.headImage);

            // 名字
            itemHolder.nickText.setText(contact.getFollowUsername());

            // 学校
            itemHolder.schoolText.setText(contact.getFollowUserSchoolName());

            // Row taps pass the bind-time position and contact to the listener, if one is set when
            // the tap happens.
            itemHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemResult(position, contact);
                    }
                }
            });

            // 取消关注
            itemHolder.unfollowText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unfollow(contact);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                // Any view type other than the footer falls through to a contact row.
                return new FollowFooterViewHolder(inflater.inflate(R.layout.item_footer, null));
            case VIEW_TYPE_ITEM:
            default:
                return new FollowViewHolder(inflater.inflate(R.layout.item_chat_contact_list, null));
        }
    }

    public void showFooter() {
        showFooter = true;
        notifyDataSetChanged();
    }

    /**
     * The full rebind updates both the item count and the last position's view type.
     */
    public void hideFooter() {
        showFooter = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemResultListener<ChatFollowContact> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Finds the row's child views once; binds then reuse these references.
     */
    class FollowViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentLayout;
        ImageView headImage;
        TextView nickText, schoolText;
        TextView unfollowText, followText;

        public FollowViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View rootView) {
            contentLayout = (RelativeLayout) rootView.findViewById(R.id.rly_chat_contact);
            headImage = (ImageView) rootView.findViewById(R.id.iv_head);
            nickText = (TextView) rootView.findViewById(R.id.tv_nick);
            schoolText = (TextView) rootView.findViewById(R.id.tv_uni);
            unfollowText = (TextView) rootView.findViewById(R.id.tv_cancel_follow);
            followText = (TextView) rootView.findViewById(R.id.tv_follow);
        }
    }

    class FollowFooterViewHolder extends RecyclerView.ViewHolder {

        public FollowFooterViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View rootView) {

        }
    }

    /**
     * 取消关注
     */
    private void unfollow(final ChatFollowContact contact) {
        // Always sends state "0", keyed by the followed user's id rather than a fan id. Reply code
        // 1 shows a failure toast and code 200 applies the removal; other codes change nothing.
        FollowStateRequest.setFollowState(context, UserSession.getUid(context),
                contact.getFollowUserId(), "0",
                requestHelper,
                true,
                new ResultCallback<XybJavaResponseBean<Object>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<Object> mData) {
                        switch (mData.getCode()) {
                            case 1: // 失败
                                ToastUtil.show(context, "取消关注失败。");
                                break;
                            case 200: // 成功
                                MobclickAgent.onEvent(context, "Tea_Fans_NumberUnFollowing");
                                // Removal goes through ArrayList.remove(Object), which uses
                                // equals. notifyDataSetChanged then rebinds every row, so
                                // positions captured by earlier binds are refreshed.
                                followList.remove(contact);
                                notifyDataSetChanged();
                                break;
                        }
                    }
                });
    }
}
