/*
 * Shows the user's fans in a RecyclerView: one row per ChatFansContact with a circular avatar,
 * name and school, plus a follow or cancel-follow button chosen by the contact's mutual state, and
 * an optional footer row at the end. getItemCount, getItemViewType and onBindViewHolder share one
 * footer test (showFooter set and list non-empty), so the footer, when present, is always the
 * position just past the last contact. A button tap sends a follow-state request through
 * FollowStateRequest. On a code 200 reply the contact's mutual state is changed in place and the
 * whole list is rebound, which swaps the visible button.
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
import com.velrania.teacher.module.contact.entity.ChatFansContact;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 联系人 - 粉丝
 */

public class ChatContactFansListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is stored by reference, not copied. Callers that change it must notify the
     * adapter themselves; getItemCount reads its size on every call.
     */
    private ArrayList<ChatFansContact> fansList;
    private OnItemResultListener<ChatFansContact> itemClickListener;
    /**
     * Adds one footer row only while the list has at least one contact; change it only through
     * showFooter() or hideFooter(), which also trigger a rebind.
     */
    private boolean showFooter = false;
    /**
     * These view type ids tell contact rows from the footer. onCreateViewHolder treats any other
     * id as a contact row.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_FOOTER = 2;
    /**
     * Passed unchanged to every follow-state request this adapter sends.
     */
    private RequestTag requestHelper;

    public ChatContactFansListAdapter(Context context, ArrayList<ChatFansContact> fansList, RequestTag requestHelper) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.fansList = fansList;
        this.requestHelper = requestHelper;
    }

    /**
     * For example, 10 fans with the footer on gives 11 rows, with the footer at position 10. With
     * 0 fans the count is 0 even when showFooter is true.
     */
    @Override
    public int getItemCount() {
        // 最后一个位置显示Footer
        return showFooter && fansList.size() > 0 ? fansList.size() + 1 : fansList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This repeats getItemCount's condition, so the last position becomes a footer only when
        // the footer was actually counted.
        if (showFooter && fansList.size() > 0 && (getItemCount() - 1) == position) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer holder has nothing to bind. Returning here also avoids
        // fansList.get(position), which would be out of range at position == size.
        if (showFooter && fansList.size() > 0 && position == getItemCount() - 1) {
            // 如果是最后一个位置，则直接返回
            return;
        }

        if (holder instanceof FansViewHolder) {
            FansViewHolder itemHolder = (FansViewHolder) holder;
            // Here position is always below fansList.size(), because the footer case has already
            // returned.
            final ChatFansContact contact = fansList.get(position);
            // 头像
            Glide.with(context)
                    .load(contact.getFansUserImgUrl())
                    .placeholder(R.drawable.icon_head_img)
                    .error(R.drawable.icon_head_img)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(itemHolder.headImage);

            itemHolder.nickText.setText(contact.getFansUsername());

            itemHolder.schoolText.setText(contact.getFansUserSchoolName());
            // Mutual state 0 shows the follow button, whose tap sends 1. State 1 shows cancel,
            // whose tap sends 0. Any other value leaves visibility and listeners as the recycled
            // holder last had them.
            switch (contact.getFansMutualState()) {
                case 0: // 互相未关注
                    // 加关注
                    itemHolder.cancelFollowText.setVisibility(View.GONE);
                    itemHolder.followText.setVisibility(View.VISIBLE);
                    itemHolder.followText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            changeFollowState(contact, 1);
                        }
                    });
                    // Holders are recycled. Clearing the hidden button's listener stops a row last
                    // bound in state 1 from keeping its old cancel action.
                    itemHolder.cancelFollowText.setOnClickListener(null);
                    break;
                case 1: // 已互相关注
                    // 取消关注
                    itemHolder.cancelFollowText.setVisibility(View.VISIBLE);
                    itemHolder.followText.setVisibility(View.GONE);
                    // This mirrors case 0: the now-hidden follow button loses any listener left
                    // over from an earlier bind.
                    itemHolder.followText.setOnClickListener(null);
                    itemHolder.cancelFollowText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            changeFollowState(contact, 0);
                        }
                    });
                    break;
            }

            // 整行点击事件监听
            itemHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read at click time, so a listener set after binding
                    // still gets taps. While it is null, row taps do nothing.
                    if (itemClickListener != null) {
                        // The position reported is the one captured when the row was bound, not
                        // re-read at click time.
                        itemClickListener.onItemResult(position, contact);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                // The footer layout is inflated without a parent, and its holder binds nothing.
                return new FansFooterViewHolder(inflater.inflate(R.layout.item_footer, null));
            case VIEW_TYPE_ITEM:
            default:
                return new FansViewHolder(inflater.inflate(R.layout.item_chat_contact_list, null));
        }
    }

    public void showFooter() {
        showFooter = true;
        // A full rebind is needed because the item count and the type of the last position both
        // depend on this flag.
        notifyDataSetChanged();
    }

    public void hideFooter() {
        showFooter = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemResultListener<ChatFansContact> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Looks up the row's child views once per holder, so later binds reuse the found references.
     */
    class FansViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout contentLayout;
        ImageView headImage;
        TextView nickText, schoolText;
        TextView cancelFollowText, followText;

        public FansViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View rootView) {
            contentLayout = (RelativeLayout) rootView.findViewById(R.id.rly_chat_contact);
            headImage = (ImageView) rootView.findViewById(R.id.iv_head);
            nickText = (TextView) rootView.findViewById(R.id.tv_nick);
            schoolText = (TextView) rootView.findViewById(R.id.tv_uni);
            cancelFollowText = (TextView) rootView.findViewById(R.id.tv_cancel_follow);
            followText = (TextView) rootView.findViewById(R.id.tv_follow);
        }
    }

    class FansFooterViewHolder extends RecyclerView.ViewHolder {

        public FansFooterViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View rootView) {

        }
    }

    /**
     * Sends state as a decimal string, "1" to follow and "0" to unfollow, for the current user and
     * this fan. The reply code decides the outcome: 1 shows a failure toast for the attempted
     * action, 200 records an analytics event and applies the change, and any other code does
     * nothing.
     */
    private void changeFollowState(final ChatFansContact contact, final int state) {

        FollowStateRequest.setFollowState(context, UserSession.getUid(context),
                contact.getUserId(), state + "",
                requestHelper,
                true,
                new ResultCallback<XybJavaResponseBean<Object>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<Object> mData) {
                        switch (mData.getCode()) {
                            case 1: // 失败
                                if (state == 0) { // 取关失败
                                    ToastUtil.show(context, "取消关注失败");
                                } else if (state == 1) { // 关注失败
                                    ToastUtil.show(context, "关注失败");
                                }
                                break;
                            case 200: // 成功
                                if (state == 0) { // 取消关注成功
                                    MobclickAgent.onEvent(context, "Tea_Fans_NumberUnFollowing");
                                } else if (state == 1) { // 加关注成功
                                    MobclickAgent.onEvent(context, "Tea_Fans_NumberFollowing");
                                }
                                // The same object the row reads from is updated. After
                                // notifyDataSetChanged, a fan followed from state 0 is rebound in
                                // state 1 and shows the cancel button.
                                contact.setFansMutualState(state);
                                notifyDataSetChanged();
                                break;
                        }
                    }
                });
    }
}
