/*
 * Shows one RegReviewModel as a header with student and plan fields, two tabbed pages that both
 * receive the model, and approve and refuse buttons chosen by its status id. onCreate only binds
 * views and creates the presenter. It does not call init, so the screen stays empty until init is
 * called with a model. Button taps go to the presenter's approve and refuse, which take no
 * arguments here.
 */
package com.velrania.user.module.reg_review.ui;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.module.common.adapter.SimpleFragmentPagerAdapter;
import com.velrania.user.module.reg_review.presenter.RegReviewDetailPresenterImpl;
import com.velrania.user.module.reg_review.presenter.RegReviewDetailPresenter;
import com.velrania.user.module.reg_review.entity.RegReviewModel;

import java.util.ArrayList;

public class RegReviewDetailActivity extends BaseActivity implements RegReviewDetailView {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.hl)
    HeaderLayout hl;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private RegReviewDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_review_detail);
        ButterKnife.bind(this);
        presenter = new RegReviewDetailPresenterImpl(this, this);
    }

    @OnClick({R.id.lly_back, R.id.btn_refuse, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back://返回
                back();
                break;
            case R.id.btn_refuse://不通过
                presenter.refuse();
                break;
            case R.id.btn_ok://通过
                presenter.approve();
                break;
        }
    }


    @Override
    public void init(RegReviewModel data) {
        tvTitle.setText("报名详情");
        hl.setUid(data.getStudent().getId());
        hl.setName(data.getStudent().getName());
        hl.setHeaderUrl(data.getPicUrl());
        tvProject.setText(data.getPlanName());
        tvName.setText(data.getStudent().getName());
        tvType.setText(data.getModule());
        tvTime.setText(data.getCommitDate());

        // The titles are listed in the same order as the fragments added below, detail preview
        // first.
        String[] titles = new String[]{"详情预览", "操作记录"};
        ArrayList<Fragment> fragment = new ArrayList<>();

        RegReviewFragment regDetailFragment = new RegReviewFragment();
        OperationRecordFragment operationRecordFragment = new OperationRecordFragment();

        // One Bundle instance is set as the arguments of both fragments, with the model under the
        // key DATA. putSerializable needs RegReviewModel to be Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", data);
        regDetailFragment.setArguments(bundle);
        operationRecordFragment.setArguments(bundle);

        fragment.add(regDetailFragment);
        fragment.add(operationRecordFragment);

        // The pager adapter is set before setupWithViewPager so the tabs are built from its pages.
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragment, titles);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);

        // TEACHER_AUDIT_SUCCESS shows only refuse, WAIT_TEACHER_AUDIT shows both buttons and
        // TEACHER_AUDIT_FAIL shows only approve. Any other id leaves the visibility the layout
        // declared.
        if ("TEACHER_AUDIT_SUCCESS".equals(data.getStatus().getId())) {
            btnRefuse.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        } else if ("WAIT_TEACHER_AUDIT".equals(data.getStatus().getId())) {
            btnRefuse.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
        } else if ("TEACHER_AUDIT_FAIL".equals(data.getStatus().getId())) {
            btnRefuse.setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);
        }
    }
}
