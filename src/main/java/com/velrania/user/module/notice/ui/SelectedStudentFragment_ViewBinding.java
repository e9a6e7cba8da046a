/*
 * Sets the fragment's recyclerView from the view with id recycler_view when constructed, and nulls
 * it again on unbind. Unbind works once only, because it also drops the target.
 */
package com.velrania.user.module.notice.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrania.user.R;

public class SelectedStudentFragment_ViewBinding implements Unbinder {
    private SelectedStudentFragment target;

    @UiThread
    public SelectedStudentFragment_ViewBinding(SelectedStudentFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectedStudentFragment target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
