/*
 * Row adapter for the replies to one problem. Each row shows the reply text, a label that tells
 * the first reply apart from follow-up replies, an optional image grid that opens a full-screen
 * photo viewer, the reply time, and a dashed separator between rows.
 */
package com.velrania.teacher.module.help_center.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.PhotoViewActivity;
import com.dorvabex.weight.BaseListAdapter;
import com.dorvabex.weight.GridViewInScroll;
import com.dorvabex.listview.adapter.ListViewHolder;
import com.velrania.teacher.R;
import com.velrania.teacher.module.help_center.entity.ProblemReplyVO;
import com.velrania.teacher.module.home.adapter.ImageGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProblemReplyAdapter extends BaseListAdapter<ProblemReplyVO> {

    public ProblemReplyAdapter(Context context, List<ProblemReplyVO> datas) {
        super(context, R.layout.item_spit_history_reply, datas);
    }

    @Override
    public void convert(ListViewHolder holder, final ProblemReplyVO item, int position) {
        TextView tv_reply_lab = holder.getView(R.id.tv_reply_lab);
        TextView tv_reply_content = holder.getView(R.id.tv_reply_content);
        tv_reply_content.setText(item.getContent());
        // Position 0 uses the first-reply label, and every later position uses the follow-up
        // label.
        if (position == 0) {
            tv_reply_lab.setText(mContext.getString(R.string.reply_content));
        } else {
            tv_reply_lab.setText(mContext.getString(R.string.reply_content_add));
        }
        final GridViewInScroll reply_gvs = (GridViewInScroll) holder.getView(R.id.gvis_reply_img);
        final List<String> replyImages = item.getImages();
        // A fresh grid adapter is made on each bind. It starts with an empty list and is then
        // filled with setImageUrls.
        if (replyImages != null && replyImages.size() > 0) {
            reply_gvs.setVisibility(View.VISIBLE);
            ImageGridAdapter adapter = new ImageGridAdapter(mContext,
                    reply_gvs, new ArrayList<>());
            reply_gvs.setAdapter(adapter);
            adapter.setImageUrls(replyImages);
            reply_gvs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // All of the reply's image URLs are wrapped as PhotoInfo objects, so the
                    // viewer opens on image i with the others available. For example, tapping the
                    // second of three images sends IMG_POS 1 with 3 photos.
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    PhotoList imgs = new PhotoList();
                    ArrayList<PhotoInfo> infos = new ArrayList<>();
                    for (String url : replyImages) {
                        PhotoInfo info = new PhotoInfo();
                        info.setUrl(url);
                        infos.add(info);
                    }
                    imgs.setPhotoInfos(infos);
                    intent.putExtra("IMG_DATA", imgs);
                    intent.putExtra("IMG_POS", i);
                    mContext.startActivity(intent);
                }
            });
        } else {
            reply_gvs.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_reply_time, item.getReplyTime());
        final LinearLayout dashLine = (LinearLayout) holder.getView(R.id.dashLine);
        // setLayerType exists only from API 11 (HONEYCOMB), hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            dashLine.setLayerType(View.LAYER_TYPE_SOFTWARE,null);//关闭硬件加速
        }
        // The separator is hidden after the last reply only.
        if (position == getCount() - 1) {
            dashLine.setVisibility(View.GONE);
        } else {
            dashLine.setVisibility(View.VISIBLE);
        }
    }
}
