/*
 * Shows the classes under a chosen major and either finishes the pick chain or offers a save
 * action. Its presenter supplies the chosen type, the school and college texts and the major
 * through init. init sets the title, the breadcrumb texts and a MajorListAdapter over the major's
 * child entries. In class-map mode a tap on an item closes the college and major pickers and this
 * screen. Otherwise a save action appears, and tapping it calls the presenter's confirmDelete.
 */
package com.velrania.teacher.module.notice.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.manager.ActivityStackManager;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.notice.adpater.MajorListAdapter;
import com.velrania.teacher.module.notice.entity.SelectData;
import com.velrania.teacher.module.notice.presenter.NoticeDeletePresenter;
import com.velrania.teacher.module.notice.presenter.SelectMajorPresenter;

/**
 * description: 选择班级界面
 */
public class SelectClassActivity extends XybActivity implements SelectStudentView {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_college)
    TextView tvCollege;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MajorListAdapter majorAdapter;
    /**
     * Declared as NoticeDeletePresenter but built as SelectMajorPresenter; in this class it is
     * used only for confirmDelete.
     */
    private NoticeDeletePresenter presenter;

    @Override
    public void init(int selectType, String schoolTxt, String majorTxt, SelectData majorData, boolean isClassMap) {
        // In class-map mode only the title changes; the save action is made visible only in the
        // other branch.
        if (isClassMap) {
            tvTitle.setText("选择班级");
        } else {
            // A selectType other than 1, 2 or 3 leaves the title as the layout set it, but the
            // save action still appears.
            switch (selectType) {
                case 1:
                    tvTitle.setText("选择指导老师");
                    break;
                case 2:
                    tvTitle.setText("选择管理员");
                    break;
                case 3:
                    tvTitle.setText("选择学生");
                    break;
            }
            tvRight.setText("保存");
            tvRight.setVisibility(View.VISIBLE);
        }
        tvSchool.setText(schoolTxt);
        tvCollege.setText(majorTxt);
        // majorData must not be null, since both its name and its child list are read.
        tvMajor.setText(majorData.getName());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        majorAdapter = new MajorListAdapter(context, majorData.getChildDep(), selectType, isClassMap);
        recyclerView.setAdapter(majorAdapter);
        // The item listener is attached only in class-map mode; in the other mode this class
        // handles no item taps.
        if(isClassMap) {
            majorAdapter.setItemClickListener(new OnItemResultListener<SelectData>() {
                @Override
                public void onItemResult(int i, SelectData majorData) {
                    // Closes the college and major pickers still on the stack, then this screen,
                    // so one class tap ends all three.
                    ActivityStackManager.getInstance().finishActivities(SelectCollegeActivity.class, SelectMajorActivity.class);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_class);
        ButterKnife.bind(this);
        // Built after binding, with this activity passed both as context and as the view.
        presenter = new SelectMajorPresenter(this, this);
    }

    @OnClick({R.id.lly_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.tv_right:
                // Reached only by tapping the save action.
                presenter.confirmDelete();
                break;
        }
    }
}
