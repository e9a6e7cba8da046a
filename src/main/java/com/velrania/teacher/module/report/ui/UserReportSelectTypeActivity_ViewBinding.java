/*
 * Binds UserReportSelectTypeActivity's back row, title, toolbar and list to the inflated views,
 * and releases them in unbind. Only the back row gets a listener, a debouncing one that calls
 * onViewClicked with no argument. The other three views are plain field lookups.
 */
package com.velrania.teacher.module.report.ui;

import android.view.View;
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

public class UserReportSelectTypeActivity_ViewBinding implements Unbinder {

    private UserReportSelectTypeActivity target;
    /**
     * Held so unbind can detach the back row's listener.
     */
    private View llyBackView;

    @UiThread
    public UserReportSelectTypeActivity_ViewBinding(UserReportSelectTypeActivity target) {
        // Searches from the decor view, so call this after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserReportSelectTypeActivity_ViewBinding(final UserReportSelectTypeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
        target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
        llyBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserReportSelectTypeActivity target = this.target;
        // Throws on a repeated unbind, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llyBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.recyclerView = null;

        // The listener refers to target, so it is removed from the kept view.
        llyBackView.setOnClickListener(null);
        llyBackView = null;
    }
}
