/*
 * Binds PracticeMsgVO messages to list rows through CommonAdapter, filling title, content and edit
 * time. It hides the divider on the last row and shows a "more" view only for remind types that
 * UmPushPracticeTypeEnum recognises. Row taps go to the listener set by setOnItemClickListener, if
 * one is set.
 */
package com.velrania.teacher.module.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.base.listener.OnItemClickListener;
import com.velrania.teacher.R;
import com.velrania.teacher.common.enums.UmPushPracticeTypeEnum;
import com.velrania.teacher.module.msg.entity.PracticeMsgVO;

import java.util.List;

public class PracticeMsgListAdapter extends CommonAdapter<PracticeMsgVO> {

    private OnItemClickListener<PracticeMsgVO> itemClickListener;

    public PracticeMsgListAdapter(Context context, List<PracticeMsgVO> datas) {
        super(context, R.layout.item_practice_msg_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PracticeMsgVO item, int position) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getEditTime());
        View lineView = holder.getView(R.id.v_line);
        // mDatas is CommonAdapter's data list, so the last row is found from the current data
        // size. With 4 messages, position 3 loses its divider.
        if (position == mDatas.size() - 1) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        TextView tvMoreView = holder.getView(R.id.tv_more);
        // The tv_more view shows only when getEnumByKey finds a constant for this remind type. A
        // type it does not know returns null and the view is hidden.
        if(UmPushPracticeTypeEnum.getEnumByKey(item.getRemindType())!=null){
            tvMoreView.setVisibility(View.VISIBLE);
        }else{
            tvMoreView.setVisibility(View.GONE);
        }
        // The listener is set again on each bind and does nothing until setOnItemClickListener has
        // given it a listener.
        holder.setOnClickListener(R.id.rly, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<PracticeMsgVO> listener) {
        this.itemClickListener = listener;
    }
}
