/*
 * Shows a display-only list of images, loading each ImgInfo url with Glide into one item layout
 * whose delete icon is always hidden. Clicks are passed with their position to an optional
 * listener. addImage appends to the list the caller supplied and redraws everything.
 */
package com.velrania.teacher.module.reg_review.adpater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.sign.entity.ImgInfo;

import java.util.ArrayList;

public class ResumeWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * The caller's list itself; addImage appends to it, and it must not be null because
     * getItemCount reads its size.
     */
    private ArrayList<ImgInfo> images;
    private Activity activity;
    private OnItemResultListener<ImgInfo> listener; // 列表项点击事件

    public ResumeWorkAdapter(Activity activity, ArrayList<ImgInfo> data) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        images = data;
    }
    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImageHolder) {
            final ImageHolder imageHolder = (ImageHolder) holder;
            final ImgInfo item = images.get(position);
            // The same stub drawable fills the slot while loading and when the load fails.
            Glide.with(activity)
                    .load(item.getUrl())
                    .placeholder(R.drawable.icon_img_stub)
                    .error(R.drawable.icon_img_stub)
                    .into(imageHolder.picture);
            // Hidden on every bind, so this list offers no delete action.
            imageHolder.deleteButton.setVisibility(View.GONE);
            imageHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks made before setListener is called are ignored.
                    if (listener != null) {
                        listener.onItemResult(position, item);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(inflater.inflate(R.layout.item_resume_work_8_img, null));
    }

    /**
     * Appends and rebinds all rows, which also refreshes the positions captured by the click
     * handlers.
     */
    public void addImage(ImgInfo imgInfo) {
        images.add(imgInfo);
        notifyDataSetChanged();
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView picture;
        ImageView deleteButton;

        public ImageHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            container = (RelativeLayout) view.findViewById(R.id.rly_certificate);
            picture = (ImageView) view.findViewById(R.id.iv_pic);
            deleteButton = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }

    public void setListener(OnItemResultListener<ImgInfo> listener) {
        this.listener = listener;
    }
}
