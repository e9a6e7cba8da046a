/*
 * Shows one student's project details on a screen that has not yet been joined. A profile header
 * comes from the MyStudentBean passed under the "DATA" intent extra, and a one-column list shows
 * the project's time entries. onCreate binds the views, reads the bean, builds a
 * StudentActionPresenter with this activity as its view, and fills the header in initView. It then
 * hands the bean to the presenter through onStudentClick. The ProjectDetailView callback
 * setProjectDetail overwrites the project name and module and appends time entries to the list
 * that the adapter shares. Back, chat and remind taps are routed through onViewClicked.
 */
package com.velrania.teacher.module.my_student.ui;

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

import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.mystudent.presenter.StudentActionPresenter;
import com.velrania.teacher.mystudent.view.MyStudentActionListener;
import com.velrania.teacher.mystudent.view.ProjectDetailView;
import com.velrania.teacher.module.my_student.adapter.StudentProjectUnjoinAdapter;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;
import com.velrania.teacher.module.my_student.entity.StudentProjectDetailBean;
import com.velrania.teacher.module.my_student.entity.StudentProjectTimeDetailBean;

import java.util.ArrayList;
import java.util.List;

public class MyStudentNotInvolvedProDetailActivity extends XybActivity implements ProjectDetailView {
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
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.lly_bottom_bar)
    FrameLayout llyBottomBar;

    private StudentProjectUnjoinAdapter adapter;
    /**
     * The adapter is built over this exact list instance, so setProjectDetail changes it in place
     * and then notifies the adapter. Assigning a new list here would detach it from what the
     * RecyclerView shows.
     */
    private List<StudentProjectTimeDetailBean> timeDetailList = new ArrayList<>();

    private MyStudentActionListener presenter;
    private MyStudentBean studentBean;

    /**
     * Needs bound views and the already-read studentBean, so it must run after ButterKnife.bind
     * and getSerializableExtra. With a null bean the header is left blank, but the adapter is
     * still created, so setProjectDetail can always notify it.
     */
    private void initView() {
        tvTitle.setText("项目详情");
        if (null != studentBean) {
            hl.setName(studentBean.getStudentName());
            hl.setHeaderUrl(studentBean.getLogoUrl());
            tvNick.setText(studentBean.getStudentName());
            tvClass.setText(studentBean.getKlassName());
            tvSid.setText(studentBean.getStudentSid());
            // The chat icon appears only when the bean carries a non-empty IM uid, so
            // onStudentLongClick is reachable only in that case.
            if (StringUtils.isEmpty(studentBean.getImUid())) {
                ivTalk.setVisibility(View.GONE);
            } else {
                ivTalk.setVisibility(View.VISIBLE);
            }
            tvProjectName.setText(studentBean.getProjectName());
            tvModule.setText(studentBean.getModule());
        }
        // A staggered grid with a single vertical span behaves as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new StudentProjectUnjoinAdapter(context, timeDetailList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_student_not_involved_pro_detail);
        // Binding must come before initView, which writes to the bound fields.
        ButterKnife.bind(this);
        studentBean = (MyStudentBean) getIntent().getSerializableExtra("DATA");
        presenter = new StudentActionPresenter(this, this);
        initView();
        // Without a bean from the intent, no detail is requested and only the static title and
        // empty list are shown.
        if (null != studentBean) {
            presenter.onStudentClick(studentBean);
        }
    }

    @OnClick({R.id.lly_back, R.id.iv_talk, R.id.tv_remind})
    public void onViewClicked(View view) {
        // Each id listed in @OnClick maps to one case; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.lly_back: //返回
                finish();
                break;
            case R.id.iv_talk: //聊天
                presenter.onStudentLongClick(studentBean);
                break;
            case R.id.tv_remind: //催一催
                presenter.onStudentAction(studentBean, studentBean.getPlanId());
                break;
        }
    }

    @Override
    public void setProjectDetail(StudentProjectDetailBean projectDetail) {
        // A null detail is ignored, which keeps the name and module that initView took from the
        // bean.
        if (null != projectDetail) {
            tvProjectName.setText(projectDetail.getProjectName());
            tvModule.setText(projectDetail.getModule());
            List<StudentProjectTimeDetailBean> projectDateList = projectDetail.getProjectDateList();
            if (null != projectDateList) {
                // Entries are appended, not replaced, so a second callback adds its dates after
                // the first set.
                timeDetailList.addAll(projectDateList);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
