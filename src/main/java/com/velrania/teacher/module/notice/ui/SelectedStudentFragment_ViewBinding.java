/*
 * Connects the fragment's recyclerView field to the R.id.recycler_view view in the given layout,
 * and clears it again on unbind. findRequiredViewAsType throws if that view is missing or has
 * another type.
 */
package com.velrania.teacher.module.notice.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velrania.teacher.R;

public class SelectedStudentFragment_ViewBinding implements Unbinder {
    private SelectedStudentFragment target;

    @UiThread
    public SelectedStudentFragment_ViewBinding(SelectedStudentFragment target, View source) {
        this.target = target;

        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectedStudentFragment target = this.target;
        // A second unbind throws, because target is set to null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
