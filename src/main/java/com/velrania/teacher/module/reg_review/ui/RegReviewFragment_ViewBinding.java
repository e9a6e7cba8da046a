/*
 * Connects the @BindView fields of RegReviewFragment to the views of one inflated layout and later
 * releases them. The constructor looks up each field's view by id in source, casts it to the
 * field's type and assigns it on target; unbind drops the target reference first and then sets
 * each of the same fields back to null. RegReviewFragment sets up this pairing through
 * ButterKnife.bind in onCreateView and calls unbind from onDestroyView, so the fields hold views
 * only between those two calls.
 */
package com.velrania.teacher.module.reg_review.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvabex.weight.ListViewInScroll;
import com.velrania.teacher.R;

public class RegReviewFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are bound; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private RegReviewFragment target;

    @UiThread
    public RegReviewFragment_ViewBinding(RegReviewFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class, and the quoted field name goes into that error message. Every lookup
        // here is required, so the layout must contain all of these ids, including those inside
        // blocks the fragment keeps hidden.
        target.tvModule = Utils.findRequiredViewAsType(source, R.id.tv_module, "field 'tvModule'", TextView.class);
        target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
        target.tvPracticeName = Utils.findRequiredViewAsType(source, R.id.tv_practice_name, "field 'tvPracticeName'", TextView.class);
        target.tvPracticeEmolument = Utils.findRequiredViewAsType(source, R.id.tv_practice_emolument, "field 'tvPracticeEmolument'", TextView.class);
        target.tvPracticeTime = Utils.findRequiredViewAsType(source, R.id.tv_practice_time, "field 'tvPracticeTime'", TextView.class);
        target.tvPracticeLocation = Utils.findRequiredViewAsType(source, R.id.tv_practice_location, "field 'tvPracticeLocation'", TextView.class);
        target.tvPracticeType = Utils.findRequiredViewAsType(source, R.id.tv_practice_type, "field 'tvPracticeType'", TextView.class);
        target.tvModule2 = Utils.findRequiredViewAsType(source, R.id.tv_module_2, "field 'tvModule2'", TextView.class);
        target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvAcceptNum = Utils.findRequiredViewAsType(source, R.id.tv_accept_num, "field 'tvAcceptNum'", TextView.class);
        target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
        target.tvIndustryName = Utils.findRequiredViewAsType(source, R.id.tv_industry_name, "field 'tvIndustryName'", TextView.class);
        target.tvEnterpriseTel = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_tel, "field 'tvEnterpriseTel'", TextView.class);
        target.tvEnterpriseEmail = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_email, "field 'tvEnterpriseEmail'", TextView.class);
        target.tvTrainerTel = Utils.findRequiredViewAsType(source, R.id.tv_trainer_tel, "field 'tvTrainerTel'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        // The recycler views and lvSchedule go through the same required lookup; the fragment's
        // plain View fields and scheduleListView are not bound here and stay as initViews left
        // them.
        target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
        target.rvTimes = Utils.findRequiredViewAsType(source, R.id.rv_times, "field 'rvTimes'", RecyclerView.class);
        target.rvCert = Utils.findRequiredViewAsType(source, R.id.rv_cert, "field 'rvCert'", RecyclerView.class);
        target.tvPracticeMode = Utils.findRequiredViewAsType(source, R.id.tv_practice_mode, "field 'tvPracticeMode'", TextView.class);
        target.llyPracticeMode = Utils.findRequiredViewAsType(source, R.id.lly_practice_mode, "field 'llyPracticeMode'", LinearLayout.class);
        target.tvPracticePurpose = Utils.findRequiredViewAsType(source, R.id.tv_practice_purpose, "field 'tvPracticePurpose'", TextView.class);
        target.llyPracticePurpose = Utils.findRequiredViewAsType(source, R.id.lly_practice_purpose, "field 'llyPracticePurpose'", LinearLayout.class);
        target.tvPracticeRequire = Utils.findRequiredViewAsType(source, R.id.tv_practice_require, "field 'tvPracticeRequire'", TextView.class);
        target.llyPracticeRequire = Utils.findRequiredViewAsType(source, R.id.lly_practice_require, "field 'llyPracticeRequire'", LinearLayout.class);
        target.tvPracticeContent = Utils.findRequiredViewAsType(source, R.id.tv_practice_content, "field 'tvPracticeContent'", TextView.class);
        target.llyPracticeContent = Utils.findRequiredViewAsType(source, R.id.lly_practice_content, "field 'llyPracticeContent'", LinearLayout.class);
        target.tvPracticeOther = Utils.findRequiredViewAsType(source, R.id.tv_practice_other, "field 'tvPracticeOther'", TextView.class);
        target.llyPracticeOther = Utils.findRequiredViewAsType(source, R.id.lly_practice_other, "field 'llyPracticeOther'", LinearLayout.class);
        target.lvSchedule = Utils.findRequiredViewAsType(source, R.id.lv_schedule, "field 'lvSchedule'", ListViewInScroll.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegReviewFragment target = this.target;
        // Guards against unbinding twice: the first call clears target, so a second one throws
        // instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above holds, while the local copy is used for the
        // nulling below.
        this.target = null;
        // Each field set in the constructor is nulled in the same order, so the fragment keeps no
        // references to the destroyed views.
        target.tvModule = null;
        target.tvEnterpriseName = null;
        target.tvPracticeName = null;
        target.tvPracticeEmolument = null;
        target.tvPracticeTime = null;
        target.tvPracticeLocation = null;
        target.tvPracticeType = null;
        target.tvModule2 = null;
        target.tvPlanName = null;
        target.tvProjectName = null;
        target.tvAcceptNum = null;
        target.tvLinkman = null;
        target.tvIndustryName = null;
        target.tvEnterpriseTel = null;
        target.tvEnterpriseEmail = null;
        target.tvTrainerTel = null;
        target.tvDes = null;
        target.rvTeacher = null;
        target.rvTimes = null;
        target.rvCert = null;
        target.tvPracticeMode = null;
        target.llyPracticeMode = null;
        target.tvPracticePurpose = null;
        target.llyPracticePurpose = null;
        target.tvPracticeRequire = null;
        target.llyPracticeRequire = null;
        target.tvPracticeContent = null;
        target.llyPracticeContent = null;
        target.tvPracticeOther = null;
        target.llyPracticeOther = null;
        target.lvSchedule = null;
    }
}
