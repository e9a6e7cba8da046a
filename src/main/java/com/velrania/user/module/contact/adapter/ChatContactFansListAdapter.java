/*
 * Lists ChatFansContact entries in a RecyclerView with a round-loaded avatar, name and school,
 * plus a follow or cancel-follow text that depends on getFans_mutual_state. Edit mode with a
 * non-empty list appends one empty footer row; the count, view-type and bind checks share that
 * test. In state 0 the follow text is shown and sends state 1; in state 1 the cancel text is shown
 * and sends state 0. followUser stores the new state in the entry only after the server reports
 * success, then rebinds all rows so the other text shows.
 */
package com.velrania.user.module.contact.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvabex.utils.ToastUtil;
import com.velrania.user.R;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.helper.UserSession;
import com.velrania.user.module.contact.entity.ChatFansContact;
import com.velrania.user.module.home.api.FollowApi;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.d;

public class ChatContactFansListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final static int TYPE_ITEM = 1;
    final static int TYPE_FOOTER = 2;
    /**
     * The caller's list itself; followUser changes the mutual state of its entries in place.
     */
    ArrayList<ChatFansContact> fans;
    Context context;
    LayoutInflater inflater;
    OnItemClickListener<ChatFansContact> listener;

    /**
     * When true and fans is non-empty, one footer row is added after the entries.
     */
    boolean editMode = false;

    public ChatContactFansListAdapter(Context context, ArrayList<ChatFansContact> fans) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.fans = fans;
    }

    /**
     * While null, row taps do nothing.
     */
    public void setListener(OnItemClickListener<ChatFansContact> listener){
        this.listener =listener;
    }

    @Override
    public int getItemViewType(int position) {
        int fotterPos = getItemCount() - 1;
        // With 3 fans in edit mode the count is 4, so position 3 is TYPE_FOOTER.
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
                holder = new ContactViewHolder(inflater.inflate(R.layout.item_chat_contact_list, null));
                break;
        }//end switch
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer position has no entry, so binding stops before fans.get would run past the
        // end.
        if ((editMode && fans.size() > 0) && position == getItemCount() - 1) return;

        if (!(holder instanceof ContactViewHolder)) return;

        final ContactViewHolder vh = (ContactViewHolder) holder;
        // Captured with the bind-time position for the click handlers below.
        final ChatFansContact contact = fans.get(position);

        // Glide shows the default head image while loading and if the load fails, then applies the
        // d transformation before setting the image.
        Glide.with(context)
                .load(contact.getFans_user_img_url())
                .placeholder(R.drawable.icon_head_img)
                .error(R.drawable.icon_head_img)
                .bitmapTransform(new d(context))
                .into(vh.headImage);

        vh.nickText.setText(contact.getFans_username());
        vh.uniText.setText(contact.getFans_user_school_name());

        // Exactly one of the two texts is visible and clickable per state; the other is hidden and
        // its listener cleared, so a recycled row keeps no stale action.
        switch(contact.getFans_mutual_state()){
            case 0:
                vh.cancelFollowText.setVisibility(View.GONE);
                vh.followText.setVisibility(View.VISIBLE);
                vh.followText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        followUser(contact,1);
                    }
                });
                vh.cancelFollowText.setOnClickListener(null);

                break;
            case 1:
                vh.cancelFollowText.setVisibility(View.VISIBLE);
                vh.followText.setVisibility(View.GONE);
                vh.followText.setOnClickListener(null);
                vh.cancelFollowText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        followUser(contact, 0);
                    }
                });
                break;
            // Any other state leaves both texts as the recycled view last had them.
            default:
                break;
        }//end switch

        // Row taps pass the bind-time position and the entry to the listener.
        vh.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null) listener.onItemClick(position, contact);
            }
        });
    }

    /**
     * Sends the requested state for the contact's user id; the local entry changes only on a
     * success state.
     */
    private void followUser(final ChatFansContact contact, final int state) {
        FollowApi.setFollowState(context, UserSession.getToken(context),
                contact.getUser_id(),
                "" + state,
                new ResponseCallback<BaseResponse<String>>(context, true) {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        super.onResponse(response);
                        switch (response.getStates()) {
                            case 0:
                                // Storing the state makes the next bind swap which text is shown,
                                // without reloading the list.
                                contact.setFans_mutual_state(state);
                                ChatContactFansListAdapter.this.notifyDataSetChanged();
                                break;
                            case 1:
                                // The toast text depends on whether a follow (1) or a cancel (0)
                                // failed; the entry is left as it was.
                                ToastUtil.showToast(context, state == 1 ? "关注失败。" : "取消关注失败。");
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // The footer slot counts only in edit mode with entries; an empty list gives 0 in both
        // modes.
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
     * Caches the row's views from item_chat_contact_list, looked up once when the holder is
     * created.
     */
    class ContactViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        ImageView headImage;
        TextView nickText;
        TextView uniText;
        TextView cancelFollowText;
        TextView followText;

        public ContactViewHolder(View v) {
            super(v);
            bindViews(v);
        }

        private void bindViews(View v) {
            itemLayout = (RelativeLayout) v.findViewById(R.id.rly_chat_contact);
            headImage = (ImageView) v.findViewById(R.id.iv_head);
            nickText = (TextView) v.findViewById(R.id.tv_nick);
            uniText = (TextView) v.findViewById(R.id.tv_uni);
            cancelFollowText = (TextView) v.findViewById(R.id.tv_cancel_follow);
            followText = (TextView) v.findViewById(R.id.tv_follow);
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
