/*
 * Renders MyStudentBean search results as rows with an avatar header, name, class name, a label
 * taken from the bean's label type, and an image view. The label text also decides whether the
 * image shows. Tapping the row forwards the position and bean to the registered listener.
 */
package com.velrania.teacher.module.my_student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;

import java.util.List;

public class MyStudentSearchListAdapter extends CommonAdapter<MyStudentBean> {
    private OnItemResultListener<MyStudentBean> itemClickListener;

    public MyStudentSearchListAdapter(Context context, List<MyStudentBean> datas) {
        super(context, R.layout.item_my_student_search_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MyStudentBean bean, final int position) {
        HeaderLayout hl = holder.getView(R.id.hl);
        hl.setName(bean.getStudentName());
        hl.setHeaderUrl(bean.getLogoUrl());
        holder.setText(R.id.tv_name, bean.getStudentName());
        holder.setText(R.id.tv_class, bean.getKlassName());
        TextView tvLab = holder.getView(R.id.tv_lab);
        ImageView ivGo = holder.getView(R.id.iv_go);
        String lab = bean.getLableType();
        // An empty label keeps its space as INVISIBLE, so rows stay aligned.
        if(StringUtils.isNotEmpty(lab)) {
            tvLab.setText( lab);
            tvLab.setVisibility(View.VISIBLE);
        }else {
            tvLab.setVisibility(View.INVISIBLE);
        }
        // Only a label equal to this exact literal hides the image; any other value, including
        // null or empty, shows it. Putting the literal first means a null label gives false rather
        // than a NullPointerException.
        if("未激活".equals(lab)) {
            ivGo.setVisibility(View.INVISIBLE);
        }else {
            ivGo.setVisibility(View.VISIBLE);
        }
        holder.setOnClickListener(R.id.rly, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row stays tappable even when the image is hidden, and the listener receives
                // the bean either way.
                if (itemClickListener != null)
                    itemClickListener.onItemResult(position, bean);
            }
        });
    }

    public void setOnItemClickListener(OnItemResultListener<MyStudentBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
