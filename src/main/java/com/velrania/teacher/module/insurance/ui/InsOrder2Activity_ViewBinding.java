/*
 * Binds the InsOrder2Activity view fields by id and sends clicks on lly_back to onViewClicked,
 * with unbind reversing both. The one-argument constructor looks up views from the window's decor
 * view, while the two-argument one takes any root that holds these ids. Once unbind has run the
 * activity's view fields are null, so setInsDetail must not be called afterwards.
 */
package com.velrania.teacher.module.insurance.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrania.teacher.R;

public class InsOrder2Activity_ViewBinding implements Unbinder {
    /**
     * A null target means unbind already ran; the check in unbind relies on it.
     */
    private InsOrder2Activity target;

    /**
     * Stored so unbind can remove the listener placed on it.
     */
    private View backView;

    @UiThread
    public InsOrder2Activity_ViewBinding(InsOrder2Activity target) {
        // Starting from the decor view lets the lookups find ids anywhere in the content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsOrder2Activity_ViewBinding(final InsOrder2Activity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when its id is absent or the view has another class; the
        // quoted name is used in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBgState = Utils.findRequiredViewAsType(source, R.id.iv_bg_state, "field 'ivBgState'", ImageView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvMsgReason = Utils.findRequiredViewAsType(source, R.id.tv_msg_reason, "field 'tvMsgReason'", TextView.class);
        target.tvMsgDate = Utils.findRequiredViewAsType(source, R.id.tv_msg_date, "field 'tvMsgDate'", TextView.class);
        target.tvSubmitDate = Utils.findRequiredViewAsType(source, R.id.tv_submit_date, "field 'tvSubmitDate'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvInsStartDate = Utils.findRequiredViewAsType(source, R.id.tv_ins_start_date, "field 'tvInsStartDate'", TextView.class);
        target.tvInsEndDate = Utils.findRequiredViewAsType(source, R.id.tv_ins_end_date, "field 'tvInsEndDate'", TextView.class);
        target.tvLimitDate = Utils.findRequiredViewAsType(source, R.id.tv_limit_date, "field 'tvLimitDate'", TextView.class);
        target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
        // llyPs is bound as a LinearLayout, so the view with id lly_ps must be that class or a
        // subclass.
        target.llyPs = Utils.findRequiredViewAsType(source, R.id.lly_ps, "field 'llyPs'", LinearLayout.class);
        target.rly = Utils.findRequiredViewAsType(source, R.id.rly, "field 'rly'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not reach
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
        InsOrder2Activity target = this.target;
        // Calling unbind twice throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is set to null so the activity holds no view references after unbind.
        target.tvTitle = null;
        target.ivBgState = null;
        target.ivState = null;
        target.tvState = null;
        target.tvMsgReason = null;
        target.tvMsgDate = null;
        target.tvSubmitDate = null;
        target.tvOrderNum = null;
        target.tvInsStartDate = null;
        target.tvInsEndDate = null;
        target.tvLimitDate = null;
        target.tvPersonNum = null;
        target.tvAmount = null;
        target.tvPs = null;
        target.llyPs = null;
        target.rly = null;

        // Detaching the listener keeps a later click from calling onViewClicked.
        backView.setOnClickListener(null);
        backView = null;
    }
}
