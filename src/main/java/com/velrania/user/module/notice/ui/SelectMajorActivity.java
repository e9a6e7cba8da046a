/*
 * Second level of the picker. It shows the chosen school and a college, lists the college's
 * departments, and opens SelectClassActivity when a row is tapped, passing on school, college,
 * role, class flag and row id. The presenter created in onCreate calls init with the data.
 * onResume only redraws the existing adapter and does not reload.
 */
package com.velrania.user.module.notice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.module.notice.adpater.MajorListAdapter;
import com.velrania.user.module.notice.presenter.SelectMajorPresenter;
import com.velrania.user.module.notice.presenter.SelectMajorPresenterImpl;
import com.velrania.user.module.notice.entity.SelectData;

public class SelectMajorActivity extends BaseActivity implements SelectMajorView {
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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SelectMajorPresenter presenter;
    private MajorListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_major);
        ButterKnife.bind(this);
        // This activity serves as both the Context and the SelectMajorView.
        presenter = new SelectMajorPresenterImpl(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume init may not have run yet, so adapter can still be null.
        if (adapter != null)
            adapter.notifyDataChanged();
    }

    @OnClick({R.id.lly_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                back();
                break;
            case R.id.tv_right:
                // Here the right button asks the presenter to select everything, while on the
                // college screen it only goes back.
                presenter.selectAll();
                break;
        }
    }

    @Override
    public void init(final int roleType, String school, final SelectData selectData, final boolean isClassLevel) {
        // In class-level mode the right button is not made visible by this method.
        if (isClassLevel) {
            tvTitle.setText("选择班级");
        } else {
            // 1: 指导老师, 2: 管理员, 3: 学生
            switch (roleType) {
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
        tvSchool.setText(school);
        // There is no null check here, so selectData must not be null.
        tvCollege.setText(selectData.getName());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // No change listener is passed to this adapter; only row taps are handled, through
        // setItemClickListener.
        adapter = new MajorListAdapter(context, selectData.getChildDep(), roleType, isClassLevel);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener<SelectData>() {
            @Override
            public void onItemClick(int position, SelectData data) {
                Intent intent = new Intent(context, SelectClassActivity.class);
                // School and college are taken from the displayed labels, trimmed, so the next
                // screen gets exactly what was shown.
                intent.putExtra("SCHOOL", tvSchool.getText().toString().trim());
                intent.putExtra("COLLEGE", tvCollege.getText().toString().trim());
                intent.putExtra("TYPE", roleType);
                intent.putExtra("CLASS", isClassLevel);
                intent.putExtra("ID", data.getId());
                startActivity(intent);
            }
        });
    }
}
