/*
 * Shows the error text passed in the DATA extra and offers a way back. Both the top back row and
 * the button call presenter.reload(), and neither calls finish().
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
import com.velrania.teacher.module.set.contract.ReloadCallback;
import com.velrania.teacher.module.set.contract.SettingView;
import com.velrania.teacher.module.set.presenter.ForgetPwdFinishPresenterImpl;

public class ForgetPwdForAccountErrorActivity extends XybActivity implements SettingView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_error_info)
    TextView tvErrorInfo;
    @BindView(R.id.btn_back)
    ButtonForEdit btnBack;

    private ReloadCallback presenter;

    /**
     * Null if the starter passed no text; setText then shows an empty label.
     */
    private String errorMessage;

    private void initView() {
        tvTitle.setText("账号申诉");
        tvErrorInfo.setText(errorMessage);
        btnBack.setClickable(true);
    }

    public static void startActivity(Context context, String errorMsg){
        Intent intent = new Intent(context, ForgetPwdForAccountErrorActivity.class);
        intent.putExtra("DATA", errorMsg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_for_account_error);
        ButterKnife.bind(this);
        errorMessage = getIntent().getStringExtra("DATA");
        presenter = new ForgetPwdFinishPresenterImpl(this, this);
        initView();
    }

    @OnClick({R.id.lly_back, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Falls through so both controls take the same reload path.
            case R.id.lly_back:
            case R.id.btn_back:
                presenter.reload();
                break;
        }
    }
}
