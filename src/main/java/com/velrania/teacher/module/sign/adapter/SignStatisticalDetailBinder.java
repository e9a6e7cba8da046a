/*
 * Acts as one item delegate of a multi-type RecyclerView adapter, drawing the sign history card
 * for a chosen clock date when that date has a record with rule type 1. isForViewType searches the
 * item's history for that record and keeps it in currentDetail; convert then reads currentDetail
 * to fill the valid duration, the sign-in block and the sign-out block. convert therefore depends
 * on isForViewType having just matched the same item. Tapping a sign image passes its URL to
 * ImgUrlClickListener, and setClockDate changes the date that later matches look for.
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

public class SignStatisticalDetailBinder implements ItemViewDelegate<SignHistoryVO> {

    private Context context;
    /**
     * Compared with each record's clock date; it is dereferenced in isForViewType, so it must not
     * be null.
     */
    private String clockDate;
    /**
     * Shared between isForViewType and convert; it is set on a match and keeps its last value
     * after a failed match.
     */
    private SignHistoryDetailVO currentDetail;
    private ImgUrlClickListener listener;

    public SignStatisticalDetailBinder(Context context, String clockDate) {
        this.context = context;
        this.clockDate = clockDate;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_sign_statistical_detail;
    }

    @Override
    public boolean isForViewType(SignHistoryVO data, int position) {
        List<SignHistoryDetailVO> clockHistoryList = data.getClockHistoryList();
        // The first record whose date equals clockDate and whose rule type is 1 wins. A record
        // with the right date but another type does not match here, and a null or empty history
        // never matches.
        if (clockHistoryList != null && clockHistoryList.size() > 0) {
            for (SignHistoryDetailVO vo : clockHistoryList) {
                if (clockDate.equals(vo.getClockDate()) && vo.getClockRuleType() == 1) {
                    currentDetail = vo;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, SignHistoryVO data, int position) {
        // 本月签到天数与累计签到天数
        holder.setText(R.id.tv_month_day, String.valueOf(data.getClockMonthCount()));
        holder.setText(R.id.tv_sign_day, String.valueOf(data.getClockTotalCount()));
        // With no record matched yet, only the two counts are filled.
        if (currentDetail == null) {
            return;
        }
        // 有效时长
        int clockCostHours = currentDetail.getClockCostHours();
        int clockCostMinutes = currentDetail.getClockCostMinutes();
        // Zero hours and zero minutes use a dedicated string; otherwise, for example, 3 hours and
        // 20 minutes fill the two slots of internship_duration_ with 3 and 20.
        if (clockCostHours == 0 && clockCostMinutes == 0) {
            holder.setText(R.id.tv_duration, context.getString(R.string.internship_duration_0));
        } else {
            holder.setText(R.id.tv_duration, String.format(context.getString(R.string.internship_duration_), clockCostHours, clockCostMinutes));
        }

        // 签到信息
        holder.setText(R.id.tv_sign_up_time, String.format(context.getString(R.string.sign_time_), currentDetail.getClockInTime()));
        // 签到状态：正常则文字为蓝色，否则为橘色
        int clockInStatus = currentDetail.getClockInStatus();
        final TextView tvSignUpState = (TextView) holder.getView(R.id.tv_sign_up_state);
        TextView tvSignUpLocation = (TextView) holder.getView(R.id.tv_sign_up_location);
        LinearLayout llySignUpMark = (LinearLayout) holder.getView(R.id.lly_sign_up_mark);
        TextView tvSignUpMark = (TextView) holder.getView(R.id.tv_sign_up_mark);
        final ImageView ivSignUpMarkImg = (ImageView) holder.getView(R.id.iv_sign_up_mark_img);
        // Status 0 gets the blue label; every other value, not only 1, gets the orange label.
        if (clockInStatus == 0) {
            tvSignUpState.setText("正常");
            tvSignUpState.setBackgroundResource(R.drawable.shape_bg_empty_line_0589dd);
            tvSignUpState.setTextColor(0xff0589dd);
        } else {
            tvSignUpState.setText("外勤");
            tvSignUpState.setBackgroundResource(R.drawable.shape_bg_empty_line_ff8803);
            tvSignUpState.setTextColor(0xffff8803);
        }
        String clockInStatusDesc = currentDetail.getClockInStatusDesc();
        // The remark line is hidden when the description is empty. The image is shown and
        // clickable only when a URL exists, and its listener is cleared otherwise so a reused view
        // does not open another record's URL.
        if (StringUtils.isNotEmpty(clockInStatusDesc)) {
            tvSignUpMark.setText(String.format(context.getString(R.string.sign_mark_), clockInStatusDesc));
            tvSignUpMark.setVisibility(View.VISIBLE);
        } else {
            tvSignUpMark.setVisibility(View.GONE);
        }
        final String imgUrl = currentDetail.getClockInImgUrl();
        if (StringUtils.isNotEmpty(imgUrl)) {
            Glide.with(context).load(imgUrl).placeholder(R.drawable.img_error).error(R.drawable.img_error).into(ivSignUpMarkImg);
            ivSignUpMarkImg.setVisibility(View.VISIBLE);
            ivSignUpMarkImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImgUrlClick(imgUrl);
                    }
                }
            });
        } else {
            ivSignUpMarkImg.setVisibility(View.GONE);
            ivSignUpMarkImg.setOnClickListener(null);
        }
        // The sign-in mark container is always made visible, while its text and image each decide
        // their own visibility above.
        llySignUpMark.setVisibility(View.VISIBLE);
        tvSignUpLocation.setText(currentDetail.getClockInAddress());

        // 签退
        TextView tvSignDownTime = (TextView) holder.getView(R.id.tv_sign_down_time);
        TextView tvSignDownState = (TextView) holder.getView(R.id.tv_sign_down_state);
        LinearLayout llySignDownDetail = (LinearLayout) holder.getView(R.id.lly_sign_down_detail);
        // 状态为2时显示“未签到”并隐藏状态和详情，否则显示签退信息
        if (currentDetail.getClockStatus() == 2) {
            tvSignDownTime.setText("未签到");
            // INVISIBLE rather than GONE keeps the space of the state label and detail block, so
            // the layout does not shift between signed-out and not-signed-out days.
            tvSignDownState.setVisibility(View.INVISIBLE);
            llySignDownDetail.setVisibility(View.INVISIBLE);
        } else {
            tvSignDownTime.setText(String.format(context.getString(R.string.sign_time_), currentDetail.getClockOutTime()));
            // 签退状态：正常则文字为蓝色，否则为橘色
            int clockOutStatus = currentDetail.getClockOutStatus();
            TextView tvSignDownLocation = (TextView) holder.getView(R.id.tv_sign_down_location);
            LinearLayout llySignDownMark = (LinearLayout) holder.getView(R.id.lly_sign_down_mark);
            TextView tvSignDownMark = (TextView) holder.getView(R.id.tv_sign_down_mark);
            final ImageView ivSignDownMarkImg = (ImageView) holder.getView(R.id.iv_sign_down_mark_img);
            // Uses the same colour rule as sign-in: 0 is blue, and any other value is orange.
            if (clockOutStatus == 0) {
                tvSignDownState.setText("正常");
                tvSignDownState.setBackgroundResource(R.drawable.shape_bg_empty_line_0589dd);
                tvSignDownState.setTextColor(0xff0589dd);
            } else {
                tvSignDownState.setText("外勤");
                tvSignDownState.setBackgroundResource(R.drawable.shape_bg_empty_line_ff8803);
                tvSignDownState.setTextColor(0xffff8803);
            }
            String clockOutStatusDesc = currentDetail.getClockOutStatusDesc();
            if (StringUtils.isNotEmpty(clockOutStatusDesc)) {
                tvSignDownMark.setText(String.format(context.getString(R.string.sign_mark_), clockOutStatusDesc));
                tvSignDownMark.setVisibility(View.VISIBLE);
            } else {
                tvSignDownMark.setVisibility(View.GONE);
            }
            final String clockOutImgUrl = currentDetail.getClockOutImgUrl();
            // As for sign-in, the image and its click handler exist only when a URL is present.
            if (StringUtils.isNotEmpty(clockOutImgUrl)) {
                Glide.with(context).load(clockOutImgUrl).placeholder(R.drawable.img_error).error(R.drawable.img_error).into(ivSignDownMarkImg);
                ivSignDownMarkImg.setVisibility(View.VISIBLE);
                ivSignDownMarkImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onImgUrlClick(clockOutImgUrl);
                        }
                    }
                });
            } else {
                ivSignDownMarkImg.setVisibility(View.GONE);
                ivSignDownMarkImg.setOnClickListener(null);
            }
            llySignDownMark.setVisibility(View.VISIBLE);
            tvSignDownLocation.setText(currentDetail.getClockOutAddress());
            // Both views are set back to visible because an earlier bind with clock status 2 may
            // have hidden them in this reused view.
            tvSignDownState.setVisibility(View.VISIBLE);
            llySignDownDetail.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(ImgUrlClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only affects later isForViewType calls; currentDetail is not cleared here, so rows are
     * matched again only when the adapter rebinds them.
     */
    public void setClockDate(String clockDate) {
        this.clockDate = clockDate;
    }

    public interface ImgUrlClickListener {
        void onImgUrlClick(String imgUrl);
    }
}
