/*
 * Shows photo thumbnails in a RecyclerView, loading each one from its URL with Glide and outlining
 * the photo whose URL matches the entry of selectedList at selectedPosition. A tap on a row's
 * container is passed to the listener with the row position and its photo. The caller owns both
 * lists and moves the outline through setSelectedPosition. That setter only stores the index, so
 * the caller must also notify the adapter before the outline moves on screen.
 */
package com.dorvabex.select_img.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.velrania.teacher.R;

import java.util.List;

/**
 * 描述：预览选择图片适配器
 */

public class PreviewSelectImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener<PhotoInfo> listener;

    private LayoutInflater inflater;
    private Activity activity;
    private List<PhotoInfo> selectedList;
    private List<PhotoInfo> photoList;
    /**
     * Indexes selectedList, not photoList, and starts at 0, so selectedList must hold at least one
     * entry before any row is bound.
     */
    private int selectedPosition;

    public PreviewSelectImgAdapter(Activity activity, List<PhotoInfo> selectedList, List<PhotoInfo> photoList) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.selectedList = selectedList;
        this.photoList = photoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreviewViewHolder(inflater.inflate(R.layout.item_preview_select_img, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        PreviewViewHolder holder = (PreviewViewHolder) viewHolder;

        final PhotoInfo photo = this.photoList.get(position);
        Glide.with(activity)
                .load(photo.getUrl())
                .placeholder(R.drawable.img_stub)
                .error(R.drawable.img_stub)
                .into(holder.image);
        // The listener is read when the tap happens, so a listener set after binding still gets
        // clicks; position and photo are fixed at bind time.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, photo);
                }
            }
        });

        // Matches by URL rather than by index, so the same photo is found in both lists. If
        // selectedPosition is out of range for selectedList this throws, and the selected entry's
        // URL must not be null.
        if(selectedList.get(selectedPosition).getUrl().equals(photo.getUrl())) {
            holder.image.setBackgroundResource(R.drawable.selector_btn_empty_2);
        }else{
            // Recycled holders may still carry the outline from an earlier row, so it is cleared
            // here.
            holder.image.setBackgroundDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null photo list shows no rows instead of throwing.
        return this.photoList != null ? this.photoList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener<PhotoInfo> listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    class PreviewViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        RelativeLayout container;

        public PreviewViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            container = (RelativeLayout) view.findViewById(R.id.rly);
            image = (ImageView) view.findViewById(R.id.iv);
        }
    }
}
