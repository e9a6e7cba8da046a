/*
 * Shows picked images in a RecyclerView followed by a trailing add tile, backed by the caller's
 * ImgInfo list and limited to maxCount slots. Image rows load their URL with Glide and report
 * delete taps through ImgActionListener and body taps through the item click listener. The add
 * tile shows a counter and reports taps through ImgActionListener. The tile exists only while
 * fewer than maxCount images are held, so once that count is reached every slot is an image.
 * addImg appends and redraws, and getImgList exposes the same list the adapter reads.
 */
package com.velrania.teacher.module.sign.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.base.listener.OnItemClickListener;
import com.velrania.teacher.R;
import com.velrania.teacher.module.sign.entity.ImgInfo;

import java.util.ArrayList;

public class SignImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_IMG = 1;
    private static final int VIEW_TYPE_ADD = 2;
    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<ImgInfo> imgList;
    private OnItemClickListener<ImgInfo> itemClickListener;
    private RequestTag callback;
    private int maxCount = 6; // 最大图片张数
    private ImgActionListener actionListener;

    public SignImgAdapter(Activity activity, ArrayList<ImgInfo> imgList, int maxCount, RequestTag callback) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.imgList = imgList;
        this.maxCount = maxCount;
        this.callback = callback;
    }

    /**
     * With 2 images and maxCount 6 the count is 3, the last slot being the add tile; with 6 images
     * it is 6 and no add tile appears. When the list is longer than maxCount, only the first
     * maxCount images are shown.
     */
    @Override
    public int getItemCount() {
        if (imgList.size() < maxCount) {
            return imgList.size() + 1;
        }
        return maxCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits at the position equal to the image count, which falls inside
        // getItemCount only while that count is below maxCount.
        if (imgList.size() == position) {
            return VIEW_TYPE_ADD;
        }
        return VIEW_TYPE_IMG;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, chosen by onCreateViewHolder from the view type, decides which
        // branch runs.
        if (holder instanceof ImgViewHolder) {
            ImgViewHolder imgHolder = (ImgViewHolder) holder;
            // The item is captured on each bind so the delete and body callbacks report the
            // ImgInfo bound at this position.
            final ImgInfo info = imgList.get(position);
            Glide.with(activity).load(info.getUrl()).placeholder(R.drawable.img_stub).error(R.drawable.img_stub).into(imgHolder.ivPic);
            imgHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onDeleteClick(info);
                    }
                }
            });
            imgHolder.rlyCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, info);
                    }
                }
            });
        } else if (holder instanceof AddImgViewHolder) {
            AddImgViewHolder addHolder = (AddImgViewHolder) holder;
            // With no images the tile shows add_images; otherwise the position equals the image
            // count, so with 2 images and maxCount 6 the d_1_d format receives 2 and 6.
            if (position == 0) {
                addHolder.tvNum.setText(R.string.add_images);
            } else {
                addHolder.tvNum.setText(String.format(activity.getString(R.string.d_1_d), position, maxCount));
            }
            addHolder.rlyCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onAddClick();
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than VIEW_TYPE_ADD gets the image layout.
        if (viewType != VIEW_TYPE_ADD) {
            return new ImgViewHolder(inflater.inflate(R.layout.item_sign_img, null));
        }
        return new AddImgViewHolder(inflater.inflate(R.layout.item_sign_img_add, null));
    }

    /**
     * Redraws every row so the add tile's counter updates and the tile disappears once the count
     * reaches maxCount.
     */
    public void addImg(ImgInfo info) {
        imgList.add(info);
        notifyDataSetChanged();
    }

    public int getImgCount() {
        // Reports 0 when no list is held.
        return imgList == null ? 0 : imgList.size();
    }

    public void setItemClickListener(OnItemClickListener<ImgInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ImgViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlyCertificate;

        ImageView ivPic;
        ImageView ivDelete;

        public ImgViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            rlyCertificate = (RelativeLayout) itemView.findViewById(R.id.rly_certificate);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    class AddImgViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlyCertificate;
        TextView tvNum;

        public AddImgViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            rlyCertificate = (RelativeLayout) itemView.findViewById(R.id.rly_certificate);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }

    /**
     * Each callback is skipped when no listener has been set; delete passes the ImgInfo of the
     * tapped row.
     */
    public interface ImgActionListener {
        void onDeleteClick(ImgInfo imgInfo);

        void onAddClick();
    }

    public void setActionListener(ImgActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public ArrayList<ImgInfo> getImgList() {
        return imgList;
    }
}
