/*
 * Asks for the account password for a phone change and then takes one of two paths, chosen by the
 * TYPE extra. With TYPE 1, the default, a 200 from password verification opens
 * BangDingPhone2Activity with request code 114. That screen's RESULT_OK intent is passed back
 * unchanged to this screen's caller. With any other TYPE, the DATA and REG_PHONE_NUM extras are
 * sent along with the password, and a 200 stores the returned user, opens HomeActivity and closes
 * this screen. The submit button is enabled only while the password field holds text.
 */
package com.velrania.user.module.set.ui;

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

import com.dorvabex.executor.TaskExecutor;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.login.entity.User;
import com.velrania.user.module.login.ui.ForgetPwd1Activity;
import com.velrania.user.module.set.api.ChangePhoneApi;
import com.velrania.user.module.set.api.VerifyPasswordApi;

public class BangDingPhone3Activity extends XybActivity implements View.OnClickListener {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private String title;
    private int bindType;// 0：绑定手机，1: 修改手机号
    /**
     * Sent as the first value to ChangePhoneApi. Inside the response callbacks below, a parameter
     * also named data hides this field.
     */
    private String data;
    /**
     * Null if the caller omits REG_PHONE_NUM; it is passed to ChangePhoneApi as given.
     */
    private String regPhoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bang_ding_phone3);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("TITLE");
        // Defaults to 1 when TYPE is absent, so a caller must pass another value to reach the
        // direct change in submit.
        bindType = getIntent().getIntExtra("TYPE", 1);
        data = getIntent().getStringExtra("DATA");
        regPhoneNum = getIntent().getStringExtra("REG_PHONE_NUM");
        initViews();

    }

    private void initViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        tvTitle.setText(title);

        etOldPwd.addTextChangedListener(new InputWatcher());
        // Must come after ButterKnife.bind, whose setOnClickListener makes the button clickable
        // again; the password field starts empty.
        btnSubmit.setClickable(false);
    }

    /**
     * Checks the trimmed password length against 6 to 20, both inclusive. Lengths of 5 or 21 are
     * rejected with a toast, while 6 and 20 pass.
     */
    private void submit() {
        String oldPassword = etOldPwd.getText().toString().trim();
        if (oldPassword.length() < 6 || oldPassword.length() > 20) {
            ToastUtil.show(context, R.string.password_format_6_20_bit_character);
            return;
        }
        if (bindType == 1) {
            VerifyPasswordApi.request(this, this, true, UserSession.getUid(this), oldPassword, new ResultCallback<XybJavaResponseBean<Object>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<Object> data) {
                    // Here data is the response, not the field. Every non-200 code shows a fixed
                    // wrong-password message rather than the server's message.
                    switch (data.getCode()) {
                        case 200:
                            Intent intent = new Intent(BangDingPhone3Activity.this, BangDingPhone2Activity.class);
                            intent.putExtra("TITLE", getString(R.string.modify_phone_title));
                            intent.putExtra("TYPE", 1);
                            // onActivityResult matches request code 114 and forwards the new
                            // phone.
                            startActivityForResult(intent, 114);
                            break;
                        default:
                            ToastUtil.show(BangDingPhone3Activity.this.context, R.string.password_error_please_reenter);
                            break;
                    }
                }
            });
        } else {
            // Here data and regPhoneNum are the fields read from the intent, and the last argument
            // is an empty string.
            ChangePhoneApi.request(context, this, true, data, regPhoneNum, oldPassword, "",
                    new ResultCallback<XybJavaResponseBean<User>>() {
                        @Override
                        public void onSuccess(XybJavaResponseBean<User> data) {
                            // Any code but 200 shows the server's message and keeps the screen
                            // open.
                            switch (data.getCode()) {
                                case 200:
                                    // The returned User replaces the stored login info before
                                    // HomeActivity is started.
                                    UserSession.saveLoginInfo(BangDingPhone3Activity.this.context, data.getData());
                                    Intent intent = new Intent(BangDingPhone3Activity.this.context, HomeActivity.class);
                                    startActivity(intent);
                                    // HomeActivity is started first. This screen finishes 500 ms
                                    // later from a TaskExecutor thread. An interrupted sleep
                                    // still reaches finish.
                                    TaskExecutor.getInstance().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(500L);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            finish();
                                        }
                                    });
                                    break;
                                default:
                                    UiHelper.showErrorToast(BangDingPhone3Activity.this.context, data);
                                    break;
                            }
                        }
                    });
        }

    }

    /**
     * Opens the password-reset screen without finishing this one, so going back returns here.
     */
    private void gotoForgetPassword() {
        startActivity(new Intent(this, ForgetPwd1Activity.class));
    }

    private void goBack() {
        finish();
    }

    private class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateButtonState();
        }
    }

    @Override
    @OnClick({R.id.lly_back, R.id.btn_submit, R.id.tv_forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tv_forget_password:
                gotoForgetPassword();
                break;
        }
    }

    /**
     * Enables on any untrimmed text. The 6-to-20 check waits for submit, so a 3-character password
     * still enables the button and then gets the format toast.
     */
    private void updateButtonState() {
        if (etOldPwd.getText().length() > 0) {
            btnSubmit.setClickable(true);
            btnSubmit.setBackgroundResource(R.drawable.selector_bg_red);
            btnSubmit.setTextColor(Color.parseColor("#ffffff"));
        } else {
            btnSubmit.setClickable(false);
            btnSubmit.setBackgroundColor(Color.parseColor("#78b4f0"));
            btnSubmit.setTextColor(Color.parseColor("#b8dcf0"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK with a non-null intent for request 114 is forwarded; a cancel or a null
        // intent leaves this screen open. The same intent, carrying the phone under "DATA",
        // becomes this screen's result.
        if (requestCode == 114 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
