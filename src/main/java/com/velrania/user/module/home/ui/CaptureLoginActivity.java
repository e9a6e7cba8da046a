/*
 * Shows a confirmation screen after a QR login scan. It displays the signed-in user's id, nickname
 * and avatar from UserSession, then passes the login or cancel choice to the presenter. The back
 * control only closes the screen.
 */
package com.velrania.user.module.home.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.db.helper.UserSession;
import com.velrania.user.module.home.presenter.CaptureLoginPresenter;
import com.velrania.user.module.home.presenter.CaptureLoginPresenterImpl;

/**
 * 描述：二维码扫描登录确认页面
 */
public class CaptureLoginActivity extends BaseActivity implements CaptureLoginView {
    @BindView(R.id.hl)
    HeaderLayout hl;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private CaptureLoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_login);
        ButterKnife.bind(this);
        // The presenter is created after binding and receives this screen both as its view and as
        // a context.
        presenter = new CaptureLoginPresenterImpl(this, this);
    }

    @Override
    public void init() {
        tvTitle.setText("\u626b\u7801\u767b\u5f55");
        // Reads the stored user info three separate times; each read goes through UserSession.
        hl.setUid(UserSession.getUid(context));
        hl.setName(UserSession.getUserInfo(context).getNickname());
        hl.setHeaderUrl(UserSession.getUserInfo(context).getUser_img_url());
        tvName.setText(UserSession.getUserInfo(context).getNickname());
    }

    @OnClick({R.id.lly_back, R.id.btn_login, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // Clicks on any other id fall through the switch and are ignored.
        switch (view.getId()) {
            case R.id.btn_cancel:
                presenter.cancel();
                break;
            case R.id.lly_back:
                finish();
                break;
            case R.id.btn_login:
                presenter.login();
                break;
        }
    }
}
