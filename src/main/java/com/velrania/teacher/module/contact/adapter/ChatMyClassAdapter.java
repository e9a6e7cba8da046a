/*
 * Shows the teacher's classes in a RecyclerView: one row per MyClass with class name, school name
 * and student count, plus an optional footer row at the end. Nothing here makes network calls;
 * taps on a row are only passed on to the OnItemResultListener set through setOnItemClickListener.
 * The footer test (showFooter set and list non-empty) is shared by getItemCount, getItemViewType
 * and onBindViewHolder. The class list is held by reference, so whoever changes it must notify the
 * adapter.
 */
package com.velrania.teacher.module.contact.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.contact.entity.MyClass;

import java.util.ArrayList;

/**
 * 联系人 - 我的班级
 */

public class ChatMyClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    LayoutInflater inflater;
    /**
     * Shared with the caller, not copied; each count and bind reads it directly.
     */
    ArrayList<MyClass> classList;
    OnItemResultListener<MyClass> itemClickListener;

    /**
     * The footer is shown only while this is true and the list is non-empty; change it through
     * showFooter() or hideFooter().
     */
    boolean showFooter = false;
    static final int VIEW_TYPE_ITEM = 1;
    static final int VIEW_TYPE_FOOTER = 2;

    public ChatMyClassAdapter(Activity activity, ArrayList<MyClass> classList) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.classList = classList;
    }

    public void hideFooter() {
        showFooter = false;
        // Rebinds everything because the item count and the last row's view type both depend on
        // the flag.
        notifyDataSetChanged();
    }

    public void showFooter() {
        showFooter = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 3 classes with the footer on gives 4 rows, with the footer at position 3.
        // An empty list gives 0 rows.
        return showFooter && classList.size() > 0 ? classList.size() + 1 : classList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This matches getItemCount, so only a counted footer takes the last position.
        if (showFooter && classList.size() > 0 && (getItemCount() - 1) == position) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Returns before classList.get for the footer position, which equals the list size.
        if (showFooter && classList.size() > 0 && position == getItemCount() - 1) {
            // 如果是最后一个位置，则直接返回
            return;
        }

        if (holder instanceof ClassViewHolder) {
            ClassViewHolder classViewHolder = (ClassViewHolder) holder;
            final MyClass myClass = classList.get(position);
            // item点击
            classViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the field into a local first, so the null check and the call use the
                    // same listener even if the field is reassigned in between.
                    OnItemResultListener<MyClass> listener = itemClickListener;
                    if (listener != null) {
                        // The position was captured at bind time.
                        listener.onItemResult(position, myClass);
                    }
                }
            });

            //  班级名
            classViewHolder.classText.setText(myClass.getClassName());

            // 学校名
            classViewHolder.schoolText.setText(myClass.getSchoolName());

            // 人数
            classViewHolder.studentCountText.setText(myClass.getStudentCount());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                return new ClassFooterViewHolder(inflater.inflate(R.layout.item_footer, null));
            case VIEW_TYPE_ITEM:
            default:
                // Contact rows use their own item_chat_my_class layout; any view type other than
                // the footer produces one.
                return new ClassViewHolder(inflater.inflate(R.layout.item_chat_my_class, null));
        }
    }

    public void setOnItemClickListener(OnItemResultListener<MyClass> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Resolves the row's child views once per holder.
     */
    class ClassViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout contentLayout;
        ImageView headImage;
        TextView classText, schoolText, studentCountText;

        public ClassViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View rootView) {
            contentLayout = (RelativeLayout) rootView.findViewById(R.id.rly_chat_contact);
            headImage = (ImageView) rootView.findViewById(R.id.iv_head);
            classText = (TextView) rootView.findViewById(R.id.tv_class);
            schoolText = (TextView) rootView.findViewById(R.id.tv_school);
            studentCountText = (TextView) rootView.findViewById(R.id.tv_num);
        }
    }

    /**
     * The footer row has no views to look up or bind.
     */
    class ClassFooterViewHolder extends RecyclerView.ViewHolder {

        public ClassFooterViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View rootView) {

        }
    }


}
