/*
 * Binds FileAttVO attachments to file rows through BaseListAdapter, choosing the icon from the
 * file name's suffix and reporting taps on a row to a listener set by setOnItemClickListener.
 */
package com.velrania.teacher.module.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.BaseListAdapter;
import com.dorvabex.listview.adapter.ListViewHolder;
import com.velrania.teacher.R;
import com.velrania.teacher.module.msg.entity.FileAttVO;

import java.util.List;

public class FileAttAdapter extends BaseListAdapter<FileAttVO> {
    private OnItemClickListener<FileAttVO> itemClickListener;

    public FileAttAdapter(Context context, List<FileAttVO> datas) {
        super(context, R.layout.item_file_att, datas);
    }

    @Override
    public void convert(ListViewHolder holder, FileAttVO item, final int position) {
        final ImageView ivLogo = holder.getView(R.id.iv_logo);
        final TextView tvNameView = holder.getView(R.id.tv_name);
        String name = item.getName();
        // Only "doc"/"docx", "xls"/"xlsx" and "pdf" get their own icons. Any other suffix, or a
        // name with none, falls through to the ic_jpg icon.
        String nameSuffix = StringUtils.getFileSuffix(name);
        // 根据后缀显示不同的文件图标
        if ("doc".equals(nameSuffix) || "docx".equals(nameSuffix)) {
            ivLogo.setImageResource(R.drawable.ic_word);
        } else if ("xls".equals(nameSuffix) || "xlsx".equals(nameSuffix)) {
            ivLogo.setImageResource(R.drawable.ic_xls_xlsx);
        } else if ("pdf".equals(nameSuffix)) {
            ivLogo.setImageResource(R.drawable.ic_pdf);
        } else {
            ivLogo.setImageResource(R.drawable.ic_jpg);
        }
        tvNameView.setText(name);
        // The tap is sent only if a listener has been set, and it carries the position and item
        // captured when the row was bound.
        holder.setOnClickListener(R.id.lly, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<FileAttVO> listener) {
        this.itemClickListener = listener;
    }
}
