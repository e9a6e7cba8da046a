/*
 * Shows the user's blocked list in a RecyclerView, one row per BlackInfo with avatar, name,
 * school, an optional badge and a removal control. When edit mode is on and the list is not empty,
 * one empty footer row follows the last entry. getItemCount, getItemViewType and onBindViewHolder
 * all apply that same test, so the footer is counted, typed and skipped the same way. Tapping the
 * removal control opens a confirmation dialog, and confirming sends an update to BlackListApi.
 * Only a success state removes the entry from the list, refreshes every row and posts a contact
 * event on RxBus.
 */
package com.velrania.user.module.contact.adapter;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.velrania.user.common.view.ConfirmDialog;
import com.velrania.user.db.helper.UserSession;
import com.velrania.user.module.contact.entity.BlackList;
import com.velrania.user.module.contact.entity.ConstactEvent;
import com.velrania.user.module.home.api.BlackListApi;

import java.util.ArrayList;

public class ChatBlackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * TYPE_FOOTER is used only for the trailing edit-mode row.
     */
    final static int TYPE_ITEM = 1;
    final static int TYPE_FOOTER = 2;
    /**
     * The caller's list itself, not a copy; a successful unblock removes entries from it in place,
     * so the caller sees the removal too.
     */
    ArrayList<BlackList.BlackInfo> blackList;
    /**
     * Changed only through enterEditMode and exitEditMode, each of which rebinds all rows.
     */
    boolean editMode = false;
    LayoutInflater inflater;
    Activity activity;
    /**
     * Optional row-click receiver; while null, tapping a row does nothing.
     */
    OnItemClickListener<BlackList.BlackInfo> listener;

    public ChatBlackListAdapter(Activity activity, ArrayList<BlackList.BlackInfo> blackList) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.blackList = blackList;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer only in edit mode with at least one entry: with 3
        // entries in edit mode the count is 4, so position 3 is TYPE_FOOTER and 0 to 2 are
        // TYPE_ITEM.
        int fotterPos = getItemCount() - 1;
        return ((editMode && blackList.size() > 0) && fotterPos == position) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_FOOTER:
                holder = new BlackListFooterViewHolder(inflater.inflate(R.layout.item_footer, null));
                break;
            case TYPE_ITEM:
            // An unknown view type falls back to a normal row.
            default:
                holder = new BlackListViewHolder(inflater.inflate(R.layout.item_chat_black, null));
                break;
        }//end switch
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer position has no entry behind it; blackList.get here would run past the end,
        // so the row is left unbound.
        if ((editMode && blackList.size() > 0) && position == getItemCount() - 1) return;

        // Guards the cast below in case a footer holder is bound at a row position.
        if (!(holder instanceof BlackListViewHolder)) return;

        final BlackListViewHolder vh = (BlackListViewHolder) holder;
        // The entry and the position are captured at bind time; both click handlers below act on
        // these captured values.
        final BlackList.BlackInfo info = blackList.get(position);

        vh.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemClick(position, info);
            }
        });

        vh.headerLayout.setUid(info.getUid());
        vh.headerLayout.setName(info.getName());
        vh.headerLayout.setHeaderUrl(info.getUser_img_url());
        vh.nickText.setText(info.getName());
        vh.schoolText.setText(info.getSchool_name());
        // The badge shows only for auth values 2 and 5; every other value sets it to GONE, which
        // also resets a recycled row.
        if (2 == info.getAuth() || 5 == info.getAuth()) {
            vh.authIcon.setVisibility(View.VISIBLE);
        } else {
            vh.authIcon.setVisibility(View.GONE);
        }

        vh.stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the user confirms; the negative button only closes the
                // dialog.
                new ConfirmDialog.Builder(activity)
                        .setMessage("移除后又可以看到对方动态啦~\n确认移除我的黑名单？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismissed before the request, so the dialog closes whatever the
                                // server answers.
                                dialog.dismiss();
                                // Sends the session token, the blocked user's uid and the fixed
                                // value 2.
                                BlackListApi.updateBlackList(activity, UserSession.getToken(activity), info.getUid(), 2,
                                        new ResponseCallback<BaseResponse<String>>(activity, true) {
                                            @Override
                                            public void onResponse(BaseResponse<String> response) {
                                                super.onResponse(response);
                                                switch (response.getStates()) {
                                                    case 0:
                                                        // Removes by entry object rather than by the
                                                        // captured position, which may no longer match after
                                                        // other rows were removed.
                                                        blackList.remove(info);
                                                        // A full refresh recomputes the count, so in edit
                                                        // mode the footer vanishes once the last entry is
                                                        // removed.
                                                        ChatBlackListAdapter.this.notifyDataSetChanged();
                                                        // Tells other RxBus subscribers on CONSTACT_EVENT
                                                        // that the contact lists changed.
                                                        RxBus.getInstance().post("CONSTACT_EVENT", new ConstactEvent(1));
                                                        break;
                                                    // State 1 shows a failure toast and leaves the list
                                                    // unchanged; any other state is ignored.
                                                    case 1:
                                                        ToastUtil.showToast(activity, "移除失败");
                                                        break;
                                                    default:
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

    @Override
    public int getItemCount() {
        // The footer is counted only in edit mode with entries: an empty list gives 0 in either
        // mode.
        return (editMode && blackList.size() > 0) ? blackList.size() + 1 : blackList.size();
    }

    /**
     * Rebinds all rows so the footer appears at once.
     */
    public void enterEditMode() {
        this.editMode = true;
        this.notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so the footer disappears at once.
     */
    public void exitEditMode() {
        this.editMode = false;
        this.notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener<BlackList.BlackInfo> listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's views from item_chat_black, looked up once when the holder is created.
     */
    class BlackListViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        HeaderLayout headerLayout;
        TextView nickText;
        ImageView authIcon;
        TextView schoolText;
        LinearLayout stateLayout;
        ImageView stateIcon;
        TextView stateText;

        public BlackListViewHolder(View v) {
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
    class BlackListFooterViewHolder extends RecyclerView.ViewHolder {
        public BlackListFooterViewHolder(View v) {
            super(v);
            bindViews(v);
        }

        private void bindViews(View v) {

        }
    }
}
