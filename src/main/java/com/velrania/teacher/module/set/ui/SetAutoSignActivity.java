/*
 * Auto sign settings page. A switch turns auto sign on or off in the config and shows or hides the
 * row for choosing days. That row's summary text is refreshed from the shared AutoSignConfig on
 * every resume. Taps on the days row and the save button go to the presenter's onStart and onStop,
 * and destroying the screen calls setFinish on the shared config.
 */
package com.velrania.teacher.module.set.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.view.SwitchButton;
import com.velrania.teacher.module.set.contract.AutoSignSwitchView;
import com.velrania.teacher.module.set.contract.ToggleCallback;
import com.velrania.teacher.module.set.presenter.AutoSignPresenterImpl2;
import com.velrania.teacher.module.set.entity.AutoSignConfig;

/**
 * 类描述：自动打卡设置首页
 */
public class SetAutoSignActivity extends XybActivity implements AutoSignSwitchView {

    @BindView(R.id.tv_title)
    TextView         tvTitle;
    @BindView(R.id.sb)
    SwitchButton     sb;
    @BindView(R.id.tv_day)
    TextView         tvDay;
    @BindView(R.id.rly_day)
    RelativeLayout   rlyDay;
    private ToggleCallback presenter;

    @Override
    public void init(boolean autoSign, AutoSignConfig config) {
        tvTitle.setText("自动签到设置");
        // The listener is attached before setChecked, so if setChecked reports the change, the
        // initial state also reaches config and the switch colour.
        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                config.setAutoSign(isChecked);
                if (isChecked) {
                    rlyDay.setVisibility(View.VISIBLE);
                    sb.setBackColorRes(R.color.sb_checked);
                } else {
                    rlyDay.setVisibility(View.GONE);
                    sb.setBackColorRes(R.color.sb_normal);
                }
            }
        });
        sb.setChecked(autoSign);
        // Shows the days row here regardless of the listener. When autoSign is false, the row
        // keeps the layout's visibility unless the listener hides it.
        if (autoSign) {
            rlyDay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_auto_sign);
        ButterKnife.bind(this);
        presenter = new AutoSignPresenterImpl2(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AutoSignConfig.getInstance(context).setFinish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume, so returning from another screen shows the current selection. An
        // empty string hides the label.
        String days = AutoSignConfig.getInstance(context).getSelectedDaysStr();
        if (StringUtils.isNotEmpty(days)) {
            tvDay.setText(days);
            tvDay.setVisibility(View.VISIBLE);
        } else {
            tvDay.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.lly_back, R.id.rly_day, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.rly_day:
                presenter.onStart();
                break;
            case R.id.btn_save:
                presenter.onStop();
                break;
        }
    }
}
