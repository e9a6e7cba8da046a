/*
 * Binds SetAutoSignActivity's title, switch, day summary and day row, and sends clicks from the
 * day row, back and save views to onViewClicked. Back and save have no fields on the activity, so
 * only this binder holds them for unbind to detach. unbind nulls the four fields and three
 * listeners, and it throws on a second call.
 */
package com.velrania.user.module.set.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrania.user.R;
import com.velrania.teacher.common.view.SwitchButton;

public class SetAutoSignActivity_ViewBinding implements Unbinder {
    private SetAutoSignActivity target;

    private View viewRlyDay;
    private View viewLlyBack;
    private View viewBtnSave;

    @UiThread
    public SetAutoSignActivity_ViewBinding(SetAutoSignActivity target) {
        // The decor view as root lets the lookups reach any view in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetAutoSignActivity_ViewBinding(final SetAutoSignActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The switch is cast to the custom SwitchButton type; a view of another type under this id
        // makes the lookup fail with the field name.
        target.sb = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SwitchButton.class);
        target.tvDay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        // The day row is both a field, whose visibility init toggles, and a click source that
        // reaches presenter.goToSelectDays through onViewClicked.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.rly_day, "field 'rlyDay' and method 'onViewClicked'");
        target.rlyDay = butterknife.internal.Utils.castView(view, R.id.rly_day, "field 'rlyDay'", RelativeLayout.class);
        viewRlyDay = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up only for its click, so the description string names just the method.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
        viewLlyBack = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        viewBtnSave = view;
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
        SetAutoSignActivity target = this.target;
        // Clearing target before the rest means a repeated unbind throws at the check above rather
        // than reaching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.sb = null;
        target.tvDay = null;
        target.rlyDay = null;

        viewRlyDay.setOnClickListener(null);
        viewRlyDay = null;
        viewLlyBack.setOnClickListener(null);
        viewLlyBack = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
