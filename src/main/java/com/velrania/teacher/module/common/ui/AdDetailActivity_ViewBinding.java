/*
 * Binds AdDetailActivity's annotated view fields and click handler, and clears them again. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor looks
 * up each required view by id and assigns it to the matching field. For the back and share views
 * it also installs debouncing click listeners that forward to onViewClicked. unbind nulls the
 * fields and removes both listeners, and a second call throws.
 */
package com.velrania.teacher.module.common.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.velrania.teacher.R;

public class AdDetailActivity_ViewBinding implements Unbinder {
    private AdDetailActivity target;
    /**
     * These two references are kept only so unbind can remove the click listeners set in the
     * constructor.
     */
    private View shareView;
    private View backView;

    @UiThread
    public AdDetailActivity_ViewBinding(AdDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdDetailActivity_ViewBinding(final AdDetailActivity target, View view) {
        this.target = target;

        // findRequiredView throws when the id is not in the layout, so a layout without the back
        // view fails at bind time and not on first use.
        View view2 = Utils.findRequiredView(view, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
        target.llyBack = Utils.castView(view2, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
        this.backView = view2;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on back or
        // share reaches onViewClicked once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view3, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.shareView = view3;
        // The share view gets the same debounced forwarding; onViewClicked tells the two apart by
        // view id.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.webview = Utils.findRequiredViewAsType(view, R.id.webview, "", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is cleared first, so a repeat call finds it null and hits the
            // exception above.
            this.target = null;
            target.llyBack = null;
            target.tvTitle = null;
            target.tvRight = null;
            target.toolbar = null;
            target.webview = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.shareView.setOnClickListener(null);
            this.shareView = null;
        }
    }
}
