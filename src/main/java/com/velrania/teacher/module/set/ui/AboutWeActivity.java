/*
 * Shows the About page: a toolbar with the about title, a version label built from the installed
 * app's version name, and rows routed by view id through one onClick. Back closes the screen, and
 * the protocol row opens ProtocolActivity. The privacy, permission and SDK rows open WebActivity
 * with a title and a page name appended to ServerUrls.webBaseUrl, and the check-version row starts
 * AppUpdater. Click listeners come from the ButterKnife binding set up in onCreate.
 */
package com.velrania.teacher.module.set.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.AppUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.utils.AppUpdater;
import com.velrania.teacher.config.ServerUrls;
import com.velrania.teacher.module.web.ui.WebActivity;

/**
 * 关于我们页
 */
public class AboutWeActivity extends XybActivity implements RequestTag, View.OnClickListener {

    @BindView(R.id.lly_back)
    LinearLayout         llyBack;
    @BindView(R.id.tv_title)
    TextView             tvTitle;
    @BindView(R.id.toolbar)
    Toolbar              toolbar;
    @BindView(R.id.tv_version)
    TextView             tvVersion;
    @BindView(R.id.rly_protocol)
    RelativeLayout       rlyProtocol;
    @BindView(R.id.rly_introduction)
    RelativeLayout       rlyIntroduction;
    @BindView(R.id.rly_check_version)
    RelativeLayout       rlyCheckVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_we);
        // Binding must follow setContentView so the views exist, and initView must follow binding
        // because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // An empty title keeps the toolbar from showing the activity label, leaving tvTitle as the
        // only heading.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.about_we_title);
        // The label string and the version name are joined with no separator added here, so any
        // spacing has to come from the string resource.
        tvVersion.setText(getString(R.string.about_we_version) + AppUtils.getVersionName(this));
    }

    /**
     * rly_ys, rly_authority and rly_sdk have no fields, yet they are listed here so the binding
     * still wires their taps to this method.
     */
    @OnClick({R.id.lly_back,
              R.id.rly_protocol,
              R.id.rly_introduction,
              R.id.rly_check_version,
              R.id.rly_ys,
              R.id.rly_authority,
              R.id.rly_sdk})
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.lly_back:
                loadReminderNews();
                break;
            case R.id.rly_protocol:
                openProtocolPage();
                break;
            case R.id.rly_introduction:

                break;
            case R.id.rly_check_version:
                checkVersion();
                break;
            case R.id.rly_ys:
                privacy();
                break;
            case R.id.rly_authority:
                authority();
                break;
            case R.id.rly_sdk:
                sdk();
                break;
        }
    }

    private void sdk() {
        // The page address is a plain concatenation of webBaseUrl and the page name, with nothing
        // inserted between them.
        WebActivity.startActivity(context, "第三方SDK目录", ServerUrls.webBaseUrl + "SDKExplain");
    }

    private void authority() {
        WebActivity.startActivity(context, "应用权限说明", ServerUrls.webBaseUrl + "AuthorityExplain");
    }

    private void privacy() {
        WebActivity.startActivity(context, "隐私条款", ServerUrls.webBaseUrl + "PrivacyPolicy");
    }

    private void checkVersion() {
        AppUpdater.checkUpdate(this, this, true, true);
    }

    private void loadReminderNews() {
        finish();
    }

    private void openProtocolPage() {
        startActivity(new Intent(context, ProtocolActivity.class));
    }
}
