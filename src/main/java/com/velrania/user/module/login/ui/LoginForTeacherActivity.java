/*
 * Signs a teacher in with a user name, password and selected school, passing the work to a
 * LoginPresenter and reacting to its success callback. The school is restored from saved
 * preferences on start, or picked through ProvinceActivity, whose result replaces the selection
 * both here and in the presenter. On success it saves the user name and the last entry of the
 * school list, and stores the user in the session. The next screen then depends on the TYPE extra
 * and on whether the user has a nickname. The TYPE extra also decides whether the back key asks to
 * quit the whole app.
 */
package com.velrania.user.module.login.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.StringUtils;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.common.util.AppManager;
import com.velrania.user.common.util.RxBus;
import com.velrania.user.common.view.ConfirmDialog;
import com.velrania.user.db.helper.UserSession;
import com.velrania.user.module.common.entity.RadioInfo;
import com.velrania.user.module.common.entity.RadioList;
import com.velrania.user.module.common.ui.ProvinceActivity;
import com.velrania.user.module.home.ui.HomeActivity;
import com.velrania.user.module.home.ui.PersonEditActivity;
import com.velrania.user.module.login.presenter.LoginPresenterImpl;
import com.velrania.user.module.login.util.LoginPrefs;
import com.velrania.user.module.login.entity.LoginEvent;
import com.velrania.user.module.login.entity.User;
import com.velrania.user.module.login.presenter.LoginPresenter;

import java.util.ArrayList;

public class LoginForTeacherActivity extends BaseActivity implements LoginView {

  @BindView(R.id.lly_back)
  LinearLayout llyBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_school)
  TextView tvSchool;
  @BindView(R.id.tv_go)
  TextView tvGo;
  @BindView(R.id.et_user)
  EditText etUser;
  @BindView(R.id.et_pwd)
  EditText etPwd;
  @BindView(R.id.lly_select_school)
  LinearLayout llySelectSchool;
  @BindView(R.id.btn_login)
  Button btnLogin;

  /**
   * Read from the TYPE extra of the launching intent; it is 1 when the extra is absent, and 2 is
   * the mode in which back behaves normally.
   */
  private int loginType;
  private RadioList selectedSchool;
  private LoginPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login_for_teacher);
    ButterKnife.bind(this);

    loginType = getIntent().getIntExtra("TYPE", 1);
    presenter = new LoginPresenterImpl(this);

    // A saved school becomes a one-entry list, so it has the same shape as a picker result, whose
    // last entry is read as the school.
    String schoolName = LoginPrefs.getSchoolName(context);
    if (StringUtils.isNotEmpty(schoolName)) {
      selectedSchool = new RadioList();
      ArrayList<RadioInfo> schools = new ArrayList<>();
      schools.add(new RadioInfo(LoginPrefs.getSchoolKey(context), schoolName));
      selectedSchool.setRadioInfos(schools);
      presenter.setSelectedSchool(selectedSchool);
      tvSchool.setText(schoolName);
      tvGo.setVisibility(View.GONE);
    }

    String userName = LoginPrefs.getUserName(context);
    // Prefills the last user name that signed in successfully.
    if (StringUtils.isNotEmpty(userName)) {
      etUser.setText(userName);
    }
  }

  /**
   * Clears the toolbar's own title in favour of tvTitle and attaches watchers so the login button
   * tracks both fields.
   */
  @Override
  public void initView() {
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    tvTitle.setText(R.string.login);
    etUser.addTextChangedListener(new LoginTextWatcher());
    etPwd.addTextChangedListener(new LoginTextWatcher());
  }

  @Override
  public void selectSchool() {
    Intent intent = new Intent(this, ProvinceActivity.class);
    // The picker opens with a fixed country id and in school-select mode; its result comes back
    // under request code 107.
    intent.putExtra("COUNTRY_ID", "40");
    intent.putExtra("IS_SELECT_SCHOOL", true);
    startActivityForResult(intent, 107);
  }

  @Override
  public void onSuccessResult(User user) {
    // save userName, schoolKey and schoolName
    LoginPrefs.saveUserName(context, etUser.getText().toString().trim());
    // Expects selectedSchool to be set, from preferences or the picker, with at least one entry;
    // the last entry is the one saved, matching what onActivityResult displays.
    RadioInfo selectSchoolInfo = selectedSchool.getRadioInfos().get(selectedSchool.getRadioInfos().size() - 1);
    LoginPrefs.saveSchoolKey(context, selectSchoolInfo.getKey());
    LoginPrefs.saveSchoolName(context, selectSchoolInfo.getValue());

    UserSession.saveUser(context, user);
    // In mode 1, the user goes to profile editing, flagged as a first login, when the nickname is
    // empty, and otherwise to the home screen. In any other mode, an empty nickname also opens
    // profile editing and reports RESULT_OK to the caller, while a set nickname posts a login
    // event on RxBus instead of opening a screen.
    if (loginType == 1) {
      if (StringUtils.isEmpty(user.getNickname())) {
        Intent intent = new Intent(context, PersonEditActivity.class);
        intent.putExtra("IS_FRIST_LOGIN", true);
        startActivity(intent);
      } else {
        startActivity(new Intent(context, HomeActivity.class));
      }
    } else {
      if (StringUtils.isEmpty(user.getNickname())) {
        Intent intent = new Intent(context, PersonEditActivity.class);
        intent.putExtra("IS_FRIST_LOGIN", true);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
      } else {
        RxBus.getInstance().post("LOGIN_EVENT", new LoginEvent(1));
      }
    }
    // Every branch ends by closing this screen.
    finish();
  }

  @OnClick({R.id.lly_back, R.id.lly_select_school, R.id.btn_login})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.lly_back:
        back();
        break;
      case R.id.lly_select_school:
        selectSchool();
        break;
      case R.id.btn_login:
        presenter.login(context, etUser.getText().toString().trim(), etPwd.getText().toString().trim());
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 107:
        // A cancelled or empty result leaves the previous selection untouched.
        if (resultCode == Activity.RESULT_OK && data != null) {
          selectedSchool = (RadioList) data.getSerializableExtra("DATA");
          presenter.setSelectedSchool(selectedSchool);
          tvSchool.setText(selectedSchool.getRadioInfos().get(selectedSchool.getRadioInfos().size() - 1).getValue());
          tvGo.setVisibility(View.GONE);
        }
    }
  }

  private void updateLoginButton() {
    // Lengths are untrimmed, so a space-only field still enables the button, while the values
    // passed to the presenter are trimmed.
    if ((etUser.getText().length() > 0) && (etPwd.getText().length() > 0)) {
      btnLogin.setClickable(true);
      btnLogin.setBackgroundResource(R.drawable.selector_bg_red);
      btnLogin.setTextColor(Color.parseColor("#ffffff"));
    } else {
      btnLogin.setClickable(false);
      btnLogin.setBackgroundResource(R.drawable.shape_btn_normal_noclick);
      btnLogin.setTextColor(Color.parseColor("#b8dcf0"));
    }
  }

  @Override
  public boolean onKeyDown(final int keyCode, KeyEvent event) {
    // Outside mode 2, back shows a quit confirmation and returns true so the default back handling
    // does not also run; confirming exits the app through AppManager.
    if (!isToCurrent() && keyCode == KeyEvent.KEYCODE_BACK) {
      new ConfirmDialog.Builder(this)
              .setMessage("确定退出？")
              .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                  AppManager.exitApp();
                }
              })
              .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              })
              .create()
              .show();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public boolean isToCurrent() {
    return loginType == 2;
  }

  class LoginTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      updateLoginButton();
    }
  }
}
