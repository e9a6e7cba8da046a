/*
 * Shows the email passed in the DATA extra and asks the server to send a verification message to
 * it as soon as the screen opens. It sends again each time btn_reSend is tapped. Each request
 * pairs the logged-in uid from UserSession with that email, and the outcome is reported only as a
 * toast.
 */
package com.velrania.user.module.set.ui;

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

import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.set.ui.BindEmailActivity;
import com.velrania.teacher.user.api.EmailApi;

/**
 * 类描述：绑定邮箱，发送激活的邮件
 */

public class BandDingEmail3Activity extends XybActivity implements View.OnClickListener {


    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_reSend)
    Button btnReSend;
    /**
     * Read from the DATA extra in onCreate before initViews and sendVerifyEmail, since both of
     * them use it.
     */
    private String email;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_email)
    TextView tvEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bang_ding_email3);
        ButterKnife.bind(this);
        email = getIntent().getStringExtra("DATA");
        initViews();
        // This runs on every onCreate, so recreating the activity, for example on rotation, sends
        // another message.
        sendVerifyEmail();
    }

    private void initViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.mailbox_binding);
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        tvEmail.setText(getString(R.string.verify_message_sent_to_mail) + email);
    }

    private void goToNextStep() {
        startActivity(new Intent(this, BindEmailActivity.class));
        finish();
    }

    private void sendVerifyEmail() {
        // Each call sends the uid of the current session with the address from the intent; the
        // reply's code is read in onSuccess.
        EmailApi.bindEmail(this, this, true, UserSession.getUid(this), email, new ResultCallback<XybJavaResponseBean<String>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<String> response) {
                // 200 means sent; any other code (e.g. the email is bound to another account) shows
                // the server's message.
                switch (response.getCode()) {
                    case 200://邮件发送成功
                        ToastUtil.show(context, "邮件发送成功");
                        break;
                    default:
                        UiHelper.showErrorToast(context, response);
                        break;
                }
            }
        });
    }

    private void closeActivity() {
        finish();
    }

    @OnClick({R.id.lly_back, R.id.tv_right, R.id.btn_reSend})
    @Override
    public void onClick(View view) {
        // Only these three ids are bound to this handler; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_reSend:
                sendVerifyEmail();
                break;
            // The right-hand text leads to BindEmailActivity and closes this screen, so back
            // does not return here.
            case R.id.tv_right:
                goToNextStep();
                break;
            case R.id.lly_back:
                closeActivity();
                break;
        }
    }
}
