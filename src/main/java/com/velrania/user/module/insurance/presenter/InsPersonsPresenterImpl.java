/*
 * Runs the insured-person list in one of two modes, taken from the "TYPE" extra, and keeps the
 * person to preselect from "DATA". loadPersons reloads on each call, except for the first call
 * after onPersonAdded, which is skipped. Only the first real load can show the loading state. A
 * pick is posted to the order page on the bus and the page closes; add and edit open the form
 * page.
 */
package com.velrania.user.module.insurance.presenter;

import android.app.Activity;
import android.content.Intent;

import com.dorvabex.utils.RxBus;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.user.module.insurance.api.InsuranceApi;
import com.velrania.user.module.insurance.entity.InsPerson;
import com.velrania.user.module.insurance.entity.RxInsOrder;
import com.velrania.user.module.insurance.ui.InsPersonAEActivity;
import com.velrania.user.module.insurance.ui.InsPersonsView;

import java.util.List;

/**
 * 被保人列表："TYPE" 1 常用被保人，2 选择被保人（"DATA" 为当前选中的被保人）。
 */
public class InsPersonsPresenterImpl extends BasePresenter<InsPersonsView> implements InsPersonsPresenter {
    private int pageType;
    private InsPerson selectedPerson;
    /**
     * The loading flag given to init. It is cleared after the first real load so later loads stay
     * quiet.
     */
    private boolean isLoading;
    private boolean personAdded;    // 新增的被保人已在列表里，回到本页时不必重新加载

    public InsPersonsPresenterImpl(Activity activity, InsPersonsView view) {
        super(activity, view);
    }

    @Override
    public void init(boolean isLoading) {
        this.isLoading = isLoading;
        pageType = activity.getIntent().getIntExtra("TYPE", 1);
        // Null when the extra is absent, for example in mode 1. The view receives it on every
        // load.
        selectedPerson = (InsPerson) activity.getIntent().getSerializableExtra("DATA");
        model.initView(pageType);
    }

    @Override
    public void loadPersons() {
        // A skipped call does not clear isLoading, so the next real load can still show the
        // loading state.
        if (personAdded) {
            personAdded = false;
            return;
        }
        load(isLoading);
        isLoading = false;
    }

    @Override
    public void refresh() {
        load(false);
    }

    private void load(boolean showLoading) {
        InsuranceApi.loadPersonList(activity, model, showLoading, new ResultCallback<XybJavaResponseBean<List<InsPerson>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<List<InsPerson>> responseBean) {
                model.refreshComplete();
                if (responseBean.getCode() != 200) {
                    UiHelper.showErrorToast(activity, responseBean);
                    return;
                }
                model.clear();
                // Every load passes the starting selection from the intent, not a person picked
                // since.
                model.updataList(selectedPerson, responseBean.getData());
                if (responseBean.getData().isEmpty()) {
                    model.showEmptyView();
                } else {
                    model.hideEmptyView();
                }
            }
        });
    }

    @Override
    public void onPersonAdded() {
        personAdded = true;
    }

    @Override
    public void confirmSelect(InsPerson person) {
        // Confirming with nothing picked shows a toast and keeps the page open.
        if (person == null) {
            model.toast("请选择被保人");
            return;
        }
        RxInsOrder orderEvent = new RxInsOrder();
        orderEvent.setType(RxInsOrder.TYPE_EDIT_PERSON);
        orderEvent.setInsPerson(person);
        RxBus.getDefault().post("INS_ORDER_EVENT", orderEvent);
        activity.finish();
    }

    @Override
    public void addPerson() {
        Intent intent = new Intent(activity, InsPersonAEActivity.class);
        // The add form opens in TYPE_OTHER mode without "DATA", so it saves a new person.
        intent.putExtra("TYPE", InsPersonAEActivity.TYPE_OTHER);
        activity.startActivity(intent);
    }

    @Override
    public void editPerson(InsPerson person) {
        Intent intent = new Intent(activity, InsPersonAEActivity.class);
        intent.putExtra("TYPE", InsPersonAEActivity.TYPE_EDIT);
        intent.putExtra("DATA", person);
        activity.startActivity(intent);
    }
}
