/*
 * Teacher login screen. On create it reads a TYPE extra into loginType, restores the last school
 * and account from LoginPreferences, and subscribes to two RxBus channels through which the school
 * picker and forgot-password screens send back a school and an account. Taps go to a
 * LoginPresenter, which reports back through onSuccessResult; that method saves credentials and
 * session, posts a user event and picks the next screen from loginType and whether the user has a
 * nickname. loginType also sets what back does: 1 asks to confirm exit, 3 goes to HomeActivity.
 */
package com.velrania.teacher.module.login.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.ButtonForEdit;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.rx.RxForgetPwd;
import com.velrania.teacher.common.rx.RxSelectSchool;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.common.utils.CacheClearer;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.login.view.LoginActions;
import com.velrania.teacher.login.view.LoginView;
import com.velrania.teacher.login.presenter.LoginPresenter;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.home.ui.PersonEditActivity;
import com.velrania.teacher.module.login.entity.User;
import com.velrania.teacher.module.login.utils.LoginPreferences;

import rx.Observable;
import rx.functions.Action1;

public class LoginForTeacherActivity extends XybActivity implements LoginView {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_school)
  TextView tvSchool;
  @BindView(R.id.lly_select_school)
  LinearLayout llySelectSchool;
  @BindView(R.id.lly_back)
  LinearLayout llyBack;
  @BindView(R.id.et_user)
  DorvabexEditText etUser;
  @BindView(R.id.et_pwd)
  DorvabexEditText etPwd;
  @BindView(R.id.btn_login)
  ButtonForEdit btnLogin;

  /**
   * Typed as LoginActions, so the activity reaches the presenter only through that interface.
   */
  private LoginActions presenter;
  /**
   * Defaults to 1 when TYPE is absent; 1 and 3 get their own back and success handling, and other
   * values just finish on back.
   */
  private int loginType;
  /**
   * Shared by the preferences restore, both event handlers and onSuccessResult, which reads its id
   * and name; each new school is also passed to the presenter.
   */
  private Id8NameVO selectedSchool;
  private Observable<RxSelectSchool> schoolEvent;
  private Observable<RxForgetPwd> forgetPwdEvent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login_for_teacher);
    ButterKnife.bind(this);
    loginType = getIntent().getIntExtra("TYPE", 1);
    // Created before initView, because initView may hand a restored school to it.
    presenter = new LoginPresenter(this, this);
    initView();
    // Pairs with the removeObservable calls in onDestroy, which use the same keys.
    subscribeEvents();
  }

  private void initView() {
    tvTitle.setText(R.string.login);
    String schoolName = LoginPreferences.getLoginTeacherSchool(context);
    if(StringUtils.isNotEmpty(schoolName)){
      selectedSchool = new Id8NameVO();
      // Restored only when the stored name is non-empty; the id is read without its own check.
      selectedSchool.setId(LoginPreferences.getLoginTeacherSchoolId(context));
      selectedSchool.setName(schoolName);
      presenter.setSelectedSchool(selectedSchool);
      tvSchool.setText(schoolName);
    }
    String account = LoginPreferences.getLoginTeacherName(context);
    if (StringUtils.isNotEmpty(account)){
      etUser.getEditText().setText(account);
      // A remembered account moves focus to the password field, so the user only has to type the
      // password.
      etPwd.requestEditFocus();
    } else {
      etUser.requestEditFocus();
    }
    etUser.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    etPwd.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    // The button follows the two fields; setStateStyle gives it two pairs of text colour and
    // background.
    btnLogin.bindEditTexts(etUser, etPwd);
    btnLogin.setStateStyle(Color.parseColor("#ffffff"), R.drawable.selector_bg_red, Color.parseColor("#99ffffff"), R.drawable.shape_btn_normal_noclick, false);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Passes the same keys and Observable instances created in subscribeEvents, so the bus drops
    // these subscriptions when the screen is destroyed.
    RxBus.getInstance().removeObservable("SELECT_SCHOOL_EVENT", schoolEvent);
    RxBus.getInstance().removeObservable("FORGET_PWD_EVENT", forgetPwdEvent);
  }

  private void subscribeEvents() {
    schoolEvent = RxBus.getInstance().toObservable("SELECT_SCHOOL_EVENT");
    schoolEvent.subscribe(new Action1<RxSelectSchool>() {
      @Override
      public void call(RxSelectSchool rxSchool) {
        // Only event type 1 is handled; other types are ignored.
        if (rxSchool.getEventType() == 1) {
          selectedSchool = rxSchool.getSchool();
          if (selectedSchool != null) {
            presenter.setSelectedSchool(selectedSchool);
            tvSchool.setText(selectedSchool.getName());
          }
        }
      }
    });

    forgetPwdEvent = RxBus.getInstance().toObservable("FORGET_PWD_EVENT");
    forgetPwdEvent.subscribe(new Action1<RxForgetPwd>() {
      @Override
      public void call(RxForgetPwd rxForgetPwd) {
        // Besides the school, a non-empty account from the reset flow refills the account field
        // and moves focus to the password.
        if (rxForgetPwd.getEventType() == 1) {
          selectedSchool = rxForgetPwd.getSchool();
          if (selectedSchool != null) {
            presenter.setSelectedSchool(selectedSchool);
            tvSchool.setText(selectedSchool.getName());
          }
          String account = rxForgetPwd.getAccount();
          if (StringUtils.isNotEmpty(account)) {
            etUser.setEditTextContent(account);
            etPwd.requestEditFocus();
          }
        }
      }
    });
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Type 1 consumes the key and shows a confirm dialog; confirming clears all cached data
      // through CacheClearer.clearAll, cancelling only closes the dialog.
      if (loginType == 1) {
        new CustomDialog.Builder(this).setMessage("确定退出？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int i) {
            dialog.dismiss();
            CacheClearer.clearAll();
          }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int i) {
            dialog.dismiss();
          }
        }).create().show();
        return true;
      } else if (loginType == 3) {
        Intent intent = new Intent(context, HomeActivity.class);
        startActivity(intent);
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Handles the toolbar back button like the back key for types 1 and 3, except that here type 3
   * also finishes; other types just finish.
   */
  private void loadReminderNews() {
    if (loginType == 1) {
      new CustomDialog.Builder(this).setMessage("确定退出？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int i) {
          dialog.dismiss();
          CacheClearer.clearAll();
        }
      }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int i) {
          dialog.dismiss();
        }
      }).create().show();
    } else if (loginType == 3) {
      Intent intent = new Intent(context, HomeActivity.class);
      startActivity(intent);
      finish();
    } else {
      finish();
    }
  }

  @Override
  public void onSuccessResult(User user, String token) {
    // Saves account, token, school id and name, then the session; selectedSchool must be non-null
    // here, since its id and name are read.
    LoginPreferences.setLoginTeacherName(context, etUser.getEditTextContent());
    LoginPreferences.setLoginTeacherPwd(context, token);
    LoginPreferences.setLoginTeacherSchoolId(context, selectedSchool.getId());
    LoginPreferences.setLoginTeacherSchool(context, selectedSchool.getName());
    UserSession.saveLoginInfo(context, user);
    // For types 1 and 3, an empty nickname opens PersonEditActivity flagged as first login,
    // otherwise HomeActivity opens.
    if (loginType == 1 || loginType == 3) {
      if (StringUtils.isEmpty(user.getNickname())) {
        Intent intent = new Intent(context, PersonEditActivity.class);
        intent.putExtra("IS_FRIST_LOGIN", true);
        startActivity(intent);
      } else {
        Intent intent = new Intent(context, HomeActivity.class);
        startActivity(intent);
      }
    } else {
      // Other types open the profile editor only for an empty nickname and then return RESULT_OK;
      // with a nickname set, the caller gets the default result.
      if (StringUtils.isEmpty(user.getNickname())) {
        Intent intent = new Intent(context, PersonEditActivity.class);
        intent.putExtra("IS_FRIST_LOGIN", true);
        startActivity(intent);
        setResult(RESULT_OK);
      }
    }
    // Posted in every case before finish, so USER_EVENT subscribers learn of the login; 5 is the
    // event type given to RxUser.
    RxBus.getInstance().post("USER_EVENT", new RxUser(5));
    finish();
  }

  @OnClick({R.id.lly_back, R.id.lly_select_school, R.id.btn_login, R.id.tv_forget_password})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.lly_back:
        loadReminderNews();
        break;
      case R.id.lly_select_school:
        presenter.openSchoolList();
        break;
      case R.id.btn_login:
        // Sends the current field texts; the school reaches the presenter earlier, through
        // setSelectedSchool.
        presenter.login(context, etUser.getEditTextContent(), etPwd.getEditTextContent());
        break;
      case R.id.tv_forget_password:
        presenter.openForgetPassword(etUser.getEditTextContent());
        break;
    }
  }
}
