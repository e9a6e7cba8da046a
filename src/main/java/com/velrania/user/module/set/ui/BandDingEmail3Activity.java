package com.velrania.user.module.set.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.ToastUtil;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.set.api.EmailService;

/**
 * 类描述：绑定邮箱，发送激活的邮件
 */

public class BandDingEmail3Activity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_reSend)
    Button btnReSend;
    /**
     * Taken from the "DATA" extra. It is shown on screen and sent with the verification request.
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
        // The verification email is sent as soon as the screen opens. The resend button repeats
        // the same request.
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
        startActivity(new Intent(this, BangDingEmail4Activity.class));
        finish();
    }

    private void sendVerifyEmail() {
        EmailService.sendVerifyEmail(this, UserSession.getUserId(this), email, new ResponseCallback<BaseResponse<String>>(context, true) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                super.onSuccess(response);
                // 0 means sent, 1 and 6 mean failure, 2 means already bound, and 5 means already
                // sent. Any other state shows nothing.
                switch (response.getStates()) {
                    case 0://邮件发送成功
                        ToastUtil.show(context, "邮件发送成功");
                        break;
                    case 1://邮件发送失败
                        ToastUtil.show(context, "邮件发送失败");
                        break;
                    case 2://邮件已绑定
                        ToastUtil.show(context, "邮件已绑定");
                        break;
                    case 5://邮件已发送
                        ToastUtil.show(context, "邮件已发送");
                        break;
                    case 6://邮件发送失败
                        ToastUtil.show(context, "邮件发送失败");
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
        switch (view.getId()) {
            case R.id.btn_reSend:
                sendVerifyEmail();
                break;
            // The right-hand text leads to BangDingEmail4Activity and closes this screen, so back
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
