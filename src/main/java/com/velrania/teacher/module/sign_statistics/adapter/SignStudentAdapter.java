/*
 * Lists students in a RecyclerView, with an optional footer row that the host switches on and off
 * through showFooter and hideFooter. The footer is added only while the flag is on and the list is
 * not empty, and it always sits after the last student. getItemCount, getItemViewType and
 * onBindViewHolder each apply this same rule. A tap on a student row passes its position and bean
 * to the item listener.
 */
package com.velrania.teacher.module.sign_statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.sign_statistics.bean.SignStudentDatabean;

import java.util.List;

/**
 * 描述：签到统计学生适配器
 */
public class SignStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_STUDENT = 1;
    private static final int TYPE_FOOTER = 2;
    private LayoutInflater inflater;
    private List<SignStudentDatabean> students;
    /**
     * Starts false, so no footer is shown until showFooter is called.
     */
    private boolean showingFooter = false;
    private OnItemResultListener<SignStudentDatabean> itemClickListener;

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param students 数据
     */
    public SignStudentAdapter(Context context, List<SignStudentDatabean> students) {
        inflater = LayoutInflater.from(context);
        this.students = students;
    }

    /**
     * 展示底部View
     */
    public void showFooter() {
        showingFooter = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 5 students with the footer on gives 6 rows, and position 5 is the footer.
        // With 0 students the count stays 0 even when the footer is on.
        return (showingFooter && students.size() > 0) ? (students.size() + 1) : students.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same condition as getItemCount, so the footer type is given only to the extra
        // last position.
        return (showingFooter && students.size() > 0 && getItemCount() - 1 == position) ? TYPE_FOOTER : TYPE_STUDENT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer has no data to bind. Checking it first also keeps students.get from being
        // called with the extra position, which is one past the end of the list.
        if (showingFooter && students.size() > 0 && position == (getItemCount() - 1)) {
            return;
        } else if (holder instanceof StudentHolder) {
            StudentHolder studentHolder = (StudentHolder) holder;
            final SignStudentDatabean student = students.get(position);
            // The username fills both the header layout's name and the nick text, and the plan
            // name goes in the school text.
            studentHolder.headerLayout.setName(student.getUsername());
            studentHolder.headerLayout.setHeaderUrl(student.getAvatar());
            studentHolder.nickView.setText(student.getUsername());
            studentHolder.schoolView.setText(student.getPlanName());
            studentHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 学生列表项点击
                    if (itemClickListener != null) {
                        // The position here is the one captured when the row was bound.
                        itemClickListener.onItemResult(position, student);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Both layouts are inflated without a parent, so their root layout params are not
            // applied.
            return new FooterHolder(inflater.inflate(R.layout.item_footer, null));
        }
        return new StudentHolder(inflater.inflate(R.layout.item_sign_student, null));
    }

    /**
     * 隐藏底部View
     */
    public void hideFooter() {
        showingFooter = false;
        notifyDataSetChanged();
    }

    /**
     * 设置列表项单击监听器
     *
     * @param listener 监听器
     */
    public void setItemClickListener(OnItemResultListener<SignStudentDatabean> listener) {
        itemClickListener = listener;
    }

    /**
     * 主体布局
     */
    class StudentHolder extends RecyclerView.ViewHolder {
        HeaderLayout headerLayout;
        TextView nickView;
        TextView schoolView;
        RelativeLayout rootLayout;

        public StudentHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            rootLayout = (RelativeLayout) view.findViewById(R.id.rly);
            headerLayout = (HeaderLayout) view.findViewById(R.id.hl);
            nickView = (TextView) view.findViewById(R.id.tv_nick);
            schoolView = (TextView) view.findViewById(R.id.tv_school);
        }
    }

    /**
     * 底部布局
     */
    class FooterHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the footer view only. Nothing is bound into it, and onBindViewHolder returns
         * before reaching it.
         */
        public FooterHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
        }
    }
}
