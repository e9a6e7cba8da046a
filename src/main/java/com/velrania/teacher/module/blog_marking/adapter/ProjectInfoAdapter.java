/*
 * Supplies rows for a list of project choices, showing each project's name. The row at
 * selectedPosition gets the highlight colors for its text and underline.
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

public class ProjectInfoAdapter extends BaseAdapter {
    private ArrayList<BlogScreeningVO.ProjectInfo> projectInfos;
    private Context context;
    /**
     * Starts at 0, highlighting the first project; it is not checked against the list size.
     */
    private int selectedPosition;

    public ProjectInfoAdapter(Context context, ArrayList<BlogScreeningVO.ProjectInfo> projectInfos){
        // Null input is replaced by an empty list. Otherwise the caller's own list is used, so
        // later changes to it appear after notifyDataSetChanged.
        if(projectInfos != null){
            this.projectInfos = projectInfos;
        }else{
            this.projectInfos = new ArrayList<>();
        }
        this.context = context;
    }

    // 设置选中的位置
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        // notifyDataSetChanged makes the list call getView again, so the highlight follows the new
        // position.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return projectInfos.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ProjectInfoHolder holder;
        View view = convertView;
        // Child views are looked up with findViewById only when a row is first inflated; after
        // that the holder stored in the tag is reused.
        if(view == null){
            holder = new ProjectInfoHolder();
            view = View.inflate(context, R.layout.item_trainee, null);
            holder.layout = (LinearLayout)view.findViewById(R.id.lly);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.lineView= (TextView)view.findViewById(R.id.tv_line);
            view.setTag(holder);
        }else {
            holder = (ProjectInfoHolder) convertView.getTag();
        }
        holder.nameView.setText(projectInfos.get(position).getProjectedName());
        // Colors are set in both branches because reused rows keep whatever colors they had
        // before.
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
    public BlogScreeningVO.ProjectInfo getItem(int i) {
        return projectInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Each row's id is simply its position.
        return i;
    }

    private static class ProjectInfoHolder {
        LinearLayout layout;
        TextView nameView;
        TextView lineView;
    }
}
