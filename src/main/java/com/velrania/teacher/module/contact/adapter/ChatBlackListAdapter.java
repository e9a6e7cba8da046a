/*
 * Shows a list of blacklisted users, each row with avatar, name, school and a badge, plus an
 * optional footer row at the end. The adapter reads and removes entries directly in the ArrayList
 * the caller passes in, so the caller's list and the adapter stay in step. showFooter and
 * hideFooter switch the footer on or off and refresh the list. Tapping a row goes to the item
 * listener. Tapping its state area asks for confirmation, then sends a blacklist change request; a
 * 200 reply removes the entry, refreshes the list and posts a user event on RxBus.
 */
package com.velrania.teacher.module.contact.adapter;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.dorvabex.weight.CustomDialog;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.api.BlacklistRequest;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.contact.entity.BlackInfo;

import java.util.ArrayList;

/**
 * Uses two view types: ITEM_TYPE for blacklist rows and FOOTER_TYPE for the single footer row.
 */
public class ChatBlackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE = 1;
    private static final int FOOTER_TYPE = 2;
    /**
     * The footer is only counted while this is true and the list is not empty, so an empty list
     * never shows a footer on its own.
     */
    private boolean footerShown = false;

    private Activity activity;
    private LayoutInflater inflater;
    private OnItemResultListener<BlackInfo> listener;
    /**
     * The caller's list, held by reference; removals made here after a successful request change
     * the caller's list too.
     */
    private ArrayList<BlackInfo> blackList;
    /**
     * Handed unchanged to every blacklist request this adapter sends.
     */
    private RequestTag requestTag;

    public ChatBlackListAdapter(Activity activity, ArrayList<BlackInfo> blackList, RequestTag requestTag) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.blackList = blackList;
        this.requestTag = requestTag;
    }

    @Override
    public int getItemCount() {
        // The footer adds one slot after the data rows, for example 3 entries with the footer
        // shown gives 4 rows, and 0 entries gives 0 rows either way.
        return footerShown && blackList.size() > 0 ? blackList.size() + 1 : blackList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last slot is the footer, and only when it was counted in getItemCount; with 3
        // entries and the footer shown, position 3 is FOOTER_TYPE and positions 0 to 2 are
        // ITEM_TYPE.
        if (footerShown && blackList.size() > 0 && (getItemCount() - 1 == position)) {
            return FOOTER_TYPE;
        }
        return ITEM_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer row needs no binding, so this branch is left empty; the same test as
        // getItemViewType keeps the list index below from reaching past the data.
        if (footerShown && blackList.size() > 0 && (position == getItemCount() - 1)) {

        } else if (holder instanceof BlackListViewHolder) {
            BlackListViewHolder blackListHolder = (BlackListViewHolder) holder;

            // The position can be used as a list index because the footer is always last, so data
            // positions match list indexes.
            final BlackInfo blackInfo = blackList.get(position);
            // Listeners are set again on every bind because RecyclerView reuses holders, and a new
            // listener replaces any left from an earlier row.
            blackListHolder.root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemResult(position, blackInfo);
                    }
                }
            });
            blackListHolder.header.setUid(blackInfo.getUid());
            blackListHolder.header.setName(blackInfo.getName());
            blackListHolder.header.setHeaderUrl(blackInfo.getUserImgUrl());
            blackListHolder.nickName.setText(blackInfo.getName());
            blackListHolder.schoolName.setText(blackInfo.getSchoolName());
            // The badge shows only for auth values 2 and 5; any other value hides it, which also
            // resets a reused holder that showed it before.
            if (2 == blackInfo.getAuth() || 5 == blackInfo.getAuth()) {
                blackListHolder.authIcon.setVisibility(View.VISIBLE);
            } else {
                blackListHolder.authIcon.setVisibility(View.GONE);
            }

            // Removal only goes ahead after the user confirms in the dialog; cancelling just
            // closes it.
            blackListHolder.stateLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    new CustomDialog.Builder(activity)
                            .setMessage("移除后又可以看到对方动态啦~\n确认移除我的黑名单？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Sends action code 2 with the id from UserSession and the
                                    // blacklisted user's uid; the list only changes inside the
                                    // callback, after the server replies.
                                    BlacklistRequest.changeBlacklist(activity,
                                            UserSession.getUid(activity), blackInfo.getUid(), 2,
                                            requestTag, true, new ResultCallback<XybJavaResponseBean<Object>>() {

                                                @Override
                                                public void onSuccess(XybJavaResponseBean<Object> xybJavaResponseBean) {
                                                    // Code 1 shows a failure toast and code 200 removes
                                                    // the entry; any other code leaves the list and
                                                    // screen unchanged.
                                                    switch (xybJavaResponseBean.getCode()) {
                                                        case 1:
                                                            ToastUtil.show(activity, "移除失败");
                                                            break;
                                                        case 200:
                                                            // Removes by object, not by position, so the right
                                                            // entry is dropped even if rows moved while the
                                                            // request was running.
                                                            blackList.remove(blackInfo);
                                                            // A full refresh is needed because every later
                                                            // position, and the footer slot, shifts down by one.
                                                            notifyDataSetChanged();//更新
                                                            // Posts event code 4 on the USER_EVENT channel so
                                                            // other listeners on the bus hear that the blacklist
                                                            // changed.
                                                            RxBus.getInstance().post("USER_EVENT", new RxUser(4));
                                                            break;
                                                    }
                                                }
                                            });
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any type other than FOOTER_TYPE inflates a blacklist row, so ITEM_TYPE falls into this
        // branch.
        if (viewType != FOOTER_TYPE) {
            View viewContact = inflater.inflate(R.layout.item_chat_black, null);
            viewHolder = new BlackListViewHolder(viewContact);
        } else {
            View view = inflater.inflate(R.layout.item_footer, null);
            viewHolder = new FooterViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Stops counting the footer slot and redraws the whole list.
     */
    public void hideFooter() {
        footerShown = false;
        notifyDataSetChanged();
    }

    /**
     * Makes the footer count once more, but it only appears while the list has entries.
     */
    public void showFooter() {
        footerShown = true;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one blacklist row, looked up once when the holder is made so binding can
     * reuse them.
     */
    class BlackListViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        HeaderLayout header;
        TextView nickName;
        ImageView authIcon;
        TextView schoolName;
        LinearLayout stateLayout;
        ImageView stateIcon;
        TextView stateText;

        public BlackListViewHolder(View view) {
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

    /**
     * The footer layout has no views that change, so its bindViews finds nothing.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {

        }
    }

    /**
     * Rows check for null when clicked, so calling this is optional and may happen after rows are
     * bound.
     */
    public void setOnItemClickListener(OnItemResultListener<BlackInfo> listener) {
        this.listener = listener;
    }
}
