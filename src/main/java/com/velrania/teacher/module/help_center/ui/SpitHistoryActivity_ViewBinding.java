/*
 * Binds SpitHistoryActivity's views when ButterKnife.bind runs and routes taps on the contact text
 * and the back area through debounced listeners to onViewClicked. The two clickable views are
 * cached, so unbind can detach their listeners after the activity's fields are cleared. A second
 * unbind throws.
 */
package com.velrania.teacher.module.help_center.ui;

import android.view.View;
import android.widget.ImageView;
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

public class SpitHistoryActivity_ViewBinding implements Unbinder {
    private SpitHistoryActivity target;

    private View tvProView;
    private View llyBackView;

    @UiThread
    public SpitHistoryActivity_ViewBinding(SpitHistoryActivity target) {
        // Looks views up under the decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public SpitHistoryActivity_ViewBinding(final SpitHistoryActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The contact text is both a field and a click target, so the view is found once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.tv_pro, "field 'tvPro' and method 'onViewClicked'");
        target.tvPro = Utils.castView(view, R.id.tv_pro, "field 'tvPro'", TextView.class);
        tvProView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back area has no field on the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
        llyBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpitHistoryActivity target = this.target;
        // target is nulled before the fields are cleared, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.llyEmpty = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvPro = null;

        // Detaching the listeners drops the cached views' references back to the activity.
        tvProView.setOnClickListener(null);
        tvProView = null;
        llyBackView.setOnClickListener(null);
        llyBackView = null;

    }
}
