/*
 * Lists notices in a RecyclerView, with an optional footer row after the last notice. The footer
 * takes one extra position only while showFooter is set and the list is non-empty.
 * getItemViewType, getItemCount and onBindViewHolder all test that same condition, so they agree
 * that the last position is the footer. Each notice row shows the author's avatar, name, title and
 * time, and sends taps to the item click listener. A delete icon appears only on notices whose uid
 * equals the logged-in user's uid, and its taps go to the delete listener.
 */
package com.velrania.user.module.notice.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.user.R;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.db.preferences.UserSession;
import com.velrania.user.module.notice.entity.NoticeInfo;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. Any code
     * other than TYPE_FOOTER builds a notice row.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private List<NoticeInfo> notices;
    private OnItemClickListener<NoticeInfo> itemClickListener;
    private OnNoticeDeleteListener deleteListener;
    private LayoutInflater inflater;
    /**
     * Toggled by enableFooter and disableFooter. While notices is empty it has no effect, so no
     * lone footer is shown.
     */
    private boolean showFooter = false;
    /**
     * Kept so binding can read the current user's uid from UserSession.
     */
    private Context context;

    public NoticeListAdapter(Context context, List<NoticeInfo> notices) {
        inflater = LayoutInflater.from(context);
        this.notices = notices;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 5 notices with the footer on give 6 items; position 5 is TYPE_FOOTER and
        // positions 0 to 4 are TYPE_ITEM.
        return showFooter && notices.size() > 0 && getItemCount() - 1 == position ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_FOOTER: {
                holder = new NoticeFooterViewHolder(inflater.inflate(R.layout.item_footer, null));
                break;
            }
            default: {
                holder = new NoticeViewHolder(inflater.inflate(R.layout.item_notice_list, null));
                break;
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer has nothing to bind. Returning early also stops notices.get from being called
        // with an index one past the end of the list.
        if (showFooter && notices.size() > 0 && position == getItemCount() - 1) {
            return;
        }
        if (holder instanceof NoticeViewHolder) {
            NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
            final NoticeInfo notice = notices.get(position);
            noticeHolder.avatar.setName(notice.getUserName());
            noticeHolder.avatar.setUid(notice.getUid());
            noticeHolder.avatar.setHeaderUrl(notice.getAvatar());
            noticeHolder.titleText.setText(notice.getTitle());
            noticeHolder.nameText.setText(notice.getUserName());
            noticeHolder.timeText.setText(notice.getCreateTime());

            // A fresh listener is set on every bind, replacing the one a recycled holder carried,
            // so each tap reports this row's position and notice.
            noticeHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, notice);
                    }
                }
            });
            // Only the author of a notice may delete it
            if (notice.getUid().equals(UserSession.getUid(context))) {
                // equals is called on the notice's uid, so each notice must carry a non-null uid.
                noticeHolder.deleteIcon.setVisibility(View.VISIBLE);
                noticeHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteListener != null) {
                            deleteListener.onDelete(notice);
                        }
                    }
                });
            } else {
                // Clearing both the visibility and the listener stops a recycled holder from the
                // user's own notice carrying its delete action onto someone else's notice.
                noticeHolder.deleteIcon.setVisibility(View.GONE);
                noticeHolder.deleteIcon.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // notices is read with size() directly, so the list passed to the constructor must not be
        // null.
        return showFooter && notices.size() > 0 ? notices.size() + 1 : notices.size();
    }

    /**
     * Each toggle calls notifyDataSetChanged, which rebinds every row so the footer position
     * appears or disappears.
     */
    public void enableFooter() {
        showFooter = true;
        notifyDataSetChanged();
    }

    public void disableFooter() {
        showFooter = false;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener<NoticeInfo> listener) {
        this.itemClickListener = listener;
    }

    public void setDeleteListener(OnNoticeDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        HeaderLayout avatar;
        TextView titleText;
        TextView nameText;
        TextView timeText;
        ImageView deleteIcon;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            rootLayout = (RelativeLayout) view.findViewById(R.id.rly);
            avatar = (HeaderLayout) view.findViewById(R.id.hl);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            deleteIcon = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }

    /**
     * The footer has no views to look up, so item_footer is shown as inflated.
     */
    class NoticeFooterViewHolder extends RecyclerView.ViewHolder {
        public NoticeFooterViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
        }
    }

    /**
     * Implemented by the owner to perform the deletion. The adapter only reports the notice whose
     * delete icon was tapped.
     */
    public interface OnNoticeDeleteListener {
        void onDelete(NoticeInfo notice);
    }
}
