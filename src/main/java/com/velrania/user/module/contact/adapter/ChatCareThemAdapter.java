/*
 * Lists ChatFollowContact entries in a RecyclerView, each with avatar, name, school, a badge and a
 * state label for getFollow_mutual_state 0 or 1. Edit mode with a non-empty list appends one empty
 * footer row, and getItemCount, getItemViewType and onBindViewHolder use the same test to count,
 * type and skip it. Tapping a row's state icon sends state "0" for that user through FollowApi
 * with no confirmation. On success the entry is removed from the shared list, every row is
 * rebound, and the optional UnfollowCallback is told.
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
import com.velrania.user.db.helper.UserSession;
import com.velrania.user.module.contact.entity.ChatFollowContact;
import com.velrania.user.module.home.api.FollowApi;

import java.util.ArrayList;

public class ChatCareThemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final static int TYPE_ITEM = 1;
    final static int TYPE_FOOTER = 2;
    /**
     * The caller's list itself; a successful unfollow removes entries from it in place.
     */
    ArrayList<ChatFollowContact> follows;
    boolean editMode = false;
    LayoutInflater inflater;
    Activity activity;
    /**
     * Row-click receiver, set through setCallback; while null, row taps do nothing.
     */
    OnItemClickListener<ChatFollowContact> listener;
    /**
     * Optional; called after each successful unfollow, once the list has already changed.
     */
    private UnfollowCallback callback;

    /**
     * Lets the owner react after an entry was removed here, for example to update its own views.
     */
    public interface UnfollowCallback {
        void onUnfollowed();
    }

    public ChatCareThemAdapter(Activity activity, ArrayList<ChatFollowContact> follows) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.follows = follows;
    }

    @Override
    public int getItemViewType(int position) {
        int fotterPos = getItemCount() - 1;
        // With 4 follows in edit mode the count is 5 and position 4 is the footer; with an empty
        // list no position is.
        return ((editMode && follows.size() > 0) && fotterPos == position) ? TYPE_FOOTER : TYPE_ITEM;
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
        // The footer position has no entry, so binding stops before follows.get would run past the
        // end.
        if ((editMode && follows.size() > 0) && position == getItemCount() - 1) return;

        if (!(holder instanceof ContactViewHolder)) return;

        final ContactViewHolder vh = (ContactViewHolder) holder;
        // Captured with the bind-time position; the click handlers below act on these values.
        final ChatFollowContact follow = follows.get(position);

        vh.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemClick(position, follow);
            }
        });

        vh.headerLayout.setUid(follow.getFollow_user_id());
        vh.headerLayout.setName(follow.getFollow_username());
        vh.headerLayout.setHeaderUrl(follow.getFollow_user_img_url());
        vh.nickText.setText(follow.getFollow_username());
        vh.schoolText.setText(follow.getFollow_user_school_name());
        // Only auth value 2 shows the badge; any other value hides it.
        if (2 == follow.getFollow_user_auth()) {
            vh.authIcon.setVisibility(View.VISIBLE);
        } else {
            vh.authIcon.setVisibility(View.GONE);
        }

        // Both states get the same text color and differ only in icon and label.
        switch (follow.getFollow_mutual_state()) {
            case 0:
                vh.stateIcon.setImageResource(R.drawable.chat_add_ok_blue);
                vh.stateText.setTextColor(Color.parseColor("#0078f0"));
                vh.stateText.setText("已关注");
                break;
            case 1:
                vh.stateIcon.setImageResource(R.drawable.chat_care_blue);
                vh.stateText.setTextColor(Color.parseColor("#0078f0"));
                vh.stateText.setText("相互关注");
                break;
            // Any other state leaves the icon and label as the recycled view last had them.
            default:
                break;
        }

        // The unfollow tap target is the icon, not the surrounding state layout, and it acts on
        // every row whatever its state.
        vh.stateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed "0" is the state sent for this user.
                FollowApi.setFollowState(activity, UserSession.getToken(activity), follow.getFollow_user_id(), "0",
                        new ResponseCallback<BaseResponse<String>>(activity, true) {
                            @Override
                            public void onResponse(BaseResponse<String> response) {
                                super.onResponse(response);
                                switch (response.getStates()) {
                                    case 0:
                                        // Removes by entry object rather than by the captured
                                        // position, which may be stale after earlier removals.
                                        follows.remove(follow);
                                        // A full refresh recomputes the count, so the footer also
                                        // goes once the list is empty.
                                        ChatCareThemAdapter.this.notifyDataSetChanged();
                                        // Runs only after the list and the rows are already
                                        // updated.
                                        if (callback!=null)
                                            callback.onUnfollowed();
                                        break;
                                    // State 1 shows a short failure toast and keeps the entry;
                                    // other states are ignored.
                                    case 1:
                                        ToastUtil.showShortToast(activity, "取消关注失败");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer only in edit mode with entries; otherwise it equals the list
        // size.
        return (editMode && follows.size() > 0) ? follows.size() + 1 : follows.size();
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
     * Despite its name, sets the row-click listener, not the UnfollowCallback.
     */
    public void setCallback(OnItemClickListener<ChatFollowContact> listener) {
        this.listener = listener;
    }

    public void setUnfollowCallback(UnfollowCallback callback){
        this.callback =callback;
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
