/*
 * Collects a phone number, a verification code and a new password typed twice, then hands them to
 * the presenter together with values carried over from the screen that started it. The static
 * starter packs userVO, account, identity, userType and presetPhone into the intent, and onCreate
 * reads them back under the same keys before it builds the presenter and sets up the view. The
 * code field's get-code control is made clickable only while the phone field holds text. Both that
 * control and the next button read the fields at click time and pass them to the presenter.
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

import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.ButtonForEdit;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.module.set.contract.ProfileView;
import com.velrania.teacher.module.set.contract.StudentDetailCallback;
import com.velrania.teacher.module.set.presenter.ForgetPwdAccountPresenterImpl;
import com.velrania.teacher.module.common.entity.Id8NameVO;

/**
 * 第3步
 */
public class ForgetPwdForAccount3Activity extends XybActivity implements ProfileView {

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
    @BindView(R.id.btn_next)
    ButtonForEdit btnNext;
    /**
     * Read back from the DATA extra as Serializable in onCreate and only forwarded to
     * showStudentDetail; it is null if the starter passed none.
     */
    private Id8NameVO userVO;
    /**
     * Assigned once in onCreate before initView, so the get-code and next click handlers can rely
     * on it being set.
     */
    private StudentDetailCallback presenter;

    /**
     * Filled from DATA_1 to DATA_4 in onCreate and only read afterwards; getStringExtra gives null
     * for any extra the starter left out.
     */
    private String account;
    private String identity;
    private String userType;
    private String presetPhone;

    private void initView() {
        tvTitle.setText("账号申诉");
        etPhone.setMaxEms(11);
        etPhone.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        // Ties the get-code control to the phone text: typing "1" makes it clickable, and deleting
        // back to an empty field switches it off again.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    etCode.setClicable(true);
                } else {
                    etCode.setClicable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The phone number is read when the click happens, not when the listener is set, so the
        // presenter gets the current text along with userType and the code field itself.
        etCode.setGetCodeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showPasswordInput(etCode, etPhone.getEditTextContent(), userType);
            }
        });
        // Both password fields use the masked password input type, so typed characters are hidden.
        etNewPwd1.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etNewPwd2.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        btnNext.bindEditTexts(etPhone, etCode, etNewPwd1, etNewPwd2);
        btnNext.setStyle(Color.parseColor("#ffffff"), R.drawable.selector_bg_red, Color.parseColor("#99ffffff"), R.drawable.shape_btn_normal_noclick, false);
        // A preset number fills the phone field, and the clickable state is then set directly with
        // the watcher's length rule so the get-code control works without further typing; a null
        // or empty presetPhone skips this and the field stays empty.
        if (StringUtils.isNotEmpty(presetPhone)){
            etPhone.setEditTextContent(presetPhone);
            if (presetPhone.length() > 0) {
                etCode.setClicable(true);
            } else {
                etCode.setClicable(false);
            }
        }
    }

    /**
     * The extra keys must match those read in onCreate: DATA carries userVO, and DATA_1 to DATA_4
     * carry the four strings in parameter order.
     */
    public static void startActivity(Context context, Id8NameVO userVO, String account, String identity, String userType, String presetPhone){
        Intent intent = new Intent(context, ForgetPwdForAccount3Activity.class);
        intent.putExtra("DATA", userVO);
        intent.putExtra("DATA_1", account);
        intent.putExtra("DATA_2", identity);
        intent.putExtra("DATA_3", userType);
        intent.putExtra("DATA_4", presetPhone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_for_account3);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // getSerializableExtra is used, so userVO travels as a Serializable value and comes back
        // null when absent.
        userVO = (Id8NameVO) intent.getSerializableExtra("DATA");
        account = intent.getStringExtra("DATA_1");
        identity = intent.getStringExtra("DATA_2");
        userType = intent.getStringExtra("DATA_3");
        presetPhone = intent.getStringExtra("DATA_4");
        // Created after the extras are read and before initView, whose listeners call into it.
        presenter = new ForgetPwdAccountPresenterImpl(this, this);
        initView();
    }

    @OnClick({R.id.lly_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.btn_next:
                // The activity does no checking of its own; all four field values are read at
                // click time and sent with userVO, account, identity and userType.
                presenter.showStudentDetail(userVO, account, identity, etPhone.getEditTextContent(), etCode.getEditTextContent(), etNewPwd1.getEditTextContent(), etNewPwd2.getEditTextContent(), userType);
                break;
        }
    }
}
