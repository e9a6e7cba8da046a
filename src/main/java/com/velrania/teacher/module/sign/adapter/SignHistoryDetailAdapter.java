/*
 * Binds a SignHistoryVO to a list row showing one clock-in record: the month and total counts, the
 * clock-in time and address, a two-way status label, an optional remark and an optional photo. The
 * list library calls isForViewType to ask whether this delegate handles an item. That call scans
 * the item's records and stores the match in a shared field, which convert then reads. The date
 * given to the constructor or to setDate decides the match, and a tap on the photo hands its URL
 * to the ImageClickListener.
 */
package com.velrania.teacher.module.sign.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvabex.adapter.recycleview.ItemViewDelegate;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.module.sign.entity.SignHistoryDetailVO;
import com.velrania.teacher.module.sign.entity.SignHistoryVO;

import java.util.List;

/**
 * Renders one SignHistoryVO as the detail of a single clock-in record for the chosen date.
 * convert reads clockDetail, so isForViewType must have returned true for the item first.
 */
public class SignHistoryDetailAdapter implements ItemViewDelegate<SignHistoryVO> {

    /**
     * Compared with each record's clockDate by exact String equality, so both sides must use the
     * same text format.
     */
    private String date;
    private Context context;
    /**
     * Holds whatever the latest successful isForViewType stored. It is null until then, and convert
     * dereferences it without a check.
     */
    private SignHistoryDetailVO clockDetail;

    public SignHistoryDetailAdapter(Context context, String date) {
        this.date = date;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_sign_statistical_single_detail;
    }

    // Picks the record of the selected date with rule type 0 and remembers it for binding
    @Override
    public boolean isForViewType(SignHistoryVO t, int position) {
        List<SignHistoryDetailVO> clockHistoryList = t.getClockHistoryList();
        if (clockHistoryList != null && clockHistoryList.size() > 0) {
            for (SignHistoryDetailVO clockHistory : clockHistoryList) {
                // The first record that has the chosen date and rule type 0 wins. For example,
                // records for that date with types 1, 0, 0 in that order store the second record
                // and stop there.
                if (date.equals(clockHistory.getClockDate())) {
                    if (clockHistory.getClockRuleType() == 0) {
                        this.clockDetail = clockHistory;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void convert(ViewHolder viewHolder, SignHistoryVO t, int position) {
        viewHolder.setText(R.id.tv_month_day, String.valueOf(t.getClockMonthCount()));
        viewHolder.setText(R.id.tv_sign_day, String.valueOf(t.getClockTotalCount()));
        int inStatus = clockDetail.getClockInStatus();
        TextView tvSignState = (TextView) viewHolder.getView(R.id.tv_sign_state);
        TextView tvSignLocation = (TextView) viewHolder.getView(R.id.tv_sign_location);
        TextView tvSignTime = (TextView) viewHolder.getView(R.id.tv_sign_time);
        LinearLayout llySignMark = (LinearLayout) viewHolder.getView(R.id.lly_sign_mark);
        TextView tvSignMark = (TextView) viewHolder.getView(R.id.tv_sign_mark);
        ImageView ivSignMarkImg = (ImageView) viewHolder.getView(R.id.iv_sign_mark_img);
        // sign_time_ is a format template filled with the clock-in time as its argument.
        tvSignTime.setText(String.format(context.getString(R.string.sign_time_), clockDetail.getClockInTime()));
        tvSignLocation.setText(clockDetail.getClockInAddress());
        // Only status 0 gets the first label with the 0589DD colour. Every other value, such as 1
        // or 7, gets the second label with FF8803. Text colour and outline drawable are set
        // together so that the two match.
        if (inStatus == 0) {
            tvSignState.setText("正常");
            tvSignState.setBackgroundResource(R.drawable.shape_bg_empty_line_0589dd);
            tvSignState.setTextColor(0xFF0589DD);
        } else {
            tvSignState.setText("外勤");
            tvSignState.setBackgroundResource(R.drawable.shape_bg_empty_line_ff8803);
            tvSignState.setTextColor(0XFFFF8803);
        }
        String clockInStatusDesc = clockDetail.getClockInStatusDesc();
        // A null or empty description hides the remark. GONE also removes the space the remark
        // would take.
        if (StringUtils.isNotEmpty(clockInStatusDesc)) {
            tvSignMark.setText(String.format(context.getString(R.string.sign_mark_), clockInStatusDesc));
            tvSignMark.setVisibility(View.VISIBLE);
        } else {
            tvSignMark.setVisibility(View.GONE);
        }
        // Declared final so the click listener below can capture the URL of this binding.
        final String imgUrl = clockDetail.getClockInImgUrl();
        if (StringUtils.isNotEmpty(imgUrl)) {
            // img_error is shown both while the image loads and when the load fails.
            Glide.with(context).load(imgUrl)
                    .placeholder(R.drawable.img_error)
                    .error(R.drawable.img_error)
                    .into(ivSignMarkImg);
            ivSignMarkImg.setVisibility(View.VISIBLE);
            ivSignMarkImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read at tap time, so a listener set after binding
                    // still receives taps.
                    if (listener != null) {
                        listener.onImageClick(imgUrl);
                    }
                }
            });
        } else {
            ivSignMarkImg.setVisibility(View.GONE);
            // Clearing the handler stops a view that was bound earlier with a photo from reporting
            // that old URL.
            ivSignMarkImg.setOnClickListener(null);
        }
        // The mark container is shown on every bind, even when both the remark and the photo are
        // hidden.
        llySignMark.setVisibility(View.VISIBLE);
    }

    private ImageClickListener listener;

    /**
     * Only affects later isForViewType calls. Already bound rows keep their record.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setImageClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    public interface ImageClickListener {
        void onImageClick(String url);
    }
}
