/*
 * Connects ChatCareMeActivity to its layout: it finds four required views and assigns them to the
 * activity's fields, then sends clicks on the back view to onViewClicked. unbind reverses this. It
 * may run only once per binding.
 */
package com.velrania.teacher.module.contact.ui;

import android.view.View;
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

public class ChatCareMeActivity_ViewBinding implements Unbinder {
    private ChatCareMeActivity target;

    private View backView;

    @UiThread
    public ChatCareMeActivity_ViewBinding(ChatCareMeActivity target) {
        // Uses the window's decor view as the root, so views are searched for across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatCareMeActivity_ViewBinding(final ChatCareMeActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the given type. The quoted text
        // names the field in the error raised when the view is missing.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        backView = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
        // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession,
        // so finish is not triggered again and again by one burst of taps.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatCareMeActivity target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llyEmpty = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // The listener is detached so the back view no longer refers to this binding or its
        // activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
