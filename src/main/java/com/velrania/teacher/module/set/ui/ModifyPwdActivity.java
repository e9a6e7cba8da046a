/*
 * Changes the signed-in user's password from an old password and a new one entered twice. On
 * submit, loadReminderNews checks the inputs in a fixed order and stops at the first failure with
 * a toast. Only when all three checks pass does it call ChangePasswordRequest with the uid from
 * UserSession. A reply code other than 200 shows the server's message; 200 opens a dialog that
 * back and outside touches cannot close, and its OK button refreshes the user info.
 */
package com.velrania.teacher.module.set.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.select_img.compresshelper.StringUtil;
import com.dorvabex.utils.ImageTagParser;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.ButtonForEdit;
import com.dorvabex.weight.CustomDialog;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.user.api.ChangePasswordRequest;

public class ModifyPwdActivity extends XybActivity implements View.OnClickListener, RequestTag {


    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_old_pwd)
    DorvabexEditText etOldPwd;
    @BindView(R.id.et_new_pwd_1)
    DorvabexEditText etNewPwd1;
    @BindView(R.id.et_new_pwd_2)
    DorvabexEditText etNewPwd2;
    @BindView(R.id.btn_submit)
    ButtonForEdit btnSubmit;

    /**
     * Needs the bound fields, so it runs only after ButterKnife.bind in onCreate.
     */
    private void initView() {
        tvTitle.setText(R.string.modify_password);
        etOldPwd.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etNewPwd1.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etNewPwd2.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The old password and both new entries are registered with the submit button in form
        // order.
        btnSubmit.setEditInputs(etOldPwd,etNewPwd1, etNewPwd2);
        btnSubmit.setStyle(Color.parseColor("#ffffff"), R.drawable.selector_bg_red,
                Color.parseColor("#99ffffff"), R.drawable.shape_btn_normal_noclick, false);
    }

    private void loadReminderNews() {
        String oldPwd = etOldPwd.getEditTextContent();
        String pwd1 = etNewPwd1.getEditTextContent();
        String pwd2 = etNewPwd2.getEditTextContent();
        // The order decides which toast the user sees: with an empty old password and mismatched
        // new entries, only the old-password message appears.
        if(StringUtil.isEmpty(oldPwd)){
            toast(R.string.please_enter_old_password);
        }else if (!ImageTagParser.isValidPassword(pwd1)) {
            ToastUtil.show(context, R.string.password_format_8_14_bit_character);
        }else if(!pwd1.equals(pwd2)){
            ToastUtil.show(context, R.string.the_two_password_is_inconsistent_please_reenter);
        }else{
            // The uid is read from the session at submit time; only onSuccess is overridden in the
            // callback.
            ChangePasswordRequest.changePassword(this, this, true, UserSession.getUid(this), oldPwd, pwd1, new ResultCallback<XybJavaResponseBean<Object>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<Object> changePasswordBeanNew) {
                    // Arriving in onSuccess does not mean the change was accepted; the body's code
                    // must be 200, and any other value has its message toasted.
                    if (changePasswordBeanNew.getCode() != 200) {
                        ToastUtil.show(context, changePasswordBeanNew.getMsg());
                    } else {
                        Dialog dialog = new CustomDialog.Builder(ModifyPwdActivity.this)
                                .setMessage(R.string.net_users_change_psw_state_0_3)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The dialog is dismissed before the user info refresh
                                        // starts.
                                        dialog.dismiss();
                                        UserSession.refreshUserInfo(context, ModifyPwdActivity.this, true, false);
                                    }
                                }).create();
                        // Blocking both cancel routes leaves OK, and so the refresh, as the only
                        // way out of the dialog.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
            });
        }
    }

    private void goBack() {
        this.finish();
    }

    /**
     * Reached through the binding's listeners for both ids; no other view is handled.
     */
    @Override
    @OnClick({R.id.lly_back, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.btn_submit:
                loadReminderNews();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        // The binding must follow setContentView and precede initView, which reads the bound
        // fields.
        ButterKnife.bind(this);
        initView();
    }
}
