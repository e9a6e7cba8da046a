/*
 * First step of email recovery. It collects an address and keeps the submit button clickable only
 * while the field has text. On submit it passes the trimmed address to ForgetPwdToEmail2Activity
 * under the REG_EMAIL extra, provided RegexUtils.isEmail accepts it. No request is sent from this
 * screen; the next one sends the mail.
 */
package com.velrania.user.module.login.ui;

import android.content.Intent;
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

public class ForgetPwdToEmailActivity extends XybActivity {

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
        setContentView(R.layout.activity_forget_pwd_to_email);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.forgot_your_password);

        etEmail.addTextChangedListener(new ForgetPwdToEmailWatcher());
        // Unclickable until the watcher sees text; the starting background is the layout's own.
        btnSubmit.setClickable(false);
    }

    class ForgetPwdToEmailWatcher implements TextWatcher {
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
            // Called after every edit, including clearing the field, so the button follows the
            // current text.
            updateNextButton();
        }
    }

    private void updateNextButton() {
        // Uses the untrimmed length, so spaces alone enable the button; navigateToEmail2 trims
        // them and rejects the empty result.
        if (etEmail.getText().length() > 0) {
            btnSubmit.setClickable(true);
            btnSubmit.setBackgroundResource(R.drawable.selector_bg_red);
            btnSubmit.setTextColor(Color.parseColor("#ffffff"));
        } else {
            btnSubmit.setClickable(false);
            btnSubmit.setBackgroundColor(Color.parseColor("#78b4f0"));
            btnSubmit.setTextColor(Color.parseColor("#b8dcf0"));
        }
    }

    private void navigateToEmail2() {
        // Trimmed before both checks and before being passed on, so the next screen receives the
        // address without surrounding spaces.
        String email=etEmail.getText().toString().trim();
        // Empty and malformed addresses both produce the same format-error toast, and neither
        // leaves this screen.
        if(!StringUtils.isEmpty(email)){
            if(RegexUtils.isEmail(email)){
                Intent intent = new Intent(ForgetPwdToEmailActivity.this, ForgetPwdToEmail2Activity.class);
                // The key must match the one ForgetPwdToEmail2Activity reads in onCreate, or that
                // screen gets null.
                intent.putExtra("REG_EMAIL",email);
                // This screen stays on the back stack, so back from the next step returns here
                // with the typed address still in place.
                startActivity(intent);
            }else{
                ToastUtil.showRes(context,R.string.mailbox_format_error_please_reenter);
            }
        }else {
            ToastUtil.showRes(context,R.string.mailbox_format_error_please_reenter);
        }
    }
    private void closePage() {
        finish();
    }

    @OnClick({R.id.lly_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                closePage();
                break;
            case R.id.btn_submit:
                navigateToEmail2();
                break;
        }
    }
}
