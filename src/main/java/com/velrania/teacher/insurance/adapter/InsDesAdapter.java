/*
 * Binds each InsDesVO to an item_ins_detail_des row, showing its name and amount with alternating
 * row backgrounds.
 */
package com.velrania.teacher.insurance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.dorvabex.weight.BaseListAdapter;
import com.dorvabex.listview.adapter.ListViewHolder;
import com.velrania.teacher.R;
import com.velrania.teacher.module.insurance.entity.InsDesVO;

import java.util.List;

public class InsDesAdapter extends BaseListAdapter<InsDesVO> {

    public InsDesAdapter(Context context, List<InsDesVO> data) {
        super(context, R.layout.item_ins_detail_des, data);
    }

    @Override
    public void convert(ListViewHolder viewHolder, InsDesVO item, int position) {
        RelativeLayout rly = (RelativeLayout) viewHolder.getView(R.id.rly);
        // Even positions get the tinted color and odd ones white; both branches set a color so a
        // reused row never keeps the previous row's background.
        if (position % 2 == 0) {
            rly.setBackgroundColor(Color.parseColor("#FDFEF3"));
        } else {
            rly.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        viewHolder.setText(R.id.tv_name, item.getName());
        viewHolder.setText(R.id.tv_amount, item.getAmount());
    }
}
