/*
 * Renders OperationRecord entries as list rows, each showing the operation type name, creation
 * time, remark and creator in four text fields. The record list is fixed at construction. getView
 * inflates the row layout only when no view is offered for reuse and keeps the four TextViews in a
 * holder stored in the view's tag. Later binds only set the texts.
 */
package com.velrania.teacher.module.reg_review.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrania.teacher.R;
import com.velrania.teacher.module.reg_review.entity.OperationRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作记录
 *
 */
public class OperationRecordAdapter extends BaseAdapter {

    private Context context;
    private List<OperationRecord> records;

    /**
     * Null becomes an empty list, so the adapter shows no rows instead of failing in getCount. A
     * non-null list is kept by reference, so changes the caller makes to it are seen by later
     * getCount and getView calls.
     */
    public OperationRecordAdapter(Context context, List<OperationRecord> records){
        if(records != null){
            this.records = records;
        }else{
            this.records = new ArrayList<>();
        }

        this.context = context;
    }


    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public OperationRecord getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OperationViewHolder viewHolder;//ViewHolder优化

        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_operation_record, null);
            viewHolder = new OperationViewHolder();

            viewHolder.typeView = (TextView)convertView.findViewById(R.id.tv_operation_type);
            viewHolder.timeView = (TextView)convertView.findViewById(R.id.tv_operation_time);
            viewHolder.remarkView = (TextView)convertView.findViewById(R.id.tv_operation_remark);
            viewHolder.creatorView = (TextView)convertView.findViewById(R.id.tv_operation_creator);

            convertView.setTag(viewHolder);
        }else{
            // The holder stored on first inflate is read back here, so a reused row skips the four
            // findViewById lookups.
            viewHolder = (OperationViewHolder) convertView.getTag();
        }

        OperationRecord record = getItem(position);
        // The type label is the name of the record's Id8NameVO operation type, not a plain string
        // field of the record.
        viewHolder.typeView.setText(record.getOperationType().getName());
        viewHolder.timeView.setText(record.getCreateTime());
        viewHolder.remarkView.setText(record.getRemark());
        viewHolder.creatorView.setText(record.getCreator());

        return convertView;
    }

    private static class OperationViewHolder{
        TextView typeView;
        TextView timeView;
        TextView remarkView;
        TextView creatorView;
    }
}
