/*
 * Shows the users the current user follows, each row with avatar, name, school, a badge and a
 * follow-state icon, plus an optional footer row at the end. The adapter reads from and removes
 * from the ArrayList the caller passes in. Tapping a row goes to the item listener. Tapping the
 * state icon always sends an unfollow request. On a 200 reply the entry is dropped, an analytics
 * event is logged, the list redraws and the optional OnUnfollowListener is told, so the screen
 * that owns the list can update its own counts or empty state.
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
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.HeaderLayout;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.api.FollowStateRequest;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.contact.entity.ChatFollowContact;

import java.util.ArrayList;

/**
 * Uses two view types: ITEM_TYPE for followed-user rows and FOOTER_TYPE for the single footer row.
 */
public class ChatCareThemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE = 1;
    private static final int FOOTER_TYPE = 2;
    private boolean footerShown = false;

    private Activity activity;
    private LayoutInflater inflater;
    private OnItemResultListener<ChatFollowContact> listener;
    /**
     * Optional; told after each confirmed unfollow that actually removed an entry.
     */
    private OnUnfollowListener unfollowListener;
    private ArrayList<ChatFollowContact> followList;
    private RequestTag requestTag;

    public ChatCareThemAdapter(Activity activity, ArrayList<ChatFollowContact> followList, RequestTag requestTag) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.followList = followList;
        this.requestTag = requestTag;
    }

    @Override
    public int getItemCount() {
        // The footer adds one slot only when shown and the list has entries, for example 2 entries
        // give 3 rows; 0 entries give 0 rows.
        int count = footerShown && followList.size() > 0 ? followList.size() + 1
                : followList.size();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last slot only when getItemCount counted it.
        if (footerShown && followList.size() > 0 && (getItemCount() - 1 == position)) {
            return FOOTER_TYPE;
        }
        return ITEM_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer needs no binding; this test matches getItemViewType, so the index below stays
        // within the data.
        if (footerShown && followList.size() > 0 && (position == getItemCount() - 1)) {

        } else if (holder instanceof CareThemViewHolder) {
            CareThemViewHolder themHolder = (CareThemViewHolder) holder;

            final ChatFollowContact followContact = followList.get(position);
            themHolder.root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemResult(position, followContact);
                    }
                }
            });
            themHolder.header.setUid(followContact.getFollowUserId());
            themHolder.header.setName(followContact.getFollowUsername());
            themHolder.header.setHeaderUrl(followContact.getFollowUserImgUrl());
            themHolder.nickName.setText(followContact.getFollowUsername());
            themHolder.schoolName.setText(followContact.getFollowUserSchoolName());
            if (2 == followContact.getFollowUserAuth()) {
                themHolder.authIcon.setVisibility(View.VISIBLE);
            } else {
                themHolder.authIcon.setVisibility(View.GONE);
            }
            // Both states use the same red text and differ only in icon and label; the icon stays
            // clickable in both.
            switch (followContact.getFollowMutualState()) {
                case 0:
                    themHolder.stateIcon.setImageResource(R.drawable.chat_add_ok);
                    themHolder.stateText.setTextColor(Color.parseColor("#ce3d3a"));
                    themHolder.stateText.setText("已关注");
                    break;
                case 1:
                    themHolder.stateIcon.setImageResource(R.drawable.chat_add_red);
                    themHolder.stateText.setTextColor(Color.parseColor("#ce3d3a"));
                    themHolder.stateText.setText("相互关注");
                    break;
            }

            // The listener is set on the state icon, not on stateLayout as in the fans adapter, so
            // only the icon reacts to taps.
            themHolder.stateIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Always sends "0", so the icon can only unfollow; no request here follows a
                    // user.
                    FollowStateRequest.setFollowState(activity, UserSession.getUid(activity),
                            followContact.getFollowUserId(), "0",
                            requestTag, true, new ResultCallback<XybJavaResponseBean<Object>>() {

                                @Override
                                public void onSuccess(XybJavaResponseBean<Object> xybJavaResponseBean) {
                                    // Code 1 shows a failure toast and code 200 removes the entry;
                                    // any other code does nothing.
                                    switch (xybJavaResponseBean.getCode()) {
                                        case 1:
                                            ToastUtil.showMessage(activity, "取消关注失败");
                                            break;
                                        case 200:
                                            MobclickAgent.onEvent(activity, "Tea_Fans_NumberUnFollowing");
                                            // Removal is by object; if the entry is no longer in
                                            // the list, the redraw and callback are skipped, so
                                            // each removed entry triggers onUnfollow at most once.
                                            if (!followList.remove(followContact)) {
                                                break;
                                            }
                                            // A full redraw is needed because later positions and
                                            // the footer slot all move up by one.
                                            notifyDataSetChanged();//更新
                                            if (null != unfollowListener) {
                                                unfollowListener.onUnfollow();
                                            }
                                            break;
                                    }
                                }
                            });
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any type other than FOOTER_TYPE inflates a contact row.
        if (viewType != FOOTER_TYPE) {
            View viewContact = inflater.inflate(R.layout.item_chat_contacts, null);
            viewHolder = new CareThemViewHolder(viewContact);
        } else {
            View view = inflater.inflate(R.layout.item_footer, null);
            viewHolder = new FooterViewHolder(view);
        }
        return viewHolder;
    }

    public void hideFooter() {
        footerShown = false;
        notifyDataSetChanged();
    }

    /**
     * The footer only appears while the list has entries.
     */
    public void showFooter() {
        footerShown = true;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, looked up once; stateLayout is found but this adapter never binds it.
     */
    class CareThemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        HeaderLayout header;
        TextView nickName;
        ImageView authIcon;
        TextView schoolName;
        LinearLayout stateLayout;
        ImageView stateIcon;
        TextView stateText;

        public CareThemViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            root = (RelativeLayout) view.findViewById(R.id.rly_chat_contact);
            header = (HeaderLayout) view.findViewById(R.id.hl);
            nickName = (TextView) view.findViewById(R.id.tv_nick);
            authIcon = (ImageView) view.findViewById(R.id.iv_auth_icon);
            schoolName = (TextView) view.findViewById(R.id.tv_school);
            stateLayout = (LinearLayout) view.findViewById(R.id.lly_state);
            stateIcon = (ImageView) view.findViewById(R.id.iv_state);
            stateText = (TextView) view.findViewById(R.id.tv_state);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {

        }
    }

    public void setOnItemClickListener(OnItemResultListener<ChatFollowContact> listener) {
        this.listener = listener;
    }

    /**
     * Passing null turns the callback off, since the code checks for null before calling it.
     */
    public void setOnUnfollowListener(OnUnfollowListener unfollowListener) {
        this.unfollowListener = unfollowListener;
    }

    /**
     * Called after the server confirms an unfollow and the entry has been removed and the list
     * redrawn.
     */
    public interface OnUnfollowListener {

        public void onUnfollow();
    }
}
