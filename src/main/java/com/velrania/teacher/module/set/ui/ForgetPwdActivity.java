/*
 * First reset-password step, where the user confirms a school and types an account. onCreate reads
 * the account and school from the intent, builds the presenter, runs initView and then subscribes
 * to the school-selection bus topic. A school from the intent or from a type-1 bus event updates
 * schoolInfo, the school label and the presenter's choice, so both paths leave the same state
 * behind. The subscription is released in onDestroy under the same topic name. Clicks send the
 * user to the presenter for the school list, the account check or the account appeal.
 */
package com.velrania.teacher.module.set.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.ButtonForEdit;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.rx.RxSelectSchool;
import com.velrania.teacher.module.set.contract.StaffPickCallback;
import com.velrania.teacher.module.set.contract.StaffView;
import com.velrania.teacher.module.set.presenter.ForgetPwdAccountCheckPresenterImpl;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import rx.Observable;
import rx.functions.Action1;

public class ForgetPwdActivity extends XybActivity implements StaffView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.et_user)
    DorvabexEditText etUser;
    @BindView(R.id.btn_next)
    ButtonForEdit btnNext;
    /**
     * Taken from the "DATA" extra and only used to prefill the account field.
     */
    private String accountName;
    /**
     * The observable is kept so onDestroy can unregister exactly this subscription from the bus.
     */
    private Observable<RxSelectSchool> schoolEvent;
    private StaffPickCallback presenter;
    /**
     * Holds the last school known to the screen, from the intent or the bus; null when neither
     * supplied one.
     */
    private Id8NameVO schoolInfo;

    private void initView() {
        tvTitle.setText("重置密码");
        // A school passed in at launch goes to the presenter right away, so the account can be
        // checked without picking the school again.
        if (schoolInfo != null) {
            tvSchool.setText(schoolInfo.getName());
            presenter.onSchoolPicked(schoolInfo);
        }
        // A null or empty account leaves the field as the layout has it.
        if (StringUtils.isNotEmpty(accountName)) {
            etUser.getEditText().setText(accountName);
        }
        etUser.refresh();
        // The next button is bound after the prefill so it is judged against the field's current
        // text.
        btnNext.bindCheckables(etUser);
        btnNext.setStyle(Color.parseColor("#ffffff"), R.drawable.selector_bg_red, Color.parseColor("#99ffffff"), R.drawable.shape_btn_normal_noclick, false);
        // Checked once now because the prefilled account changed the field before any typing
        // event.
        btnNext.checkState();
    }

    private void loadReminderNews() {
        // The topic name must match the one used in onDestroy and by whatever posts the selection.
        schoolEvent = RxBus.get().register("SELECT_SCHOOL_EVENT");
        schoolEvent.subscribe(new Action1<RxSelectSchool>() {
            @Override
            public void call(RxSelectSchool rxSelectSchool) {
                // Events of any other type are ignored, and so is a type-1 event with a null
                // school, which leaves the previous school in place.
                if (rxSelectSchool.getEventType() == 1) {
                    Id8NameVO schoolTemp = rxSelectSchool.getSchool();
                    if (schoolTemp != null) {
                        schoolInfo = schoolTemp;
                        tvSchool.setText(schoolTemp.getName());
                        presenter.onSchoolPicked(schoolTemp);
                    }
                }
            }
        });
    }


    /**
     * The keys "DATA" and "DATA_1" must match the reads in onCreate. The school is read back with
     * getSerializableExtra.
     */
    public static void startActivity(Context context, String account, Id8NameVO schoolInfo) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra("DATA", account);
        intent.putExtra("DATA_1", schoolInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        accountName = intent.getStringExtra("DATA");
        schoolInfo = (Id8NameVO) intent.getSerializableExtra("DATA_1");
        presenter = new ForgetPwdAccountCheckPresenterImpl(this, this);
        initView();
        // Subscribing after initView means a bus event can only update a screen that is already
        // set up.
        loadReminderNews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observable created in loadReminderNews so the bus no longer delivers to
        // this destroyed screen.
        RxBus.get().unregister("SELECT_SCHOOL_EVENT", schoolEvent);
    }

    @OnClick({R.id.lly_back, R.id.lly_select_school, R.id.btn_next, R.id.lly_go_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.lly_select_school:
                presenter.openSchoolList();
                break;
            case R.id.btn_next:
                // Sends the account text as it is now; the school the presenter uses is the last
                // one passed to onSchoolPicked.
                presenter.checkAccount(etUser.getEditTextContent());
                break;
            case R.id.lly_go_account:
                // This sends the schoolInfo field, set from the intent and replaced by each school
                // picked over the bus. It is null when none was passed or picked.
                presenter.openAccountAppeal(schoolInfo);
                break;
        }
    }

}
