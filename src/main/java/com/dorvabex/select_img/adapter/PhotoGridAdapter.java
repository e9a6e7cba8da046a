/*
 * Backs the picker grid. Position 0 is a camera cell, and later positions map to photos shifted by
 * one. Clicks go to the optional OnPhotoActionListener. In multi-select mode the checkbox adds or
 * removes an entry, matched by url, in the shared selectedPhotos list and refuses additions once
 * maxSelectNum entries are held. In radio mode no checkbox is shown.
 */
package com.dorvabex.select_img.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.ui.SelectImgActivity;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;

import java.util.List;

/**
 * 选择图片的网格：第一格拍照，其余是当前目录的图片；多选时每张图右上角可勾选，最多 maxSelectNum 张。
 * 已选的图片按地址比较。
 */
public class PhotoGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<PhotoInfo> photos;
    /**
     * Held by reference and changed in place; getSelectedPhotos returns this same list, so the
     * caller sees each change.
     */
    private final List<PhotoInfo> selectedPhotos;
    private final int layoutId;
    private final int selectType;
    private final int maxSelectNum;
    private OnPhotoActionListener listener;

    public interface OnPhotoActionListener {
        /** 点了图片（pos 为图片在列表中的位置） */
        void onItemClick(String imgPath, int pos);

        /** 勾选或取消勾选后，已选张数 */
        void onSelect(String imgPath, int selectCount);

        /** 点了拍照 */
        void onPhotograph();
    }

    public PhotoGridAdapter(Context context, List<PhotoInfo> photos, List<PhotoInfo> selectedPhotos, int layoutId, int selectType, int maxSelectNum) {
        this.context = context;
        this.photos = photos;
        this.selectedPhotos = selectedPhotos;
        this.layoutId = layoutId;
        this.selectType = selectType;
        this.maxSelectNum = maxSelectNum;
    }

    public void setOnPhotoActionListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }

    public List<PhotoInfo> getSelectedPhotos() {
        return selectedPhotos;
    }

    @Override
    public int getCount() {
        // One extra cell for the camera; with no photos the grid still shows that cell.
        return photos.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the camera cell and has no item, so this returns null for it.
        return position == 0 ? null : photos.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        ImageView iv = convertView.findViewById(R.id.iv);
        final CheckBox cb = convertView.findViewById(R.id.cb);
        if (position == 0) {
            // A recycled photo cell may still have a Glide load running; clearing it stops that
            // load from later replacing the camera icon.
            Glide.clear(iv);
            iv.setImageResource(R.drawable.select_img_camera);
            // A recycled photo cell may have left its checkbox visible, so it is hidden here.
            cb.setVisibility(View.GONE);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPhotograph();
                    }
                }
            });
            return convertView;
        }
        // Example: grid position 3 shows photos.get(2) and reports pos 2 to onItemClick.
        final int pos = position - 1;
        final String path = photos.get(pos).getUrl();
        Glide.with(context).load(path).placeholder(R.drawable.img_stub).error(R.drawable.img_stub).centerCrop().into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(path, pos);
                }
            }
        });
        if (selectType == SelectImgActivity.SELECT_RADIO) {
            cb.setVisibility(View.GONE);
            return convertView;
        }
        cb.setVisibility(View.VISIBLE);
        // The checked state is recomputed on each bind because this row view may have shown
        // another photo before.
        cb.setChecked(indexOfSelected(path) >= 0);
        // The CheckBox has already toggled itself when this runs, so the list is brought in line
        // with it; on the limit path the box is turned back off.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = indexOfSelected(path);
                if (index >= 0) {
                    selectedPhotos.remove(index);
                } else if (selectedPhotos.size() >= maxSelectNum) {
                    // Example: with maxSelectNum 9 and nine selected, a tenth tap unchecks the
                    // box, shows a toast and does not call onSelect.
                    cb.setChecked(false);
                    ToastUtil.show(context, context.getString(R.string.select_picture_max, maxSelectNum));
                    return;
                } else {
                    // The new entry carries only the url; its editUrl stays null.
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setUrl(path);
                    selectedPhotos.add(photoInfo);
                }
                if (listener != null) {
                    listener.onSelect(path, selectedPhotos.size());
                }
            }
        });
        return convertView;
    }

    /**
     * Linear search comparing urls, so its cost grows with the size of the selection; -1 means not
     * selected.
     */
    private int indexOfSelected(String path) {
        for (int i = 0; i < selectedPhotos.size(); i++) {
            if (path.equals(selectedPhotos.get(i).getUrl())) {
                return i;
            }
        }
        return -1;
    }
}
