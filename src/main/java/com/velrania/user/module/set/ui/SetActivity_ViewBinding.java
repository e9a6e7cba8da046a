/*
 * Connects SetActivity's eight view fields to views found by id and sends clicks from seven of
 * them to SetActivity.onClick through debouncing listeners. Each clickable view is also kept in a
 * field here so unbind can detach its listener later. unbind nulls every activity field and
 * listener and throws if run twice. The one-argument constructor searches the window's decor view;
 * the two-argument one searches any given root.
 */
package com.velrania.user.module.set.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrania.user.R;

public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    /**
     * One field per clickable view, holding the same object as the matching activity field,
     * because unbind must still reach each view after the activity's fields have been nulled.
     */
    private View viewLlyBack;
    private View viewBtnLogout;
    private View viewRlySpit;
    private View viewRlySafe;
    private View viewRlyAutoSign;
    private View viewRlyAbout;
    private View viewRlyChange;

    @UiThread
    public SetActivity_ViewBinding(SetActivity target) {
        // Passing the decor view lets the lookups cover the entire window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click listener, and the description string
        // names both uses, so a missing id reports which field and method needed it.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onClick'");
        // castView checks that the found view is a LinearLayout and fails with the field name
        // otherwise, so a wrong type is reported here rather than at first use.
        target.llyBack = butterknife.internal.Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
        viewLlyBack = view;
        // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so a quick
        // double tap on back or logout normally reaches onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title is needed only as a field, so it is looked up by type and gets no listener.
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.rly_spit, "field 'rlySpit' and method 'onClick'");
        target.rlySpit = butterknife.internal.Utils.castView(view, R.id.rly_spit, "field 'rlySpit'", RelativeLayout.class);
        viewRlySpit = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.rly_safe, "field 'rlySafe' and method 'onClick'");
        target.rlySafe = butterknife.internal.Utils.castView(view, R.id.rly_safe, "field 'rlySafe'", RelativeLayout.class);
        viewRlySafe = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.rly_about, "field 'rlyAbout' and method 'onClick'");
        target.rlyAbout = butterknife.internal.Utils.castView(view, R.id.rly_about, "field 'rlyAbout'", RelativeLayout.class);
        viewRlyAbout = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The logout button is bound the same way; its click reaches onClick, which calls
        // presenter.logout.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
        target.btnLogout = butterknife.internal.Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
        viewBtnLogout = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.rly_change, "field 'rlyChange' and method 'onClick'");
        target.rlyChange = butterknife.internal.Utils.castView(view, R.id.rly_change, "field 'rlyChange'", RelativeLayout.class);
        viewRlyChange = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.rly_auto_sign, "field 'rlyAutoSign' and method 'onClick'");
        target.rlyAutoSign = butterknife.internal.Utils.castView(view, R.id.rly_auto_sign, "field 'rlyAutoSign'", RelativeLayout.class);
        viewRlyAutoSign = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetActivity target = this.target;
        // A null target means the bindings were cleared before, so the repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are nulled so the views can be released, and the listeners are removed
        // next because each anonymous listener captured target.
        target.llyBack = null;
        target.tvTitle = null;
        target.rlySpit = null;
        target.rlySafe = null;
        target.rlyAbout = null;
        target.btnLogout = null;
        target.rlyChange = null;
        target.rlyAutoSign = null;

        viewLlyBack.setOnClickListener(null);
        viewLlyBack = null;
        viewRlySpit.setOnClickListener(null);
        viewRlySpit = null;
        viewRlySafe.setOnClickListener(null);
        viewRlySafe = null;
        viewRlyAbout.setOnClickListener(null);
        viewRlyAbout = null;
        viewBtnLogout.setOnClickListener(null);
        viewBtnLogout = null;
        viewRlyChange.setOnClickListener(null);
        viewRlyChange = null;
        viewRlyAutoSign.setOnClickListener(null);
        viewRlyAutoSign = null;
    }
}
