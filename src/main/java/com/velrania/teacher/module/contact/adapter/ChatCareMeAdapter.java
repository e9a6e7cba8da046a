/*
 * Shows the current user's fans, each row with avatar, name, school, a badge and a follow-state
 * button, plus an optional footer row at the end. The adapter works directly on the ArrayList the
 * caller passes in. Binding reads each fan's mutual state. For state 0 the button follows the fan
 * back through updateFollowState; state 1 makes it inactive. A 200 reply from the server stores
 * the new state on the fan, logs an analytics event, posts a user event on RxBus and redraws the
 * list, so the button changes after the server confirms.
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
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.api.FollowStateRequest;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.contact.entity.ChatFansContact;

import java.util.ArrayList;

/**
 * Uses two view types: ITEM_TYPE for fan rows and FOOTER_TYPE for the single footer row.
 */
public class ChatCareMeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE = 1;
    private static final int FOOTER_TYPE = 2;
    /**
     * The footer counts only while this is true and the list has entries.
     */
    private boolean footerShown = false;

    private Activity activity;
    private LayoutInflater inflater;
    private OnItemResultListener<ChatFansContact> listener;
    /**
     * The caller's list, held by reference; follow changes are written into its elements.
     */
    private ArrayList<ChatFansContact> fansList;
    private RequestTag requestTag;

    public ChatCareMeAdapter(Activity activity, ArrayList<ChatFansContact> fansList, RequestTag requestTag) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.fansList = fansList;
        this.requestTag = requestTag;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer, for example 5 fans with the footer shown gives 6 rows; an
        // empty list gives 0.
        return footerShown && fansList.size() > 0 ? fansList.size() + 1 : fansList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last slot is the footer only when getItemCount counted it, so with 5 fans position 5
        // is the footer.
        if (footerShown && fansList.size() > 0 && (getItemCount() - 1 == position)) {
            return FOOTER_TYPE;
        }
        return ITEM_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer needs no binding; this test matches getItemViewType, so the list index below
        // stays within the data.
        if (footerShown && fansList.size() > 0 && (position == getItemCount() - 1)) {

        } else if (holder instanceof CareMeViewHolder) {
            CareMeViewHolder careMeHolder = (CareMeViewHolder) holder;

            // Data positions match list indexes because the footer is always the last slot.
            final ChatFansContact fans = fansList.get(position);
            careMeHolder.root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemResult(position, fans);
                    }
                }
            });
            careMeHolder.header.setUid(fans.getUserId());
            careMeHolder.header.setName(fans.getFansUsername());
            careMeHolder.header.setHeaderUrl(fans.getFansUserImgUrl());
            careMeHolder.nickName.setText(fans.getFansUsername());
            careMeHolder.schoolName.setText(fans.getFansUserSchoolName());
            // Unlike the blacklist adapter, only auth value 2 shows the badge here.
            if (2 == fans.getFansUserAuth()) {
                careMeHolder.authIcon.setVisibility(View.VISIBLE);
            } else {
                careMeHolder.authIcon.setVisibility(View.GONE);
            }
            // The button's look and click depend on the fan's mutual state, which
            // updateFollowState changes after a 200 reply.
            switch (fans.getFansMutualState()) {
                case 0:
                    // In state 0 a tap asks to set the state to 1; the button only changes once
                    // the reply arrives and the list redraws.
                    careMeHolder.stateLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            updateFollowState(fans, 1);
                        }
                    });
                    careMeHolder.stateIcon.setImageResource(R.drawable.chat_add_red);
                    careMeHolder.stateText.setTextColor(Color.parseColor("#ce3d3a"));
                    careMeHolder.stateText.setText("加关注");
                    break;
                case 1:
                    // Clears any listener left from an earlier bind, because holders are reused
                    // and a state-0 row's follow action would otherwise still fire here.
                    careMeHolder.stateLayout.setOnClickListener(null);
                    careMeHolder.stateIcon.setImageResource(R.drawable.chat_care);
                    careMeHolder.stateText.setTextColor(Color.parseColor("#999999"));
                    careMeHolder.stateText.setText("相互关注");
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType != FOOTER_TYPE) {
            View viewContact = inflater.inflate(R.layout.item_chat_contacts, null);
            viewHolder = new CareMeViewHolder(viewContact);
        } else {
            View view = inflater.inflate(R.layout.item_footer, null);
            viewHolder = new FooterViewHolder(view);
        }
        return viewHolder;
    }

    public void showFooter() {
        footerShown = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        footerShown = false;
        notifyDataSetChanged();
    }

    class CareMeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        HeaderLayout header;
        TextView nickName;
        ImageView authIcon;
        TextView schoolName;
        LinearLayout stateLayout;
        ImageView stateIcon;
        TextView stateText;

        public CareMeViewHolder(View view) {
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

    // state: 0 unfollow, 1 follow
    private void updateFollowState(final ChatFansContact fans, final int state) {
        // Sends the state as a string, for example state 1 becomes "1"; the result is handled only
        // in this callback.
        FollowStateRequest.setFollowState(activity, UserSession.getUid(activity), fans.getUserId(), "" + state,
                requestTag, true, new ResultCallback<XybJavaResponseBean<Object>>() {

                    @Override
                    public void onSuccess(XybJavaResponseBean<Object> xybJavaResponseBean) {
                        // Code 1 shows a failure toast that fits the state asked for; any code
                        // other than 1 or 200 changes nothing.
                        switch (xybJavaResponseBean.getCode()) {
                            case 1:
                                if (state == 0) {
                                    ToastUtil.show(activity, "取消关注失败");
                                } else if (state == 1) {
                                    ToastUtil.show(activity, "关注失败");
                                }
                                break;
                            case 200:
                                // State 0 logs the unfollow event and posts event code 2; state 1
                                // logs the follow event and posts code 1, both on USER_EVENT.
                                if (state == 0) {
                                    MobclickAgent.onEvent(activity, "Tea_Fans_NumberUnFollowing");
                                    RxBus.getInstance().post("USER_EVENT", new RxUser(2));
                                } else if (state == 1) {
                                    MobclickAgent.onEvent(activity, "Tea_Fans_NumberFollowing");
                                    RxBus.getInstance().post("USER_EVENT", new RxUser(1));
                                }
                                // Writes the confirmed state into the fan object so the redraw
                                // below rebuilds the button from it, for example 0 becomes 1 and
                                // the row becomes inactive.
                                fans.setFansMutualState(state);
                                notifyDataSetChanged();//更新
                                break;
                        }
                    }
                });
    }

    /**
     * Rows check for null when clicked, so this listener is optional.
     */
    public void setOnItemClickListener(OnItemResultListener<ChatFansContact> listener) {
        this.listener = listener;
    }
}
