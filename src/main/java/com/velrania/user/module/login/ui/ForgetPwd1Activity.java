/*
 * First password-recovery screen: it shows the title and sends the user to either the phone flow
 * or the email flow. Each of the three clickable views is routed through onViewClicked by its id,
 * and back simply finishes.
 */
package com.velrania.user.module.login.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;

public class ForgetPwd1Activity extends XybActivity {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lly_find_pwd_by_phone)
    LinearLayout llyFindPwdByPhone;
    @BindView(R.id.lly_find_pwd_by_email)
    LinearLayout llyFindPwdByEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_1);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        toolbar.setTitle("");
        // The toolbar title is emptied before setSupportActionBar, so only tvTitle's text appears
        // as the heading.
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.forgot_your_password);
    }

    private void navigateToPhone() {
        Intent intent = new Intent(ForgetPwd1Activity.this, ForgetPwdToPhoneActivity.class);
        // Starts the next screen without finishing this one, so back from there returns here.
        startActivity(intent);
    }

    private void navigateToEmail() {
        Intent intent = new Intent(ForgetPwd1Activity.this, ForgetPwdToEmailActivity.class);
        startActivity(intent);
    }

    private void closePage() {
        finish();
    }

    @OnClick({R.id.lly_back, R.id.lly_find_pwd_by_phone, R.id.lly_find_pwd_by_email})
    public void onViewClicked(View view) {
        // Ids other than the three bound in @OnClick do nothing.
        switch (view.getId()) {
            case R.id.lly_back:
                closePage();
                break;
            case R.id.lly_find_pwd_by_phone:
                navigateToPhone();
                break;
            case R.id.lly_find_pwd_by_email:
                navigateToEmail();
                break;
        }
    }
}
