/*
 * Auto-sign settings screen: a switch turns auto-sign on or off and, while it is on, shows a row
 * that leads to day selection. init, declared by SetAutoSignView, receives the current flag and an
 * AutoSignConfig, writes every later switch change into that config and shows or hides the day
 * row. onResume reloads the selected-days summary from AutoSignConfig.getInstance. Save and day
 * selection go through the presenter, and onDestroy calls setFinish on the config from
 * getInstance.
 */
package com.velrania.user.module.set.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.StringUtils;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.teacher.common.view.SwitchButton;
import com.velrania.user.module.set.presenter.AutoSignContract;
import com.velrania.user.module.set.presenter.AutoSignPresenter;
import com.velrania.user.module.set.entity.AutoSignConfig;

public class SetAutoSignActivity extends BaseActivity implements SetAutoSignView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sb)
    SwitchButton sb;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.rly_day)
    RelativeLayout rlyDay;

    private AutoSignContract presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_auto_sign);
        ButterKnife.bind(this);
        presenter = new AutoSignPresenter(this, this);
    }

    @OnClick({R.id.lly_back, R.id.rly_day, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.rly_day:
                presenter.goToSelectDays();
                break;
            case R.id.btn_save:
                presenter.save();
                break;
        }
    }

    @Override
    public void init(boolean isAutoSign, final AutoSignConfig autoSignConfig) {
        tvTitle.setText("自动签到设置");
        // Keeps the config and the screen in step: checked sets autoSign true, shows the day row
        // and uses the checked background colour; unchecked does the opposite.
        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                autoSignConfig.setAutoSign(isChecked);
                if(isChecked) {
                    rlyDay.setVisibility(View.VISIBLE);
                    sb.setBackColorRes(R.color.sb_checked);
                } else {
                    rlyDay.setVisibility(View.GONE);
                    sb.setBackColorRes(R.color.sb_normal);
                }
            }
        });
        // The listener is attached before the initial state is set; the explicit show below makes
        // the day row visible for an initial true either way, while for false the row keeps its
        // layout visibility.
        sb.setChecked(isAutoSign);
        if(isAutoSign){
            rlyDay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the summary reflects changes made on other
        // screens; an empty string hides the text.
        String daysStr = AutoSignConfig.getInstance(context).getSelectedDaysStr();
        if(StringUtils.isNotEmpty(daysStr)) {
            tvDay.setText(daysStr);
            tvDay.setVisibility(View.VISIBLE);
        }
        else tvDay.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AutoSignConfig.getInstance(context).setFinish();
    }
}
