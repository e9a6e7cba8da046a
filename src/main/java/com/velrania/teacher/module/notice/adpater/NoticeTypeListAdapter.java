/*
 * Lists Id8NameVO entries as tappable name rows, with an optional footer row after them.
 * showFooter and hideFooter set the flag and refresh the whole list. The footer is only counted
 * when the list is non-empty. A tap on a normal row passes its position and entry to the
 * OnItemResultListener.
 */
package com.velrania.teacher.module.notice.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.List;

public class NoticeTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<Id8NameVO> types;
    private boolean hasFooter = false;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_NORMAL = 1;

    private OnItemResultListener<Id8NameVO> itemClickListener;

    public NoticeTypeListAdapter(Context context, List<Id8NameVO> items) {
        inflater = LayoutInflater.from(context);
        this.types = items;
    }

    public void setItemClickListener(OnItemResultListener<Id8NameVO> l) {
        itemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list. Example: 5 types with the footer on gives 6 rows, with the
        // footer at index 5. With no types the count stays 0 even if the footer is on.
        return hasFooter && types.size() > 0 ? types.size() + 1 : types.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same condition as getItemCount, so only the extra trailing index is typed as a
        // footer.
        if (hasFooter && types.size() > 0 && getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Binds only non-footer positions, which keeps types.get within the list's bounds.
        if (!hasFooter || types.size() <= 0 || position != getItemCount() - 1) {
            if (holder instanceof TypeViewHolder) {
                final TypeViewHolder viewHolder = (TypeViewHolder) holder;
                final Id8NameVO type = types.get(position);
                viewHolder.nameView.setText(type.getName());

                // A new handler is set on every bind, so a recycled row always reports its current
                // position and entry.
                viewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemResult(position, type);
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer and normal rows use separate layouts, chosen by the view type.
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, null));
        } else {
            return new TypeViewHolder(inflater.inflate(R.layout.item_notice_type_list, null));
        }
    }

    /**
     * Changing the footer flag changes the row count, so the full data set is refreshed.
     */
    public void hideFooter() {
        hasFooter = false;
        notifyDataSetChanged();
    }

    public void showFooter() {
        hasFooter = true;
        notifyDataSetChanged();
    }

    /**
     * Looks up the container, name and line views once for each inflated row.
     */
    class TypeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        TextView nameView;
        TextView lineView;

        public TypeViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View v) {
            container = v.findViewById(R.id.rly);
            nameView = v.findViewById(R.id.tv_name);
            lineView = v.findViewById(R.id.tv_line);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
        }
    }

}
