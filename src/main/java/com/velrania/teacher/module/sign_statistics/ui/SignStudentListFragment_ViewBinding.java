/*
 * Binds SignStudentListFragment's empty-state layout, list and refresh layout from its inflated
 * view, and nulls them again in unbind.
 */
package com.velrania.teacher.module.sign_statistics.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

public class SignStudentListFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private SignStudentListFragment target;

    @UiThread
    public SignStudentListFragment_ViewBinding(SignStudentListFragment target, View source) {
        this.target = target;

        target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignStudentListFragment target = this.target;
        // Only one unbind is allowed; the first one nulls target, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the fragment's view fields so the destroyed view tree is not held through them.
        target.llyEmpty = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
