/*
 * Connects RegReviewChooseActivity's annotated fields and its onViewClicked handler to the views
 * in its layout. Four clickable views, the back area, the right-hand label and the refuse and OK
 * buttons, are each looked up, type-checked, stored on the activity and kept here. They get
 * debounced listeners that call onViewClicked with the tapped view. The empty-state container, the
 * list and the refresh layout are bound without listeners. unbind may run only once. It clears the
 * activity's fields and then detaches the listeners.
 */
package com.velrania.teacher.module.reg_review.ui;

import android.view.View;
import android.widget.Button;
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

public class RegReviewChooseActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind. A null value marks the binding as spent.
     */
    private RegReviewChooseActivity target;

    /**
     * These references outlive the activity's own fields so that unbind can still reach each view
     * and remove its listener.
     */
    private View llyBackView;
    private View tvRightView;
    private View btnRefuseView;
    private View btnOkView;

    @UiThread
    public RegReviewChooseActivity_ViewBinding(RegReviewChooseActivity target) {
        // With only an activity, the decor view is the search root, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegReviewChooseActivity_ViewBinding(final RegReviewChooseActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws an IllegalStateException naming the field and method quoted in the
        // message. A view of the wrong class fails in castView.
        view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
        target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
        llyBackView = view;
        // The listener takes the activity from the final constructor parameter rather than from
        // this.target, so it keeps working even after unbind until it is detached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tvRight is both a field and a click source, and onViewClicked uses it for the select-all
        // toggle.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Both action buttons are bound and wired even when init later hides them. A hidden view
        // still has to exist in the layout.
        view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
        target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
        btnRefuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The refresh layout is only stored. The activity attaches its own refresh listener.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegReviewChooseActivity target = this.target;
        // Repeated unbind calls throw instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the seven fields assigned in the constructor are cleared. The activity's adapter,
        // models and presenter are left untouched.
        target.llyBack = null;
        target.tvRight = null;
        target.llyEmpty = null;
        target.recyclerView = null;
        target.btnRefuse = null;
        target.btnOk = null;
        target.refreshLayout = null;

        // The listeners are removed after the fields are cleared, using the views kept in this
        // object.
        llyBackView.setOnClickListener(null);
        llyBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        btnRefuseView.setOnClickListener(null);
        btnRefuseView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
