/*
 * Supplies rows for a list of class choices. Each row shows the specialty and class names joined
 * with no separator. The row at selectedPosition gets the highlight colors and the others get the
 * default ones.
 */
package com.velrania.teacher.module.blog_marking.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.teacher.R;
import com.velrania.teacher.module.blog_marking.entity.BlogScreeningVO;

import java.util.ArrayList;

public class ClassInfoAdapter extends BaseAdapter {
    private ArrayList<BlogScreeningVO.ClassInfo> classInfos;
    private Context context;
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition changes it; a value
     * outside the list highlights nothing.
     */
    private int selectedPosition;

    public ClassInfoAdapter(Context context, ArrayList<BlogScreeningVO.ClassInfo> classInfos){
        // A null list becomes an empty one, so getCount and getItem never dereference null. A
        // non-null list is kept by reference, not copied.
        if(classInfos != null){
            this.classInfos = classInfos;
        }else{
            this.classInfos = new ArrayList<>();
        }
        this.context = context;
    }

    // 设置选中的位置
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        // Redrawing every row moves the highlight from the old row to the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return classInfos.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ClassInfoHolder holder;
        View view = convertView;
        // New rows are inflated once and their child views are cached in a tag holder; reused rows
        // take the holder back from the tag.
        if(view == null){
            holder = new ClassInfoHolder();
            view = View.inflate(context, R.layout.item_trainee, null);
            holder.layout = (LinearLayout)view.findViewById(R.id.lly);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.lineView= (TextView)view.findViewById(R.id.tv_line);
            view.setTag(holder);
        }else {
            holder = (ClassInfoHolder) convertView.getTag();
        }
        holder.nameView.setText(classInfos.get(position).getSpecialtyName() + classInfos.get(position).getClassName());
        // Both branches set the text and line colors, since a reused row may still show the
        // highlight from its earlier position.
        if (selectedPosition == position) {
            holder.nameView.setTextColor(Color.parseColor("#1e82d2"));
            holder.lineView.setBackgroundColor(Color.parseColor("#1e82d2"));
        } else {
            holder.nameView.setTextColor(Color.parseColor("#111111"));
            holder.lineView.setBackgroundColor(Color.parseColor("#d4d4d4"));
        }
        return view;
    }

    @Override
    public BlogScreeningVO.ClassInfo getItem(int i) {
        return classInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    private static class ClassInfoHolder {
        LinearLayout layout;
        TextView nameView;
        TextView lineView;
    }
}
