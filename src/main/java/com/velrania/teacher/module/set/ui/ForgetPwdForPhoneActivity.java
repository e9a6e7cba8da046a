/*
 * Resets a password through a phone number and mirrors the email screen: it reads the account,
 * user type and CheckAccountBean from the intent, pre-fills the phone field from the bean's safe
 * mobile, and routes actions to an AccountBindCallback presenter. The get-code control is
 * clickable only while the phone field is non-empty. The OK button sends all four field values,
 * and the go-email link passes the original account data on. The presenter must exist before
 * loadReminderNews, because the listeners installed there call it.
 */
package com.velrania.teacher.module.set.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.input.EditInput;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.ButtonForEdit;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.module.set.contract.AccountBindCallback;
import com.velrania.teacher.module.set.contract.SchoolView;
import com.velrania.teacher.module.set.presenter.ForgetPwdEmailPresenterImpl;
import com.velrania.teacher.module.set.entity.CheckAccountBean;

/**
 * 手机找回密码
 */
public class ForgetPwdForPhoneActivity extends XybActivity implements SchoolView {


    @BindView(R.id.tv_go_email)
    TextView tvGoEmail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    DorvabexEditText etPhone;
    @BindView(R.id.et_code)
    DorvabexEditText etCode;
    @BindView(R.id.et_new_pwd_1)
    DorvabexEditText etNewPwd1;
    @BindView(R.id.et_new_pwd_2)
    DorvabexEditText etNewPwd2;
    @BindView(R.id.btn_ok)
    ButtonForEdit btnOk;

    private AccountBindCallback presenter;

    private String userType;
    private String account;
    /**
     * Null when the intent has no DATA_2 extra; the pre-fill and the go-email visibility change
     * are then skipped.
     */
    private CheckAccountBean checkAccount;


    private void loadReminderNews() {
        tvTitle.setText("重置密码");
        etPhone.setMaxEms(11);
        // TYPE_CLASS_PHONE brings up the phone keypad for this field.
        etPhone.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: entering "1" enables get-code; clearing the field disables it again.
                if(s.length()>0){
                    etCode.setClicable(true);
                }else{
                    etCode.setClicable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCode.setGetCodeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is read when the control is tapped, so any edit made after the
                // pre-fill is what the presenter receives.
                presenter.showBindVerify(account, userType, etCode, etPhone.getEditTextContent());
            }
        });

        // The password variation only applies together with TYPE_CLASS_TEXT, which masks the two
        // new-password entries.
        etNewPwd1.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etNewPwd2.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        btnOk.setEditInputs(new EditInput[]{
                etPhone,
                etCode,
                etNewPwd1,
                etNewPwd2});
        // The disabled-style text colour #99ffffff is white at about 60% opacity, with alpha 0x99
        // = 153/255.
        btnOk.setStyle(Color.parseColor("#ffffff"), R.drawable.selector_bg_red,
                Color.parseColor("#99ffffff"), R.drawable.shape_btn_normal_noclick, false);
        if (checkAccount != null) {
            String safeMobile = checkAccount.getSafeMobile();
            if (StringUtils.isNotEmpty(safeMobile)) {
                // Setting the state here as well keeps get-code consistent with the non-empty
                // pre-filled number.
                etPhone.setEditTextContent(safeMobile);
                if (safeMobile.length() > 0) {
                    etCode.setClicable(true);
                } else {
                    etCode.setClicable(false);
                }
            }
            // The go-email link is shown only for accounts with a bound email.
            if (checkAccount.isHasSafeEmail()){
                tvGoEmail.setVisibility(View.VISIBLE);
            }else{
                tvGoEmail.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The extras keys must match those read back in onCreate, and the bean is restored with
     * getSerializableExtra.
     */
    public static void startActivity(Context context, String account, String userType, CheckAccountBean checkAccount) {
        Intent intent = new Intent(context, ForgetPwdForPhoneActivity.class);
        intent.putExtra("DATA", account);
        intent.putExtra("DATA_1", userType);
        intent.putExtra("DATA_2", checkAccount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_for_phone);
        // Binding needs the layout from setContentView, and it must come before loadReminderNews
        // touches the fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        account = intent.getStringExtra("DATA");
        userType = intent.getStringExtra("DATA_1");
        checkAccount = (CheckAccountBean) intent.getSerializableExtra("DATA_2");
        presenter = new ForgetPwdEmailPresenterImpl(this, this);
        loadReminderNews();
    }

    @OnClick({R.id.lly_back, R.id.btn_ok, R.id.tv_go_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.btn_ok:
                // No checks run here; the raw phone, code and both password entries go straight to
                // the presenter.
                presenter.showBindForm(account, userType, etPhone.getEditTextContent(), etCode.getEditTextContent(), etNewPwd1.getEditTextContent(), etNewPwd2.getEditTextContent());
                break;
            case R.id.tv_go_email:
                presenter.showBindResult(account, userType, checkAccount);
                break;
        }
    }

}
