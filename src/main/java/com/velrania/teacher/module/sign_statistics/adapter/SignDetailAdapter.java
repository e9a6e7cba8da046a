/*
 * Renders the rows of a sign-in detail table in a ListView. Each row shows its tag, time, status,
 * address and device, plus a report reason for off-site sign-ins. Rows tagged "下" can also show
 * either a refresh or a cancel-refresh action, but only when showTag was set at construction.
 * Which of the two appears depends on the refreshable flag, which setRefreshable changes and then
 * redraws the list for. Taps on these actions reach the host through DetailActionListener.
 */
package com.velrania.teacher.module.sign_statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.module.sign_statistics.bean.SignDetailEntity;

import java.util.ArrayList;

/**
 * 描述：签到明细表的适配器
 */
public class SignDetailAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<SignDetailEntity> records;
    private DetailActionListener listener;
    private boolean showTag = false; // "下"一栏是否显示刷新选项
    /**
     * Defaults to true, so refresh is offered until setRefreshable(false) is called.
     */
    private boolean refreshable = true; // "下"一栏显示刷新还是取消刷新
    /**
     * @param context
     * @param records
     * @param showTag true表示在“下”一栏显示刷新选项
     */
    public SignDetailAdapter(Context context, ArrayList<SignDetailEntity> records, boolean showTag) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.records = records;
        this.showTag = showTag;
    }

    @Override
    public int getCount() {
        // Reads the list directly, so a null list passed to the constructor would fail here.
        return records.size();
    }

    @Override
    public SignDetailEntity getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DetailHolder holder;
        // The standard convertView recycling: sub-views are looked up once per inflated row and
        // cached in the tag. Because of this, every branch below must set each view's visibility
        // and listener explicitly, or the old row's state stays visible.
        if (convertView == null) {
            holder = new DetailHolder();
            convertView = inflater.inflate(R.layout.item_sign_detail1, null);
            holder.tagView = (TextView) convertView.findViewById(R.id.tv_sign_tag);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_sign_time);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_sign_statue);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_sign_address);
            holder.reasonView = (TextView) convertView.findViewById(R.id.tv_sign_reason);
            holder.refreshView = (TextView) convertView.findViewById(R.id.tv_refresh);
            holder.noRefreshView = (TextView) convertView.findViewById(R.id.tv_no_refresh);
            holder.deviceView = (TextView) convertView.findViewById(R.id.clockInDevice);
            convertView.setTag(holder);
        } else {
            holder = (DetailHolder) convertView.getTag();
        }
        final SignDetailEntity entity = records.get(position);
        holder.tagView.setText(entity.getTag());
        // 只有下面一栏才显示刷新框
        if ("下".equals(entity.getTag()) && showTag) {
            // Exactly one of the refresh and cancel views is shown. The hidden one's listener is
            // cleared so a recycled row cannot fire the wrong callback.
            if (refreshable) {
                holder.refreshView.setVisibility(View.VISIBLE);
                holder.noRefreshView.setVisibility(View.GONE);
                holder.refreshView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap with no listener set is ignored.
                        if (listener != null) listener.onRefresh();
                    }
                });
                holder.noRefreshView.setOnClickListener(null);
            } else {
                holder.refreshView.setVisibility(View.GONE);
                holder.noRefreshView.setVisibility(View.VISIBLE);
                holder.refreshView.setOnClickListener(null);
                holder.noRefreshView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onCancelRefresh();
                    }
                });
            }
        } else {
            // Every other row, and every row when showTag is false, hides both actions.
            holder.noRefreshView.setVisibility(View.GONE);
            holder.refreshView.setVisibility(View.GONE);
            holder.noRefreshView.setOnClickListener(null);
            holder.refreshView.setOnClickListener(null);
        }
        // 设置签到时间
        if (StringUtils.isEmpty(entity.getTime())) {
            holder.timeView.setText("");
        } else {
            holder.timeView.setText("签到时间：" + entity.getTime());
        }
        // The device line is made visible first because status 9 hides it. Without this reset, a
        // recycled row that once showed a missing sign-in would keep the device line hidden.
        holder.deviceView.setVisibility(View.VISIBLE);
        // 设置签到结果
        switch (entity.getStatue()) {
            case 0: // 正常
                holder.statusView.setText("正常");
                holder.reasonView.setVisibility(View.GONE);
                break;
            case 1: // 外勤
                holder.statusView.setText("外勤");
                // An off-site sign-in shows the reason line only when a reason is present.
                if (StringUtils.isEmpty(entity.getReason())) {
                    holder.reasonView.setVisibility(View.GONE);
                } else {
                    holder.reasonView.setVisibility(View.VISIBLE);
                    holder.reasonView.setText("报告原因：" + entity.getReason());
                }
                break;
            case 9: // 缺卡
                holder.statusView.setText("缺卡");
                holder.reasonView.setVisibility(View.GONE);
                holder.deviceView.setVisibility(View.GONE);
                break;
        }
        holder.addressView.setText(entity.getAddress());
        // The device text is set for every status, including 9, where the line is hidden.
        holder.deviceView.setText("签到设备:" + entity.getClockInDevice());
        return convertView;
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setActionListener(DetailActionListener listener) {
        this.listener = listener;
    }

    /**
     * 设置"下"框是否显示刷新选项
     *
     * @param refreshable
     */
    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
        notifyDataSetChanged();
    }

    static class DetailHolder {
        TextView tagView, timeView, statusView, addressView, reasonView, refreshView, deviceView, noRefreshView;
    }

    public interface DetailActionListener {
        /**
         * 点击刷新回调
         */
        public void onRefresh();

        /**
         * 取消刷新回调
         */
        public void onCancelRefresh();
    }
}
