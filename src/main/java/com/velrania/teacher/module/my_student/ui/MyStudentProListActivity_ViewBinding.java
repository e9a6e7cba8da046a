/*
 * Connects MyStudentProListActivity's five annotated views to its fields and routes clicks on the
 * back area to onViewClicked. Lookups go through ButterKnife's required-view helpers, so a missing
 * or mistyped view fails during binding. unbind nulls those fields and detaches the listener.
 */
package com.velrania.teacher.module.my_student.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

public class MyStudentProListActivity_ViewBinding implements Unbinder {
    private MyStudentProListActivity target;

    /**
     * The back area has no field on the activity. This reference exists only so unbind can remove
     * its listener.
     */
    private View lyBackView;

    @UiThread
    public MyStudentProListActivity_ViewBinding(MyStudentProListActivity target) {
        // The one-argument form searches the window's decor view, so the content view must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyStudentProListActivity_ViewBinding(final MyStudentProListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
        lyBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is forwarded because the activity's handler switches on the
                // view id.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyStudentProListActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPlanName = null;
        target.recyclerView = null;
        target.llyEmpty = null;
        target.refreshLayout = null;

        // The listener is detached as well as the fields being cleared, so the retained view no
        // longer references the activity through the anonymous listener.
        lyBackView.setOnClickListener(null);
        lyBackView = null;
    }
}
