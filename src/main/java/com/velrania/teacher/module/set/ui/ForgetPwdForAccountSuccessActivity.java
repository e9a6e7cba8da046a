/*
 * Shows the account and a formatted phone number passed in from the previous screen. When the user
 * leaves through the back row or the button, it posts an RxForgetPwd event on FORGET_PWD_EVENT
 * that carries userVO and account, then finishes.
 */
package com.velrania.teacher.module.set.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.ButtonForEdit;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.rx.RxForgetPwd;
import com.velrania.teacher.module.common.entity.Id8NameVO;

public class ForgetPwdForAccountSuccessActivity extends XybActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_back)
    ButtonForEdit btnBack;

    private String account;
    private String phone;
    /**
     * Not shown on screen; it is kept only to travel with the event posted when the user leaves.
     */
    private Id8NameVO userVO;

    private void initView() {
        tvTitle.setText("账号申诉");
        tvAccount.setText(account);
        // The raw number from DATA_1 is shown through StringUtils.formatPhone, not as it was
        // typed.
        tvPhone.setText(StringUtils.formatPhone(phone));
        btnBack.setClickable(true);
    }

    public static void startActivity(Context context, String account, String phone, Id8NameVO userVO) {
        Intent intent = new Intent(context, ForgetPwdForAccountSuccessActivity.class);
        // The keys must match onCreate: DATA is account, DATA_1 is phone, and DATA_2 is userVO.
        intent.putExtra("DATA", account);
        intent.putExtra("DATA_1", phone);
        intent.putExtra("DATA_2", userVO);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_for_account_success);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        account = intent.getStringExtra("DATA");
        phone = intent.getStringExtra("DATA_1");
        // Read as Serializable, so a missing extra gives null, and that null is what the event
        // then carries.
        userVO = (Id8NameVO) intent.getSerializableExtra("DATA_2");
        initView();
    }

    @OnClick({R.id.lly_back, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
            case R.id.btn_back:
                // The event is posted before finish(), so it goes out while the screen still
                // exists; event type 1 is passed together with userVO and account.
                RxBus.getInstance().post("FORGET_PWD_EVENT", new RxForgetPwd(1, userVO, account));
                finish();
                break;
        }
    }
}
