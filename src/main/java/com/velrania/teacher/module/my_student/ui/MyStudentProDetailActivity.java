/*
 * Shows a student's project detail: a header from the MyStudentBean passed under "DATA", a list of
 * project dates rendered through a multi-type adapter, and a grid of submission tiles. onCreate
 * binds views, reads the bean, creates StudentProjectPresenter with this activity as its view,
 * then passes the bean to onStudentClick. The setProjectDetail callback stores the detail and
 * copies module and project name into the bean. It then rebuilds the tiles from the pre-report,
 * evaluation and report flags and appends the dates. Tile taps read the stored detail: report
 * tiles show a toast when submitted, and the evaluation tile opens PracticeEvaluationSActivity
 * with an entity built from bean and detail.
 */
package com.velrania.teacher.module.my_student.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.adapter.recycleview.MultiItemTypeAdapter;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.GridViewInScroll;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.mystudent.presenter.StudentProjectPresenter;
import com.velrania.teacher.mystudent.view.MyStudentActionCallback;
import com.velrania.teacher.mystudent.view.ProjectDetailPageView;
import com.velrania.teacher.module.my_student.adapter.StudentProjectUnjoinDelegate;
import com.velrania.teacher.module.my_student.adapter.ProjectItemGridAdapter;
import com.velrania.teacher.module.my_student.adapter.ProjectDateAdapter;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;
import com.velrania.teacher.module.my_student.entity.ProjectItemBean;
import com.velrania.teacher.module.my_student.entity.StudentProjectDetailBean;
import com.velrania.teacher.module.my_student.entity.StudentProjectTimeDetailBean;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionEntity;
import com.velrania.teacher.module.practice_evaluation.ui.PracticeEvaluationSActivity;

import java.util.ArrayList;
import java.util.List;

