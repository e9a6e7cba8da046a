/*
 * Feeds a RecyclerView with marking entries, each drawn as a row with a title, a commit time and a
 * type icon, plus an optional footer row after the last entry. One flag, footerShown, is read the
 * same way by getItemCount, getItemViewType and onBindViewHolder. The footer counts only when that
 * flag is set and the list is non-empty, so it sits exactly one past the last entry. showFooter
 * and hideFooter flip the flag and redraw the whole list. A click on an entry row goes to the
 * single listener set through setOnItemClickListener, along with the row position and its entry.
 */
package com.velrania.user.module.blog_marking.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.utils.ToastUtil;
import com.velrania.user.R;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.blog_marking.entity.MarkingList;
import com.velrania.user.module.contact.entity.ChatFansContact;
import com.velrania.user.module.contact.entity.ConstactEvent;
import com.velrania.user.module.home.api.FollowApi;

import java.util.ArrayList;

public class BlogMarkingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_ITEM = 1;
    static final int TYPE_FOOTER = 2;

    LayoutInflater inflater;
    /**
     * The caller's list is stored as passed, with no copy, so the caller's later edits show up at
     * the next notify call.
     */
    ArrayList<MarkingList.MarkingInfo> markingList;
    Activity activity;
    /**
     * This flag only takes effect while markingList is non-empty; an empty list never shows a
     * footer, even when this is true.
     */
    boolean footerShown = false;

    OnItemClickListener<MarkingList.MarkingInfo> itemClickListener;

    public BlogMarkingListAdapter(Activity activity, ArrayList<MarkingList.MarkingInfo> markingList) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.markingList = markingList;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with the footer on and 5 entries, getItemCount is 6, so position 5 is the
        // footer and positions 0 to 4 are entries.
        return footerShown && markingList.size() > 0 && getItemCount() - 1 == position ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_FOOTER:
                holder = new FooterHolder(inflater.inflate(R.layout.item_footer, null));
                break;
            default:// ITEM
                holder = new BlogItemHolder(inflater.inflate(R.layout.item_blog_marking_list, null));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This is the footer test from getItemViewType, inverted, so only entry rows get bound;
        // the footer holder has nothing to fill.
        if (!footerShown || markingList.size() <= 0 || position != getItemCount() - 1) {
            if (holder instanceof BlogItemHolder) {

                BlogItemHolder holderItem = (BlogItemHolder) holder;
                // The click listener below captures this bind-time position and entry; each rebind
                // installs a fresh listener with the current values.
                final MarkingList.MarkingInfo markingInfo = markingList.get(position);
                holderItem.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position, markingInfo);
                        }
                    }
                });
                holderItem.titleView.setText(markingInfo.getTitle());
                holderItem.timeView.setText(markingInfo.getCommit_time());
                // Only types 0, 1 and 2 set an icon; any other value sets none, so the holder
                // keeps whatever image it showed before.
                switch (markingInfo.getBlog_type()) {
                    case 0://日志
                        holderItem.typeIcon.setImageResource(R.drawable.blog_marking_list_ri);
                        break;
                    case 1://周报
                        holderItem.typeIcon.setImageResource(R.drawable.blog_marking_list_zhou);
                        break;
                    case 2://月报
                        holderItem.typeIcon.setImageResource(R.drawable.blog_marking_list_yue);
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return footerShown && markingList.size() > 0 ? markingList.size() + 1 : markingList.size();
    }

    /**
     * Calls notifyDataSetChanged rather than inserting one row, so every visible row is rebound.
     */
    public void showFooter() {
        footerShown = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        footerShown = false;
        notifyDataSetChanged();
    }

    class BlogItemHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView typeIcon;
        TextView timeView;
        TextView titleView;

        public BlogItemHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            container = (LinearLayout) view.findViewById(R.id.lly_blog_marking);
            typeIcon = (ImageView) view.findViewById(R.id.iv_blog_type);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            titleView = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
        }
    }

    private void updateFansState(final ChatFansContact chatFansContact, final int toStatus) {
        FollowApi.changeFollowState(activity, UserSession.getUserId(activity), chatFansContact.getUser_id(), toStatus + "", new ResponseCallback<BaseResponse<String>>(activity, true) {
            @Override
            public void onResponse(BaseResponse<String> response) {
                super.onResponse(response);
                switch (response.getStates()) {
                    case 0:// 取消关注成功
                        chatFansContact.setFans_mutual_state(toStatus);
                        notifyDataSetChanged();
                        // 个人页面联系人页面事件交互
                        RxBus.getInstance().post("CONSTACT_EVENT", new ConstactEvent(1));
                        break;
                    case 1:// 取消关注失败
                        ToastUtil.showError(activity, "取消关注失败。");
                        break;
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; with null, row clicks do nothing, because the click handler
     * checks for null first.
     */
    public void setOnItemClickListener(OnItemClickListener<MarkingList.MarkingInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
