/*
 * Screen where the cached user binds a mobile number or replaces the one on file. onCreate
 * inflates the layout, binds the views through ButterKnife, builds the presenter and then runs
 * initView, so the presenter already exists when initView installs listeners that call it.
 * initView picks the title and the old-number line from the session user. It then ties the code
 * field's get-code action to whether the phone field has text, and ties the OK button to both
 * fields. The get-code action and the OK button each pass the current field texts to the
 * presenter.
 */
package com.velrania.teacher.module.set.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.ButtonForEdit;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.module.set.contract.EmailCodeView;
import com.velrania.teacher.module.set.contract.AccountView;
import com.velrania.teacher.module.set.presenter.BindPhonePresenterImpl;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.db.bean.DbUser;

public class BindPhoneActivity extends XybActivity implements AccountView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    DorvabexEditText etPhone;
    @BindView(R.id.et_code)
    DorvabexEditText etCode;
    @BindView(R.id.btn_ok)
    ButtonForEdit btnOk;
    /**
     * Built in onCreate with this activity as both context and view; the get-code listener and the
     * OK click both call it.
     */
    private EmailCodeView presenter;
    /**
     * Read from the session in initView; when it is null the title and old-number line keep
     * whatever the layout gives them.
     */
    private DbUser dbUser;

    private void initView() {
        dbUser = UserSession.getCurrentUser(context);
        if (dbUser != null) {
            String phone = dbUser.getSafeMobile();
            // A user with a non-empty safe mobile gets the change-number title and the masked old
            // number in tvPhone. Otherwise the bind title shows and tvPhone is hidden.
            if (StringUtils.isNotEmpty(phone)) {
                tvTitle.setText("更换手机号");
                tvPhone.setText(String.format(getString(R.string.src_phone), StringUtils.formatPhone(phone)));
                tvPhone.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setText("绑定手机号");
                tvPhone.setVisibility(View.GONE);
            }
        }
        etPhone.setMaxEms(11);
        // Phone input type so the keyboard offers digits for the number.
        etPhone.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // One character is enough to make the code field clickable, and clearing the field
                // disables it again. No length or format check happens here.
                if (s.length() > 0) {
                    etCode.setClicable(true);
                } else {
                    etCode.setClicable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCode.setGetCodeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone text is read at click time, so the presenter gets whatever is in the
                // field at that moment.
                presenter.showEmailInput(etCode, etPhone.getEditTextContent());

            }
        });
        // The button's state follows the two bound fields. The setStyle arguments are white text
        // on the red selector when active, and 0x99-alpha white (153/255, about 60%) on the
        // no-click shape when inactive.
        btnOk.bindCheckables(etPhone, etCode);
        btnOk.setStyle(Color.parseColor("#ffffff"), R.drawable.selector_bg_red, Color.parseColor("#99ffffff"), R.drawable.shape_btn_normal_noclick, false);
    }

    /**
     * No extras are needed because initView reads everything it shows from the user session.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        presenter = new BindPhonePresenterImpl(this, this);
        initView();
    }

    @OnClick({R.id.lly_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.btn_ok:
                // Sends the phone and code texts exactly as typed; any checking is left to the
                // presenter.
                presenter.showEmailError(etPhone.getEditTextContent(), etCode.getEditTextContent());
                break;
        }
    }
}
