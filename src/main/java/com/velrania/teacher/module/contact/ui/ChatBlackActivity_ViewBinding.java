/*
 * Binds ChatBlackActivity's title, empty view, list and refresh layout fields to views from its
 * layout and wires the back view to onViewClicked. unbind reverses this by nulling those fields
 * and removing the click listener, and it can succeed only once per binding.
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

public class ChatBlackActivity_ViewBinding implements Unbinder {
    private ChatBlackActivity target;
    private View viewLlyBack;

    @UiThread
    public ChatBlackActivity_ViewBinding(ChatBlackActivity target) {
        // With no root given, lookups start from the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatBlackActivity_ViewBinding(final ChatBlackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if a required view is missing, and the quoted field name
        // goes into the error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The back view is kept so unbind() can drop its listener. DebouncingOnClickListener stops a
        // rapid double tap from calling onViewClicked twice.
        view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
        viewLlyBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatBlackActivity target = this.target;
        // A second unbind finds target already null and throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that the guard above trips on any later call.
        this.target = null;

        target.tvTitle = null;
        target.llyEmpty = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Removing the listener means the back view no longer holds a reference to the activity
        // through its click handler.
        viewLlyBack.setOnClickListener(null);
        viewLlyBack = null;
    }
}
