/*
 * Binds SelectDataActivity's four annotated view fields and its back-click handler, and releases
 * them in unbind. The one-argument constructor uses the window's decor view as the source. A click
 * on lly_back goes through a DebouncingOnClickListener to onViewClicked.
 */
package com.velrania.user.module.reg_review.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.user.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SelectDataActivity_ViewBinding implements Unbinder {
    private SelectDataActivity target;

    /**
     * Kept so that unbind can remove the click listener from the back view.
     */
    private View backView;

    @UiThread
    public SelectDataActivity_ViewBinding(SelectDataActivity target) {
        // Passes the activity's decor view, so the whole window is the source.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDataActivity_ViewBinding(final SelectDataActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llyEmpty = Utils.b(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
        target.recyclerView = Utils.b(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ptrFrame = Utils.b(source, R.id.ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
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
        SelectDataActivity target = this.target;
        // A null target means unbind already ran, so calling it twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.llyEmpty = null;
        target.recyclerView = null;
        target.ptrFrame = null;

        // Removing the listener keeps the anonymous listener, which refers to the activity, from
        // staying on the view after unbind.
        backView.setOnClickListener(null);
        backView = null;
    }
}
