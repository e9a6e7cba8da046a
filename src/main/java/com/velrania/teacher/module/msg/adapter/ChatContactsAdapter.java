/*
 * Shows the chat contacts screen in one RecyclerView: position 0 is a header holding a nested list
 * of shortcut entries, later positions are contacts shown as mutual follows, and
 * showFooter/hideFooter add or remove one trailing footer row. The shortcut entries and their
 * order depend on the current user's role type from UserSession. Both the header and the contact
 * rows read contactHomes at the adapter position with no offset, so element 0 feeds the header's
 * counts and element n feeds contact row n. The headers field is shared between the constructor,
 * the header binding and HeaderViewHolder's nested adapter.
 */
package com.velrania.teacher.module.msg.adapter;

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

import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.ListViewInScroll;
import com.velrania.teacher.R;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.contact.entity.ChatContactsHeader;
import com.velrania.teacher.module.contact.entity.ContactHome;
import com.velrania.teacher.module.contact.entity.ContactInfo;

import java.util.ArrayList;

public class ChatContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder also treats any unknown type
     * as a contact row.
     */
    private static final int VIEW_TYPE_CONTACT = 1;
    private static final int VIEW_TYPE_FOOTER = 2;
    private static final int VIEW_TYPE_HEADER = 3;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, so its changes show up after a notify call such as
     * the one in showFooter or hideFooter.
     */
    private ArrayList<ContactHome> contactHomes;
    /**
     * Entries of the header's nested list; first built with zero counts in the constructor, then
     * replaced by a new list on every header bind.
     */
    private ArrayList<ChatContactsHeader> headers;
    /**
     * The footer is only counted when this is true and contactHomes is not empty.
     */
    private boolean footerVisible = false;
    private Activity activity;

    public ChatContactsAdapter(Activity activity, ArrayList<ContactHome> contactHomes) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.contactHomes = contactHomes;

        // The initial list is built here so HeaderViewHolder has entries to hand its nested
        // adapter when it is created; roles 2 and 3 get six entries, role 1 five without the class
        // entry, roles 4 and 5 four without the like-minded and class entries, and any other role
        // gets none.
        headers = new ArrayList<>();
        // header entries depend on the current user's role
        switch (UserSession.getCurrentUser(activity).getRoleType()) {
            case 2:
                headers.add(new ChatContactsHeader(R.drawable.address_book_group, "我的群组", 0));
                headers.add(new ChatContactsHeader(R.drawable.work_menu_ambition_icon, "志同道合", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_me, "关注我的", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_them, "我关注的", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_my_class, "我的班级", 0));
                headers.add(new ChatContactsHeader(R.drawable.address_book_blacklist_icon,
                        "黑名单管理", 0));
                break;
            case 3:
                headers.add(new ChatContactsHeader(R.drawable.address_book_group, "我的群组", 0));
                headers.add(new ChatContactsHeader(R.drawable.work_menu_ambition_icon, "志同道合", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_me, "关注我的", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_them, "我关注的", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_my_class, "我的班级", 0));
                headers.add(new ChatContactsHeader(R.drawable.address_book_blacklist_icon,
                        "黑名单管理", 0));
                break;
            case 1:
                headers.add(new ChatContactsHeader(R.drawable.address_book_group, "我的群组", 0));
                headers.add(new ChatContactsHeader(R.drawable.work_menu_ambition_icon, "志同道合", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_me, "关注我的", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_them, "我关注的", 0));
                headers.add(new ChatContactsHeader(R.drawable.address_book_blacklist_icon,
                        "黑名单管理", 0));
                break;
            case 4:
            case 5:
                headers.add(new ChatContactsHeader(R.drawable.address_book_group, "我的群组", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_me, "关注我的", 0));
                headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_them, "我关注的", 0));
                headers.add(new ChatContactsHeader(R.drawable.address_book_blacklist_icon,
                        "黑名单管理", 0));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The default label shares the contact branch, so any view type other than footer or
        // header becomes a contact row.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_CONTACT:
            default:
                viewHolder = new ContactViewHolder(inflater.inflate(R.layout.item_chat_contacts, null));
                break;
            case VIEW_TYPE_FOOTER:
                viewHolder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
                break;
            case VIEW_TYPE_HEADER:
                viewHolder = new HeaderViewHolder(inflater.inflate(R.layout.item_chat_contacts_header, null));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer row has nothing to bind; this test matches the footer test in
        // getItemViewType.
        if (footerVisible && contactHomes.size() > 0 && position == getItemCount() - 1) {
            return;
        }
        if (holder instanceof ContactViewHolder) {
            // No header offset is applied: contact row n reads element n, since element 0 sits
            // under the header.
            final ContactInfo contact = contactHomes.get(position).getContactInfo();
            ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
            contactViewHolder.contactLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UiHelper.openPersonPage(activity, contact.getUid());
                }
            });
            contactViewHolder.headerView.setUid(contact.getUid());
            contactViewHolder.headerView.setName(contact.getUsername());
            contactViewHolder.headerView.setHeaderUrl(contact.getUserImgUrl());
            contactViewHolder.nameView.setText(contact.getUsername());
            contactViewHolder.schoolView.setText(contact.getSchoolName());
            // Only auth values 2 and 5 show the auth icon; every other value hides it, and both
            // branches run so a reused row does not keep the old state.
            if (2 == contact.getAuth()
                    || 5 == contact.getAuth()) {
                contactViewHolder.authIcon.setVisibility(View.VISIBLE);
            } else {
                contactViewHolder.authIcon.setVisibility(View.GONE);
            }
            // The state icon, the grey #999999 color and the "相互关注" (mutual follow) label are the
            // same for every contact and are not read from the contact.
            contactViewHolder.stateIcon.setImageResource(R.drawable.chat_care);
            contactViewHolder.stateView.setTextColor(Color.parseColor("#999999"));
            contactViewHolder.stateView.setText("相互关注");
        } else if (holder instanceof HeaderViewHolder) {
            // All counts stay 0 unless the element at this position has type 1, in which case they
            // come from its getContactOtherInfo.
            int fansUsersCount = 0;
            int followUsersCount = 0;
            int classCount = 0;
            int blackListCount = 0;
            int groupCount = 0;
            if (contactHomes.get(position).getType() == 1) {
                contactHomes.get(position).getContactOtherInfo().getNewFriendCount();
                fansUsersCount = contactHomes.get(position).getContactOtherInfo().getFansUsersCount();
                followUsersCount = contactHomes.get(position).getContactOtherInfo().getFollowUsersCount();
                classCount = contactHomes.get(position).getContactOtherInfo().getClassCount();
                blackListCount = contactHomes.get(position).getContactOtherInfo().getBlackListCount();
                groupCount = contactHomes.get(position).getContactOtherInfo().getGroupCount();
            }

            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // A new list replaces headers on each bind, with the same role rules and order as the
            // constructor but filled with counts; the "志同道合" entry always shows 0. Example: role 1
            // with groupCount 3 gives five entries, the first showing 3.
            headers = new ArrayList<>();
            switch (UserSession.getCurrentUser(activity).getRoleType()) {
                case 2:
                    headers.add(new ChatContactsHeader(R.drawable.address_book_group, "我的群组", groupCount));
                    headers.add(new ChatContactsHeader(R.drawable.work_menu_ambition_icon, "志同道合", 0));
                    headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_me, "关注我的", fansUsersCount));
                    headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_them, "我关注的", followUsersCount));
                    headers.add(new ChatContactsHeader(R.drawable.chat_icon_my_class, "我的班级", classCount));
                    headers.add(new ChatContactsHeader(R.drawable.address_book_blacklist_icon,
                            "黑名单管理", blackListCount));
                    break;
                case 3:
                    headers.add(new ChatContactsHeader(R.drawable.address_book_group, "我的群组", groupCount));
                    headers.add(new ChatContactsHeader(R.drawable.work_menu_ambition_icon, "志同道合", 0));
                    headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_me, "关注我的", fansUsersCount));
                    headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_them, "我关注的", followUsersCount));
                    headers.add(new ChatContactsHeader(R.drawable.chat_icon_my_class, "我的班级", classCount));
                    headers.add(new ChatContactsHeader(R.drawable.address_book_blacklist_icon,
                            "黑名单管理", blackListCount));
                    break;
                case 1:
                    headers.add(new ChatContactsHeader(R.drawable.address_book_group, "我的群组", groupCount));
                    headers.add(new ChatContactsHeader(R.drawable.work_menu_ambition_icon, "志同道合", 0));
                    headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_me, "关注我的", fansUsersCount));
                    headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_them, "我关注的", followUsersCount));
                    headers.add(new ChatContactsHeader(R.drawable.address_book_blacklist_icon,
                            "黑名单管理", blackListCount));
                    break;
                case 4:
                case 5:
                    headers.add(new ChatContactsHeader(R.drawable.address_book_group, "我的群组", groupCount));
                    headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_me, "关注我的", fansUsersCount));
                    headers.add(new ChatContactsHeader(R.drawable.chat_icon_care_them, "我关注的", followUsersCount));
                    headers.add(new ChatContactsHeader(R.drawable.address_book_blacklist_icon,
                            "黑名单管理", blackListCount));
                    break;
            }
            // The rebuilt entries go to the nested ChatContactsHeaderAdapter created in
            // HeaderViewHolder, which was given the constructor's list at creation.
            headerViewHolder.infoAdapter.setData(headers);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 elements with the footer visible give 11 items, the last being the footer;
        // an empty list gives 0 items even when footerVisible is true.
        return footerVisible && contactHomes.size() > 0 ? contactHomes.size() + 1 : contactHomes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so it is always the header. With the footer visible and 3
        // elements, position 0 is the header, 1 and 2 are contacts and 3 is the footer.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        if (footerVisible && contactHomes.size() > 0 && getItemCount() - 1 == position) {
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_CONTACT;
        }
    }

    public void hideFooter() {
        footerVisible = false;
        // notifyDataSetChanged rebinds every row, so the header entries are rebuilt too.
        notifyDataSetChanged();
    }

    public void showFooter() {
        footerVisible = true;
        notifyDataSetChanged();
    }

    /**
     * Looks up the contact row's views once per holder so binding only sets values.
     */
    class ContactViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout contactLayout;
        HeaderLayout headerView;
        TextView nameView;
        ImageView authIcon;
        TextView schoolView;
        LinearLayout stateLayout;
        ImageView stateIcon;
        TextView stateView;

        public ContactViewHolder(View v) {
            super(v);
            bindViews(v);
        }

        private void bindViews(View v) {
            contactLayout = (RelativeLayout) v.findViewById(R.id.rly_chat_contact);
            headerView = (HeaderLayout) v.findViewById(R.id.hl);
            nameView = (TextView) v.findViewById(R.id.tv_nick);
            authIcon = (ImageView) v.findViewById(R.id.iv_auth_icon);
            schoolView = (TextView) v.findViewById(R.id.tv_school);
            stateLayout = (LinearLayout) v.findViewById(R.id.lly_state);
            stateIcon = (ImageView) v.findViewById(R.id.iv_state);
            stateView = (TextView) v.findViewById(R.id.tv_state);
        }
    }

    /**
     * The footer holder binds no views; item_footer is shown as inflated.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View v) {
            super(v);
            bindViews(v);
        }

        private void bindViews(View v) {

        }
    }

    /**
     * Hosts the nested list of shortcut entries inside the position-0 row.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        ListViewInScroll infoList;
        ChatContactsHeaderAdapter infoAdapter;

        public HeaderViewHolder(View v) {
            super(v);
            bindViews(v);
        }

        private void bindViews(View v) {
            infoList = (ListViewInScroll) v.findViewById(R.id.lvis_info);
            // Reads the outer adapter's headers at creation time, which is the constructor's list
            // for the first header holder; later binds push new entries through setData instead.
            infoAdapter = new ChatContactsHeaderAdapter(activity, infoList, headers);
            infoList.setAdapter(infoAdapter);

        }
    }

}
