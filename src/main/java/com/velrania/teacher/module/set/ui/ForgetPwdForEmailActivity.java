/*
 * Resets a password through email: it reads the account, user type and a CheckAccountBean from the
 * launching intent, pre-fills the email field from the bean, and hands each user action to an
 * AccountCheckCallback presenter. The get-code control in the code field is clickable only while
 * the email field holds text. Its click and the OK button both pass the current field contents to
 * the presenter, which reports a sent code back through setCodeSuccess. onCreate must bind views,
 * read the extras and create the presenter before loadReminderNews runs, because the listeners and
 * the pre-fill use all three.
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
import com.velrania.teacher.module.set.contract.AccountCheckCallback;
import com.velrania.teacher.module.set.contract.EmailCodeSuccessView;
import com.velrania.teacher.module.set.presenter.ForgetPwdPhonePresenterImpl;
import com.velrania.teacher.module.set.entity.CheckAccountBean;

/**
 * 电子邮箱找回密码
 *
 */
public class ForgetPwdForEmailActivity extends XybActivity implements EmailCodeSuccessView {

    @BindView(R.id.tv_go_phone)
    TextView tvGoPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_email)
    DorvabexEditText etEmail;
    @BindView(R.id.et_code)
    DorvabexEditText etCode;
    @BindView(R.id.et_new_pwd_1)
    DorvabexEditText etNewPwd1;
    @BindView(R.id.et_new_pwd_2)
    DorvabexEditText etNewPwd2;
    @BindView(R.id.btn_ok)
    ButtonForEdit btnOk;

    private AccountCheckCallback presenter;

    private String userType;
    private String account;
    /**
     * Null when the intent has no DATA_2 extra; loadReminderNews then skips the pre-fill and
     * leaves the go-phone link's visibility as the layout sets it.
     */
    private CheckAccountBean checkAccount;

    private void loadReminderNews() {
        tvTitle.setText("重置密码");
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "a" gives length 1 and enables get-code; deleting back to length
                // 0 disables it again.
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
                // The email is read at click time, so an address the user edited after the
                // pre-fill is the one sent; the code field itself is handed over along with it.
                presenter.showVerifyInput(account, userType, etCode, etEmail.getEditTextContent());
            }
        });

        // The password variation masks typed characters and only takes effect when combined with
        // TYPE_CLASS_TEXT.
        etNewPwd1.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etNewPwd2.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        btnOk.setEditInputs(new EditInput[]{
                etEmail,
                etCode,
                etNewPwd1,
                etNewPwd2});
        // #99ffffff is white at alpha 0x99, that is 153/255 or about 60% opacity.
        btnOk.setStyle(Color.parseColor("#ffffff"), R.drawable.selector_bg_red,
                Color.parseColor("#99ffffff"), R.drawable.shape_btn_normal_noclick, false);
        if (checkAccount != null) {
            String safeEmail = checkAccount.getSafeEmail();
            if (StringUtils.isNotEmpty(safeEmail)) {
                // The clickable state is set here as well, matching the watcher's rule for a
                // non-empty value.
                etEmail.setEditTextContent(safeEmail);
                if (safeEmail.length() > 0) {
                    etCode.setClicable(true);
                } else {
                    etCode.setClicable(false);
                }
            }
            // The switch-to-phone link shows only when the account has a bound mobile, and is
            // hidden otherwise.
            if (checkAccount.isHasSafeMobile()){
                tvGoPhone.setVisibility(View.VISIBLE);
            }else{
                tvGoPhone.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The keys DATA, DATA_1 and DATA_2 must match those read in onCreate; the bean comes back
     * through getSerializableExtra, so it travels as a Serializable.
     */
    public static void startActivity(Context context, String account, String userType, CheckAccountBean checkAccount) {
        Intent intent = new Intent(context, ForgetPwdForEmailActivity.class);
        intent.putExtra("DATA", account);
        intent.putExtra("DATA_1", userType);
        intent.putExtra("DATA_2", checkAccount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_for_email);
        // Binding has to follow setContentView, since views are looked up in the inflated layout,
        // and precede loadReminderNews, which uses them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        account = intent.getStringExtra("DATA");
        userType = intent.getStringExtra("DATA_1");
        checkAccount = (CheckAccountBean) intent.getSerializableExtra("DATA_2");
        presenter = new ForgetPwdPhonePresenterImpl(this, this);
        loadReminderNews();
    }

    @OnClick({R.id.lly_back, R.id.btn_ok, R.id.tv_go_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.btn_ok:
                // All four values go to the presenter exactly as typed; nothing is checked here
                // before the hand-off.
                presenter.showBindInput(account, userType, etEmail.getEditTextContent(), etCode.getEditTextContent(), etNewPwd1.getEditTextContent(), etNewPwd2.getEditTextContent());
                break;
            case R.id.tv_go_phone:
                // The unchanged account data from the intent is passed on when the go-phone link
                // is tapped.
                presenter.showAccountResult(account, userType, checkAccount);
                break;
        }
    }

    /**
     * Called by the presenter when the code request succeeds; the toast tells the user the code
     * was sent to their mailbox.
     */
    @Override
    public void setCodeSuccess() {
        toast("验证码已发送，请至邮箱查看");
    }

}
