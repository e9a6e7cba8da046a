/*
 * Lists followed contacts as tappable rows showing avatar, nickname, school and an auth icon, with
 * an optional footer after the last contact. Each tap forwards the row's position and contact to
 * the listener set through setOnItemClickListener; the adapter keeps no selection of its own. The
 * footer is toggled with showFooter and hideFooter, each of which refreshes the whole list.
 */
package com.velrania.teacher.module.report.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.contact.entity.ChatFollowContact;

import java.util.ArrayList;

public class UserReportBlogSelectFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private boolean showFooter = false;

    private LayoutInflater inflater;
    private ArrayList<ChatFollowContact> contacts;
    private Activity activity;

    public UserReportBlogSelectFollowAdapter(Activity activity, ArrayList<ChatFollowContact> contacts) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.contacts = contacts;
    }

    public void hideFooter() {
        this.showFooter = false;
        notifyDataSetChanged();
    }

    public void showFooter() {
        this.showFooter = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra footer slot appears only when there is at least one contact; 3 contacts with
        // the footer shown give 4 rows.
        return showFooter && contacts.size() > 0 ? contacts.size() + 1 : contacts.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showFooter && contacts.size() > 0 && getItemCount() - 1 == position)
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Skips the footer slot, whose index has no matching contact.
        if (showFooter && contacts.size() > 0 && position == getItemCount() - 1) {
            return;
        }
        // The type check keeps footer holders from being cast or filled.
        if (holder instanceof FollowViewHolder) {
            FollowViewHolder vh = ((FollowViewHolder) holder);
            ChatFollowContact contact = contacts.get(position);
            // The listener field is read when the tap happens, not when the row is bound, so a
            // listener set later still receives taps; with none set, a tap does nothing.
            vh.rlyContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemResult(position, contact);
                    }
                }
            });
            // The header widget receives the id, name and image URL together, and the nickname
            // text reuses the same username.
            vh.header.setUid(contact.getFollowUserId());
            vh.header.setName(contact.getFollowUsername());
            vh.header.setHeaderUrl(contact.getFollowUserImgUrl());
            vh.tvNick.setText(contact.getFollowUsername());
            vh.tvSchool.setText(contact.getFollowUserSchoolName());
            // Only an auth value of exactly 2 shows the icon; both VISIBLE and GONE are set so a
            // recycled row does not keep the previous contact's state.
            if (2 == contact.getFollowUserAuth()) {
                vh.ivAuthIcon.setVisibility(View.VISIBLE);
            } else {
                vh.ivAuthIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Any view type other than TYPE_FOOTER builds a contact row.
        switch (viewType) {
            case TYPE_ITEM:
            default:
                View itemView = inflater.inflate(R.layout.item_user_report_blog_select_follow, null);
                viewHolder = new FollowViewHolder(itemView);
                break;
            case TYPE_FOOTER:
                View viewFooter = inflater.inflate(R.layout.item_footer, null);
                viewHolder = new FooterViewHolder(viewFooter);
                break;
        }
        return viewHolder;
    }


    class FollowViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlyContact;
        HeaderLayout header;
        TextView tvNick;
        ImageView ivAuthIcon;
        TextView tvSchool;

        public FollowViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            rlyContact = (RelativeLayout) view.findViewById(R.id.rly_chat_contact);
            header = (HeaderLayout) view.findViewById(R.id.hl);
            tvNick = (TextView) view.findViewById(R.id.tv_nick);
            ivAuthIcon = (ImageView) view.findViewById(R.id.iv_auth_icon);
            tvSchool = (TextView) view.findViewById(R.id.tv_school);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }
        private void bindViews(View view) {
        }
    }

    /**
     * Callback for row taps; it may stay null.
     */
    private OnItemResultListener<ChatFollowContact> listener;

    public void setOnItemClickListener(OnItemResultListener<ChatFollowContact> listener) {
        this.listener = listener;
    }
}
