/*
 * Wires the annotated view fields of RegReviewFragment to a source view and clears them again. The
 * constructor assigns each of the twenty fields through Utils.b, passing its resource id, a field
 * description and the expected view class. unbind drops the target reference first and then nulls
 * the same fields, so a second unbind finds no target and throws.
 */
package com.velrania.user.module.reg_review.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrania.user.R;

public class RegReviewFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, and it serves as the marker that tells
     * whether unbind already ran.
     */
    private RegReviewFragment target;

    /**
     * The annotation limits this constructor to the UI thread; source is the view handed in
     * together with the target.
     */
    @UiThread
    public RegReviewFragment_ViewBinding(RegReviewFragment target, View source) {
        this.target = target;

        // One line per annotated field of the fragment; a field added there needs a matching line
        // here and a matching null assignment in unbind.
        target.tvModule = Utils.b(source, R.id.tv_module, "field 'tvModule'", TextView.class);
        target.tvEnterpriseName = Utils.b(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
        target.tvPracticeName = Utils.b(source, R.id.tv_practice_name, "field 'tvPracticeName'", TextView.class);
        target.tvPracticeEmolument = Utils.b(source, R.id.tv_practice_emolument, "field 'tvPracticeEmolument'", TextView.class);
        target.tvPracticeTime = Utils.b(source, R.id.tv_practice_time, "field 'tvPracticeTime'", TextView.class);
        target.tvPracticeLocation = Utils.b(source, R.id.tv_practice_location, "field 'tvPracticeLocation'", TextView.class);
        target.tvPracticeType = Utils.b(source, R.id.tv_practice_type, "field 'tvPracticeType'", TextView.class);
        target.tvModule2 = Utils.b(source, R.id.tv_module_2, "field 'tvModule2'", TextView.class);
        target.tvPlanName = Utils.b(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
        target.tvProjectName = Utils.b(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvAcceptNum = Utils.b(source, R.id.tv_accept_num, "field 'tvAcceptNum'", TextView.class);
        target.tvLinkman = Utils.b(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
        target.tvIndustryName = Utils.b(source, R.id.tv_industry_name, "field 'tvIndustryName'", TextView.class);
        target.tvEnterpriseTel = Utils.b(source, R.id.tv_enterprise_tel, "field 'tvEnterpriseTel'", TextView.class);
        target.tvEnterpriseEmail = Utils.b(source, R.id.tv_enterprise_email, "field 'tvEnterpriseEmail'", TextView.class);
        target.tvTrainerTel = Utils.b(source, R.id.tv_trainer_tel, "field 'tvTrainerTel'", TextView.class);
        target.tvDes = Utils.b(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.rvTeacher = Utils.b(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
        target.rvTimes = Utils.b(source, R.id.rv_times, "field 'rvTimes'", RecyclerView.class);
        target.rvCert = Utils.b(source, R.id.rv_cert, "field 'rvCert'", RecyclerView.class);
    }

    /**
     * CallSuper requires any overriding subclass to call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        RegReviewFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind call reaches the exception above.
        this.target = null;

        // Nulls exactly the twenty fields set in the constructor, so the fragment no longer holds
        // those views.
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
    }
}
