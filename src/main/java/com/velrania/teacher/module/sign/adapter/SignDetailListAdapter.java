/*
 * Renders sign detail rows in a BaseAdapter list, reusing inflated rows through a DetailViewHolder
 * stored in each row's tag. Each row shows a tag, the time from its first space onward, a status
 * label chosen from a numeric code, the address and an optional reason. When the adapter was built
 * with showActions, rows tagged "下" get one of two action buttons, chosen by refreshEnabled, and
 * their taps go out through DetailActionListener. Calling setRefreshEnabled swaps that button on
 * all such rows by redrawing the list.
 */
package com.velrania.teacher.module.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.module.sign.entity.SignDetailAdapterVO;

import java.util.ArrayList;

public class SignDetailListAdapter extends BaseAdapter {

    /**
     * The list passed to the constructor is kept as it is; getCount and getItem read it directly,
     * so it must not be null.
     */
    private ArrayList<SignDetailAdapterVO> detailList;
    private LayoutInflater inflater;
    private DetailActionListener detailListener;
    /**
     * Fixed at construction; when it is false, no row shows either action button.
     */
    private boolean showActions = false;
    /**
     * Starts true, so action rows show the refresh button until setRefreshEnabled(false) is
     * called.
     */
    private boolean refreshEnabled = true;

    public SignDetailListAdapter(Context context, ArrayList<SignDetailAdapterVO> detailList, boolean showActions) {
        inflater = LayoutInflater.from(context);
        this.detailList = detailList;
        this.showActions = showActions;
    }

    public void setDetailListener(DetailActionListener detailListener) {
        this.detailListener = detailListener;
    }

    @Override
    public int getCount() {
        return detailList.size();
    }

    @Override
    public SignDetailAdapterVO getItem(int position) {
        return detailList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DetailViewHolder holder = null;
        // The holder is cached in the view's tag so that recycled rows skip the findViewById
        // lookups and only rebind data below.
        if (convertView == null) {
            holder = new DetailViewHolder();
            convertView = inflater.inflate(R.layout.item_sign_detail, null);
            holder.tvSignTag = (TextView) convertView.findViewById(R.id.tv_sign_tag);
            holder.tvSignTime = (TextView) convertView.findViewById(R.id.tv_sign_time);
            holder.tvSignStatue = (TextView) convertView.findViewById(R.id.tv_sign_statue);
            holder.tvSignAddress = (TextView) convertView.findViewById(R.id.tv_sign_address);
            holder.tvSignReason = (TextView) convertView.findViewById(R.id.tv_sign_reason);
            holder.tvRefresh = (TextView) convertView.findViewById(R.id.tv_refresh);
            holder.tvNoRefresh = (TextView) convertView.findViewById(R.id.tv_no_refresh);
            convertView.setTag(holder);
        } else {
            holder = (DetailViewHolder) convertView.getTag();
        }

        final SignDetailAdapterVO vo = getItem(position);
        holder.tvSignTag.setText(vo.getTag());

        // Every branch sets the visibility and click listener of both buttons, because a recycled
        // row may still carry the state of whichever row used it before.
        if ("下".equals(vo.getTag()) && showActions) {
            // 签退刷新按钮
            if (refreshEnabled) {
                holder.tvRefresh.setVisibility(View.VISIBLE);
                holder.tvNoRefresh.setVisibility(View.GONE);
                holder.tvRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (detailListener != null) {
                            detailListener.onRefresh();
                        }
                    }
                });
                holder.tvNoRefresh.setOnClickListener(null);
            } else {
                holder.tvRefresh.setVisibility(View.GONE);
                holder.tvNoRefresh.setVisibility(View.VISIBLE);
                holder.tvRefresh.setOnClickListener(null);
                holder.tvNoRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (detailListener != null) {
                            detailListener.onNoRefreshClick();
                        }
                    }
                });
            }
        } else {
            holder.tvNoRefresh.setVisibility(View.GONE);
            holder.tvRefresh.setVisibility(View.GONE);
            holder.tvNoRefresh.setOnClickListener(null);
            holder.tvRefresh.setOnClickListener(null);
        }

        // For a non-empty time, the text from the first space onward is kept, space included, so a
        // value made of a day part, a space and a clock time shows only the space and the clock
        // time.
        if (StringUtils.isEmpty(vo.getTime())) {
            holder.tvSignTime.setText("");
        } else {
            holder.tvSignTime.setText("签到时间：" + vo.getTime().substring(vo.getTime().indexOf(" ")));
        }
        // Codes 0 and 9 hide the reason line; code 1 shows it only when a reason is present.
        switch (vo.getStatue()) {
            case 0:
                holder.tvSignStatue.setText("正常");
                holder.tvSignReason.setVisibility(View.GONE);
                break;
            case 1:
                holder.tvSignStatue.setText("外勤");
                if (StringUtils.isEmpty(vo.getReason())) {
                    holder.tvSignReason.setVisibility(View.GONE);
                } else {
                    holder.tvSignReason.setVisibility(View.VISIBLE);
                    holder.tvSignReason.setText("报告原因：" + vo.getReason());
                }
                break;
            case 9:
                holder.tvSignStatue.setText("缺卡");
                holder.tvSignReason.setVisibility(View.GONE);
                break;
        }

        holder.tvSignAddress.setText(vo.getAddress());

        return convertView;
    }

    /**
     * Redraws the list so the button choice on "下" rows follows the new flag.
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
        notifyDataSetChanged();
    }

    static class DetailViewHolder {
        TextView tvSignTag;
        TextView tvSignTime;
        TextView tvSignStatue;
        TextView tvSignAddress;
        TextView tvSignReason;
        TextView tvRefresh;
        TextView tvNoRefresh;
    }

    /**
     * Callbacks for the two action buttons; each is invoked only if a listener was set through
     * setDetailListener.
     */
    public interface DetailActionListener {
        void onRefresh();

        void onNoRefreshClick();
    }
}
