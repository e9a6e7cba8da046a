/*
 * Shows the signed-in teacher's name and avatar and lets them confirm or cancel the login that
 * CaptureActivity started by passing a scanned entity. Taps on the confirm and cancel buttons go
 * to a ScanResultPresenter, which gets this activity as both its context and its view.
 */
package com.velrania.teacher.module.home.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.presenter.contract.ScanResultContract;
import com.velrania.teacher.home.presenter.ScanResultPresenter;

public class CaptureLoginActivity extends XybActivity implements HomeInitView {

  @BindView(R.id.tv_title)
  TextView          tvTitle;
  @BindView(R.id.hl)
  HeaderLayout      hl;
  @BindView(R.id.tv_name)
  TextView          tvName;
  private ScanResultContract presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_capture_login);
    ButterKnife.bind(this);
    // Created after binding, so the presenter can reach views that already exist.
    presenter = new ScanResultPresenter(this, this);
  }

  @Override
  public void init() {
    tvTitle.setText("扫码登录");
    // Fills the header and name label from the current session; the nickname is read twice, once
    // for the header and once for tvName.
    hl.setUid(UserSession.getUid(context));
    hl.setName(UserSession.getCurrentUser(context).getNickname());
    hl.setHeaderUrl(UserSession.getCurrentUser(context).getUserImgUrl());
    tvName.setText(UserSession.getCurrentUser(context).getNickname());
  }

  @OnClick({R.id.lly_back, R.id.btn_login, R.id.btn_cancel})
  public void onViewClicked(View view) {
    // One handler serves all three bound views and branches on the clicked id; any other id is
    // ignored.
    switch (view.getId()) {
      case R.id.lly_back:
        finish();
        break;
      case R.id.btn_login:
        presenter.confirmBind();
        break;
      case R.id.btn_cancel:
        presenter.cancel();
        break;
    }
  }
}
