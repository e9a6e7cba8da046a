/*
 * Binds the registration review list screen's widgets to the fields of a RegReviewActivity and
 * sends clicks on six views to that activity's single onViewClicked method. The constructor looks
 * up each view by id, checks its type, stores it on the activity, and attaches a listener that
 * debounces repeated taps. Four of the clickable views are also stored on the activity. The reset
 * and OK buttons only get listeners. unbind reverses all of this exactly once: it clears the
 * activity's fields, then detaches every listener. Calling it a second time throws.
 */
package com.velrania.teacher.module.reg_review.ui;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

/**
 * Holds the activity between construction and unbind, and keeps the clickable views so that their
 * listeners can be removed later.
 */
public class RegReviewActivity_ViewBinding implements Unbinder {

    /**
     * A null value here means unbind has already run, and unbind uses that as its guard against
     * running twice.
     */
    private RegReviewActivity target;

    /**
     * These six fields exist only so that unbind can call setOnClickListener(null). Nothing else
     * reads them.
     */
    private View llyBackView;
    private View tvRightView;
    private View flyStateView;
    private View flyClassView;
    /**
     * btnResetView and btnOkView have no matching field on the activity, so they are the only
     * references to those two buttons here.
     */
    private View btnResetView;
    private View btnOkView;

    @UiThread
    public RegReviewActivity_ViewBinding(RegReviewActivity target) {
        // Uses the window's decor view as the root for the lookups. Every bound id must therefore
        // be present somewhere in the activity's content view before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegReviewActivity_ViewBinding(final RegReviewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the quoted field and method if
        // the id is absent. castView then throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
        target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
        llyBackView = view;
        // Every listener in this constructor forwards to the same onViewClicked, so the activity
        // must branch on clickedView's id to tell the six sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views that only display data are fetched and type-checked in one call and get no
        // listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tvState and the flyState container are bound separately. Only the container receives
        // clicks.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fly_state, "field 'flyState' and method 'onViewClicked'");
        target.flyState = Utils.castView(view, R.id.fly_state, "field 'flyState'", FrameLayout.class);
        flyStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fly_class, "field 'flyClass' and method 'onViewClicked'");
        target.flyClass = Utils.castView(view, R.id.fly_class, "field 'flyClass'", FrameLayout.class);
        flyClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        target.ivClass = Utils.findRequiredViewAsType(source, R.id.iv_class, "field 'ivClass'", ImageView.class);
        // The field name tvZhezhao is kept as the activity declares it. Renaming either side
        // breaks the assignment.
        target.tvZhezhao = Utils.findRequiredViewAsType(source, R.id.tv_zhezhao, "field 'tvZhezhao'", TextView.class);
        // The drawer, its inner list and its container are bound like the other display-only
        // views. No listener is attached to them here.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.recyclerViewSs = Utils.findRequiredViewAsType(source, R.id.recycler_view_ss, "field 'recyclerViewSs'", RecyclerView.class);
        target.llyDrawerLayout = Utils.findRequiredViewAsType(source, R.id.lly_drawerLayout, "field 'llyDrawerLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The message mentions only the method because there is no field to assign. A missing
        // btn_reset still fails the whole binding.
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
        btnResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        btnOkView = view;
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
        RegReviewActivity target = this.target;
        // A second unbind call fails fast instead of dereferencing listener fields that have
        // already been set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views, so the guard trips even if a later line throws.
        this.target = null;

        // Nulling the activity's fields lets the view hierarchy be collected, even though the
        // activity itself may outlive this binding.
        target.llyBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvState = null;
        target.flyState = null;
        target.tvClass = null;
        target.flyClass = null;
        target.llyEmpty = null;
        target.recyclerView = null;
        target.ivState = null;
        target.ivClass = null;
        target.tvZhezhao = null;
        target.drawerLayout = null;
        target.recyclerViewSs = null;
        target.llyDrawerLayout = null;
        target.refreshLayout = null;

        // Each anonymous listener captures the activity, so detaching it prevents a view that
        // outlives the screen from keeping the activity reachable.
        llyBackView.setOnClickListener(null);
        llyBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        flyStateView.setOnClickListener(null);
        flyStateView = null;
        flyClassView.setOnClickListener(null);
        flyClassView = null;
        btnResetView.setOnClickListener(null);
        btnResetView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