public class MyStudentProDetailActivity extends XybActivity implements ProjectDetailPageView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.hl)
    HeaderLayout hl;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_sid)
    TextView tvSid;
    @BindView(R.id.iv_talk)
    ImageView ivTalk;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_module)
    TextView tvModule;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.gvis)
    GridViewInScroll gvis;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.lly_bottom_bar)
    FrameLayout llyBottomBar;

    /**
     * One adapter over timeDetailList, with the date and unjoin delegates registered in initView.
     */
    private MultiItemTypeAdapter multiAdapter;

    private ProjectItemGridAdapter itemAdapter;
    /**
     * Grid tiles, rebuilt in full by each setProjectDetail call.
     */
    private List<ProjectItemBean> itemList = new ArrayList<>();
    /**
     * Shared with multiAdapter and only appended to, so changes must be followed by a notify.
     */
    private List<StudentProjectTimeDetailBean> timeDetailList = new ArrayList<>();

    /**
     * Stays null until the detail callback arrives, and until then every tile tap is ignored.
     */
    private StudentProjectDetailBean projectDetail;

    private MyStudentActionCallback presenter;
    private MyStudentBean studentBean;

    /**
     * Needs bound views and studentBean, so it runs after binding and after the intent is read.
     */
    private void initView() {
        tvTitle.setText("项目详情");
        if (null != studentBean) {
            hl.setName(studentBean.getStudentName());
            hl.setHeaderUrl(studentBean.getLogoUrl());
            tvNick.setText(studentBean.getStudentName());
            tvClass.setText(studentBean.getKlassName());
            tvSid.setText(studentBean.getStudentSid());
            if (StringUtils.isEmpty(studentBean.getImUid())) {
                ivTalk.setVisibility(View.GONE);
            } else {
                ivTalk.setVisibility(View.VISIBLE);
            }
            // The bottom bar with the remind button is visible only when the bean has a non-empty
            // unsign label.
            if (StringUtils.isEmpty(studentBean.getUnSignLabel())) {
                llyBottomBar.setVisibility(View.GONE);
            } else {
                llyBottomBar.setVisibility(View.VISIBLE);
            }
        }
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        multiAdapter = new MultiItemTypeAdapter(context, timeDetailList);
        // The date delegate is given studentBean as read from the intent, which may be null here.
        ProjectDateAdapter dateDelegate = new ProjectDateAdapter(context, studentBean);
        multiAdapter.addItemViewDelegate(dateDelegate);
        StudentProjectUnjoinDelegate unjoinDelegate = new StudentProjectUnjoinDelegate(context);
        multiAdapter.addItemViewDelegate(unjoinDelegate);
        recyclerView.setAdapter(multiAdapter);

        itemAdapter = new ProjectItemGridAdapter(context, itemList);
        gvis.setAdapter(itemAdapter);
        // Tiles are identified by comparing their title with the same string resources that
        // setProjectDetail assigns, so the two must stay in step.
        itemAdapter.setOnItemClickListener(new OnItemResultListener<ProjectItemBean>() {
            @Override
            public void onItemResult(int postion, ProjectItemBean bean) {
                if (null != projectDetail) {
                    if (getString(R.string.report_pre).equals(bean.getTitle())) {
                        Integer preReport = projectDetail.getPreReport();
                        // Only a flag of exactly 1 shows the toast; null or any other value does
                        // nothing.
                        if (null != preReport && preReport == 1) {
                            toast("请前往PC端查看哦～");
                        }
                    } else if (getString(R.string.eva).equals(bean.getTitle())) {
                        Integer evaluate = projectDetail.getEvaluate();
                        // The evaluation screen opens only when evaluate is 1; for example 0 shows
                        // the "not submitted" tile and tapping it does nothing.
                        if (null != evaluate && evaluate == 1) {
                            StudentEvalutionEntity entity = new StudentEvalutionEntity();
                            entity.setEvaluate(true);
                            // Both studentId and uid take the bean's student id, while personId
                            // comes from the detail's own studentId.
                            entity.setStudentId(studentBean.getStudentId());
                            entity.setUid(studentBean.getStudentId());
                            entity.setPersonId(projectDetail.getStudentId());
                            entity.setStudentName(studentBean.getStudentName());
                            entity.setHeadPic(studentBean.getLogoUrl());
                            entity.setSid(studentBean.getStudentSid());
                            entity.setPlanName(studentBean.getPlanName());
                            entity.setModuleName(projectDetail.getModule());
                            entity.setProjectRuleId(projectDetail.getProjectRuleId());
                            entity.setEvaluateTimeDesc(projectDetail.getEvaluateTimeDesc());
                            Intent intent = new Intent(context, PracticeEvaluationSActivity.class);
                            // The entity is passed under the "DATA" key.
                            intent.putExtra("DATA", entity);
                            startActivity(intent);
                        }
                    } else if (getString(R.string.internship_report).equals(bean.getTitle())) {
                        Integer report = projectDetail.getReport();
                        if (null != report && report == 1) {
                            toast("请前往PC端查看哦～");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_student_pro_detail);
        ButterKnife.bind(this);
        studentBean = (MyStudentBean) getIntent().getSerializableExtra("DATA");
        presenter = new StudentProjectPresenter(this, this);
        initView();
        // With no bean from the intent, no detail is requested and the grid and list stay empty.
        if (null != studentBean) {
            presenter.onStudentClick(studentBean);
        }
    }

    @OnClick({R.id.lly_back, R.id.iv_talk, R.id.tv_remind})
    public void onViewClicked(View view) {
        // Back finishes; chat and remind go to the presenter with the current bean.
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.iv_talk:
                presenter.onStudentLongClick(studentBean);
                break;
            case R.id.tv_remind:
                // Remind passes the bean and its plan id; the bean by then holds any module and
                // project name copied in setProjectDetail.
                presenter.onStudentAction(studentBean, studentBean.getPlanId());
                break;
        }
    }

    @Override
    public void setProjectDetail(StudentProjectDetailBean projectDetail) {
        if (null != projectDetail) {
            // Kept for the tile click handler, which reads the flags and ids from it.
            this.projectDetail = projectDetail;
            // The detail's module id, module and project name are written back into the bean, so
            // later chat and remind calls carry them.
            studentBean.setModuleId(projectDetail.getModuleId());
            studentBean.setModule(projectDetail.getModule());
            studentBean.setProjectName(projectDetail.getProjectName());
            tvProjectName.setText(projectDetail.getProjectName());
            tvModule.setText(projectDetail.getModule());

            Integer preReport = projectDetail.getPreReport();
            Integer evaluate = projectDetail.getEvaluate();
            Integer report = projectDetail.getReport();
            // A tile is added only for a non-null flag. For example, preReport=1, evaluate=null
            // and report=0 give two tiles: the pre-report tile as submitted and the report tile as
            // not submitted.
            List<ProjectItemBean> projectItemList = new ArrayList<>();
            if (null != preReport) {
                ProjectItemBean preReportItem = new ProjectItemBean();
                preReportItem.setResIcon(R.drawable.icon_student_project_report_pre);
                preReportItem.setTitle(getString(R.string.report_pre));
                if (preReport == 1) {
                    preReportItem.setContent(getString(R.string.submitted_go_pc_look));
                } else {
                    preReportItem.setContent(getString(R.string.has_not_been_submitted));
                }
                projectItemList.add(preReportItem);
            }
            if (null != evaluate) {
                ProjectItemBean evaluateItem = new ProjectItemBean();
                evaluateItem.setResIcon(R.drawable.icon_student_project_eva);
                evaluateItem.setTitle(getString(R.string.eva));
                // The evaluation tile uses its own submitted text, while both report tiles use the
                // "go to PC" text that matches their toast.
                if (evaluate == 1) {
                    evaluateItem.setContent(getString(R.string.submitted___));
                } else {
                    evaluateItem.setContent(getString(R.string.has_not_been_submitted));
                }
                projectItemList.add(evaluateItem);
            }
            if (null != report) {
                ProjectItemBean reportItem = new ProjectItemBean();
                reportItem.setResIcon(R.drawable.icon_student_project_report);
                reportItem.setTitle(getString(R.string.internship_report));
                if (report == 1) {
                    reportItem.setContent(getString(R.string.submitted_go_pc_look));
                } else {
                    reportItem.setContent(getString(R.string.has_not_been_submitted));
                }
                projectItemList.add(reportItem);
            }
            // Cleared before refilling so a repeated callback replaces tiles instead of
            // duplicating them.
            itemList.clear();
            itemList.addAll(projectItemList);
            itemAdapter.notifyDataSetChanged();

            List<StudentProjectTimeDetailBean> projectDateList = projectDetail.getProjectDateList();
            if (null != projectDateList) {
                // Unlike the tiles, dates are appended, so a repeated callback adds a second copy
                // after the existing entries.
                timeDetailList.addAll(projectDateList);
                multiAdapter.notifyDataSetChanged();
            }
        }
    }
}
