/*
 * Looks up the three views that BangdiListFragment declares with @BindView and assigns them to its
 * fields. unbind releases them again. ButterKnife.bind returns an instance of this class as the
 * fragment's Unbinder.
 */
package com.velrania.teacher.module.home.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

public class BangdiListFragment_ViewBinding implements Unbinder {
    private BangdiListFragment target;

    @UiThread
    public BangdiListFragment_ViewBinding(BangdiListFragment target, View source) {
        this.target = target;
        target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field \'llyEmpty\'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field \'recyclerView\'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field \'refreshLayout\'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override  // butterknife.Unbinder
    public void unbind() {
        BangdiListFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else {
            this.target = null;
            target.llyEmpty = null;
            target.recyclerView = null;
            target.refreshLayout = null;
            return;
        }
    }
}
