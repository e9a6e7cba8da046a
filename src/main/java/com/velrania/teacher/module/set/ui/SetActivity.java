/*
 * Settings screen that shows the signed-in user's bound phone and email and passes taps on each
 * settings row to the presenter. It also listens on the RxBus for phone or email changes.
 * loadReminderNews subscribes to the SETTING_EVENT channel and keeps that observable in
 * settingObservable, so onDestroy can unregister the same instance. setTeacherRole, part of
 * RoleView, writes a role name into the change-role row.
 */
package com.velrania.teacher.module.set.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.rx.RxSetting;
import com.velrania.teacher.module.set.contract.RoleView;
import com.velrania.teacher.module.set.contract.SettingsCallback;
import com.velrania.teacher.module.set.presenter.SettingPresenterImpl;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.db.bean.DbUser;

import rx.Observable;
import rx.functions.Action1;

/**
 * 功能：设置 界面
 */
public class SetActivity extends XybActivity implements RoleView {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView     tvTitle;
    @BindView(R.id.rly_about)
    RelativeLayout  rlyAbout;
    @BindView(R.id.tv_change_name)
    TextView     tvChangeName;
    @BindView(R.id.rly_change)
    RelativeLayout rlyChange;
    @BindView(R.id.rly_modify_pwd)
    RelativeLayout rlyModifyPwd;
    @BindView(R.id.rly_notification)
    RelativeLayout rlyNotification;
    @BindView(R.id.tv_logout)
    TextView     tvLogout;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.tv_bind_email)
    TextView     tvBindEmail;
    @BindView(R.id.lly_login_content)
    LinearLayout llyLoginContent;
    /**
     * Declared as the SettingsCallback interface but built as SettingPresenterImpl in onCreate. It
     * is null until then.
     */
    private SettingsCallback presenter;
    /**
     * Set by loadReminderNews and passed back to RxBus.unregister in onDestroy under the same key.
     */
    private Observable<RxSetting> settingObservable;


    private void initView() {
        // Logged-out users see neither the account rows nor the logout button, and nothing is read
        // from the session.
        if (UserSession.isLoggedIn(this)) {
            llyLoginContent.setVisibility(View.VISIBLE);
            tvLogout.setVisibility(View.VISIBLE);
            DbUser dbUser = UserSession.getCurrentUser(this);
            // With no stored user, the phone and email texts keep their layout defaults and the
            // role is not requested.
            if (dbUser != null) {
                String safeMobile = dbUser.getSafeMobile();
                if (StringUtils.isNotEmpty(safeMobile)) {
                    // The mobile number is shown through StringUtils.maskPhone, while the email
                    // below is shown as stored.
                    tvBindPhone.setText(StringUtils.maskPhone(safeMobile));
                } else {
                    tvBindPhone.setText("未绑定");
                }
                String safeEmail = dbUser.getSafeEmail();
                if (StringUtils.isNotEmpty(safeEmail)) {
                    tvBindEmail.setText(safeEmail);
                } else {
                    tvBindEmail.setText("未绑定");
                }
                presenter.showTeacherRole();
            }
        } else {
            llyLoginContent.setVisibility(View.GONE);
            tvLogout.setVisibility(View.GONE);
        }
    }

    private void loadReminderNews() {
        // 注册事件
        settingObservable = RxBus.getInstance().register("SETTING_EVENT");
        // 设置消息
        settingObservable.subscribe(new Action1<RxSetting>() {
            @Override
            public void call(RxSetting rxSetting) {
                // 1：手机号已更新，2：邮箱已更新
                switch (rxSetting.getEventType()) {
                    // Event types other than 1 and 2 match no case and are ignored.
                    case 1:
                        String mobile = rxSetting.getNewData();
                        // An empty new value leaves both the stored session and the label
                        // untouched.
                        if (StringUtils.isNotEmpty(mobile)) {
                            UserSession.updateMobile(mobile);
                            tvBindPhone.setText(StringUtils.maskPhone(mobile));
                        }
                        break;
                    case 2:
                        String email = rxSetting.getNewData();
                        if (StringUtils.isNotEmpty(email)) {
                            UserSession.updateEmail(email);
                            tvBindEmail.setText(email);
                        }
                        break;

                }
            }
        });


    }

    @Override
    public void init() {
        tvTitle.setText(R.string.setting);
    }

    /**
     * lly_bind_phone and lly_bind_email have no bound fields. They are listed here only as click
     * targets.
     */
    @OnClick({R.id.lly_back, R.id.tv_logout, R.id.rly_change, R.id.rly_modify_pwd, R.id.rly_about, R.id.rly_notification,
            R.id.lly_bind_phone, R.id.lly_bind_email})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_bind_phone:
                presenter.openBindPhone();
                break;
            case R.id.lly_bind_email:
                presenter.openBindEmail();
                break;
            case R.id.lly_back:
                finish();
                break;
            case R.id.tv_logout:
                presenter.logout();
                break;
            case R.id.rly_change:
                presenter.showRolePopup(v);
                break;
            //修改密码
            case R.id.rly_modify_pwd:
                presenter.openModifyPwd();
                break;
            case R.id.rly_notification:
                presenter.openNotification();
                break;
            //关于
            case R.id.rly_about:
                presenter.openAbout();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind and before initView, which calls
        // presenter.showTeacherRole.
        presenter = new SettingPresenterImpl(this, this);
        initView();
        // Subscribing last means the callback only ever touches views that are already bound.
        loadReminderNews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the registration made in loadReminderNews, using the same key and observable.
        RxBus.getInstance().unregister("SETTING_EVENT", settingObservable);
    }

    @Override
    public void setTeacherRole(String name) {
        tvChangeName.setText(name);
    }
}
