/*
 * Settings screen whose rows are shown or hidden by login state and role, and whose clicks go to a
 * SetContract presenter for navigation and logout. onCreate inflates the layout, binds the views
 * and builds the presenter. init, declared by SetView, sets the title and the visibility of every
 * row. onClick maps each bound id to one presenter call, except back, which finishes the screen.
 */
package com.velrania.user.module.set.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.set.presenter.SetContract;
import com.velrania.user.module.set.presenter.SetPresenter;

public class SetActivity extends BaseActivity implements SetView {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rly_spit)
    RelativeLayout rlySpit;
    @BindView(R.id.rly_safe)
    RelativeLayout rlySafe;
    @BindView(R.id.rly_about)
    RelativeLayout rlyAbout;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.rly_change)
    RelativeLayout rlyChange;
    @BindView(R.id.rly_auto_sign)
    RelativeLayout rlyAutoSign;

    private SetContract presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        presenter = new SetPresenter(this, this);
    }

    @Override
    public void init() {
        tvTitle.setText(R.string.setting);
        // Teacher is tested before student, so a session passing both checks gets the teacher
        // layout. Trace: a logged-in student sees safe, auto-sign, about and logout; a logged-in
        // teacher sees change, about and logout; any other logged-in role sees safe, about and
        // logout.
        if (UserSession.isLogin(context)) {
            if (UserSession.isTeacher(context)) {
                rlyChange.setVisibility(View.VISIBLE);
                rlySafe.setVisibility(View.GONE);
                rlyAutoSign.setVisibility(View.GONE);
            } else if (UserSession.isStudent(context)) {
                rlyChange.setVisibility(View.GONE);
                rlySafe.setVisibility(View.VISIBLE);
                rlyAutoSign.setVisibility(View.VISIBLE);
            } else {
                rlySafe.setVisibility(View.VISIBLE);
                rlyChange.setVisibility(View.GONE);
                rlyAutoSign.setVisibility(View.GONE);
            }
            // The spit row is hidden in every branch of init, logged in or not.
            rlySpit.setVisibility(View.GONE);
            rlyAbout.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.VISIBLE);
        } else {
            rlyAbout.setVisibility(View.VISIBLE);
            rlySafe.setVisibility(View.GONE);
            rlySpit.setVisibility(View.GONE);
            rlyChange.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            rlyAutoSign.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.lly_back, R.id.rly_spit, R.id.rly_safe, R.id.rly_about, R.id.btn_logout, R.id.rly_change, R.id.rly_auto_sign})
    public void onClick(View view) {
        // Each case makes exactly one presenter call; presenter is assigned in onCreate, before
        // the screen can receive clicks.
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.rly_spit:
                presenter.goToSpit();
                break;
            case R.id.rly_safe:
                presenter.goToSafe();
                break;
            case R.id.rly_about:
                presenter.goToAbout();
                break;
            case R.id.btn_logout:
                presenter.logout();
                break;
            case R.id.rly_change:
                presenter.goToChange();
                break;
            case R.id.rly_auto_sign:
                presenter.goToAutoSign();
                break;
        }
    }
}
