/*
 * Expandable list adapter for help-center sections. Each group is an Id8NameListObj whose getObj
 * list provides the children, and both groups and children are shown by name. Each row reuses a
 * view holder stored in the view tag. Taps on group and child rows are not handled here. Instead
 * they are forwarded to an OnSectionClickListener, which decides what expanding or collapsing
 * means, while the adapter only draws the arrow for the isExpanded state it is given.
 */
package com.velrania.teacher.module.help_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;

import java.util.List;

public class HelpCenterExpandableAdapter extends BaseExpandableListAdapter {

    private OnSectionClickListener listener;

    private LayoutInflater inflater;
    private List<Id8NameListObj> groups;

    public HelpCenterExpandableAdapter(Context context, List<Id8NameListObj> groups) {
        inflater = LayoutInflater.from(context);
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null group list counts as zero groups. The other methods read groups directly and are
        // only reached when this count is above zero.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null reports zero children, so it expands to nothing.
        return groups.get(groupPosition).getObj() != null ? groups.get(groupPosition).getObj().size() : 0;
    }

    @Override
    public Id8NameVO getGroup(int groupPosition) {
        // Id8NameListObj is returned as its Id8NameVO supertype. Callers that need the children
        // must use getChild or read the list themselves.
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getObj().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Child ids restart at 0 in every group, so they are unique only
        // within one group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            // Inflated without a parent. The holder is stored in the tag so that recycled views
            // skip the findViewById lookups.
            convertView = inflater.inflate(R.layout.item_problem_type_item_group, null);
            holder.layout = convertView.findViewById(R.id.lly);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.arrowView = convertView.findViewById(R.id.iv_arrow);
            holder.lineView = convertView.findViewById(R.id.v_line);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        Id8NameVO group = groups.get(groupPosition);
        holder.nameView.setText(group.getName());
        // The arrow points up for an expanded group and down for a collapsed one.
        if (isExpanded) {
            holder.arrowView.setImageResource(R.drawable.icon_arro_up_new);
        } else {
            holder.arrowView.setImageResource(R.drawable.icon_arro_down_new);
        }
        // Only the last group hides its divider. Both branches run on every bind because views are
        // recycled.
        if (groupPosition == groups.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind, so it carries the expanded state and position from
        // this bind.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGroupClick(isExpanded, groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.item_problem_type_item_child, null);
            holder.layout = convertView.findViewById(R.id.lly);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.arrowView = convertView.findViewById(R.id.iv_arrow);
            holder.lineView = convertView.findViewById(R.id.v_line);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The child list holds Id8NameVO items, which are cast here.
        Id8NameVO childItem = (Id8NameVO) groups.get(groupPosition).getObj().get(childPosition);
        holder.nameView.setText(childItem.getName());
        // The child divider depends on the group position, not the child position. Every child of
        // the last group hides its divider, and children of all other groups show it.
        if (groupPosition == groups.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // Sends the group and child position to the section listener. Nothing happens when no
        // listener is set.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChildClick(groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the row views of a group so that recycled views can be bound without looking them up
     * again.
     */
    static class GroupViewHolder {
        LinearLayout layout;
        TextView nameView;
        ImageView arrowView;
        View lineView;
    }

    static class ChildViewHolder {
        LinearLayout layout;
        TextView nameView;
        ImageView arrowView;
        View lineView;
    }

    /**
     * Taps are ignored while this is unset.
     */
    public void setOnSectionClickListener(OnSectionClickListener listener) {
        this.listener = listener;
    }

    public interface OnSectionClickListener {
        void onGroupClick(boolean isExpanded, int groupPosition);

        void onChildClick(int groupPosition, int childPosition);
    }

}
