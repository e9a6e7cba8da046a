/*
 * Binds the views of RegReviewDetailActivity's layout to its fields and connects the back area and
 * the two action buttons to its onViewClicked. Each lookup fails with an IllegalStateException if
 * the id is missing or the view has the wrong type, so the layout must contain every bound id. The
 * three clickable views are also kept here so that unbind can detach their listeners. unbind
 * clears all twelve activity fields and the three listeners, and a second call throws.
 */
package com.velrania.teacher.module.reg_review.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;

public class RegReviewDetailActivity_ViewBinding implements Unbinder {

    /**
     * Serves as both the object being bound and the flag that unbind checks and clears.
     */
    private RegReviewDetailActivity target;

    /**
     * Only the views that receive clicks are kept. The display-only views need no cleanup beyond
     * clearing the activity's fields.
     */
    private View llyBackView;
    private View btnRefuseView;
    private View btnOkView;

    @UiThread
    public RegReviewDetailActivity_ViewBinding(RegReviewDetailActivity target) {
        // Searches from the window's decor view, which requires the content view to be set before
        // construction.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegReviewDetailActivity_ViewBinding(final RegReviewDetailActivity target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the handler because this one view serves both
        // roles.
        view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
        target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
        llyBackView = view;
        // The debounced listener forwards to onViewClicked, which finishes the activity for this
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The header, summary texts, tabs, app bar and pager are bound without listeners. init
        // fills them later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // hl is assigned as a HeaderLayout, and the lookup fails if the view with that id has
        // another class.
        target.hl = Utils.findRequiredViewAsType(source, R.id.hl, "field 'hl'", HeaderLayout.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The refuse and OK buttons are wired even if init later hides one of them.
        view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
        target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
        btnRefuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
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
        RegReviewDetailActivity target = this.target;
        // Throws on a second call, so the owner must call unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first means that a failure in the lines below still marks the
        // binding as spent.
        this.target = null;

        // Only the fields assigned in the constructor are set to null. The activity's presenter is
        // left alone.
        target.llyBack = null;
        target.tvTitle = null;
        target.hl = null;
        target.tvProject = null;
        target.tvName = null;
        target.tvType = null;
        target.tvTime = null;
        target.tabs = null;
        target.appbar = null;
        target.viewpager = null;
        target.btnRefuse = null;
        target.btnOk = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer keep it reachable.
        llyBackView.setOnClickListener(null);
        llyBackView = null;
        btnRefuseView.setOnClickListener(null);
        btnRefuseView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
