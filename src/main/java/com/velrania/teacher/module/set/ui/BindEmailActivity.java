/*
 * Screen for binding or changing the account's safe email. The title and current-email line depend
 * on whether the session user already has one. The code field's get-code button is clickable only
 * while the email box has text, and its tap passes the code widget and typed email to the
 * presenter's showCodeInput. The confirm button passes the email and code to showCodeError. Once
 * the presenter calls back setCodeSuccess, the code widget starts its countdown and a toast is
 * shown.
 */
package com.velrania.teacher.module.set.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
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
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.set.contract.CodeInputView;
import com.velrania.teacher.module.set.contract.CodeSuccessView;
import com.velrania.teacher.module.set.presenter.BindEmailPresenterImpl;

public class BindEmailActivity extends XybActivity implements CodeSuccessView {

    @BindView(R.id.tv_title)
    TextView      tvTitle;
    @BindView(R.id.tv_email)
    TextView      tvEmail;
    @BindView(R.id.et_email)
    DorvabexEditText etEmail;
    @BindView(R.id.et_code)
    DorvabexEditText etCode;
    @BindView(R.id.btn_ok)
    ButtonForEdit btnOk;

    /**
     * Only the CodeInputView calls are used here: showCodeInput for the code request and
     * showCodeError for the confirm step.
     */
    private CodeInputView presenter;
    private DbUser        user;


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BindEmailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_email);
        ButterKnife.bind(this);
        // Created before initView because the listeners set there call it.
        presenter = new BindEmailPresenterImpl(this, this);
        initView();
    }

    private void initView() {
        // With no current user, the title and email line keep their layout defaults, but the
        // listeners below are still set.
        user = UserSession.getCurrentUser(context);
        if (user != null) {
            String email = user.getSafeEmail();
            // e.g. a stored email shows the change title and the email formatted into src_email;
            // an empty or null one shows the bind title and hides the line.
            if (StringUtils.isNotEmpty(email)) {
                tvTitle.setText("更换安全邮箱");
                tvEmail.setText(String.format(getString(R.string.src_email), email));
                tvEmail.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setText("绑定安全邮箱");
                tvEmail.setVisibility(View.GONE);
            }
        }
        /**
         * edittext_content内容改变监听
         */
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked on every edit, so clearing the email box makes the code widget
                // unclickable again.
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

        /**
         * 获取验证码 点击事件
         */
        etCode.setGetCodeOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The email is read at tap time, so it reflects what is typed now.
                presenter.showCodeInput(etCode, etEmail.getEditTextContent());
            }
        });

        btnOk.setEditTexts(etEmail, etCode);
        btnOk.setStyle(Color.parseColor("#ffffff"), R.drawable.selector_bg_red,
            Color.parseColor("#99ffffff"), R.drawable.shape_btn_normal_noclick, false);
    }

    @OnClick({R.id.lly_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.btn_ok:
                presenter.showCodeError(etEmail.getEditTextContent(), etCode.getEditTextContent());
                break;
        }
    }

    @Override
    public void setCodeSuccess() {
        etCode.startCountDown("重新发送");
        toast("验证码已发送，请至邮箱查看");
    }
}
