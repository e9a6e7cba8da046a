/*
 * Wires the InsDetail2Activity fields to views found by id and routes clicks on lly_back to
 * onViewClicked, then undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view; the two-argument form accepts any root. After unbind the activity's view
 * fields are null, so setInsDetail must not run once bindings are cleared.
 */
package com.velrania.teacher.module.insurance.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.ListInScrollForLinear;
import com.velrania.teacher.R;

public class InsDetail2Activity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value marks the bindings as
     * already released.
     */
    private InsDetail2Activity target;

    /**
     * Kept only so unbind can detach the click listener it installs.
     */
    private View backView;

    @UiThread
    public InsDetail2Activity_ViewBinding(InsDetail2Activity target) {
        // The decor view is the window's top-level view, so every id under the content layout is
        // reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsDetail2Activity_ViewBinding(final InsDetail2Activity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception when the id is missing or the view is not of the
        // given class; the quoted text names the field in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvInsName = Utils.findRequiredViewAsType(source, R.id.tv_ins_name, "field 'tvInsName'", TextView.class);
        target.lisflInsDes = Utils.findRequiredViewAsType(source, R.id.lisfl_ins_des, "field 'lisflInsDes'", ListInScrollForLinear.class);
        target.ivBgState = Utils.findRequiredViewAsType(source, R.id.iv_bg_state, "field 'ivBgState'", ImageView.class);
        target.tvMsgDate = Utils.findRequiredViewAsType(source, R.id.tv_msg_date, "field 'tvMsgDate'", TextView.class);
        target.rly = Utils.findRequiredViewAsType(source, R.id.rly, "field 'rly'", RelativeLayout.class);
        target.tvSubmitDate = Utils.findRequiredViewAsType(source, R.id.tv_submit_date, "field 'tvSubmitDate'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvInsStartDate = Utils.findRequiredViewAsType(source, R.id.tv_ins_start_date, "field 'tvInsStartDate'", TextView.class);
        target.tvInsEndDate = Utils.findRequiredViewAsType(source, R.id.tv_ins_end_date, "field 'tvInsEndDate'", TextView.class);
        target.tvLimitDate = Utils.findRequiredViewAsType(source, R.id.tv_limit_date, "field 'tvLimitDate'", TextView.class);
        target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvMsgReason = Utils.findRequiredViewAsType(source, R.id.tv_msg_reason, "field 'tvMsgReason'", TextView.class);
        target.tvOrgInsName = Utils.findRequiredViewAsType(source, R.id.tv_org_ins_name, "field 'tvOrgInsName'", TextView.class);
        target.lisflOrgInsDes = Utils.findRequiredViewAsType(source, R.id.lisfl_org_ins_des, "field 'lisflOrgInsDes'", ListInScrollForLinear.class);
        view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops rapid repeat clicks, so a fast double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InsDetail2Activity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes the check above fire on any later call.
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.tvTitle = null;
        target.ivState = null;
        target.tvState = null;
        target.tvInsName = null;
        target.lisflInsDes = null;
        target.ivBgState = null;
        target.tvMsgDate = null;
        target.rly = null;
        target.tvSubmitDate = null;
        target.tvOrderNum = null;
        target.tvInsStartDate = null;
        target.tvInsEndDate = null;
        target.tvLimitDate = null;
        target.tvPersonNum = null;
        target.tvAmount = null;
        target.tvMsgReason = null;
        target.tvOrgInsName = null;
        target.lisflOrgInsDes = null;

        // backView is still set here because it is cleared only on the next line; removing the
        // listener stops onViewClicked from reaching a released target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
