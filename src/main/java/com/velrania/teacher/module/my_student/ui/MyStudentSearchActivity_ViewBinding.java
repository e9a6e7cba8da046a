/*
 * Connects MyStudentSearchActivity's five annotated views to its fields and sends clicks on the
 * cancel view to its no-argument onViewClicked. Lookups use ButterKnife's required-view helpers,
 * so a missing id or wrong view class fails during binding. unbind nulls the fields and removes
 * the listener, and it may run only once.
 */
package com.velrania.teacher.module.my_student.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.EditTextWithDel;
import com.velrania.teacher.R;

public class MyStudentSearchActivity_ViewBinding implements Unbinder {
    private MyStudentSearchActivity target;

    /**
     * The cancel view has no activity field. This reference is kept only so unbind can detach its
     * click listener.
     */
    private View cancelView;

    @UiThread
    public MyStudentSearchActivity_ViewBinding(MyStudentSearchActivity target) {
        // The one-argument constructor searches the window's decor view, so it requires the layout
        // to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyStudentSearchActivity_ViewBinding(final MyStudentSearchActivity target, View source) {
        this.target = target;

        target.etwd = Utils.findRequiredViewAsType(source, R.id.etwd, "field 'etwd'", EditTextWithDel.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llyLoading = Utils.findRequiredViewAsType(source, R.id.lly_loading, "field 'llyLoading'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity's handler takes no View parameter, so the clicked view is not
                // passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyStudentSearchActivity target = this.target;
        // A null target shows the bindings were already cleared, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etwd = null;
        target.tvEmpty = null;
        target.llyEmpty = null;
        target.recyclerView = null;
        target.llyLoading = null;

        // The retained view's listener captures the activity, so it is removed here alongside the
        // field clearing.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
