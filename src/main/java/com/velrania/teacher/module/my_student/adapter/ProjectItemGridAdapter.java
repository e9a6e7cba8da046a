/*
 * Fills grid cells from ProjectItemBean with an icon, a title, and content text passed through
 * StringUtils.formatText. Taps on the cell container are reported to a registered listener with
 * the position and item. The adapter keeps no selection state.
 */
package com.velrania.teacher.module.my_student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvabex.listview.adapter.ListCommonAdapter;
import com.dorvabex.listview.adapter.ListViewHolder;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.my_student.entity.ProjectItemBean;

import java.util.List;

public class ProjectItemGridAdapter extends ListCommonAdapter<ProjectItemBean> {
    private OnItemResultListener<ProjectItemBean> itemClickListener;

    public ProjectItemGridAdapter(Context context, List<ProjectItemBean> datas) {
        super(context, R.layout.item_project_item_grid, datas);
    }

    @Override
    protected void convert(ListViewHolder holder, final ProjectItemBean data, final int position) {
        // getResIcon must hold a drawable resource id, since it is passed to setImageResource.
        holder.setImageResource(R.id.iv_icon, data.getResIcon());
        holder.setText(R.id.tv_title, data.getTitle());
        ((TextView) holder.getView(R.id.tv_content)).setText(StringUtils.formatText(data.getContent()));
        holder.setOnClickListener(R.id.rly, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener is set.
                if (itemClickListener != null) {
                    itemClickListener.onItemResult(position, data);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemResultListener<ProjectItemBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
