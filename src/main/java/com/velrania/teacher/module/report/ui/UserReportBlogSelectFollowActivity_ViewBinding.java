/*
 * ButterKnife binding for UserReportBlogSelectFollowActivity. It finds the annotated views under a
 * root, stores them in the activity's fields and sends clicks on the back view to onViewClicked.
 * unbind clears those fields and the listener, and throws if it is called a second time.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

public class UserReportBlogSelectFollowActivity_ViewBinding implements Unbinder {
    private UserReportBlogSelectFollowActivity target;
    /**
     * Only the back view gets a listener, so it is the only view kept for unbind to detach.
     */
    private          View llyBackView;

    @UiThread
    public UserReportBlogSelectFollowActivity_ViewBinding(UserReportBlogSelectFollowActivity target) {
        // Uses the window's decor view as the root, so every bound id must exist in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserReportBlogSelectFollowActivity_ViewBinding(final UserReportBlogSelectFollowActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
        target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
        llyBackView = view;
        // Debounced like the other binding; the no-argument onViewClicked just finishes the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeping target in a local lets this.target be cleared first; a second unbind sees null
        // and throws.
        UserReportBlogSelectFollowActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llyBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.llyEmpty = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Removing the listener releases the handler, which holds the activity.
        llyBackView.setOnClickListener(null);
        llyBackView = null;
    }
}
