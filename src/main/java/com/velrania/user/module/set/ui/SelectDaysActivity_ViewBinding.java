/*
 * Wires SelectDaysActivity's title and list fields to views found by id and routes lly_back clicks
 * to onViewClicked; unbind undoes every step and may run only once.
 */
package com.velrania.user.module.set.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrania.user.R;

public class SelectDaysActivity_ViewBinding implements Unbinder {
    private SelectDaysActivity target;

    private View viewLlyBack;

    @UiThread
    public SelectDaysActivity_ViewBinding(SelectDaysActivity target) {
        // Using the window's decor view as the search root means ids are looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDaysActivity_ViewBinding(final SelectDaysActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is absent or the view has another type, and the
        // description string names the field in the message.
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
        viewLlyBack = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDaysActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;

        // Removing the listener drops the anonymous class that captured the activity, so the back
        // view no longer keeps the activity reachable.
        viewLlyBack.setOnClickListener(null);
        viewLlyBack = null;
    }
}
