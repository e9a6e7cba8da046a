/*
 * Connects UserReportDetailOtherActivity's annotated fields and click method to the inflated
 * views, and undoes this in unbind. The one-argument constructor searches from the window's decor
 * view, so the content view must already be set. The back row and the report button both get
 * debouncing click listeners that pass the clicked view to onViewClicked, which picks the action
 * by id. Those two views are kept so unbind can remove their listeners.
 */
package com.velrania.teacher.module.report.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;
import com.velrania.teacher.common.view.SwitchButton;

public class UserReportDetailOtherActivity_ViewBinding implements Unbinder {

    private UserReportDetailOtherActivity target;
    /**
     * Kept only so unbind can clear the listeners set on these two views.
     */
    private View llyBackView;
    private View btnReportView;

    @UiThread
    public UserReportDetailOtherActivity_ViewBinding(UserReportDetailOtherActivity target) {
        // Uses the decor view as the search root, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserReportDetailOtherActivity_ViewBinding(final UserReportDetailOtherActivity target, View source) {
        this.target = target;

        View view;
        // This id is both a field and a click target, so the view is found once, cast for the
        // field and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
        target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
        llyBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Field-only lookups: each view must be present in the layout and of the named type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
        target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onViewClicked'");
        target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", Button.class);
        btnReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserReportDetailOtherActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llyBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.etContent = null;
        target.rvPic = null;
        target.sb = null;
        target.btnReport = null;

        // The listeners refer to target, so they are removed from the kept views as well as the
        // fields being cleared.
        llyBackView.setOnClickListener(null);
        llyBackView = null;
        btnReportView.setOnClickListener(null);
        btnReportView = null;
    }
}
