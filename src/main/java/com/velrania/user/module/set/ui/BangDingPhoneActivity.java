/*
 * Shows whether the account has a bound phone and starts the matching flow. With no phone, the
 * button opens BangDingPhone2Activity to bind one. With a phone, the screen shows it and the
 * button opens BangDingPhone3Activity to change it. The phone comes from the "DATA" extra or,
 * after recreation, from saved state. A RESULT_OK for request 114 replaces the phone and redraws
 * the screen.
 */
package com.velrania.user.module.set.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;

public class BangDingPhoneActivity extends XybActivity implements View.OnClickListener {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_propmt)
    TextView tvPropmt;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.btn_bang_phone)
    Button btnBangPhone;

    /**
     * The current phone, null or empty when none is bound. It is saved in onSaveInstanceState, so
     * a phone received from a result survives recreation.
     */
    private String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bang_ding_phone);
        ButterKnife.bind(this);
        data = getIntent().getStringExtra("DATA");
        // Saved state takes precedence over the intent, so a phone set by onActivityResult is
        // kept. A null saved under "DATA" still passes containsKey and leads to the unbound state.
        if (savedInstanceState != null && savedInstanceState.containsKey("DATA")) {
            data = savedInstanceState.getString("DATA");
        }
        initViews();

    }

    private void initViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        tvTitle.setText(R.string.phone_binding);

        updatePhoneState(data);
    }

    /**
     * Replaces the button's listener on each call, so the button always follows the state drawn
     * last.
     */
    private void updatePhoneState(String data) {
        if (StringUtils.isEmpty(data)) {
            tvPropmt.setText(R.string.unbang_phone_propmt);
            btnBangPhone.setText(R.string.bang_phone_btn);
            btnBangPhone.setOnClickListener(bindPhoneListener);
        } else {
            tvPropmt.setText(getString(R.string.bang_phone_propmt));
            tv_phone.setText(data);
            btnBangPhone.setText(R.string.bang_phone_btn_change);
            btnBangPhone.setOnClickListener(changePhoneListener);
        }

    }

    /**
     * Field initialisers run before onCreate, so both listeners exist when initViews first calls
     * updatePhoneState.
     */
    private View.OnClickListener bindPhoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, BangDingPhone2Activity.class);
            intent.putExtra("TITLE", getString(R.string.phone_binding));
            intent.putExtra("TYPE", 0);
            startActivityForResult(intent, 114);
        }
    };

    private View.OnClickListener changePhoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, BangDingPhone3Activity.class);
            // TYPE 1 makes BangDingPhone3Activity verify the password first. No "DATA" or
            // "REG_PHONE_NUM" extra is passed.
            intent.putExtra("TYPE", 1);
            intent.putExtra("TITLE", getString(R.string.modify_phone_title));
            startActivityForResult(intent, 114);
        }
    };

    private void goBack() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("DATA", data);
    }

    @Override
    @OnClick({R.id.lly_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                goBack();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both flows use request 114 and return the new phone under "DATA". Storing it in the
        // field lets onSaveInstanceState keep it.
        if (requestCode == 114 && resultCode == RESULT_OK && data != null) {
            String phone = data.getStringExtra("DATA");
            this.data = phone;
            updatePhoneState(phone);
        }
    }
}
