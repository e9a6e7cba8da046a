/*
 * Lets a signed-in user change their password. Three text fields feed watchers that make the
 * submit button clickable only while all three are non-empty. A tap on submit runs local checks
 * and, if they pass, calls PasswordApi.changePassword with the stored user id. The reply's state
 * decides the outcome: states 0 and 3 show a dialog whose OK button logs the user out, while
 * states 1 and 2 only show a toast. The back row closes the screen and the forgot-password row
 * opens the reset flow.
 */
package com.velrania.user.module.set.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.ToastUtil;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.common.view.ConfirmDialog;
import com.velrania.user.db.helper.UserSession;
import com.velrania.user.module.login.ui.ForgetPwd1Activity;
import com.velrania.user.module.set.api.PasswordApi;

public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd_1)
    EditText etNewPwd1;
    @BindView(R.id.et_new_pwd_2)
    EditText etNewPwd2;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.lly_forget_password)
    LinearLayout llyForgetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        // Binding must come before initViews, which uses the bound fields. Binding also sets the
        // submit click listener, and that makes the button clickable, so the setClickable(false)
        // in initViews has to run after it.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.modify_password);
        // Each field gets its own watcher, but every watcher rechecks all three fields, so an edit
        // in any one of them updates the button.
        etOldPwd.addTextChangedListener(new ButtonStateWatcher());
        etNewPwd1.addTextChangedListener(new ButtonStateWatcher());
        etNewPwd2.addTextChangedListener(new ButtonStateWatcher());
        btnSubmit.setClickable(false);
    }

    private void submitPassword() {
        // Lengths are checked after trim, while the button only checks raw length. For example,
        // three spaces in each field enable the button, yet they trim to length 0 and fail the
        // first check.
        final String oldPwd = etOldPwd.getText().toString().trim();
        final String newpwd1 = etNewPwd1.getText().toString().trim();
        final String newpwd2 = etNewPwd2.getText().toString().trim();
        if (oldPwd.length() < 6 || oldPwd.length() > 20) { // 原密码输入错误
            ToastUtil.show(context, R.string.old_password_input_error_please_reenter);
        } else if (newpwd1.length() < 6 || newpwd1.length() > 20) {//新密码不是6-20
            ToastUtil.show(context, R.string.password_format_6_20_bit_character);
        } else if (!newpwd1.equals(newpwd2)) {
            ToastUtil.show(context, R.string.the_two_password_is_inconsistent_please_reenter);
        } else {
            PasswordApi.changePassword(this, UserSession.getUserId(this), oldPwd, newpwd1, new ResponseCallback<BaseResponse<String>>(context, false) {
                @Override
                public void onSuccess(BaseResponse<String> data) {
                    // A state outside 0 to 3 matches no case and gives the user no feedback.
                    switch (data.getStates()) {
                        case 0:
                        case 3:
                            ConfirmDialog confirmDialog = new ConfirmDialog.Builder(ModifyPwdActivity.this).setMessage(R.string.net_users_change_psw_state_0_3).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    UserSession.logout(ModifyPwdActivity.this.context, false);
                                }
                            }).create();
                            // With both flags off, back presses and outside taps do nothing, so OK
                            // is the only way out and pressing it logs the user out.
                            confirmDialog.setCancelable(false);
                            confirmDialog.setCanceledOnTouchOutside(false);
                            confirmDialog.show();
                            break;
                        case 1:
                            ToastUtil.show(ModifyPwdActivity.this.context, R.string.net_users_change_psw_state_1);
                            break;
                        case 2:
                            ToastUtil.show(ModifyPwdActivity.this.context, R.string.net_users_change_psw_state_2);
                            break;
                    }
                }
            });
        }
    }

    private void openForgetPassword() {
        startActivity(new Intent(this, ForgetPwd1Activity.class));
    }

    private void goBack() {
        finish();
    }

    @Override
    @OnClick({R.id.lly_back, R.id.btn_submit, R.id.lly_forget_password})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.btn_submit:
                submitPassword();
                break;
            case R.id.lly_forget_password:
                openForgetPassword();
                break;
        }
    }

    private class ButtonStateWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButtonState();
        }
    }

    /**
     * The enabled look uses a drawable with white text, and the disabled look uses flat colours.
     * Clickability is toggled along with the look, so a click on the greyed button does not reach
     * onClick.
     */
    private void updateSubmitButtonState() {
        if (etOldPwd.getText().length() > 0 && etNewPwd1.getText().length() > 0 && etNewPwd2.getText().length() > 0) {
            btnSubmit.setClickable(true);
            btnSubmit.setBackgroundResource(R.drawable.selector_bg_red);
            btnSubmit.setTextColor(Color.parseColor("#ffffff"));
        } else {
            btnSubmit.setClickable(false);
            btnSubmit.setBackgroundColor(Color.parseColor("#78b4f0"));
            btnSubmit.setTextColor(Color.parseColor("#b8dcf0"));
        }
    }
}
