/*
 * Supplies one row type for a multi-type recycler list. It claims items whose label type is
 * non-empty and binds them into the item_student_project_unjoin layout as a date range, a post
 * name and a label. The owning adapter calls isForViewType to pick it, getItemViewLayoutId to
 * inflate the row, then convert to fill it.
 */
package com.velrania.teacher.module.my_student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvabex.adapter.recycleview.ItemViewDelegate;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.module.my_student.entity.StudentProjectTimeDetailBean;

public class StudentProjectUnjoinDelegate implements ItemViewDelegate<StudentProjectTimeDetailBean> {
    /**
     * Held to read the date format string resource during binding.
     */
    private Context context;

    public StudentProjectUnjoinDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(StudentProjectTimeDetailBean item, int position) {
        // Items with an empty label type are not claimed here and are left to other delegates.
        return StringUtils.isNotEmpty(item.getLableType());
    }

    @Override
    public void convert(ViewHolder holder, StudentProjectTimeDetailBean data, int position) {
        TextView tvDate = holder.getView(R.id.tv_date);
        String beginDate = data.getStartDate();
        String endDate = data.getEndDate();
        tvDate.setText(String.format(context.getString(R.string.project_date), beginDate, endDate));
        TextView tvPostName = holder.getView(R.id.tv_post_name);
        String postName = data.getPostName();
        if (StringUtils.isEmpty(postName)) {
            tvPostName.setText("暂无岗位");
        } else {
            tvPostName.setText(postName);
        }

        TextView tvLab = holder.getView(R.id.tv_lab);
        String lableType = data.getLableType();
        if (StringUtils.isEmpty(lableType)) {
            tvLab.setVisibility(View.GONE);
        } else {
            tvLab.setText(lableType);
            tvLab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_student_project_unjoin;
    }

}
