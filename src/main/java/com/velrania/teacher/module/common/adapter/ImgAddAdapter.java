/*
 * Shows a grid of picked image paths in a RecyclerView, followed by an "add" tile while fewer than
 * maxCount images are present. getItemCount and getItemViewType together decide whether that tile
 * exists and where it goes. onCreateViewHolder and onBindViewHolder then choose the holder type by
 * view type. Images load through Glide. The delete icon removes an entry from the shared list in
 * place, and the add tile only notifies OnAddClickListener, so the caller adds to the same list
 * and refreshes the adapter.
 */
package com.velrania.teacher.module.common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvabex.base.listener.OnItemClickListener;
import com.velrania.teacher.R;

import java.util.ArrayList;

public class ImgAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_ADD = 2;
    private OnItemClickListener<String> itemClickListener;
    private OnAddClickListener addListener;
    private LayoutInflater inflater;
    private Activity activity;
    private ArrayList<String> images;
    /**
     * Default value, always replaced by the constructor argument.
     */
    private int maxCount = 6;

    public ImgAddAdapter(Activity activity, ArrayList<String> images, int maxCount) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.images = images;
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // With maxCount 6: 3 images give 4 items (3 images plus the add tile), and 6 images give 6
        // items with no add tile. The images list must not be null here.
        return images.size() < maxCount ? images.size() + 1 : maxCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is always the slot right after the last image. When the list is full this
        // position is never requested, because getItemCount stops at maxCount.
        if (images.size() == position) {
            return TYPE_ADD;
        } else {
            return TYPE_IMAGE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder vh = (ImageViewHolder) holder;
            // The stub drawable shows while loading and again if the path fails to load.
            Glide
                    .with(activity)
                    .load(images.get(position))
                    .placeholder(R.drawable.img_stub)
                    .error(R.drawable.img_stub)
                    .into(vh.imageView);

            vh.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the position captured at bind time. This matches the current list
                    // because removeImage rebinds every row.
                    removeImage(position);
                }
            });

            vh.imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, images.get(position));
                    }
                }
            });
        } else if (holder instanceof AddViewHolder) {
            AddViewHolder vh = (AddViewHolder) holder;
            // An empty list shows the add_images prompt. Otherwise d_1_d is formatted with the add
            // tile's position, which equals the image count, and maxCount, e.g. 3 and 6.
            if (position == 0) {
                vh.numText.setText(R.string.add_images);
            } else {
                vh.numText.setText(String.format(activity.getString(R.string.d_1_d), position, maxCount));
            }
            vh.addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addListener != null) {
                        addListener.onAddClick();
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            View view = inflater.inflate(R.layout.item_resume_work_8_add, null);
            return new AddViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_resume_work_8_img, null);
            return new ImageViewHolder(view);
        }
    }

    /**
     * Holds one image tile: its container, the picture, and the delete icon.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout imageLayout;
        ImageView imageView;
        ImageView deleteView;

        public ImageViewHolder(View root) {
            super(root);
            bindViews(root);
        }

        private void bindViews(View root) {
            imageLayout = (RelativeLayout) root.findViewById(R.id.rly_certificate);
            imageView = (ImageView) root.findViewById(R.id.iv_pic);
            deleteView = (ImageView) root.findViewById(R.id.iv_delete);
        }
    }

    /**
     * The add tile looks up the same container id as an image tile, plus a counter text.
     */
    class AddViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout addLayout;
        TextView numText;

        public AddViewHolder(View root) {
            super(root);
            bindViews(root);
        }

        private void bindViews(View root) {
            addLayout = (RelativeLayout) root.findViewById(R.id.rly_certificate);
            numText = (TextView) root.findViewById(R.id.tv_num);
        }
    }

    private void removeImage(int position) {
        images.remove(position);
        // A full refresh rebinds all rows, so every captured position and the add tile's counter
        // match the shortened list. It also brings the add tile back when a full list drops below
        // maxCount.
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener<String> listener) {
        itemClickListener = listener;
    }

    public void setAddListener(OnAddClickListener listener) {
        addListener = listener;
    }

    public int getImageCount() {
        // Unlike getItemCount, this allows a null list and reports 0.
        return images == null ? 0 : images.size();
    }

    public interface OnAddClickListener {
        void onAddClick();
    }
}
