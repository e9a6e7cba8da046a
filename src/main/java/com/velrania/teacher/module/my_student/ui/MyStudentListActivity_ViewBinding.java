/*
 * Attaches the activity's views and click handlers. The constructor finds each required view under
 * a root view and casts it to the field's type. For the seven clickable ids it installs listeners
 * that forward to onViewClicked. unbind reverses this: it nulls the activity's fields, detaches
 * the listeners and forgets the views it kept.
 */
package com.velrania.teacher.module.my_student.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.GridViewInScroll;
import com.dorvabex.weight.ListViewInScroll;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.common.view.EmptyView;

public class MyStudentListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses it to detect a second call.
     */
    private MyStudentListActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners, including the four that
     * have no activity field.
     */
    private View flyTermView;
    private View flyPlanView;
    private View flySsView;
    private View backView;
    private View searchView;
    private View resetView;
    private View okView;

    @UiThread
    public MyStudentListActivity_ViewBinding(MyStudentListActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyStudentListActivity_ViewBinding(final MyStudentListActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type fails with an exception; the description string
        // names the field in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llyDrawerLayout = Utils.findRequiredViewAsType(source, R.id.lly_drawerLayout, "field 'llyDrawerLayout'", LinearLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyTerm = Utils.findRequiredViewAsType(source, R.id.empty_term, "field 'emptyTerm'", EmptyView.class);
        target.llyContent = Utils.findRequiredViewAsType(source, R.id.lly_content, "field 'llyContent'", LinearLayout.class);
        // A view that is both a field and a click target is looked up once, cast for the field,
        // and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.fly_term, "field 'flyTerm' and method 'onViewClicked'");
        target.flyTerm = Utils.castView(view, R.id.fly_term, "field 'flyTerm'", FrameLayout.class);
        flyTermView = view;
        // DebouncingOnClickListener ignores a further click arriving before the current one has been
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fly_plan, "field 'flyPlan' and method 'onViewClicked'");
        target.flyPlan = Utils.castView(view, R.id.fly_plan, "field 'flyPlan'", FrameLayout.class);
        flyPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvZhezhao = Utils.findRequiredViewAsType(source, R.id.tv_zhezhao, "field 'tvZhezhao'", TextView.class);
        target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
        target.ivTerm = Utils.findRequiredViewAsType(source, R.id.iv_term, "field 'ivTerm'", ImageView.class);
        target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
        target.ivPlan = Utils.findRequiredViewAsType(source, R.id.iv_plan, "field 'ivPlan'", ImageView.class);
        target.emptyPlan = Utils.findRequiredViewAsType(source, R.id.empty_plan, "field 'emptyPlan'", EmptyView.class);
        target.llyMyStudent = Utils.findRequiredViewAsType(source, R.id.lly_my_student, "field 'llyMyStudent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fly_ss, "field 'flySs' and method 'onViewClicked'");
        target.flySs = Utils.castView(view, R.id.fly_ss, "field 'flySs'", FrameLayout.class);
        flySsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.gvisModule = Utils.findRequiredViewAsType(source, R.id.gvis_module, "field 'gvisModule'", GridViewInScroll.class);
        target.lvisProject = Utils.findRequiredViewAsType(source, R.id.lvis_project, "field 'lvisProject'", ListViewInScroll.class);
        // Back, search, reset and OK get only a listener, with no activity field.
        view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyStudentListActivity target = this.target;
        // A second unbind fails here because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeat call is caught even if the steps below
        // fail.
        this.target = null;

        // Every field set in the constructor is nulled, so the activity no longer holds these
        // views.
        target.tvTitle = null;
        target.recyclerView = null;
        target.llyDrawerLayout = null;
        target.drawerLayout = null;
        target.refreshLayout = null;
        target.emptyTerm = null;
        target.llyContent = null;
        target.flyTerm = null;
        target.flyPlan = null;
        target.tvZhezhao = null;
        target.tvTerm = null;
        target.ivTerm = null;
        target.tvPlan = null;
        target.ivPlan = null;
        target.emptyPlan = null;
        target.llyMyStudent = null;
        target.flySs = null;
        target.gvisModule = null;
        target.lvisProject = null;

        // Removing each listener drops the view's link to the handler that refers to the activity;
        // the kept references are then cleared.
        flyTermView.setOnClickListener(null);
        flyTermView = null;
        flyPlanView.setOnClickListener(null);
        flyPlanView = null;
        flySsView.setOnClickListener(null);
        flySsView = null;
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
