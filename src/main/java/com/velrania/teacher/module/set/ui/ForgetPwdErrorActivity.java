/*
 * Reset-password screen offering only two exits: back, or on to ForgetPwdForAccountActivity
 * through the account button. Its own lifecycle is fixed: bind the views, then set the title and
 * make the button clickable.
 */
package com.velrania.teacher.module.set.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.weight.ButtonForEdit;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;

public class ForgetPwdErrorActivity extends XybActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_go_account)
    ButtonForEdit btnGoAccount;

    private void initView() {
        tvTitle.setText("重置密码");
        // No input is bound to this button, so it is made clickable directly and never waits on a
        // check.
        btnGoAccount.setClickable(true);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ForgetPwdErrorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_error);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.lly_back, R.id.btn_go_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.btn_go_account:
                // finish follows the launch so that pressing back from the account screen skips
                // this one.
                ForgetPwdForAccountActivity.startActivity(activity);
                finish();
                break;
        }
    }
}
