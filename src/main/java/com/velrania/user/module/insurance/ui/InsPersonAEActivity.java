/*
 * Form for a person's insurance details in one of three modes: the user's own profile, a new
 * insured person, or an edit of an existing one. The activity only gathers input and shows values.
 * The presenter opens the pickers, returns their labels through the four set methods, and receives
 * the three typed fields on save. Back, from either the top control or the hardware key, goes to
 * presenter.back and does not finish the activity directly.
 */
package com.velrania.user.module.insurance.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.user.module.insurance.entity.InsPerson;
import com.velrania.user.module.insurance.presenter.InsPersonAEPresenter;
import com.velrania.user.module.insurance.presenter.InsPersonAEPresenterImpl;

public class InsPersonAEActivity extends XybActivity implements InsPersonAEView {
    //状态 1-填写个人信息，2-新增被保人，3-修改被保人
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER = 2;
    public static final int TYPE_EDIT = 3;
    @BindView(R.id.lly_back) LinearLayout llyBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.tv_line_phone) TextView tvLinePhone;
    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.lly_sex) LinearLayout llySex;
    @BindView(R.id.tv_sex) TextView tvSex;
    @BindView(R.id.lly_birthday) LinearLayout llyBirthday;
    @BindView(R.id.tv_birthday) TextView tvBirthday;
    @BindView(R.id.lly_cert_type) LinearLayout llyCertType;
    @BindView(R.id.tv_cert_type) TextView tvCertType;
    @BindView(R.id.et_cert_num) EditText etCertNum;
    @BindView(R.id.et_mobile) EditText etMobile;
    @BindView(R.id.lly_relation) LinearLayout llyRelation;
    @BindView(R.id.tv_relation) TextView tvRelation;
    private InsPersonAEPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_person_ae);
        ButterKnife.bind(this);
        presenter = new InsPersonAEPresenterImpl(this, this);
        //初始化方法
        presenter.init(TYPE_MY,null);
    }

    @OnClick({R.id.lly_back, R.id.lly_sex, R.id.lly_birthday, R.id.lly_cert_type, R.id.lly_relation, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                presenter.back();
                break;
            case R.id.lly_sex:
                // The soft keyboard from the text fields is hidden before a picker opens. The
                // clicked row is passed on to the presenter.
                hideKeyboard();
                presenter.chooseSex(view);
                break;
            case R.id.lly_birthday:
                hideKeyboard();
                presenter.chooseBirthday(view);
                break;
            case R.id.lly_cert_type:
                hideKeyboard();
                presenter.chooseCertType(view);
                break;
            case R.id.lly_relation:
                hideKeyboard();
                presenter.chooseRelation(view);
                break;
            case R.id.tv_right:
                // Only the three free-text fields are sent, each trimmed. Sex, birthday,
                // certificate type and relation are chosen through pickers and are not read from
                // their TextViews here.
                presenter.save(etName.getText().toString().trim(),
                        etCertNum.getText().toString().trim(),
                        etMobile.getText().toString().trim());
                break;
        }
    }

    @Override
    public void initView(int type, InsPerson person) {
        switch (type){
            case TYPE_MY:
                tvTitle.setText("完善个人信息");
                llyRelation.setVisibility(View.GONE);
                tvLinePhone.setVisibility(View.GONE);
                break;
            case TYPE_OTHER:
                tvTitle.setText("新增被保人");
                llyRelation.setVisibility(View.VISIBLE);
                break;
            case TYPE_EDIT:
                tvTitle.setText("修改被保人");
                llyRelation.setVisibility(View.VISIBLE);
                break;
        }
        // The right-hand text acts as the save control and is shown in every mode.
        tvRight.setVisibility(View.VISIBLE);
        if(person != null){
            // A relation id of "0" hides the relation row and the phone line, which is the TYPE_MY
            // layout, even in TYPE_OTHER or TYPE_EDIT. getCorrelation, getSexType and
            // getIdCardType must return non-null values, or this block throws.
            if("0".equals(person.getCorrelation().getId())){
                llyRelation.setVisibility(View.GONE);
                tvLinePhone.setVisibility(View.GONE);
            }
            etName.setText(person.getTrueName());
            tvSex.setText(person.getSexType().getName());
            tvBirthday.setText(person.getBirthday());
            tvCertType.setText(person.getIdCardType().getName());
            etCertNum.setText(person.getIdNumber());
            etMobile.setText(person.getMobile());
            tvRelation.setText(person.getCorrelation().getName());
        }
    }

    /**
     * These setters only display labels chosen through the presenter. The activity keeps no picked
     * values of its own.
     */
    @Override
    public void setSex(String sexName) {
        tvSex.setText(sexName);
    }

    @Override
    public void setBirth(String sexName) {
        tvBirthday.setText(sexName);
    }

    @Override
    public void setCert(String sexName) {
        tvCertType.setText(sexName);
    }

    @Override
    public void setRelation(String sexName) {
        tvRelation.setText(sexName);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and sent to presenter.back, the same as the top back
        // control. Other keys keep their default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            presenter.back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
