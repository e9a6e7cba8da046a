/*
 * Renders a user's feedback history. Each item shows the author header, time, text and optional
 * problem images, plus a nested list of replies drawn by ProblemReplyAdapter. It ends with a pair
 * of resolved and not-solved buttons. The nullable isUseful flag picks the button look. When it is
 * null, both buttons are active and report to OnSpitActionListener. Once it is set, the chosen
 * button is greyed out and both buttons stop taking taps. The adapter never changes that flag
 * itself.
 */
package com.velrania.teacher.module.help_center.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.PhotoViewActivity;
import com.dorvabex.weight.GridViewInScroll;
import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.ListInScrollForLinear;
import com.velrania.teacher.R;
import com.velrania.teacher.module.help_center.entity.ProblemReplyVO;
import com.velrania.teacher.module.help_center.entity.SpitHistoryVO;
import com.velrania.teacher.module.home.adapter.ImageGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpitHistoryAdapter extends CommonAdapter<SpitHistoryVO> {
    private OnSpitActionListener listener;

    public SpitHistoryAdapter(Context context, List<SpitHistoryVO> datas) {
        super(context, R.layout.item_spit_history, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final SpitHistoryVO item, final int position) {
        HeaderLayout header = holder.getView(R.id.hl);
        header.setName(item.getPersonName());
        header.setHeaderUrl(item.getHeadUrl());
        holder.setText(R.id.tv_create_time, item.getCreateTime());
        holder.setText(R.id.tv_content, item.getContent());
        // The grid is hidden when the problem has no images, because a recycled row could
        // otherwise still show another item's images.
        final GridViewInScroll problem_gvs = (GridViewInScroll) holder.getView(R.id.gvis_problem_img);
        final List<String> problemImages = item.getProblemImages();
        if (problemImages != null && problemImages.size() > 0) {
            problem_gvs.setVisibility(View.VISIBLE);
            ImageGridAdapter adapter = new ImageGridAdapter(mContext,
                    problem_gvs, new ArrayList<>());
            problem_gvs.setAdapter(adapter);
            adapter.setImageUrls(problemImages);
            problem_gvs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Opens the photo viewer on the tapped index with every problem image of this
                    // item, built the same way as in the reply rows.
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    PhotoList imgs = new PhotoList();
                    ArrayList<PhotoInfo> infos = new ArrayList<>();
                    for (String url : problemImages) {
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
            problem_gvs.setVisibility(View.GONE);
        }
        List<ProblemReplyVO> list = item.getReplys();
        ListInScrollForLinear lisfl = (ListInScrollForLinear) holder.getView(R.id.lisfl_reply);
        // The nested reply list gets a new ProblemReplyAdapter on each bind and is hidden when the
        // item has no replies.
        if (list != null && list.size() > 0) {
            ProblemReplyAdapter adapter = new ProblemReplyAdapter(mContext,
                    list);
            lisfl.setAdapter(adapter);
            lisfl.setVisibility(View.VISIBLE);
        } else {
            lisfl.setVisibility(View.GONE);
        }
        // This is a three-way state: null means the user has not answered yet, true means
        // resolved, and false means not solved.
        Boolean isResolved = item.isUseful();
        TextView tv_resolved = holder.getView(R.id.tv_resolved);
        TextView tv_not_solved = holder.getView(R.id.tv_not_solved);
        // While unanswered, both buttons use the normal style and forward the item to the
        // listener. The listener is expected to update isUseful and refresh the list.
        if (isResolved == null) {
            tv_resolved.setBackgroundResource(R.drawable.shape_bg_white_line_999999);
            tv_resolved.setTextColor(Color.parseColor("#666666"));
            tv_not_solved.setBackgroundResource(R.drawable.shape_bg_white_line_999999);
            tv_not_solved.setTextColor(Color.parseColor("#666666"));
            tv_resolved.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onResolved(item);
                    }
                }
            });
            tv_not_solved.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onNotSolved(item);
                    }
                }
            });
        } else {
            // This line is reached only when isResolved is non-null, so unboxing it cannot throw.
            if (isResolved) {
                tv_resolved.setBackgroundResource(R.drawable.shape_bg_f5f5f5_line_999999);
                tv_resolved.setTextColor(Color.parseColor("#B8B8B8"));
                tv_not_solved.setBackgroundResource(R.drawable.shape_bg_white_line_999999);
                tv_not_solved.setTextColor(Color.parseColor("#666666"));
            } else {
                tv_resolved.setBackgroundResource(R.drawable.shape_bg_white_line_999999);
                tv_resolved.setTextColor(Color.parseColor("#666666"));
                tv_not_solved.setBackgroundResource(R.drawable.shape_bg_f5f5f5_line_999999);
                tv_not_solved.setTextColor(Color.parseColor("#B8B8B8"));
            }
            // Clearing the listeners stops a recycled row from keeping the click handlers of an
            // earlier, unanswered item.
            tv_resolved.setOnClickListener(null);
            tv_not_solved.setOnClickListener(null);
        }
    }

    public void setOnSpitActionListener(OnSpitActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped history item for either answer.
     */
    public interface OnSpitActionListener {
        void onResolved(SpitHistoryVO vo);

        void onNotSolved(SpitHistoryVO vo);
    }

}
