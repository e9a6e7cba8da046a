/*
 * Lets a user reset a forgotten password by phone: they enter a number, request an SMS code, type
 * the code and the new password twice, then submit. Each of the four inputs has a watcher that
 * checks after every edit whether all are non-empty, and enables or greys out the finish button.
 * Requesting a code validates the number, calls the verify-code API and starts a 60-second
 * countdown that disables the get-code button. Submitting validates the number and passwords,
 * calls the reset API and, on success, stores the phone as the login name and opens the login
 * screen. The countdown timer is created lazily, reused, and cancelled in onDestroy.
 */
package com.velrania.user.module.login.ui;

import android.content.DialogInterface;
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
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.login.utils.LoginPreferences;
import com.velrania.user.module.login.api.MailVerifyApi;
import com.velrania.user.module.set.api.PasswordApi2;

public class ForgetPwdToPhoneActivity extends XybActivity {

  @BindView(R.id.lly_back)
  LinearLayout llyBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.et_code)
  EditText etCode;
  @BindView(R.id.btn_get_code)
  Button btnGetCode;
  @BindView(R.id.et_password_1)
  EditText etPassword1;
  @BindView(R.id.et_password_2)
  EditText etPassword2;
  @BindView(R.id.btn_finish)
  Button btnFinish;

  /**
   * Null until the first code request, then reused for every later countdown.
   */
  private CodeCountDownTimer countDownTimer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forget_pwd_to_phone);
    // Binding must come before initView, which dereferences the bound views.
    ButterKnife.bind(this);

    initView();
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops pending ticks from writing to the get-code button after the activity is
    // destroyed.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
  }

  private void initView() {
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    tvTitle.setText(R.string.forgot_your_password);
    etPhone.addTextChangedListener(new FormTextWatcher());
    etCode.addTextChangedListener(new FormTextWatcher());
    etPassword1.addTextChangedListener(new FormTextWatcher());
    etPassword2.addTextChangedListener(new FormTextWatcher());
    // The finish button starts inert until every field has text; updateSubmitButton toggles it
    // from then on.
    btnFinish.setClickable(false);
  }

  /**
   * The checks run in order, so only one toast appears: phone format first, then password length,
   * then matching. The length must be 6 to 20 characters after trimming, so "12345" fails and a
   * 20-character password passes. The code field is not checked here beyond the button requiring
   * some text in it.
   */
  private void submitNewPassword() {
    final String phone = etPhone.getText().toString().trim();
    String code = etCode.getText().toString().trim();
    String password1 = etPassword1.getText().toString().trim();
    String password2 = etPassword2.getText().toString().trim();

    if (StringUtils.isEmpty(phone) || !PhoneUtils.isMobile(phone)) {
      ToastUtil.show(context, "请输入正确手机号");
    } else if (password1.length() < 6 || password1.length() > 20) {
      ToastUtil.show(context, "密码错误，密码6-20位字符");
    } else if (!password1.equals(password2)) {
      ToastUtil.show(context, "两次密码不一致，请重新输入");
    } else {
      PasswordApi2.resetPassword(this, this, true, code, phone, password1, new ResultCallback<XybJavaResponseBean<Object>>() {
        @Override
        public void onSuccess(XybJavaResponseBean<Object> response) {
          // 200 is success; any other code shows the server's message (wrong or expired code).
          switch (response.getCode()) {
            case 200:
              new CustomDialog.Builder(ForgetPwdToPhoneActivity.this)
                      .setMessage("密码修改成功。")
                      .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                          // The phone is stored as the login name before this screen finishes and
                          // the login screen opens.
                          LoginPreferences.setLoginTeacherName(ForgetPwdToPhoneActivity.this, phone);
                          dialog.dismiss();
                          finish();
                          Intent intent = new Intent(ForgetPwdToPhoneActivity.this, LoginForTeacherActivity.class);
                          startActivity(intent);
                        }
                      })
                      .create()
                      .show();
              break;
            default:
              UiHelper.showErrorToast(ForgetPwdToPhoneActivity.this.context, response);
              break;
          }
        }
      });
    }
  }

  private void sendSmsCode() {
    String phone = etPhone.getText().toString().trim();
    if (StringUtils.isEmpty(phone) || !PhoneUtils.isMobile(phone)) {
      ToastUtil.show(context, "请输入正确手机号");
    } else {
      MailVerifyApi.sendVerifyCode(this, this, false, 0, phone, "1", new ResultCallback<XybJavaResponseBean<Object>>() {
        @Override
        public void onSuccess(XybJavaResponseBean<Object> response) {
          // 200 shows nothing; any other code shows the server's message (no account has the phone).
          switch (response.getCode()) {
            case 200:
              break;
            default:
              UiHelper.showErrorToast(ForgetPwdToPhoneActivity.this.context, response);
          }
        }
      });

      // The countdown starts as soon as the request is issued, whatever code the response later
      // carries.
      startCountDown();
    }
  }

  private void goBack() {
    finish();
  }

  @OnClick({R.id.lly_back, R.id.btn_finish, R.id.btn_get_code})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.lly_back:
        goBack();
        break;
      case R.id.btn_get_code:
        sendSmsCode();
        break;
      case R.id.btn_finish:
        submitNewPassword();
        break;
    }
  }

  /**
   * Lengths are taken untrimmed, so a field holding only spaces counts as filled; trimming happens
   * only on submit.
   */
  private void updateSubmitButton() {
    if ((etPhone.getText().length() > 0) &&
            (etCode.getText().length() > 0) &&
            (etPassword1.getText().length() > 0) &&
            (etPassword2.getText().length() > 0)) {
      btnFinish.setClickable(true);
      btnFinish.setBackgroundResource(R.drawable.selector_bg_red);
      btnFinish.setTextColor(Color.parseColor("#ffffff"));
    } else {
      btnFinish.setClickable(false);
      btnFinish.setBackgroundColor(Color.parseColor("#78b4f0"));
      btnFinish.setTextColor(Color.parseColor("#b8dcf0"));
    }
  }

  // 输入变化时刷新提交按钮状态
  class FormTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      updateSubmitButton();
    }
  }

  /**
   * 定时器
   */
  class CodeCountDownTimer extends CountDownTimer {
    public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      // 停止计时
      btnGetCode.setText("获取验证码");
      // Re-enables code requests once the countdown ends and restores the red enabled style.
      btnGetCode.setClickable(true);
      btnGetCode.setBackgroundResource(R.drawable.selector_bg_red);
      btnGetCode.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // 间隔回调
      // 禁用按钮
      btnGetCode.setClickable(false);
      // Integer division floors the remaining time: 59999 ms left shows 59 followed by the seconds
      // suffix.
      btnGetCode.setText(millisUntilFinished / 1000 + "秒");
      btnGetCode.setBackgroundColor(Color.parseColor("#78b4f0"));
      btnGetCode.setTextColor(Color.parseColor("#b8dcf0"));
    }
  }

  private void startCountDown() {
    if (countDownTimer == null) {
      // 60000 ms in total with a tick every 1000 ms, so the label updates about once a second.
      countDownTimer = new CodeCountDownTimer(60000, 1000);
    }
    countDownTimer.start();
  }
}
