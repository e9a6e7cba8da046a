/*
 * Item delegate for the history card shown when the item has no record for the chosen clock date;
 * it fills only the month and total sign day counts. It matches on the date alone, whatever the
 * rule type.
 */
package com.velrania.teacher.module.sign.adapter;

import com.dorvabex.adapter.recycleview.ItemViewDelegate;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.velrania.teacher.R;
import com.velrania.teacher.module.sign.entity.SignHistoryDetailVO;
import com.velrania.teacher.module.sign.entity.SignHistoryVO;

import java.util.List;

public class SignStatisticalEmptyBinder implements ItemViewDelegate<SignHistoryVO> {

    private String clockDate;

    public SignStatisticalEmptyBinder(String clockDate) {
        this.clockDate = clockDate;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_sign_statistical_detail_empty;
    }

    @Override
    public boolean isForViewType(SignHistoryVO data, int position) {
        // Any record with the chosen date rules this delegate out, and a null or empty history
        // always selects it. With the same clockDate, a record carrying that date but a rule type
        // other than 1 matches neither this delegate nor SignStatisticalDetailBinder.
        List<SignHistoryDetailVO> clockHistoryList = data.getClockHistoryList();
        if (clockHistoryList != null && clockHistoryList.size() > 0) {
            for (SignHistoryDetailVO vo : clockHistoryList) {
                if (clockDate.equals(vo.getClockDate())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void convert(ViewHolder holder, SignHistoryVO data, int position) {
        holder.setText(R.id.tv_month_day, String.valueOf(data.getClockMonthCount()));
        holder.setText(R.id.tv_sign_day, String.valueOf(data.getClockTotalCount()));
    }

    /**
     * Takes effect on the next isForViewType call, so rows switch layout only when the adapter
     * rebinds them.
     */
    public void setClockDate(String clockDate) {
        this.clockDate = clockDate;
    }
}
