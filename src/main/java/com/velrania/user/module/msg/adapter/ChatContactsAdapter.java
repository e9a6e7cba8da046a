/*
 * Backs a RecyclerView for a contacts screen with one header row at position 0, one row per later
 * contact, and an optional footer row after the last contact. The header row hosts its own
 * ChatHeaderAdapter, which shows a role-dependent menu with counters. onBindViewHolder rebuilds
 * that menu from the first ContactHome's counts and passes it in through setData. Contact rows
 * open PersonOtherActivity with the contact's uid. showFooter and hideFooter toggle a flag that
 * getItemCount, getItemViewType and onBindViewHolder all read together with the contacts size.
 */
package com.velrania.user.module.msg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.ListViewInScroll;
import com.velrania.user.R;
import com.velrania.user.db.dao.UserSession;
import com.velrania.user.module.contact.entity.ChatContactsHeader;
import com.velrania.user.module.contact.entity.ContactHome;
import com.velrania.user.module.contact.entity.ContactInfo;
import com.velrania.user.module.home.ui.PersonOtherActivity;

import java.util.ArrayList;

public class ChatContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder.
     */
    static final int TYPE_NORMAL = 1;
    static final int TYPE_FOOTER = 2;
    static final int TYPE_HEADER = 3;

    Activity activity;
    /**
     * Index 0 holds the entry whose data fills the header row, so adapter positions map straight
     * to list indices for contact rows.
     */
    ArrayList<ContactHome> contacts;
    LayoutInflater inflater;
    /**
     * Off until showFooter is called.
     */
    boolean showFooter = false;
    /**
     * Menu entries for the header row. The first header holder receives this list when it is
     * created, and each header bind replaces it.
     */
    ArrayList<ChatContactsHeader> headers;

    public ChatContactsAdapter(Activity activity, ArrayList<ContactHome> contacts) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.contacts = contacts;
        headers = new ArrayList<>();
        // Role type 1 gives five entries, 2 and 3 give six (adding the class entry), and 4 and 5
        // give three. Any other value leaves the list empty. All counts start at zero here.
        switch (UserSession.getUserInfo(activity).getRole_type()) {
            case 1:
                headers.add(new ChatContactsHeader(R.drawable.work_menu_ambition_icon, "志同道合", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_new_friend, "新的朋友", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_me, "关注我的", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_them, "我关注的", 0));
                headers.add(new ChatContactsHeader(R.drawable.address_book_blacklist_icon, "黑名单管理", 0));
                break;
            case 2:
            case 3:
                headers.add(new ChatContactsHeader(R.drawable.work_menu_ambition_icon, "志同道合", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_new_friend, "新的朋友", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_me, "关注我的", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_them, "我关注的", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_my_class, "我的班级", 0));
                headers.add(new ChatContactsHeader(R.drawable.address_book_blacklist_icon, "黑名单管理", 0));
                break;
            case 4:
            case 5:
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_me, "关注我的", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_them, "我关注的", 0));
                headers.add(new ChatContactsHeader(R.drawable.address_book_blacklist_icon, "黑名单管理", 0));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header even when the first entry's type is not 1; the counts then just
        // stay at zero.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            // A footer needs the flag, at least one contact and the last position. Example: 5
            // contacts with the footer shown give a count of 6, so position 5 is the footer, 1 to
            // 4 are normal and 0 is the header.
            return showFooter && contacts.size() > 0 && getItemCount() - 1 == position ? TYPE_FOOTER : TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_FOOTER:
                // The footer layout is shown as is, so FooterViewHolder looks up no views.
                holder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
                break;
            case TYPE_HEADER:
                holder = new HeaderViewHolder(inflater.inflate(R.layout.item_chat_contacts_header, null));
                break;
            case TYPE_NORMAL:
            default:
                holder = new ContactViewHolder(inflater.inflate(R.layout.item_chat_contacts, null));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Same footer test as getItemViewType; the footer row has no data to bind and is skipped.
        if (!showFooter || contacts.size() <= 0 || position != getItemCount() - 1) {
            if (holder instanceof ContactViewHolder) {
                // No offset is subtracted because the header's own entry fills index 0.
                final ContactInfo contactInfo = contacts.get(position).getContactInfo();
                ContactViewHolder contactHolder = (ContactViewHolder) holder;
                // A new listener is attached on every bind, so a recycled row opens the contact it
                // currently shows and not one it held before.
                contactHolder.rlyChatContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, PersonOtherActivity.class);
                        intent.putExtra("ID", contactInfo.getUid());
                        activity.startActivity(intent);
                    }
                });
                contactHolder.headerLayout.setUid(contactInfo.getUid());
                contactHolder.headerLayout.setName(contactInfo.getUsername());
                contactHolder.headerLayout.setHeaderUrl(contactInfo.getUser_img_url());
                contactHolder.tvNick.setText(contactInfo.getUsername());
                contactHolder.tvSchool.setText(contactInfo.getSchool_name());
                // Only auth values 2 and 5 show the icon. Setting GONE explicitly matters because
                // a recycled row keeps the visibility of its last contact.
                if (2 == contactInfo.getAuth() || 5 == contactInfo.getAuth()) {
                    contactHolder.ivAuthIcon.setVisibility(View.VISIBLE);
                } else {
                    contactHolder.ivAuthIcon.setVisibility(View.GONE);
                }
                // Every contact row gets the same state icon, grey text and label, whatever the
                // contact's data.
                contactHolder.ivState.setImageResource(R.drawable.chat_care);
                contactHolder.tvState.setTextColor(Color.parseColor("#999999"));
                contactHolder.tvState.setText("相互关注");
            } else if (holder instanceof HeaderViewHolder) {
                // These stay zero unless the header entry is type 1, so the menu then shows zero
                // counts.
                int new_friend_count = 0, fans_users_count = 0, follow_users_count = 0, class_count = 0, black_list_count = 0;
                // Only a type 1 entry is read through getContactOtherInfo for its counters.
                if (contacts.get(position).getType() == 1) {
                    new_friend_count = contacts.get(position).getContactOtherInfo().getNew_friend_count();
                    fans_users_count = contacts.get(position).getContactOtherInfo().getFans_users_count();
                    follow_users_count = contacts.get(position).getContactOtherInfo().getFollow_users_count();
                    class_count = contacts.get(position).getContactOtherInfo().getClass_count();
                    black_list_count = contacts.get(position).getContactOtherInfo().getBlack_list_count();
                }
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // Builds a new list, so the list passed to ChatHeaderAdapter at construction is
                // left unchanged; the new one reaches the adapter only through setData below.
                headers = new ArrayList<>();
                // Same role mapping as the constructor, now with live counts. The first entry of
                // roles 1 to 3 is always shown with zero.
                switch (UserSession.getUserInfo(activity).getRole_type()) {
                    case 1:
                        headers.add(new ChatContactsHeader(R.drawable.work_menu_ambition_icon, "志同道合", 0));
                        headers.add(new ChatContactsHeader(R.drawable.chat_icon_new_friend, "新的朋友", new_friend_count));
                        headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_me, "关注我的", fans_users_count));
                        headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_them, "我关注的", follow_users_count));
                        headers.add(new ChatContactsHeader(R.drawable.address_book_blacklist_icon, "黑名单管理", black_list_count));
                        break;
                    case 2:
                    case 3:
                        headers.add(new ChatContactsHeader(R.drawable.work_menu_ambition_icon, "志同道合", 0));
                        headers.add(new ChatContactsHeader(R.drawable.chat_icon_new_friend, "新的朋友", new_friend_count));
                        headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_me, "关注我的", fans_users_count));
                        headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_them, "我关注的", follow_users_count));
                        headers.add(new ChatContactsHeader(R.drawable.chat_icon_my_class, "我的班级", class_count));
                        headers.add(new ChatContactsHeader(R.drawable.address_book_blacklist_icon, "黑名单管理", black_list_count));
                        break;
                    case 4:
                    case 5:
                        headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_me, "关注我的", fans_users_count));
                        headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_them, "我关注的", follow_users_count));
                        headers.add(new ChatContactsHeader(R.drawable.address_book_blacklist_icon, "黑名单管理", black_list_count));
                        break;
                    default:
                        break;
                }
                headerViewHolder.headerAdapter.setData(headers);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With an empty list this returns 0 even when the flag is on, so neither the header nor a
        // footer is shown.
        return showFooter && contacts.size() > 0 ? contacts.size() + 1 : contacts.size();//显示底部则+1
    }

    public void showFooter() {
        showFooter = true;
        // A full refresh is needed because the item count and the type of the last row both change
        // with the flag.
        notifyDataSetChanged();
    }

    public void hideFooter() {
        showFooter = false;
        notifyDataSetChanged();
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlyChatContact;
        HeaderLayout headerLayout;
        TextView tvNick;
        ImageView ivAuthIcon;
        TextView tvSchool;
        LinearLayout llyState;
        ImageView ivState;
        TextView tvState;

        public ContactViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            rlyChatContact = view.findViewById(R.id.rly_chat_contact);
            headerLayout = view.findViewById(R.id.hl);
            tvNick = view.findViewById(R.id.tv_nick);
            ivAuthIcon = view.findViewById(R.id.iv_auth_icon);
            tvSchool = view.findViewById(R.id.tv_school);
            llyState = view.findViewById(R.id.lly_state);
            ivState = view.findViewById(R.id.iv_state);
            tvState = view.findViewById(R.id.tv_state);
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

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ListViewInScroll lvisInfo;
        ChatHeaderAdapter headerAdapter;

        public HeaderViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            lvisInfo = view.findViewById(R.id.lvis_info);
            // Reads the headers field at creation time, so the constructor must fill it before the
            // first header holder is made. A role outside the switch gives the header an empty
            // list until the first bind.
            headerAdapter = new ChatHeaderAdapter(activity, lvisInfo, headers);
            lvisInfo.setAdapter(headerAdapter);
        }
    }
}
