/*
 * Takes an email address and asks MailVerifyApi to send a verification mail to it. A TextWatcher
 * restyles the submit button and toggles whether it can be clicked each time the field changes. A
 * submit click checks the trimmed text with RegexUtils.isEmail before any request is sent. Clicks
 * reach onViewClicked through ButterKnife, and closePage finishes the screen.
 */
package com.velrania.user.module.login.ui;

import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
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

import com.dorvabex.utils.RegexUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.user.module.login.api.MailVerifyApi;

public class ForgetPwdToEmail3Activity extends XybActivity implements View.OnClickListener{

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_to_email_3);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.forgot_your_password);

        etEmail.addTextChangedListener(new ForgetPwdToEmail3Watcher());
        // The button starts unclickable until text is typed. Its background is not changed here,
        // so it first looks as the layout defines it.
        btnSubmit.setClickable(false);
    }

    /**
     * A non-static inner class, so it can call the activity's updateSubmitButton directly.
     */
    class ForgetPwdToEmail3Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including deleting the last character, so the button state
            // always follows the current text.
            updateSubmitButton();
        }
    }

    private void updateSubmitButton() {
        // The check uses the raw length, so "   " (length 3) makes the button clickable;
        // submitEmail then trims it to "" and shows the format toast.
        if (etEmail.getText().length() > 0) {
            btnSubmit.setClickable(true);
            // The enabled state uses a drawable selector, while the disabled branch replaces it
            // with a solid colour; each branch fully restores its own look.
            btnSubmit.setBackgroundResource(R.drawable.selector_bg_red);
            btnSubmit.setTextColor(Color.parseColor("#ffffff"));
        } else {
            btnSubmit.setClickable(false);
            btnSubmit.setBackgroundColor(Color.parseColor("#78b4f0"));
            btnSubmit.setTextColor(Color.parseColor("#b8dcf0"));
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.lly_back:
                closePage();
                break;
            case R.id.btn_submit:
                submitEmail();
                break;
        }
    }

    private void submitEmail() {
        // The address is trimmed, so surrounding spaces are neither validated nor sent.
        String email=etEmail.getText().toString().trim();
        // An empty address and a malformed one both get the same format-error toast and send no
        // request.
        if(!StringUtils.isEmpty(email)&& RegexUtils.isEmail(email)){
            // Sent only for a trimmed address that RegexUtils.isEmail accepts.
            MailVerifyApi.sendMailVerify(ForgetPwdToEmail3Activity.this, this, false, 0, email, "1", new ResultCallback<XybJavaResponseBean<Object>>(){
                @Override
                public void onSuccess(XybJavaResponseBean<Object> response) {
                    // 200 means the mail was sent; any other code shows the server's message.
                    switch (response.getCode()) {
                        case 200:
                            ToastUtil.show(context, "邮件已发送，请注意查收");
                            break;
                        default:
                            UiHelper.showErrorToast(context, response);
                            break;
                    }
                }
            });
        }else {
            ToastUtil.showRes(context,R.string.mailbox_format_error_please_reenter);
        }
    }

    @OnClick({R.id.lly_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Ids other than back and submit do nothing.
        switch (view.getId()) {
            case R.id.lly_back:
                closePage();
                break;
            case R.id.btn_submit:
                submitEmail();
                break;
        }
    }

    private void closePage() {
        finish();
    }
}
