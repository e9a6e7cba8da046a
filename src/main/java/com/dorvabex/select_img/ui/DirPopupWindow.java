/*
 * Shows the picker's folder list in a focusable popup. The constructor wires a ListView from the
 * given content view to the inner DirAdapter and reports taps through OnDirSelectListener.
 * setSelectedDir stores the chosen folder's absolute path and redraws the rows. Each row shows its
 * check mark only when its folder's getDir value equals that string. The dirs list is read at each
 * layout, so changes to it appear on the next redraw.
 */
package com.dorvabex.select_img.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvabex.bean.ImageFolder;
import com.velrania.teacher.R;

import java.io.File;
import java.util.List;

/**
 * 选择图片目录的弹出框：每个目录显示第一张图、名称和张数，当前目录打勾
 */
public class DirPopupWindow extends PopupWindow {

    private final List<ImageFolder> dirs;
    private final DirAdapter adapter = new DirAdapter();
    private String selectedDir;
    private OnDirSelectListener listener;

    public interface OnDirSelectListener {
        void selected(ImageFolder dirInfo);
    }

    public DirPopupWindow(int width, int height, List<ImageFolder> dirs, View contentView) {
        // The last argument makes the popup focusable, so it takes key events such as back while
        // it is shown.
        super(contentView, width, height, true);
        this.dirs = dirs;
        // 有背景才能点外面关闭
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        ListView listView = contentView.findViewById(R.id.lv_dir);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // position indexes dirs directly because the list has no header rows.
                    listener.selected(DirPopupWindow.this.dirs.get(position));
                }
            }
        });
    }

    public void setOnDirSelectListener(OnDirSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedDir(File dir) {
        // A null directory clears the mark, since equals against null is false for each row.
        selectedDir = dir == null ? null : dir.getAbsolutePath();
        // Redraw so the check mark moves at once instead of on the next scroll.
        adapter.notifyDataSetChanged();
    }

    private class DirAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dirs.size();
        }

        @Override
        public Object getItem(int position) {
            return dirs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows inflate from the parent's context because the popup keeps no context of its
                // own.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_dir, parent, false);
            }
            ImageFolder folder = dirs.get(position);
            ImageView cover = convertView.findViewById(R.id.iv_dir);
            Glide.with(parent.getContext()).load(folder.getFirstImagePath()).placeholder(R.drawable.img_stub).centerCrop().into(cover);
            ((TextView) convertView.findViewById(R.id.tv_dir_name)).setText(folder.getName());
            ((TextView) convertView.findViewById(R.id.tv_dir_count)).setText(parent.getContext().getString(R.string.picture_count, folder.getCount()));
            // INVISIBLE keeps the mark's space, so names line up whether or not a row is selected.
            convertView.findViewById(R.id.iv_dir_selected).setVisibility(folder.getDir().equals(selectedDir) ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }
}
