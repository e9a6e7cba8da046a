/*
 * Lists notices in rows that show the author header, title, author name and creation time, with an
 * optional footer row appended after them. showFooter and hideFooter toggle the footer and refresh
 * the whole list. The footer only appears when at least one notice exists. A row tap hands the
 * position and notice to the OnItemResultListener. The delete icon appears only on notices whose
 * uid equals the current adviser id from UserSession, and it reports to the NoticeActionListener.
 */
package com.velrania.teacher.module.notice.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.notice.entity.NoticeInfo;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<NoticeInfo> notices;
    /**
     * Controls whether an extra trailing row of TYPE_FOOTER is counted and created.
     */
    private boolean hasFooter = false;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_NORMAL = 1;

    private OnItemResultListener<NoticeInfo> itemClickListener;

    /**
     * Kept so the bind step can read the current adviser id from UserSession.
     */
    private Context context;
    public NoticeListAdapter(Context context, List<NoticeInfo> notices) {
        inflater = LayoutInflater.from(context);
        this.notices = notices;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null notices list. Example: 10 notices with the footer on gives 11 rows,
        // with the footer at position 10. An empty list with the footer on still gives 0 rows, so
        // an empty footer never shows alone.
        return hasFooter && notices.size() > 0 ? notices.size() + 1 : notices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same condition as getItemCount, so the footer type is only reported for the
        // extra last index.
        if (hasFooter && notices.size() > 0 && getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Skips the footer position, so notices.get never receives the index one past the end of
        // the list.
        if (!hasFooter || notices.size() <= 0 || position != getItemCount() - 1) {
            if (holder instanceof NoticeViewHolder) {
                NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
                final NoticeInfo notice = notices.get(position);
                viewHolder.header.setName(notice.getUserName());
                viewHolder.header.setUid(notice.getUid());
                viewHolder.header.setHeaderUrl(notice.getAvatar());
                viewHolder.titleView.setText(notice.getTitle());
                viewHolder.nameView.setText(notice.getUserName());
                viewHolder.timeView.setText(notice.getCreateTime());

                viewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemResult(position, notice);
                        }
                    }
                });

                // Compares the notice's uid to the adviser id with equals called on the uid, so
                // the uid must be non-null. Only the author's own notices get the delete action.
                if (notice.getUid().equals(UserSession.getAdviserId(context))) {
                    viewHolder.deleteView.setVisibility(View.VISIBLE);
                    viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (actionListener != null) {
                                actionListener.onDeleteClick(notice);
                            }
                        }
                    });
                } else {
                    viewHolder.deleteView.setVisibility(View.GONE);
                    // The visibility is reset and the handler cleared because recycled holders may
                    // have belonged to the author's notice.
                    viewHolder.deleteView.setOnClickListener(null);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type from getItemViewType selects which layout is inflated.
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
        } else {
            return new NoticeViewHolder(inflater.inflate(R.layout.item_notice_list, null));
        }
    }

    /**
     * Both footer toggles call notifyDataSetChanged, because the row count changes by one.
     */
    public void hideFooter() {
        hasFooter = false;
        notifyDataSetChanged();
    }

    public void showFooter() {
        hasFooter = true;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemResultListener<NoticeInfo> l) {
        itemClickListener = l;
    }

    private NoticeActionListener actionListener;
    public void setActionListener(NoticeActionListener l) {
        actionListener = l;
    }
    /**
     * Receives the notice whose delete icon was tapped; the adapter does not remove it from the
     * list.
     */
    public interface NoticeActionListener {
        void onDeleteClick(NoticeInfo notice);
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        HeaderLayout header;
        TextView titleView;
        TextView nameView;
        TextView timeView;
        ImageView deleteView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View v) {
            container = v.findViewById(R.id.rly);
            header = v.findViewById(R.id.hl);
            titleView = v.findViewById(R.id.tv_title);
            nameView = v.findViewById(R.id.tv_name);
            timeView = v.findViewById(R.id.tv_time);
            deleteView = v.findViewById(R.id.iv_delete);
        }
    }

    /**
     * The footer row has no views to bind or data to show.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
        }
    }

}
