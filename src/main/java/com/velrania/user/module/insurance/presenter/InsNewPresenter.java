/*
 * Holds the state of the insurance form in which the buyer insures himself. Choices from
 * InsChooser and values passed in are stored in fields and echoed to the view, and each user
 * choice asks the view to re-evaluate checkCanPayfor. payfor first saves the person with relation
 * "0". Only after that save returns code 200 does it pass the product id, period, start date and
 * saved person id to InsPayment.submitAndPay. The view serves as both model and RequestTag.
 */
package com.velrania.user.module.insurance.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.common.view.ResumeSelectPopup;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.user.module.insurance.api.InsuranceApi;
import com.velrania.user.module.insurance.entity.InsDetail;
import com.velrania.user.module.insurance.entity.InsOrderDate;
import com.velrania.user.module.insurance.entity.InsPerson;
import com.velrania.user.module.insurance.ui.InsNewView;
import com.velrania.user.module.insurance.ui.InsOrderDateActivity;

/**
 * 保险页面：本人即被保人。支付时先保存本人信息，再下单支付。
 */
public class InsNewPresenter extends BasePresenter<InsNewView> implements IInsNewPresenter {
    /**
     * Created with the view as its RequestTag, so the settings request is tagged like this
     * screen's other requests.
     */
    private final InsChooser chooser;
    /**
     * Null until loadData succeeds. chooseDate does nothing while it is null, and payfor reads its
     * id.
     */
    private InsDetail detail;
    private InsOrderDate orderDate;     // 保障期限
    /**
     * Its id makes the save in payfor update an existing record. When null, payfor sends a null id
     * and creates a new person.
     */
    private InsPerson person;           // 已保存的本人信息，没有时为 null
    /**
     * Filled from the saved person or from the popup. If it is still null, savePerson sends an
     * empty string.
     */
    private Id8NameVO sexType;
    private Id8NameVO idCardType;
    /**
     * Holds a yyyy-MM-dd string from the picker, or the person's stored birthday as given.
     */
    private String birthday;
    /**
     * Set only by chooseEffectiveDate and never taken from the saved person.
     */
    private String effectiveDate;
    private boolean promiseChecked;

    public InsNewPresenter(Activity activity, InsNewView view) {
        super(activity, view);
        chooser = new InsChooser(activity, view);
        model.initView();
    }

    @Override
    public void loadData() {
        InsuranceApi.loadGoodsDetail(activity, model, true, new ResultCallback<XybJavaResponseBean<InsDetail>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<InsDetail> responseBean) {
                if (responseBean.getCode() != 200) {
                    UiHelper.showErrorToast(activity, responseBean);
                    return;
                }
                detail = responseBean.getData();
                model.updataDetail(detail);
            }
        });
    }

    @Override
    public void setOrderDate(InsOrderDate orderDate) {
        this.orderDate = orderDate;
        model.updataOrderDate(orderDate);
        model.checkCanPayfor();
    }

    @Override
    public void setPerson(InsPerson person) {
        // Copies sex, birthday and id type so that payfor sends them even if the user never opens
        // those pickers. Name, id number and mobile are not copied, because payfor takes them as
        // arguments. person must be non-null. Neither the view nor checkCanPayfor is updated here.
        this.person = person;
        sexType = person.getSexType();
        birthday = person.getBirthday();
        idCardType = person.getIdCardType();
    }

    @Override
    public void back() {
        activity.finish();
    }

    @Override
    public void chooseSex(View view) {
        chooser.choose(view, InsChooser.SEX, new ResumeSelectPopup.ResumeSelectListener() {
            @Override
            public void onSelected(Id8NameVO item) {
                sexType = item;
                model.setSex(item.getName());
                model.checkCanPayfor();
            }
        });
    }

    @Override
    public void chooseBirthday(View view) {
        chooser.chooseBirthday(view, new InsChooser.OnDateChosen() {
            @Override
            public void onChosen(String date) {
                birthday = date;
                model.setBirth(date);
                model.checkCanPayfor();
            }
        });
    }

    @Override
    public void chooseDate() {
        if (detail == null) {
            return;
        }
        // The period list screen receives the product id under "ID".
        Intent intent = new Intent(activity, InsOrderDateActivity.class);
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
        // Flips the stored flag, then shows the new state and re-evaluates whether payment is
        // possible.
        promiseChecked = !promiseChecked;
        model.choosePromise(promiseChecked);
        model.checkCanPayfor();
    }

    @Override
    public boolean isPromiseChecked() {
        return promiseChecked;
    }

    @Override
    public void payfor(String name, String certNum, String mobile) {
        // Saves the buyer's details before ordering. A null person creates a record, otherwise the
        // stored id updates it. The relation is fixed to "0".
        InsuranceApi.savePerson(activity, model, person == null ? null : person.getId(), name, sexType, birthday, idCardType,
                certNum, mobile, new Id8NameVO("0", "本人"), new ResultCallback<XybJavaResponseBean<InsPerson>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<InsPerson> responseBean) {
                        if (responseBean.getCode() != 200) {
                            UiHelper.showErrorToast(activity, responseBean);
                            return;
                        }
                        // Replaced by the server's copy, so a later payfor call sends this id and
                        // updates the same record instead of creating another.
                        person = responseBean.getData();
                        // detail is dereferenced here, so payfor has to follow a successful
                        // loadData.
                        InsPayment.submitAndPay(activity, model, detail.getId(), orderDate, effectiveDate, person.getId());
                    }
                });
    }

    @Override
    public void chooseCertType(View view) {
        chooser.choose(view, InsChooser.ID_CARD, new ResumeSelectPopup.ResumeSelectListener() {
            @Override
            public void onSelected(Id8NameVO item) {
                idCardType = item;
                model.setCert(item.getName());
                model.checkCanPayfor();
            }
        });
    }

    @Override
    public void editPersonInfo() {
        // Switching the person section to editing is left entirely to the view.
        model.updatePersonLly();
    }
}
