/*
 * Lists ChatFansContact entries in a RecyclerView, each with avatar, name, school, a badge and a
 * state control drawn from getFans_mutual_state. As in the other contact adapters, edit mode with
 * a non-empty list appends one empty footer row, and the count, view type and bind checks agree on
 * it. A row in state 0 offers a follow action. followUser sends state 1 to FollowApi; on success
 * it writes that state into the entry, refreshes every row and posts a contact event on RxBus, so
 * that row then renders as state 1.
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
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.helper.UserSession;
import com.velrania.user.module.contact.entity.ChatFansContact;
import com.velrania.user.module.contact.entity.ConstactEvent;
import com.velrania.user.module.home.api.FollowApi;

import java.util.ArrayList;

public class ChatCareMeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final static int TYPE_ITEM = 1;
    final static int TYPE_FOOTER = 2;
    /**
     * The caller's list itself; followUser changes its entries' mutual state in place.
     */
    ArrayList<ChatFansContact> fans;
    /**
     * When true and fans is non-empty, one footer row is added after the entries.
     */
    boolean editMode = false;
    LayoutInflater inflater;
    Activity activity;
    OnItemClickListener<ChatFansContact> listener;

    public ChatCareMeAdapter(Activity activity, ArrayList<ChatFansContact> fans) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.fans = fans;
    }

    @Override
    public int getItemViewType(int position) {
        int fotterPos = getItemCount() - 1;
        // With 2 fans in edit mode the count is 3, so only position 2 is the footer; with 0 fans
        // there is no footer.
        return ((editMode && fans.size() > 0) && fotterPos == position) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_FOOTER:
                holder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
                break;
            case TYPE_ITEM:
            default:
                holder = new ContactViewHolder(inflater.inflate(R.layout.item_chat_contacts, null));
                break;
        }//end switch
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer position has no entry behind it, so binding stops before fans.get would run
        // past the end.
        if ((editMode && fans.size() > 0) && position == getItemCount() - 1) return;

        if (!(holder instanceof ContactViewHolder)) return;

        final ContactViewHolder vh = (ContactViewHolder) holder;
        // Captured with the bind-time position for the click handlers below.
        final ChatFansContact contact = fans.get(position);

        vh.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemClick(position, contact);
            }
        });

        // The header gets its uid from getUser_id but its name and image from the fans fields;
        // followUser sends the same getUser_id.
        vh.headerLayout.setUid(contact.getUser_id());
        vh.headerLayout.setName(contact.getFans_username());
        vh.headerLayout.setHeaderUrl(contact.getFans_user_img_url());
        vh.nickText.setText(contact.getFans_username());
        vh.schoolText.setText(contact.getFans_user_school_name());
        // Only auth value 2 shows the badge; any other value hides it.
        if (2 == contact.getFans_user_auth()) {
            vh.authIcon.setVisibility(View.VISIBLE);
        } else {
            vh.authIcon.setVisibility(View.GONE);
        }

        // The state decides both the look of the control and whether tapping it does anything.
        switch (contact.getFans_mutual_state()) {
            case 0:
                vh.stateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Asks the server to set state 1 for this contact.
                        followUser(contact, 1);
                    }
                });
                vh.stateIcon.setImageResource(R.drawable.chat_add_red);
                vh.stateText.setTextColor(Color.parseColor("#0078f0"));
                vh.stateText.setText("加关注");
                break;
            case 1:
                // Clears any follow action left over from a recycled row, so a state-1 row is not
                // tappable.
                vh.stateLayout.setOnClickListener(null);
                vh.stateIcon.setImageResource(R.drawable.chat_care);
                vh.stateText.setTextColor(Color.parseColor("#999999"));
                vh.stateText.setText("相互关注");
                break;
            // Any other state leaves the control as the recycled view last had it.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer only in edit mode with entries.
        return (editMode && fans.size() > 0) ? fans.size() + 1 : fans.size();
    }

    public void enterEditMode() {
        this.editMode = true;
        // Rebinds all rows so the footer appears at once.
        this.notifyDataSetChanged();
    }

    public void exitEditMode() {
        this.editMode = false;
        // Rebinds all rows so the footer disappears at once.
        this.notifyDataSetChanged();
    }

    /**
     * Sends the requested state for the contact; the entry is changed locally only after the
     * server reports success.
     */
    private void followUser(final ChatFansContact contact, final int state) {
        // The API takes the state as a string, so 1 is sent as "1".
        FollowApi.setFollowState(activity, UserSession.getToken(activity), contact.getUser_id(), state + "",
                new ResponseCallback<BaseResponse<String>>(activity, true) {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        super.onResponse(response);
                        switch (response.getStates()) {
                            case 0:
                                // Storing the new state lets the next bind draw the row from its
                                // state-1 branch without reloading the list.
                                contact.setFans_mutual_state(state);
                                ChatCareMeAdapter.this.notifyDataSetChanged();
                                // Tells other RxBus subscribers on CONSTACT_EVENT that the
                                // contacts changed.
                                RxBus.getInstance().post("CONSTACT_EVENT", new ConstactEvent(1));
                                break;
                            // State 1 shows a failure toast and leaves the entry unchanged; other
                            // states are ignored.
                            case 1:
                                ToastUtil.showToast(activity, "关注失败。");
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    public void setListener(OnItemClickListener<ChatFansContact> listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's views from item_chat_contacts, looked up once when the holder is created.
     */
    class ContactViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        HeaderLayout headerLayout;
        TextView nickText;
        ImageView authIcon;
        TextView schoolText;
        LinearLayout stateLayout;
        ImageView stateIcon;
        TextView stateText;
        public ContactViewHolder(View v) {
            super(v);
            bindViews(v);
        }

        private void bindViews(View v) {
            itemLayout = (RelativeLayout) v.findViewById(R.id.rly_chat_contact);
            headerLayout = (HeaderLayout) v.findViewById(R.id.hl);
            nickText = (TextView) v.findViewById(R.id.tv_nick);
            authIcon = (ImageView) v.findViewById(R.id.iv_auth_icon);
            schoolText = (TextView) v.findViewById(R.id.tv_school);
            stateLayout = (LinearLayout) v.findViewById(R.id.lly_state);
            stateIcon = (ImageView) v.findViewById(R.id.iv_state);
            stateText = (TextView) v.findViewById(R.id.tv_state);
        }
    }

    /**
     * The footer holds no views of its own; it only fills the trailing position.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View v) {
            super(v);
            bindViews(v);
        }

        private void bindViews(View v) {

        }
    }
}
