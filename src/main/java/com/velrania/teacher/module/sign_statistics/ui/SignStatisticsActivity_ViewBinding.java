/*
 * Looks up each view SignStatisticsActivity needs by resource id, stores it in the activity's
 * fields, and hooks seven of those views to the activity's single onViewClicked handler. unbind
 * later reverses all of it. The two-argument constructor does the work; the one-argument form only
 * supplies the window's decor view as the search root. Views with a click handler are also kept in
 * this object's own fields so that unbind can reach them to remove the listeners. That includes
 * back and ll_time, which have no field on the activity. The object is single-use: unbind nulls
 * target, and a second unbind throws.
 */
package com.velrania.teacher.module.sign_statistics.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velrania.teacher.R;

public class SignStatisticsActivity_ViewBinding implements Unbinder {

    /**
     * Views that carry a click listener, kept only so unbind can detach it; each is set in the
     * constructor and nulled in unbind.
     */
    private View tvRight2View;
    /**
     * Activity being bound; it is null after unbind, which is how a repeated unbind is detected.
     */
    private SignStatisticsActivity target;
    private View btnResetView;
    private View btnOkView;
    private View moreFitterView;
    private View processNumView;
    private View backView;
    private View llTimeView;

    @UiThread
    public SignStatisticsActivity_ViewBinding(SignStatisticsActivity target) {
        // Uses the whole window as the search root, so any id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignStatisticsActivity_ViewBinding(final SignStatisticsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the listener, and the description names both uses,
        // so a missing view fails here with an exception that mentions each.
        View view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tvRight2' and method 'onViewClicked'");
        target.tvRight2 =  Utils.castView(view, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        tvRight2View = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the first, so a quick double tap gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view through, so one handler on the activity serves all seven
                // clickable views and must tell them apart itself.
                target.onViewClicked(clickedView);
            }
        });
        target.noClockin = Utils.findRequiredViewAsType(source, R.id.no_clockin, "field 'noClockin'", TextView.class);
        target.outwork = Utils.findRequiredViewAsType(source, R.id.outwork, "field 'outwork'", TextView.class);
        target.noActivate = Utils.findRequiredViewAsType(source, R.id.no_activate, "field 'noActivate'", TextView.class);
        target.recyclerViewSs = Utils.findRequiredViewAsType(source, R.id.recycler_view_ss, "field 'recyclerViewSs'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
       target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
       btnResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk =  Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llyDrawerLayout = Utils.findRequiredViewAsType(source, R.id.lly_drawerLayout, "field 'llyDrawerLayout'", LinearLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.more_fitter, "field 'moreFitter' and method 'onViewClicked'");
        target.moreFitter =  Utils.castView(view, R.id.more_fitter, "field 'moreFitter'", TextView.class);
       moreFitterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pdv_processnum, "field 'pdvProcessnum' and method 'onViewClicked'");
        // ProgressDescView has no import, so it is a class of this same package.
        target.pdvProcessnum =  Utils.castView(view, R.id.pdv_processnum, "field 'pdvProcessnum'", ProgressDescView.class);
        processNumView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // back has no activity field, only a listener, so its View is kept solely in backView.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The same holds for ll_time, which is held only in llTimeView.
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
        llTimeView =view;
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
        // Copies target into a local so the field can be cleared first and the activity's fields
        // nulled afterward.
        SignStatisticsActivity target = this.target;
        if (target == null) {
            // A second unbind lands here, because the first set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the activity's view references lets the view tree be collected while the
        // activity object lives on.
        target.tvTitle = null;
        target.tvRight2 = null;
        target.noClockin = null;
        target.outwork = null;
        target.noActivate = null;
        target.recyclerViewSs = null;
        target.btnReset = null;
        target.btnOk = null;
        target.llyDrawerLayout = null;
        target.drawerLayout = null;
        target.moreFitter = null;
        target.tvDate = null;
        target.pdvProcessnum = null;
        target.appbar = null;
        target.tabs = null;
        target.viewpager = null;

        // Each anonymous listener holds the final target, so clearing it breaks the path from
        // these views back to the activity.
        tvRight2View.setOnClickListener(null);
        tvRight2View = null;
        btnResetView.setOnClickListener(null);
        btnResetView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        moreFitterView.setOnClickListener(null);
        moreFitterView= null;
        processNumView.setOnClickListener(null);
        processNumView = null;
        backView.setOnClickListener(null);
        backView = null;
        llTimeView.setOnClickListener(null);
        llTimeView = null;
    }
}
