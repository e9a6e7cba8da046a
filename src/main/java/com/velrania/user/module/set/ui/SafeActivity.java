/*
 * Shows the account-and-security screen: whether a phone number and an email are bound, a safety
 * grade based on those two, and rows that open the password, phone and email screens. The bound
 * values are fetched again on every onResume, so the labels refresh when the user returns from a
 * binding screen. A 200 reply stores the phone and email in fields, and the row handlers later
 * pass them to the next screen as the DATA extra.
 */
package com.velrania.user.module.set.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.api.FollowUserRequest;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.home.entity.UserCenterMain;
import com.velrania.teacher.module.set.ui.BindEmailActivity;
import com.velrania.teacher.module.set.ui.ModifyPwdActivity;

public class SafeActivity extends XybActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_safe_grade)
    TextView tvSafeGrade;
    @BindView(R.id.rly_modify_pwd)
    RelativeLayout rlyModifyPwd;
    @BindView(R.id.tv_phone_bind_state)
    TextView tvPhoneBindState;
    @BindView(R.id.rly_bind_phone)
    RelativeLayout rlyBindPhone;
    @BindView(R.id.tv_email_bind_state)
    TextView tvEmailBindState;
    @BindView(R.id.rly_bind_email)
    RelativeLayout rlyBindEmail;
    /**
     * Held from the last 200 reply and passed to the bind screens.
     */
    private String bindPhone;
    /**
     * Plays the same role as bindPhone, for the email address.
     */
    private String bindEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        ButterKnife.bind(this);
        // Only the toolbar is set up here; the state labels keep their layout text until the first
        // 200 reply.
        initToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user's own page (viewer "0": nobody else) carries the bound phone and email.
        FollowUserRequest.followUser(this, UserSession.getUid(this), "0", this, true, new ResultCallback<XybJavaResponseBean<UserCenterMain>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<UserCenterMain> data) {
                // Other codes leave the fields and labels as they were, including values from an
                // earlier reply.
                switch (data.getCode()) {
                    case 200:
                        bindPhone = data.getData().getSafeMobile();
                        bindEmail = data.getData().getSafeEmail();
                        // n counts how many of the two values are bound, so it ends as 0, 1 or 2.
                        int n = 0;
                        // Whatever StringUtils.isEmpty treats as empty counts as unbound.
                        if (StringUtils.isEmpty(bindPhone)) {
                            tvPhoneBindState.setText(R.string.unbound);
                        } else {
                            n++;
                            tvPhoneBindState.setText(R.string.bound);
                        }
                        if (StringUtils.isEmpty(bindEmail)) {
                            tvEmailBindState.setText(R.string.unbound);
                        } else {
                            n++;
                            tvEmailBindState.setText(R.string.bound);
                        }
                        // Preset to low; the switch below covers each value n can take. Example: a
                        // bound phone and an empty email give n = 1, which shows middle.
                        String safeGrade = getString(R.string.low);
                        switch (n) {
                            case 0:
                                safeGrade = getString(R.string.low);
                                break;
                            case 1:
                                safeGrade = getString(R.string.middle);
                                break;
                            case 2:
                                safeGrade = getString(R.string.high);
                                break;
                        }
                        tvSafeGrade.setText(safeGrade);
                        break;
                }
            }
        });
    }

    private void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.account_and_security);
    }

    private void goBindPhone() {
        Intent intent = new Intent(this, BangDingPhoneActivity.class);
        // Until the first 200 reply, bindPhone is null and the extra carries null.
        intent.putExtra("DATA", bindPhone);
        startActivity(intent);
    }

    private void goBindEmail() {
        Intent intent = new Intent(this, BindEmailActivity.class);
        // As with the phone, this is null before the first 200 reply.
        intent.putExtra("DATA", bindEmail);
        startActivity(intent);
    }

    private void goModifyPwd() {
        Intent intent = new Intent(this, ModifyPwdActivity.class);
        startActivity(intent);
    }

    private void goBack() {
        finish();
    }

    /**
     * The view binding attaches the click listeners and forwards clicks on all four of these views
     * here.
     */
    @OnClick({R.id.lly_back, R.id.rly_modify_pwd, R.id.rly_bind_phone, R.id.rly_bind_email})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.rly_modify_pwd:
                goModifyPwd();
                break;
            case R.id.rly_bind_phone:
                goBindPhone();
                break;
            case R.id.rly_bind_email:
                goBindEmail();
                break;
        }
    }
}
