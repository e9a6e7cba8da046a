/*
 * Binds NewInsActivity's view fields to views found under a root view and sends clicks on nine of
 * them to its onViewClicked method. The constructor looks up each id once and fails at once if a
 * required view is missing or has the wrong type. Views that also get a click handler are kept in
 * private fields so unbind can detach their listeners. unbind clears the activity's view fields,
 * then removes those listeners. It may run only once: a second call throws.
 */
package com.velrania.user.module.insurance.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorvabex.weight.ad.ConvenientBanner;
import com.velrania.teacher.R;

/**
 * Holds the activity and every view given a click listener, so that unbind() can later clear the fields
 * and detach the listeners.
 */
public class NewInsActivity_ViewBinding implements Unbinder {
    private NewInsActivity target;

    /**
     * These are kept only so unbind() can remove their click listeners.
     */
    private View viewLlyCertType;
    private View viewLlyBirthday;
    private View viewLlyDate;
    private View viewLlySex;
    private View viewLlyEffectiveDate;
    private View viewLlyBack;
    private View viewIvChoose;
    private View viewBtnPayfor;
    private View viewIvInfoEdit;

    @UiThread
    public NewInsActivity_ViewBinding(NewInsActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewInsActivity_ViewBinding(final NewInsActivity target, View source) {
        // unbind() sets this back to null, and that null marks the bindings as cleared.
        this.target = target;

        // A scratch reference reused for each clickable view, so its raw View can be both cast for
        // the field and stored for unbind.
        View view;
        // findRequiredViewAsType throws an IllegalStateException that includes the description
        // string when the id is absent or the view has another type. Binding therefore stops at
        // the first bad id.
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.convenientBanner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.tvIntroduction = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
        target.rvInsInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view,"field 'rvInsInfo'", RecyclerView.class);
        target.tvDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvEffectiveDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_effective_date, "field 'tvEffectiveDate'", TextView.class);
        target.etName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvSex = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvBirthday = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvCertType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cert_type, "field 'tvCertType'", TextView.class);
        target.etCertNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_cert_num, "field 'etCertNum'", EditText.class);
        target.etMobile = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.ivDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
        target.tvMoney = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // Views with both a field and a click handler are looked up as a plain View first. They
        // are then cast for the field, kept for unbind and given a listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_payfor, "field 'btnPayfor' and method 'onViewClicked'");
        target.btnPayfor = butterknife.internal.Utils.castView(view, R.id.btn_payfor, "field 'btnPayfor'", Button.class);
        viewBtnPayfor = view;
        // ButterKnife's debouncing listener drops further clicks until a reset posted after the
        // first click runs, so a fast double tap on pay reaches onViewClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures target, so the activity stays reachable from this view
                // until unbind removes the listener.
                target.onViewClicked(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
        target.ivChoose = butterknife.internal.Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
        viewIvChoose = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPromise = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_promise, "field 'tvPromise'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.lly_sex, "field 'llySex' and method 'onViewClicked'");
        target.llySex = butterknife.internal.Utils.castView(view, R.id.lly_sex, "field 'llySex'", LinearLayout.class);
        viewLlySex = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLineSex = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_line_sex, "field 'tvLineSex'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.lly_birthday, "field 'llyBirthday' and method 'onViewClicked'");
        target.llyBirthday = butterknife.internal.Utils.castView(view, R.id.lly_birthday, "field 'llyBirthday'", LinearLayout.class);
        viewLlyBirthday = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLineBirthday = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_line_birthday, "field 'tvLineBirthday'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.lly_cert_type, "field 'llyCertType' and method 'onViewClicked'");
        target.llyCertType = butterknife.internal.Utils.castView(view, R.id.lly_cert_type, "field 'llyCertType'", LinearLayout.class);
        viewLlyCertType = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLineCertType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_line_cert_type, "field 'tvLineCertType'", TextView.class);
        target.llyCertNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lly_cert_num, "field 'llyCertNum'", LinearLayout.class);
        target.tvLineCertNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_line_cert_num, "field 'tvLineCertNum'", TextView.class);
        target.llyMobile = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lly_mobile, "field 'llyMobile'", LinearLayout.class);
        target.ivIntroduction = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_introduction, "field 'ivIntroduction'", ImageView.class);
        // Back, the two date rows and the edit-info icon have only a click handler and no field,
        // so castView is not needed.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
        viewLlyBack = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.lly_date, "method 'onViewClicked'");
        viewLlyDate = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.lly_effective_date, "method 'onViewClicked'");
        viewLlyEffectiveDate = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_info_edit, "method 'onViewClicked'");
        viewIvInfoEdit = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewInsActivity target = this.target;
        // A null target means unbind has already run; throwing stops the view fields from being
        // dereferenced a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the other work, so even a call that fails partway counts as unbound.
        this.target = null;

        // Nulling each field stops the activity from holding on to views it no longer owns.
        target.tvTitle = null;
        target.convenientBanner = null;
        target.tvIntroduction = null;
        target.rvInsInfo = null;
        target.tvDate = null;
        target.tvEffectiveDate = null;
        target.etName = null;
        target.tvSex = null;
        target.tvBirthday = null;
        target.tvCertType = null;
        target.etCertNum = null;
        target.etMobile = null;
        target.ivDetail = null;
        target.tvMoney = null;
        target.btnPayfor = null;
        target.ivChoose = null;
        target.tvPromise = null;
        target.llySex = null;
        target.tvLineSex = null;
        target.llyBirthday = null;
        target.tvLineBirthday = null;
        target.llyCertType = null;
        target.tvLineCertType = null;
        target.llyCertNum = null;
        target.tvLineCertNum = null;
        target.llyMobile = null;
        target.ivIntroduction = null;

        // Listeners are removed last because each anonymous listener keeps a reference to the
        // activity.
        viewBtnPayfor.setOnClickListener(null);
        viewBtnPayfor = null;
        viewIvChoose.setOnClickListener(null);
        viewIvChoose = null;
        viewLlySex.setOnClickListener(null);
        viewLlySex = null;
        viewLlyBirthday.setOnClickListener(null);
        viewLlyBirthday = null;
        viewLlyCertType.setOnClickListener(null);
        viewLlyCertType = null;
        viewLlyBack.setOnClickListener(null);
        viewLlyBack = null;
        viewLlyDate.setOnClickListener(null);
        viewLlyDate = null;
        viewLlyEffectiveDate.setOnClickListener(null);
        viewLlyEffectiveDate = null;
        viewIvInfoEdit.setOnClickListener(null);
        viewIvInfoEdit = null;
    }
}
