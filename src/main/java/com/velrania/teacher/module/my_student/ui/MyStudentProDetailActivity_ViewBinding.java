/*
 * Connects the project-detail screen's views to the matching fields of MyStudentProDetailActivity
 * and sends clicks on three of them to its onViewClicked. The constructors do all of this in one
 * pass. unbind undoes it by clearing the activity's fields and removing the listeners. Each lookup
 * uses ButterKnife's required-view helpers, so a missing id or a view of the wrong class fails at
 * bind time instead of leaving a null field. The listeners are DebouncingOnClickListener
 * instances, which suppress rapid repeat clicks before they reach the activity.
 */
package com.velrania.teacher.module.my_student.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.GridViewInScroll;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;

public class MyStudentProDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity is held so unbind can null its fields. After unbind this is null, and that null
     * is what marks the bindings as already cleared.
     */
    private MyStudentProDetailActivity target;

    /**
     * Each clickable view is kept here only so unbind can detach its listener. lyBackView has no
     * matching activity field, so this is its only reference.
     */
    private View ivTalkView;
    private View tvRemindView;
    private View lyBackView;

    @UiThread
    public MyStudentProDetailActivity_ViewBinding(MyStudentProDetailActivity target) {
        // Without an explicit root, lookups search the activity window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyStudentProDetailActivity_ViewBinding(final MyStudentProDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.hl = Utils.findRequiredViewAsType(source, R.id.hl, "field 'hl'", HeaderLayout.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.tvSid = Utils.findRequiredViewAsType(source, R.id.tv_sid, "field 'tvSid'", TextView.class);
        View view;
        // The view is fetched and cast in two steps because the same instance must be stored in
        // the activity field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_talk, "field 'ivTalk' and method 'onViewClicked'");
        target.ivTalk = Utils.castView(view, R.id.iv_talk, "field 'ivTalk'", ImageView.class);
        ivTalkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, so the activity's single handler can tell
                // the three sources apart by id.
                target.onViewClicked(v);
            }
        });
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvModule = Utils.findRequiredViewAsType(source, R.id.tv_module, "field 'tvModule'", TextView.class);
        target.gvis = Utils.findRequiredViewAsType(source, R.id.gvis, "field 'gvis'", GridViewInScroll.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onViewClicked'");
        target.tvRemind = Utils.castView(view, R.id.tv_remind, "field 'tvRemind'", TextView.class);
        tvRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llyBottomBar = Utils.findRequiredViewAsType(source, R.id.lly_bottom_bar, "field 'llyBottomBar'", FrameLayout.class);
        // The back area is bound only to the click method and has no field, so only the listener
        // reference is kept.
        view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
        lyBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyStudentProDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was nulled on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.hl = null;
        target.tvNick = null;
        target.tvClass = null;
        target.tvSid = null;
        target.ivTalk = null;
        target.tvProjectName = null;
        target.tvModule = null;
        target.gvis = null;
        target.recyclerView = null;
        target.tvRemind = null;
        target.llyBottomBar = null;

        // The listeners are removed from the retained views as well, because the views themselves
        // still hold anonymous classes that capture the activity.
        ivTalkView.setOnClickListener(null);
        ivTalkView = null;
        tvRemindView.setOnClickListener(null);
        tvRemindView = null;
        lyBackView.setOnClickListener(null);
        lyBackView = null;
    }
}
