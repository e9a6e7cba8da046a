/*
 * Lists the user's classes in a RecyclerView, each row showing the class name, school and student
 * count, with an optional footer row at the end. getItemCount, getItemViewType and
 * onBindViewHolder repeat the same footer test (showFooter set and list non-empty), so they agree
 * that the footer is the last position. Row taps go to the OnItemClickListener registered through
 * setOnItemClickListener; the adapter never changes the class list itself.
 */
package com.velrania.user.module.contact.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrania.user.R;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.module.contact.entity.MyClass;

import java.util.ArrayList;

/**
 * 联系人-我的班级
 */
public class ChatMyClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; unknown codes fall back to
     * the class row layout.
     */
    final static int TYPE_ITEM = 1;
    final static int TYPE_FOOTER = 2;
    Activity activity;
    LayoutInflater inflater;
    /**
     * Kept by reference; the caller must call a notify method after changing the list for the rows
     * to update.
     */
    ArrayList<MyClass> classes;
    OnItemClickListener<MyClass> itemClickListener;
    /**
     * Set through showFooter and hideFooter, each of which redraws the whole list.
     */
    boolean showFooter = false;

    public ChatMyClassAdapter(Activity activity, ArrayList<MyClass> classes) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.classes = classes;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 classes and the footer on, getItemCount is 3, so only position 2 is
        // TYPE_FOOTER.
        return showFooter && classes.size() > 0 && getItemCount() - 1 == position ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
        case TYPE_FOOTER:
            View footerView = inflater.inflate(R.layout.item_footer, null);
            holder = new MyClassFooterHolder(footerView);
            break;
        case TYPE_ITEM:
        default:
            View view = inflater.inflate(R.layout.item_chat_my_class, null);
            holder = new MyClassViewHolder(view);
            break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Skips the footer position so classes.get is never called with an index equal to
        // classes.size().
        if (!showFooter || !(classes.size() > 0 && position == getItemCount() - 1)) {
            if (holder instanceof MyClassViewHolder) {
                MyClassViewHolder viewHolder = (MyClassViewHolder) holder;
                // Final so the row click listener below reports this row's class.
                final MyClass myClass = classes.get(position);
                viewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            // Hands the listener the position at bind time and the matching class.
                            itemClickListener.onItemClick(position, myClass);
                        }
                    }
                });
                viewHolder.classNameView.setText(myClass.getClass_name());
                viewHolder.schoolView.setText(myClass.getSchool_name());
                viewHolder.studentCountView.setText(myClass.getStudent_count());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 4 classes give 5 with the footer on and 4 with it off; an empty list gives 0
        // either way.
        return showFooter && classes.size() > 0 ? classes.size() + 1 : classes.size();
    }

    public void showFooter() {
        showFooter = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        showFooter = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<MyClass> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Caches the row's child views, looked up once when the row is inflated.
     */
    class MyClassViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layoutItem;
        ImageView avatarView;
        TextView classNameView;
        TextView schoolView;
        TextView studentCountView;

        public MyClassViewHolder(View itemV) {
            super(itemV);
            bindViews(itemV);
        }

        private void bindViews(View itemV) {
            layoutItem = (RelativeLayout) itemV.findViewById(R.id.rly_chat_contact);
            avatarView = (ImageView) itemV.findViewById(R.id.iv_head);
            classNameView = (TextView) itemV.findViewById(R.id.tv_class);
            schoolView = (TextView) itemV.findViewById(R.id.tv_school);
            studentCountView = (TextView) itemV.findViewById(R.id.tv_num);
        }
    }

    /**
     * No child views to find; the footer layout is shown as inflated.
     */
    class MyClassFooterHolder extends RecyclerView.ViewHolder {

        public MyClassFooterHolder(View itemV) {
            super(itemV);
            bindViews(itemV);
        }

        private void bindViews(View itemV) {
        }
    }
}
