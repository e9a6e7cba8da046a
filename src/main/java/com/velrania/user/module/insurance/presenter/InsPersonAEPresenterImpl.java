/*
 * Backs the form that creates or edits one insured person. init sets the mode and seeds the picked
 * values from the person being edited. Each chooser callback replaces one picked value and shows
 * its name, and save sends the typed fields with those values. After a 200 response the saved
 * person is posted on the bus as an add if no person was loaded, otherwise as an edit, and the
 * page closes.
 */
package com.velrania.user.module.insurance.presenter;

import android.app.Activity;
import android.view.View;

import com.dorvabex.utils.RxBus;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.common.view.ResumeSelectPopup;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.user.module.insurance.api.InsuranceApi;
import com.velrania.user.module.insurance.entity.InsPerson;
import com.velrania.user.module.insurance.entity.RxInsPerson;
import com.velrania.user.module.insurance.ui.InsPersonAEActivity;
import com.velrania.user.module.insurance.ui.InsPersonAEView;

/**
 * 保存后把被保人以 "INS_PERSON_EVENT" 告诉被保人列表（新增或修改），并关闭本页。
 */
public class InsPersonAEPresenterImpl extends BasePresenter<InsPersonAEView> implements InsPersonAEPresenter {
    private final InsChooser chooser;
    /**
     * The person being edited, or null when creating. Its id goes to the save request, and whether
     * it is null decides add versus edit.
     */
    private InsPerson person;
    /**
     * Picked values: they start from the edited person and are replaced by the choosers.
     */
    private Id8NameVO sexType;
    private Id8NameVO idCardType;
    private Id8NameVO correlation;
    private String birthday;

    public InsPersonAEPresenterImpl(Activity activity, InsPersonAEView view) {
        super(activity, view);
        chooser = new InsChooser(activity, view);
    }

    @Override
    public void init(int type, InsPerson person) {
        // For example, init(TYPE_OTHER, null) on a page launched with TYPE_EDIT and a "DATA"
        // person ends up editing that person.
        type = activity.getIntent().getIntExtra("TYPE", type);
        if (activity.getIntent().hasExtra("DATA")) {
            person = (InsPerson) activity.getIntent().getSerializableExtra("DATA");
        }
        this.person = person;
        // A new person starts with every picked value null until it is chosen.
        if (person != null) {
            sexType = person.getSexType();
            idCardType = person.getIdCardType();
            correlation = person.getCorrelation();
            birthday = person.getBirthday();
        }
        if (type == InsPersonAEActivity.TYPE_MY) {
            // In TYPE_MY mode the relation is forced to the fixed self entry with id "0", whatever
            // the edited person had.
            correlation = new Id8NameVO("0", "本人");
        }
        model.initView(type, person);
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
                // Only the name is shown; the whole item is kept for saving.
                model.setSex(item.getName());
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
            }
        });
    }

    @Override
    public void chooseRelation(View view) {
        chooser.choose(view, InsChooser.CORRELATION, new ResumeSelectPopup.ResumeSelectListener() {
            @Override
            public void onSelected(Id8NameVO item) {
                correlation = item;
                model.setRelation(item.getName());
            }
        });
    }

    @Override
    public void save(String name, String certNum, String mobile) {
        // A null id means create; values never picked are sent as null.
        InsuranceApi.savePerson(activity, model, person == null ? null : person.getId(), name, sexType, birthday, idCardType,
                certNum, mobile, correlation, new ResultCallback<XybJavaResponseBean<InsPerson>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<InsPerson> responseBean) {
                        if (responseBean.getCode() != 200) {
                            UiHelper.showErrorToast(activity, responseBean);
                            return;
                        }
                        // The add-or-edit choice depends on the person given to init, not on the
                        // response.
                        RxBus.getDefault().post("INS_PERSON_EVENT", new RxInsPerson(person == null ? RxInsPerson.TYPE_ADD
                                : RxInsPerson.TYPE_EDIT, responseBean.getData()));
                        activity.finish();
                    }
                });
    }
}
