/*
 * Lists suggested new contacts, each row showing an avatar header, name, school, an optional
 * verification icon and an add-follow control, with an optional footer row at the end.
 * getItemCount, getItemViewType and onBindViewHolder share one footer rule: showFooter set, list
 * non-empty, last position. A row tap goes to the registered OnItemClickListener. A tap on the
 * follow control calls updateFollowState with state 1. When the server answers with status 0, that
 * person is removed from the list, the list is redrawn, and a ConstactEvent(1) is posted on the
 * RxBus under the "CONSTACT_EVENT" tag.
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
 * 新朋友列表
 */
public class ChatNewFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes used by getItemViewType and onCreateViewHolder; unknown codes get the
     * contact row layout.
     */
    final static int TYPE_ITEM = 1;
    final static int TYPE_FOOTER = 2;
    Activity activity;
    LayoutInflater inflater;
    /**
     * Kept by reference; updateFollowState removes entries from it directly, so the caller's list
     * changes as well.
     */
    ArrayList<ContactInfo> contacts;
    OnItemClickListener<ContactInfo> itemClickListener;
    /**
     * Changed only by showFooter and hideFooter, which redraw the whole list.
     */
    boolean showFooter = false;

    public ChatNewFriendAdapter(Activity activity, ArrayList<ContactInfo> contacts) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.contacts = contacts;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 contacts with showFooter true give 4 rows, and position 3 is the footer; an
        // empty list never reports a footer.
        return showFooter && contacts.size() > 0 && getItemCount() - 1 == position ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
        case TYPE_FOOTER:
            View footerView = inflater.inflate(R.layout.item_footer, null);
            holder = new NewFriendFooterHolder(footerView);
            break;
        case TYPE_ITEM:
        default:
            View view = inflater.inflate(R.layout.item_chat_contacts, null);
            holder = new NewFriendViewHolder(view);
            break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer test identical to getItemViewType; it keeps contacts.get from being called at
        // index contacts.size().
        if (!showFooter || !(contacts.size() > 0 && position == getItemCount() - 1)) {
            if (holder instanceof NewFriendViewHolder) {
                NewFriendViewHolder viewHolder = (NewFriendViewHolder) holder;
                // Final so both click listeners below act on this row's contact.
                final ContactInfo contact = contacts.get(position);
                viewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position, contact);
                        }
                    }
                });
                // The header widget gets the uid, name and image url as separate values; the same
                // username also fills nameView.
                viewHolder.headerView.setUid(contact.getUid());
                viewHolder.headerView.setName(contact.getUsername());
                viewHolder.headerView.setHeaderUrl(contact.getUser_img_url());
                viewHolder.nameView.setText(contact.getUsername());
                viewHolder.schoolView.setText(contact.getSchool_name());
                // 认证类型为 2 或 5 时显示认证图标
                if (2 == contact.getAuth() || 5 == contact.getAuth()) {
                    viewHolder.authIconView.setVisibility(View.VISIBLE);
                } else {
                    // Both branches set visibility because a recycled holder keeps whatever the
                    // previous row left. GONE also frees the icon's space.
                    viewHolder.authIconView.setVisibility(View.GONE);
                }
                // Every row is drawn in the add-follow state whatever the contact's data says, and
                // its listener requests state 1.
                viewHolder.stateLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        updateFollowState(contact, 1);
                    }
                });
                viewHolder.stateIconView.setImageResource(R.drawable.chat_add_red);
                viewHolder.stateTextView.setTextColor(Color.parseColor("#0078f0"));
                viewHolder.stateTextView.setText("加关注");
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

    private void updateFollowState(final ContactInfo contact, final int state) {
        // The state is sent as a string, so 1 becomes "1"; the request uses the contact's uid and
        // the current session.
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
                            // After a successful follow the person leaves this list instead of
                            // being redrawn as followed.
                            contacts.remove(contact);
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

    public void setOnItemClickListener(OnItemClickListener<ContactInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Caches the row's child views, looked up once per inflated row.
     */
    class NewFriendViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layoutItem;
        HeaderLayout headerView;
        TextView nameView;
        ImageView authIconView;
        TextView schoolView;
        LinearLayout stateLayout;
        ImageView stateIconView;
        TextView stateTextView;

        public NewFriendViewHolder(View itemV) {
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
     * The footer holder has no child views to find; the footer layout is shown as inflated.
     */
    class NewFriendFooterHolder extends RecyclerView.ViewHolder {

        public NewFriendFooterHolder(View itemV) {
            super(itemV);
            bindViews(itemV);
        }

        private void bindViews(View itemV) {
        }
    }
}
