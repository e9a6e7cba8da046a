/*
 * Collects a school and two text entries and asks the presenter to check the entries. A school
 * arrives in one of two ways: through the DATA extra when the two-argument starter is used, or
 * later through an RxBus event on SELECT_SCHOOL_EVENT. Each school that arrives is reported to the
 * presenter and shown in tvSchool. The bus subscription is registered in onCreate after the view
 * is set up and is unregistered under the same key in onDestroy.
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
import com.dorvabex.weight.ButtonForEdit;
import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.rx.RxSelectSchool;
import com.velrania.teacher.module.set.contract.SchoolView;
import com.velrania.teacher.module.set.contract.TeacherPickCallback;
import com.velrania.teacher.module.set.presenter.SchoolPickPresenterImpl;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import rx.Observable;
import rx.functions.Action1;

/**
 * 老师忘记密码 第1步
 */
public class ForgetPwdForAccountActivity extends XybActivity implements SchoolView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.et_user)
    DorvabexEditText etUser;
    @BindView(R.id.et_user_num)
    DorvabexEditText etUserNum;
    @BindView(R.id.btn_next)
    ButtonForEdit btnNext;

    /**
     * Null when the one-argument starter is used; then initView leaves tvSchool and the presenter
     * untouched.
     */
    private Id8NameVO school;

    private TeacherPickCallback presenter;
    /**
     * Held so onDestroy can hand the same observable back when unregistering.
     */
    private Observable<RxSelectSchool> schoolSelectEvent;

    private void initView() {
        // The presenter must already exist here, since a preset school is reported to it at once.
        if (school != null) {
            tvSchool.setText(school.getName());
            presenter.onSchoolPicked(school);
        }
        tvTitle.setText("账号申诉");
        btnNext.bindEditTexts(etUser, etUserNum);
        btnNext.setStyle(Color.parseColor("#ffffff"), R.drawable.selector_bg_red, Color.parseColor("#99ffffff"), R.drawable.shape_btn_normal_noclick, false);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ForgetPwdForAccountActivity.class));
    }

    public static void startActivity(Context context, Id8NameVO school) {
        Intent intent = new Intent(context, ForgetPwdForAccountActivity.class);
        intent.putExtra("DATA", school);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_for_account);
        ButterKnife.bind(this);
        school = (Id8NameVO) getIntent().getSerializableExtra("DATA");
        // Must come before initView, which calls presenter.onSchoolPicked for a preset school; the
        // other order would use a null presenter.
        presenter = new SchoolPickPresenterImpl(this, this);
        initView();
        // Registered after initView, so a school from the bus replaces the preset one rather than
        // the reverse.
        loadReminderNews();
    }

    private void loadReminderNews() {
        schoolSelectEvent = RxBus.getInstance().register("SELECT_SCHOOL_EVENT");
        schoolSelectEvent.subscribe(new Action1<RxSelectSchool>() {
            @Override
            public void call(RxSelectSchool rxSelectSchool) {
                // Only event type 1 is handled and a null school is skipped; any other event
                // leaves the current choice in place.
                if (rxSelectSchool.getEventType() == 1) {
                    Id8NameVO school = rxSelectSchool.getSchool();
                    if (school != null){
                        // The presenter is told first and the label updated second, the same order
                        // initView uses for a preset school.
                        presenter.onSchoolPicked(school);
                        tvSchool.setText(school.getName());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The key and observable must be the ones passed to register in loadReminderNews.
        RxBus.getInstance().unregister("SELECT_SCHOOL_EVENT", schoolSelectEvent);
    }

    @OnClick({R.id.lly_back, R.id.btn_next, R.id.lly_select_school})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.btn_next:
                // Both values are read at click time and passed on as they are, with no checking
                // in the activity.
                presenter.checkTeacherInfo(etUser.getEditTextContent(), etUserNum.getEditTextContent());
                break;
            // 选择学校
            case R.id.lly_select_school:
                presenter.openSchoolList();
                break;
        }
    }
}
