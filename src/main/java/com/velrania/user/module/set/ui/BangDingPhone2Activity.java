/*
 * Collects a phone number and an SMS code, asks the server to send the code and then to verify it,
 * and hands the verified phone back to the screen that started this one. Clicks reach onClick,
 * which calls sendCode or submitBindPhone; both check the phone locally before any request. A 200
 * from the code request starts a 60-second timer that locks and relabels the get-code button. The
 * InputWatcher on both fields keeps the finish button enabled only while both hold text. A 200
 * from verification returns RESULT_OK with the phone under "DATA" and closes the screen.
 */
package com.velrania.user.module.set.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.dorvabex.utils.PhoneUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.user.api.MobileCodeApi;
import com.velrania.teacher.user.api.MobileVerifyApi;

public class BangDingPhone2Activity extends XybActivity implements View.OnClickListener {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    private String title;
    private int bindType;// 0：绑定手机，1: 修改手机号
    /**
     * Created on the first 200 from sendCode and reused after that; onDestroy cancels it.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bang_ding_phone2);
        // Must run before initViews, which uses the bound fields. It fills them and attaches the
        // click listeners.
        ButterKnife.bind(this);
        // A missing "TYPE" falls back to 0 (bind); 1 is a change of the bound phone.
        bindType = getIntent().getIntExtra("TYPE", 0);
        // An absent "TITLE" gives null, and tvTitle then shows empty text.
        title = getIntent().getStringExtra("TITLE");
        initViews();

    }

    private void initViews() {
        // The toolbar's own title is blanked so the caller's title shows only in tvTitle.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        tvTitle.setText(title);

        etPhone.addTextChangedListener(new InputWatcher());
        etCode.addTextChangedListener(new InputWatcher());
        // Must come after ButterKnife.bind, because setOnClickListener in the binding makes the
        // button clickable again. It starts disabled because both fields begin empty, and
        // updateButtonState takes over on the first edit.
        btnFinish.setClickable(false);
    }

    /**
     * Trims both inputs and rejects an empty or non-mobile phone with a toast. Otherwise it sends
     * the user id, phone and code for verification.
     */
    private void submitBindPhone() {
        final String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (StringUtils.isEmpty(phone) || !PhoneUtils.isMobileNumber(phone)) {
            ToastUtil.show(context, R.string.bang_phone_error_toast);
            return;
        }
        MobileVerifyApi.verifyMobile(BangDingPhone2Activity.this, BangDingPhone2Activity.this, true, UserSession.getUid(BangDingPhone2Activity.this),
                phone, code, new ResultCallback<XybJavaResponseBean<Object>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<Object> data) {
                        // Only 200 returns the trimmed phone and closes the screen. Every other
                        // code shows the server's message and keeps the input.
                        switch (data.getCode()) {
                            case 200:
                                ToastUtil.show(BangDingPhone2Activity.this.context, R.string.bang_phone_net_state_0_toast);
                                Intent intent = new Intent();
                                // phone is final so this callback can capture it. Callers read it
                                // back under "DATA".
                                intent.putExtra("DATA", phone);
                                setResult(RESULT_OK, intent);// 设置返回数据
                                finish();
                                break;
                            default:
                                UiHelper.showErrorToast(BangDingPhone2Activity.this.context, data);
                                break;
                        }
                    }
                });
    }

    /**
     * Applies the same phone check as submitBindPhone, so a number that fails it returns before
     * any request is made.
     */
    private void sendCode() {
        final String phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone) || !PhoneUtils.isMobileNumber(phone)) {
            ToastUtil.show(context, R.string.bang_phone_error_toast);
            return;
        }
        // The server refuses a phone bound to another account; otherwise it sends the code. The
        // countdown starts only on 200.
        MobileCodeApi.sendMobileCode(this, this, true, UserSession.getUid(this), phone, new ResultCallback<XybJavaResponseBean<Object>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<Object> data) {
                switch (data.getCode()) {
                    case 200:
                        startCountDown();
                        break;
                    default:
                        UiHelper.showErrorToast(BangDingPhone2Activity.this.context, data);
                        break;
                }
            }
        });
    }

    private void goBack() {
        finish();
    }

    private void startCountDown() {
        // 60000 ms in total, with a tick every 1000 ms. Calling start() on the reused timer runs
        // it again from the full minute.
        if (countDownTimer == null) countDownTimer = new CodeCountDownTimer(60000L, 1000L);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so onTick and onFinish stop changing btnGetCode once the screen
        // is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Each field gets its own instance. Only afterTextChanged acts, and it re-evaluates the finish
     * button after any edit in either field.
     */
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

    /**
     * The binding's listeners call this with the clicked view. Ids other than the three listed
     * fall through and do nothing.
     */
    @Override
    @OnClick({R.id.lly_back, R.id.btn_get_code, R.id.btn_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.btn_get_code:
                sendCode();
                break;
            case R.id.btn_finish:
                submitBindPhone();
                break;
        }
    }

    /**
     * An inner class, so its callbacks can change btnGetCode directly.
     */
    private class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the red selector and white text and makes the button clickable, so a new
            // code can be requested.
            btnGetCode.setText("获取验证码");
            btnGetCode.setClickable(true);
            btnGetCode.setBackgroundResource(R.drawable.selector_bg_red);
            btnGetCode.setTextColor(Color.parseColor("#ffffff"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetCode.setClickable(false);
            // Integer division drops the remainder: 59990 ms left shows "59秒", and 999 ms shows
            // "0秒".
            btnGetCode.setText(millisUntilFinished / 1000L + "秒");
            // While counting, these flat colours replace the red selector background; onFinish
            // puts the selector back.
            btnGetCode.setBackgroundColor(Color.parseColor("#78b4f0"));
            btnGetCode.setTextColor(Color.parseColor("#b8dcf0"));
        }
    }

    /**
     * Lengths are taken before trimming, so a field holding only spaces counts as filled. The trim
     * and the phone check happen later, in submitBindPhone.
     */
    private void updateButtonState() {
        if (etPhone.getText().length() > 0 && etCode.getText().length() > 0) {
            btnFinish.setClickable(true);
            btnFinish.setBackgroundResource(R.drawable.selector_bg_red);
            btnFinish.setTextColor(Color.parseColor("#ffffff"));
        } else {
            btnFinish.setClickable(false);
            btnFinish.setBackgroundColor(Color.parseColor("#78b4f0"));
            btnFinish.setTextColor(Color.parseColor("#b8dcf0"));
        }
    }
}
