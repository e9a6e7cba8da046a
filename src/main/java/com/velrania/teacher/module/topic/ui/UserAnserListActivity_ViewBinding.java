/*
 * Connects UserAnserListActivity to its layout. The constructor looks up the activity's four view
 * fields in the given view tree and attaches a debounced click listener to the back area that
 * calls onViewClicked. unbind clears those fields and removes the listener, and it may run only
 * once.
 */
package com.velrania.teacher.module.topic.ui;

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

public class UserAnserListActivity_ViewBinding implements Unbinder {
    private UserAnserListActivity target;

    private View backView;

    @UiThread
    public UserAnserListActivity_ViewBinding(UserAnserListActivity target) {
        // Without a source view, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAnserListActivity_ViewBinding(final UserAnserListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup reports the quoted field description if the view is absent.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
        // Kept so that unbind can detach the click listener.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAnserListActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llyEmpty = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
