/*
 * Connects AboutWeActivity to its layout. Each annotated field is looked up by id and cast to its
 * type, and the five clickable rows get debounced listeners that forward to the activity's
 * onClick. The clickable views are kept in fields so unbind can remove their listeners. unbind
 * also nulls every bound field on the activity and must run only once, because a second call
 * throws.
 */
package com.velrania.user.module.set.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.user.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how the bindings are marked as cleared.
     */
    private AboutWeActivity target;

    private View rlySpitView;
    private View rlyProtocolView;
    private View rlyIntroductionView;
    private View rlyCheckVersionView;
    private View llyBackView;

    @UiThread
    public AboutWeActivity_ViewBinding(final AboutWeActivity target) {
        // This searches the whole window, so the activity's content view must already be set when
        // it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
        this.target = target;

        View view;

        // The description string names the field and method used in the error raised when the id
        // is absent from the layout.
        view = Utils.findRequiredView(source, R.id.rly_spit, "field 'rlySpit' and method 'onClick'");
        target.rlySpit = Utils.castView(view, R.id.rly_spit, "field 'rlySpit'", RelativeLayout.class);
        rlySpitView = view;
        // DebouncingOnClickListener drops a click that arrives too soon after one it has just
        // handled, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_protocol, "field 'rlyProtocol' and method 'onClick'");
        target.rlyProtocol = Utils.castView(view, R.id.rly_protocol, "field 'rlyProtocol'", RelativeLayout.class);
        rlyProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_introduction, "field 'rlyIntroduction' and method 'onClick'");
        target.rlyIntroduction = Utils.castView(view, R.id.rly_introduction, "field 'rlyIntroduction'", RelativeLayout.class);
        rlyIntroductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_check_version, "field 'rlyCheckVersion' and method 'onClick'");
        target.rlyCheckVersion = Utils.castView(view, R.id.rly_check_version, "field 'rlyCheckVersion'", RelativeLayout.class);
        rlyCheckVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onClick'");
        target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
        llyBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views take no clicks, so they are only found and cast, and no view is kept
        // for unbind.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AboutWeActivity target = this.target;
        // Clearing target first makes any later call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlySpit = null;
        target.rlyProtocol = null;
        target.rlyIntroduction = null;
        target.rlyCheckVersion = null;
        target.llyBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.tvVersion = null;

        // Removing the listeners before dropping the references stops the rows from calling into
        // an activity whose fields are now null.
        rlySpitView.setOnClickListener(null);
        rlySpitView = null;
        rlyProtocolView.setOnClickListener(null);
        rlyProtocolView = null;
        rlyIntroductionView.setOnClickListener(null);
        rlyIntroductionView = null;
        rlyCheckVersionView.setOnClickListener(null);
        rlyCheckVersionView = null;
        llyBackView.setOnClickListener(null);
        llyBackView = null;
    }
}
