/*
 * Second step of email recovery. It reads the address passed under REG_EMAIL, shows it, and
 * immediately asks PwdEmailApi to send the recovery mail. The resend button repeats that request,
 * and the right-hand edit text opens ForgetPwdToEmail3Activity.
 */
package com.velrania.user.module.login.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.user.module.login.api.PwdEmailApi;

public class ForgetPwdToEmail2Activity extends XybActivity  {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.btn_reSend)
    Button btnReSend;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Set once in onCreate from the intent and used both for display and for every send request.
     */
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_to_email_2);
        ButterKnife.bind(this);
        // If the extra is absent, email is null; the label then ends with the text "null" and the
        // request is sent with null.
        email=getIntent().getStringExtra("REG_EMAIL");

        initViews();
        // Runs after initViews, so each time this screen is created a mail is requested for the
        // address just shown.
        resendEmail();
    }

    private void initViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.forgot_your_password);
        tvRight.setText(R.string.edit);
        tvRight.setVisibility(View.VISIBLE);
        // The address is appended directly after the string resource, so the resource text must
        // supply any separator.
        tvEmail.setText(getString(R.string.verify_message_sent_to_mail) + email);
    }

    private void navigateToEmail3() {
        Intent intent = new Intent(ForgetPwdToEmail2Activity.this, ForgetPwdToEmail3Activity.class);
        // This screen is not finished, so back from the next screen returns here.
        startActivity(intent);

    }
    private void resendEmail(){
        // Only onSuccess is overridden, so whatever ResultCallback does on a failed request is
        // left to its defaults.
        PwdEmailApi.findPwdByEmail(context, this, true, email, new ResultCallback<XybJavaResponseBean<Object>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<Object> response) {
                // Only a refusal gives a toast here (the server's message); 200 shows nothing from
                // this method.
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(context, response);
                }
            }
        });
    }
    private void closePage() {
        finish();
    }
    @OnClick({R.id.lly_back, R.id.tv_right, R.id.btn_reSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                closePage();
                break;
            case R.id.tv_right:
                navigateToEmail3();
                break;
            case R.id.btn_reSend:
                // Each resend tap sends a new request. Apart from the binding's debouncing
                // listener, nothing limits repeats.
                resendEmail();
                break;
        }
    }
}
