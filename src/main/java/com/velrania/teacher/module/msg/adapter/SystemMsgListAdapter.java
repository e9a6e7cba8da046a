/*
 * Binds SystemMsgVO notices to list rows through CommonAdapter: time and title always, plus a
 * cover picture and a summary that are shown only when they have content. Row taps go to the
 * listener set by setOnItemClickListener, if one is set.
 */
package com.velrania.teacher.module.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.module.msg.entity.SystemMsgVO;

import java.util.List;

public class SystemMsgListAdapter extends CommonAdapter<SystemMsgVO> {

    private OnItemClickListener<SystemMsgVO> itemClickListener;

    public SystemMsgListAdapter(Context context, List<SystemMsgVO> datas) {
        super(context, R.layout.item_system_msg_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SystemMsgVO item, int position) {
        holder.setText(R.id.tv_time, item.getEditTime());
        ImageView ivPic = holder.getView(R.id.iv_pic);
        String coverImgUrl = item.getCoverImgUrl();
        // When a cover URL is present, Glide loads it into the image view, using the same default
        // drawable while it loads and if loading fails. An empty URL hides the image view entirely
        // so no space is left for it.
        if (StringUtils.isNotEmpty(coverImgUrl)) {
            Glide.with(mContext).load(coverImgUrl).placeholder(R.drawable.ic_default_pic_msg).error(R.drawable.ic_default_pic_msg).into(ivPic);
            ivPic.setVisibility(View.VISIBLE);
        } else {
            ivPic.setVisibility(View.GONE);
        }
        TextView tvDesView = holder.getView(R.id.tv_des);
        String describe = item.getSummary();
        // An empty summary hides the description view. A recycled row therefore never keeps text
        // from an earlier notice, because every bind either sets the text or hides the view.
        if (StringUtils.isNotEmpty(describe)) {
            tvDesView.setText(describe);
            tvDesView.setVisibility(View.VISIBLE);
        } else {
            tvDesView.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_title, item.getTitle());
        // Taps on the lly layout report the position and item captured at bind time, and only when
        // a listener has been set.
        holder.setOnClickListener(R.id.lly, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<SystemMsgVO> listener) {
        this.itemClickListener = listener;
    }
}
