/*
 * ButterKnife binding for UserReportBlogCopyWhatActivity. It looks up each annotated view under a
 * root view, assigns it to the activity's fields and routes clicks on the back and report views to
 * onViewClicked. unbind undoes this by clearing the fields and click listeners, and it may be
 * called only once per binding.
 */
package com.velrania.teacher.module.report.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.common.view.SwitchButton;

public class UserReportBlogCopyWhatActivity_ViewBinding implements Unbinder {
    private UserReportBlogCopyWhatActivity target;
    /**
     * Views that received click listeners are kept so that unbind can detach them after the
     * target's fields are cleared.
     */
    private          View llyBackView;
    private          View btnReportView;

    @UiThread
    public UserReportBlogCopyWhatActivity_ViewBinding(UserReportBlogCopyWhatActivity target) {
        // Uses the window's decor view as the root, so every bound id must be found somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserReportBlogCopyWhatActivity_ViewBinding(final UserReportBlogCopyWhatActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout and fails with the given
        // description if it is not.
        target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
        llyBackView = view;
        // DebouncingOnClickListener drops further clicks that come right after one it handled. This
        // keeps a fast double tap from submitting the report twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onViewClicked'");
        target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", Button.class);
        btnReportView = view;
        // Uses the same handler as the back view; onViewClicked tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local first lets the method clear this.target and still null the
        // activity's fields. A second call finds null and throws.
        UserReportBlogCopyWhatActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llyBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.sb = null;
        target.btnReport = null;
        target.llyEmpty = null;
        target.refreshLayout = null;

        // Detaching the listeners drops the anonymous handlers, which hold the activity as target.
        llyBackView.setOnClickListener(null);
        llyBackView = null;
        btnReportView.setOnClickListener(null);
        btnReportView = null;
    }
}
