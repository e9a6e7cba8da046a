/*
 * Finds each required view by id under a root view and stores it in the activity's fields, then
 * routes clicks on tv_right and lly_back to onViewClicked. unbind clears those fields and click
 * listeners, so the activity's views are no longer referenced here.
 */
package com.velrania.teacher.module.blog.ui;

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

public class UserBlogListActivity_ViewBinding implements Unbinder {
    private UserBlogListActivity target;

    private View view2131298132;
    private View view2131296989;

    @UiThread
    public UserBlogListActivity_ViewBinding(UserBlogListActivity target) {
        // When only the activity is given, its window's decor view is the root that is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserBlogListActivity_ViewBinding(final UserBlogListActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call raises an error naming the quoted field or method when the id is
        // missing from the layout, so every bound view must exist.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        // The clickable views are kept so unbind can remove their listeners.
        view2131298132 = view;
        // ButterKnife's debouncing listener ignores clicks repeated in quick succession before
        // they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
        view2131296989 = view;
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
        UserBlogListActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.llyEmpty = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        view2131298132.setOnClickListener(null);
        view2131298132 = null;
        view2131296989.setOnClickListener(null);
        view2131296989 = null;
    }
}
