/*
 * Shows the details of a single registration review entry and offers refuse and approve actions
 * through a SinglePresenter. onCreate only binds the views and creates the presenter. The screen
 * is filled when init receives a RegReviewModel. init populates the header and the summary texts,
 * builds a two-tab pager whose pages both read the same model, and chooses the visible buttons
 * from the entry's status id. Button clicks are forwarded to the presenter.
 */
package com.velrania.teacher.module.reg_review.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorvabex.utils.LocationUtils;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.regreview.presenter.SinglePresenter;
import com.velrania.teacher.regreview.presenter.SinglePresenterImpl;
import com.velrania.teacher.module.common.adapter.SimpleFragmentPagerAdapter;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;

import java.util.ArrayList;

public class RegReviewDetailActivity extends XybActivity implements RegReviewFormView {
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
    private SinglePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_review_detail);
        ButterKnife.bind(this);
        // onCreate never calls init itself, so the header, texts, tabs and buttons stay as the
        // layout defines them until init is called with a model.
        presenter = new SinglePresenterImpl(this, this);
    }

    @Override
    public void init(RegReviewModel reviewModel) {
        tvTitle.setText("报名详情");
        // The student, status and other getters are dereferenced without null checks. A model with
        // no student or no status throws here or further down.
        hl.setUid(reviewModel.getStudent().getId());
        hl.setName(reviewModel.getStudent().getName());
        hl.setHeaderUrl(reviewModel.getPicUrl());

        tvProject.setText(reviewModel.getPlanName());
        tvName.setText(reviewModel.getStudent().getName());
        tvType.setText(reviewModel.getModule());
        tvTime.setText(reviewModel.getCommitDate());

        // The titles are matched to pages by index, so this array's order must follow the order in
        // which frags is filled.
        String[] titles = new String[]{"详情预览", "操作记录"};
        ArrayList<Fragment> frags = new ArrayList<>();
        RegReviewFragment fragment1 = new RegReviewFragment();
        OperationRecordFragment fragment2 = new OperationRecordFragment();
        // One Bundle instance is shared by both fragments under the key "DATA". Each fragment
        // reads the same serialized model.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", reviewModel);
        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle);
        frags.add(fragment1);
        frags.add(fragment2);
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), frags, titles);
        viewpager.setAdapter(adapter);
        // The tabs are linked to the pager only after its adapter is set, so the tab titles come
        // from the adapter.
        tabs.setupWithViewPager(viewpager);
        // setupTabs styles the tabs only after setupWithViewPager has created them.
        LocationUtils.setupTabs(tabs);
        // An approved entry shows only refuse, a waiting entry shows both buttons, and a failed
        // entry shows only approve. Any other status id leaves both buttons as the layout defines
        // them.
        if ("TEACHER_AUDIT_SUCCESS".equals(reviewModel.getStatus().getId())) {
            btnRefuse.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        } else if ("WAIT_TEACHER_AUDIT".equals(reviewModel.getStatus().getId())) {
            btnRefuse.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
        } else if ("TEACHER_AUDIT_FAIL".equals(reviewModel.getStatus().getId())) {
            btnRefuse.setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.lly_back, R.id.btn_refuse, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.btn_refuse:
                // Neither action receives the model here, so the presenter is responsible for
                // knowing which entry to act on.
                presenter.refuseSingle();
                break;
            case R.id.btn_ok:
                presenter.submitSingle();
                break;
        }
    }
}
