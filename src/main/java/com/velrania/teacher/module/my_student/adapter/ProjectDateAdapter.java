/*
 * Renders one row of a student's project date list for a multi-type list adapter. It accepts only
 * beans with an empty lableType, fills in the date range (and the post name when present), and
 * shows the daily, weekly and monthly blocks with their counts according to the bean's need flags.
 * Tapping a block with a positive count writes the row id onto the shared student as its
 * projectDateId and opens BlogMarkingListActivity with that student and a type code; a zero count
 * shows a toast instead. The context and student come from the constructor and serve every row.
 */
package com.velrania.teacher.module.my_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvabex.adapter.recycleview.ItemViewDelegate;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;
import com.velrania.teacher.module.blog_marking.ui.BlogMarkingListActivity;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;
import com.velrania.teacher.module.my_student.entity.StudentProjectTimeDetailBean;

public class ProjectDateAdapter implements ItemViewDelegate<StudentProjectTimeDetailBean> {

    private Context context;
    /**
     * A single student instance shared by every row; each click handler overwrites its
     * projectDateId, so the value it holds afterward is the id of the last tapped row.
     */
    private MyStudentBean student;

    public ProjectDateAdapter(Context c, MyStudentBean myStudentBean) {
        context = c;
        this.student = myStudentBean;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_pro_blog;
    }

    @Override
    public boolean isForViewType(StudentProjectTimeDetailBean bean, int position) {
        // Accepts only beans whose lableType StringUtils.isEmpty reports as empty, so beans that
        // carry a label are not rendered by this delegate.
        return StringUtils.isEmpty(bean.getLableType());
    }

    @Override
    public void convert(ViewHolder holder, final StudentProjectTimeDetailBean bean, int position) {
        TextView tvDate = holder.getView(R.id.tv_date);
        String startDate = bean.getStartDate();
        String endDate = bean.getEndDate();
        String postName = bean.getPostName();
        // An empty post name picks the two-argument project_date format with start and end dates;
        // otherwise project_date_post is used with start, end and the post name as a third
        // argument.
        if (StringUtils.isEmpty(postName)) {
            tvDate.setText(String.format(context.getString(R.string.project_date), startDate, endDate));
        } else {
            tvDate.setText(String.format(context.getString(R.string.project_date_post), startDate, endDate, postName));
        }
        LinearLayout llyDay = holder.getView(R.id.lly_day);
        TextView tvDayNum = holder.getView(R.id.tv_day_num);

        RelativeLayout rlyWeek = holder.getView(R.id.rly_week);
        TextView tvWeekNum = holder.getView(R.id.tv_week_num);

        RelativeLayout rlyMonth = holder.getView(R.id.rly_month);
        TextView tvMonthNum = holder.getView(R.id.tv_month_num);
        View vLineDw = holder.getView(R.id.v_line_dw);
        View vLineWm = holder.getView(R.id.v_line_wm);
        // A divider is shown only when its block and a later block are both shown, so no stray
        // line is left. The monthly block is last and has no divider.
        if (bean.isNeedDaily()) {
            tvDayNum.setText(String.valueOf(bean.getDailyCount()));
            llyDay.setVisibility(View.VISIBLE);
            // For example, needDaily true, needWeekly false and needMonthly true still shows this
            // divider, because the monthly block follows.
            vLineDw.setVisibility(bean.isNeedWeekly() || bean.isNeedMonthly() ? View.VISIBLE : View.GONE);
        } else {
            llyDay.setVisibility(View.GONE);
            vLineDw.setVisibility(View.GONE);
        }
        if (bean.isNeedWeekly()) {
            tvWeekNum.setText(String.valueOf(bean.getWeeklyCount()));
            rlyWeek.setVisibility(View.VISIBLE);
            vLineWm.setVisibility(bean.isNeedMonthly() ? View.VISIBLE : View.GONE);
        } else {
            rlyWeek.setVisibility(View.GONE);
            vLineWm.setVisibility(View.GONE);
        }
        if (bean.isNeedMonthly()) {
            tvMonthNum.setText(String.valueOf(bean.getMonthlyCount()));
            rlyMonth.setVisibility(View.VISIBLE);
        } else {
            rlyMonth.setVisibility(View.GONE);
        }
        TextView tvEmpty = holder.getView(R.id.tv_empty);
        // The empty-state text appears only when all three flags are false, and in that case every
        // block and divider above is already gone.
        if (bean.isNeedDaily() || bean.isNeedWeekly() || bean.isNeedMonthly()) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind and capture this call's bean, so a tap acts on the
        // row now shown; setOnClickListener replaces any listener left by an earlier bind.
        llyDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a positive count opens the list; a count of zero or less shows a toast and
                // leaves the student untouched.
                if (bean.getDailyCount() > 0) {
                    Intent intent = new Intent(context, BlogMarkingListActivity.class);
                    // The row id is stored on the shared student before the student goes into the
                    // intent under DATA, so the opened screen gets this row's project date id.
                    student.setProjectDateId(bean.getId());
                    intent.putExtra("DATA", student);
                    // Type code "0" marks the daily block; the weekly and monthly handlers send
                    // "1" and "2".
                    intent.putExtra("BLOG_TYPE_DATA", "0");
                    intent.putExtra("BLOG_STATE_DATA", "");
                    context.startActivity(intent);
                } else {
                    ToastUtil.show(context, "暂无日志哦");
                }
            }
        });
        rlyWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the daily handler, but gated by the weekly count and sent with type
                // code "1".
                if (bean.getWeeklyCount() > 0) {
                    student.setProjectDateId(bean.getId());
                    Intent intent = new Intent(context, BlogMarkingListActivity.class);
                    intent.putExtra("DATA", student);
                    intent.putExtra("BLOG_TYPE_DATA", "1");
                    intent.putExtra("BLOG_STATE_DATA", "");
                    context.startActivity(intent);
                } else {
                    ToastUtil.show(context, "暂无周志哦");
                }
            }
        });
        rlyMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow again, gated by the monthly count and sent with type code "2".
                if (bean.getMonthlyCount() > 0) {
                    student.setProjectDateId(bean.getId());
                    Intent intent = new Intent(context, BlogMarkingListActivity.class);
                    intent.putExtra("DATA", student);
                    intent.putExtra("BLOG_TYPE_DATA", "2");
                    intent.putExtra("BLOG_STATE_DATA", "");
                    context.startActivity(intent);
                } else {
                    ToastUtil.show(context, "暂无月志哦");
                }
            }
        });
    }
}
