/*
 * Lists students with an avatar, a name and a plan name, and can add one footer row after the last
 * student. The footer appears only when the flag is on and the list is non-empty. getItemCount,
 * getItemViewType and onBindViewHolder all test that same condition, so positions stay aligned.
 * Taps on a student row go to the listener with the position and the bean.
 */
package com.velrania.user.module.sign_statistics.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.user.R;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.module.sign_statistics.bean.SignStudentDatabean;

import java.util.List;

public class SignStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private LayoutInflater inflater;
    private List<SignStudentDatabean> students;//数据列表
    /**
     * Toggled only through showFooter and hideFooter, each of which redraws the whole list.
     */
    private boolean showFooter = false; // 显示底部
    private OnItemClickListener<SignStudentDatabean> listener;

    public SignStudentAdapter(Context context,
                              List<SignStudentDatabean> students) {
        inflater = LayoutInflater.from(context);
        this.students = students;
    }

    /**
     * 根据position获取对应的viewType
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with 5 students and the footer on, the count is 6, so position 5 is the footer
        // and positions 0 to 4 are students.
        return (showFooter && students.size() > 0) && (getItemCount() - 1 == position) ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * 根据viewType判断加载哪个Layout
     * 在onBindViewHolder里绑定子View的数据
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            default:
                // Any view type other than the footer becomes a student row.
                holder = new StudentHolder(inflater.inflate(R.layout.item_sign_student, null));
                break;
            case TYPE_FOOTER:
                holder = new FooterHolder(inflater.inflate(R.layout.item_footer, null));
                break;
        }
        return holder;
    }

    /**
     * 在这里绑定holder的子View数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The footer position is not bound to data; this also keeps students.get from receiving an
        // index equal to the list size.
        if ((showFooter && students.size() > 0) && (position == getItemCount() - 1)) {
            // 底部不绑定数据
        } else if(holder instanceof StudentHolder){
            final StudentHolder studentHolder = (StudentHolder) holder;
            final SignStudentDatabean bean = students.get(position);
            // The username fills both the avatar label and the nickname text.
            studentHolder.header.setName(bean.getUsername());
            studentHolder.header.setHeaderUrl(bean.getAvatar());
            studentHolder.nickView.setText(bean.getUsername());
            studentHolder.schoolView.setText(bean.getPlanName());
            studentHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional, and taps are ignored while it is unset.
                    if(listener != null) {
                        listener.onItemClick(position, bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list never shows a footer, even when the flag is on.
        return (showFooter && students.size() > 0) ? students.size() + 1 : students.size();
    }

    public void showFooter() {
        showFooter = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        showFooter = false;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener<SignStudentDatabean> listener) {
        this.listener = listener;
    }

    /**
     * The footer has no views to bind; its layout is static.
     */
    class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
        }
    }

    class StudentHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        HeaderLayout header;
        TextView nickView;
        TextView schoolView;

        public StudentHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            this.root = (RelativeLayout) view.findViewById(R.id.rly);
            this.header = (HeaderLayout) view.findViewById(R.id.hl);
            this.nickView = (TextView) view.findViewById(R.id.tv_nick);
            this.schoolView = (TextView) view.findViewById(R.id.tv_school);
        }
    }
}
