/*
 * Holds the order being built from the product detail in the "DATA" extra: the insured person,
 * coverage period, effective date and pledge flag. Each setter or chooser callback updates one
 * field, redraws that part of the view, and then asks the view to recheck whether paying is
 * allowed. The person and the period are picked on other pages and come back through setPerson and
 * setOrderDate. payfor hands the collected values to InsPayment.
 */
package com.velrania.user.module.insurance.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velrania.teacher.base.BasePresenter;
import com.velrania.user.module.insurance.entity.InsDetail;
import com.velrania.user.module.insurance.entity.InsOrderDate;
import com.velrania.user.module.insurance.entity.InsPerson;
import com.velrania.user.module.insurance.ui.InsOrderDateActivity;
import com.velrania.user.module.insurance.ui.InsOrderView;
import com.velrania.user.module.insurance.ui.InsPersonsActivity;

/**
 * 订单信息：保险由详情页以 "DATA" 带来，被保人先用本人（如已填写），期限先用保险的默认期限。
 */
public class InsOrderPresenterImpl extends BasePresenter<InsOrderView> implements InsOrderPresenter {
    private final InsChooser chooser;
    private final InsDetail detail;
    private InsPerson person;
    private InsOrderDate orderDate;
    private String effectiveDate;
    private boolean promiseChecked;

    public InsOrderPresenterImpl(Activity activity, InsOrderView view) {
        super(activity, view);
        chooser = new InsChooser(activity, view);
        // The intent must carry an InsDetail under "DATA", because it is dereferenced right away.
        detail = (InsDetail) activity.getIntent().getSerializableExtra("DATA");
        if (detail.getInsurerVOList() != null && detail.getInsurerVOList().size() > 0) {
            // Only the first entry of the product's insured list becomes the initial person; if
            // there is none, person stays null.
            person = detail.getInsurerVOList().get(0);
        }
        model.initView(person);
        orderDate = detail.getAmountVO();
        if (orderDate != null) {
            // If the product has no default period, the period row stays as initView drew it.
            model.updataOrderDate(orderDate);
        }
    }

    @Override
    public void setPerson(InsPerson person) {
        this.person = person;
        model.updataPerson(person);
        model.checkCanPayfor();
    }

    @Override
    public void setOrderDate(InsOrderDate orderDate) {
        this.orderDate = orderDate;
        model.updataOrderDate(orderDate);
        model.checkCanPayfor();
    }

    @Override
    public void editPerson() {
        Intent intent = new Intent(activity, InsPersonsActivity.class);
        // TYPE 2 opens the list in selection mode, and the current person is passed along so the
        // list can mark the matching row.
        intent.putExtra("TYPE", 2);
        intent.putExtra("DATA", person);
        activity.startActivity(intent);
    }

    @Override
    public void chooseOrderDate() {
        Intent intent = new Intent(activity, InsOrderDateActivity.class);
        // The period list is loaded for this product's id.
        intent.putExtra("ID", detail.getId());
        activity.startActivity(intent);
    }

    @Override
    public void chooseEffectiveDate(View view) {
        chooser.chooseEffectiveDate(view, new InsChooser.OnDateChosen() {
            @Override
            public void onChosen(String date) {
                effectiveDate = date;
                model.updateEDate(date);
                model.checkCanPayfor();
            }
        });
    }

    @Override
    public void togglePromise() {
        promiseChecked = !promiseChecked;
        model.choosePromise(promiseChecked);
        model.checkCanPayfor();
    }

    @Override
    public boolean isInfoComplete() {
        // The effective date is not part of this check, so it can still be null when payfor runs.
        return person != null && orderDate != null && promiseChecked;
    }

    @Override
    public void payfor() {
        InsPayment.submitAndPay(activity, model, detail.getId(), orderDate, effectiveDate, person.getId());
    }
}
