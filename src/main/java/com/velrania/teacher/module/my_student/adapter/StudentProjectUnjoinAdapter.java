/*
 * Renders StudentProjectTimeDetailBean rows as a date range, a post name and an optional label,
 * with no click handling or selection state. The layout and binding match
 * StudentProjectUnjoinDelegate, which does the same work as one view type of a multi-type list.
 */
package com.velrania.teacher.module.my_student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.module.my_student.entity.StudentProjectTimeDetailBean;

import java.util.List;

public class StudentProjectUnjoinAdapter extends CommonAdapter<StudentProjectTimeDetailBean> {

    public StudentProjectUnjoinAdapter(Context context, List<StudentProjectTimeDetailBean> datas) {
        super(context, R.layout.item_student_project_unjoin, datas);
    }


    @Override
    public void convert(ViewHolder holder, StudentProjectTimeDetailBean data, int position) {
        TextView tvDate = holder.getView(R.id.tv_date);
        String beginDate = data.getStartDate();
        String endDate = data.getEndDate();
        // The start and end dates fill the placeholders of the project_date string resource in
        // that order.
        tvDate.setText(String.format(mContext.getString(R.string.project_date), beginDate, endDate));
        TextView tvPostName = holder.getView(R.id.tv_post_name);
        String postName = data.getPostName();
        // An empty post name is replaced by a fixed literal, so the field is never blank.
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

}
