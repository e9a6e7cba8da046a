/*
 * Binds each AnnouncementVO into an item_announcement_list row: convert sets title, content,
 * author line, edit time and an unread tip, and wires a tap on the row to the listener given by
 * setItemClickListener.
 */
package com.velrania.teacher.module.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.weight.flycotablayout.widget.MsgView;
import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.msg.entity.AnnouncementVO;

import java.util.List;

public class AnnouncementListAdapter extends CommonAdapter<AnnouncementVO> {
    private OnItemClickListener<AnnouncementVO> itemClickListener;

    public AnnouncementListAdapter(Context context, List<AnnouncementVO> datas) {
        super(context, R.layout.item_announcement_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final AnnouncementVO announcementVO, final int position) {
        holder.setText(R.id.tv_title, announcementVO.getTitle());
        holder.setText(R.id.tv_content, announcementVO.getContent());
        // A missing creator still formats the author template, with an empty name, so a reused row
        // never keeps the previous item's author.
        Id8NameVO creator = announcementVO.getCreator();
        TextView tvAuthor = (TextView) holder.getView(R.id.tv_author);
        if (creator != null) {
            tvAuthor.setText(String.format(mContext.getString(R.string.author_), creator.getName()));
        } else {
            tvAuthor.setText(String.format(mContext.getString(R.string.author_), ""));
        }
        holder.setText(R.id.tv_time, announcementVO.getEditTime());
        MsgView rtvMsgTip = (MsgView) holder.getView(R.id.rtv_msg_tip);
        // Both branches set the tip's visibility because rows are reused; read items hide it but
        // keep its space, unread ones get UnreadMsgUtils.show with 0 and are made visible.
        if (announcementVO.isReadNews()) {
            rtvMsgTip.setVisibility(View.INVISIBLE);
        } else {
            com.dorvabex.weight.flycotablayout.utils.UnreadMsgUtils.show(rtvMsgTip, 0);
            rtvMsgTip.setVisibility(View.VISIBLE);
        }
        holder.setOnClickListener(R.id.rly, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still gets clicks;
                // position is the one captured when this row was bound.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, announcementVO);
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener<AnnouncementVO> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
