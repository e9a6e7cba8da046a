/*
 * Shows one student's plan detail: plan, type and project names, three status lines, and a list of
 * blog entries. It acts as the MyStudentProDetailView for its presenter. onCreate binds views,
 * creates the presenter and calls loadDetail, and data then arrives through init and updataList.
 * The student info block is filled only when init receives type 1, and the talk icon is the only
 * action besides back.
 */
package com.velrania.user.module.my_student.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.module.my_student.adapter.ProBlogAdapter;
import com.velrania.user.module.my_student.presenter.MyStudentProDetailPresenter;
import com.velrania.user.module.my_student.presenter.MyStudentProDetailPresenterImpl;
import com.velrania.user.module.my_student.entity.MyStudentEntity;
import com.velrania.user.module.my_student.entity.ProBlogEntity;
import com.velrania.user.module.my_student.entity.ProDetailEntity;
import com.velrania.user.module.my_student.entity.ProListInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class MyStudentProDetailActivity extends BaseActivity implements MyStudentProDetailView {
    private ProBlogAdapter blogAdapter;
    /**
     * Backing list shared with blogAdapter. updataList appends to it, and nothing here clears it.
     */
    private List<ProBlogEntity> blogs = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_pro_type)
    TextView tvProType;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_need_y_report)
    TextView tvNeedYReport;
    @BindView(R.id.tv_need_evaluate)
    TextView tvNeedEvaluate;
    @BindView(R.id.tv_need_report)
    TextView tvNeedReport;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.hl)
    HeaderLayout hl;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_school_num)
    TextView tvSchoolNum;
    @BindView(R.id.rly_student_info)
    RelativeLayout rlyStudentInfo;
    @BindView(R.id.iv_talk)
    ImageView ivTalk;
    MyStudentProDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_student_pro_detail);
        ButterKnife.bind(this);
        presenter = new MyStudentProDetailPresenterImpl(this, this);
        presenter.loadDetail();
    }

    @OnClick({R.id.lly_back, R.id.iv_talk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.iv_talk:
                presenter.openTalk();
                break;
        }
    }

    @Override
    public void init(int type, MyStudentEntity student, ProListInfoEntity proListInfo) {
        tvTitle.setText("计划详情");
        // Type 1 fills and shows the student block. Any other type leaves that block as the layout
        // defines it and does not read student.
        if (type == 1) {
            rlyStudentInfo.setVisibility(View.VISIBLE);
            hl.setUid(String.valueOf(student.getStudentId()));
            hl.setName(student.getName());
            hl.setHeaderUrl(student.getAvatar());
            tvNick.setText(student.getName());
            tvSchool.setText(student.getKlassName());
            tvSchoolNum.setText(student.getSid());
            // An IM uid of "0" hides the talk icon, so openTalk is reachable only for other
            // values. The constant-first comparison sends a null uid to the visible branch instead
            // of throwing.
            if("0".equals(student.getImUid())){
                ivTalk.setVisibility(View.GONE);
            }else {
                ivTalk.setVisibility(View.VISIBLE);
            }
        }
        // proListInfo is read whatever the type, so it must be non-null on every call.
        tvPlanName.setText(proListInfo.getPlanName());
        tvProType.setText(proListInfo.getModelName());
        tvProName.setText(proListInfo.getProjectName());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        // The adapter is created here, so updataList's f() call depends on init having run first.
        blogAdapter = new ProBlogAdapter(context, blogs);
        recyclerView.setAdapter(blogAdapter);
    }

    @Override
    public void updataList(ProDetailEntity proDetail) {
        // A null detail leaves the status texts and the list untouched. The blog list is checked
        // separately, so statuses can update while no entries are added.
        if (proDetail != null) {
            tvNeedYReport.setText(proDetail.getPreReportStatus());
            tvNeedEvaluate.setText(proDetail.getEvaluateStatus());
            tvNeedReport.setText(proDetail.getReportStatus());
            if (proDetail.getBlogList() != null) {
                blogs.addAll(proDetail.getBlogList());
                blogAdapter.f();
            }
        }
    }


}
