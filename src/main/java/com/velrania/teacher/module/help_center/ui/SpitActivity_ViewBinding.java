/*
 * Binds SpitActivity's views by id when ButterKnife.bind runs. It wires the back, history and
 * submit views through debounced listeners that all call the activity's onClick. The clickable
 * views are kept in fields so unbind can detach their listeners after it clears the activity's
 * view fields. A binding can be unbound once; a second call throws.
 */
package com.velrania.teacher.module.help_center.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvabex.weight.flycotablayout.widget.MsgView;
import com.velrania.teacher.R;

public class SpitActivity_ViewBinding implements Unbinder {
    private SpitActivity target;

    private View llyBackView;
    private View tvRightView;
    private View tvSubmitView;

    @UiThread
    public SpitActivity_ViewBinding(SpitActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public SpitActivity_ViewBinding(final SpitActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once with the quoted description if the id is missing or
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onClick'");
        target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
        llyBackView = view;
        // Debounced, so a quick second tap is dropped instead of calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
        target.rvLab = Utils.findRequiredViewAsType(source, R.id.rv_lab, "field 'rvLab'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.rtvMsgTip = Utils.findRequiredViewAsType(source, R.id.rtv_msg_tip, "field 'rtvMsgTip'", MsgView.class);
        // The submit view gets only a click listener; no field on the activity holds it.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpitActivity target = this.target;
        // target is cleared first, so a repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llyBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.etContent = null;
        target.rvPic = null;
        target.rvLab = null;
        target.tvRight = null;
        target.etPhone = null;
        target.rtvMsgTip = null;

        // Removing the listeners stops the cached views from pointing back to the activity.
        llyBackView.setOnClickListener(null);
        llyBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;

    }
}
