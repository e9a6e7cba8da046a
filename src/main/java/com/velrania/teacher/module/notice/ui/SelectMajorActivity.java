/*
 * Shows one college and its majors as a list under the school name handed in, and opens
 * SelectClassActivity for a tapped major. onCreate binds the views and creates a
 * SelectCollegePresenter with this activity as its view. init is declared by SelectItemView and is
 * not called in this class; it fills the header and builds the adapter. onResume only redraws an
 * existing adapter, and the save button hands control to presenter.refresh.
 */
package com.velrania.teacher.module.notice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.notice.adpater.MajorListAdapter;
import com.velrania.teacher.module.notice.entity.SelectData;
import com.velrania.teacher.module.notice.presenter.NoticeRefreshable;
import com.velrania.teacher.module.notice.presenter.SelectCollegePresenter;

public class SelectMajorActivity extends XybActivity implements SelectItemView {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_college)
    TextView tvCollege;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    /**
     * Typed as NoticeRefreshable; only refresh is called on it here.
     */
    private NoticeRefreshable presenter;
    /**
     * Null until init runs, which onResume checks before redrawing.
     */
    private MajorListAdapter adapter;

    @Override
    public void init(int type, String school, SelectData selectData, boolean isClass) {
        // Class mode keeps only a fixed title. Other modes pick the title from type and reveal the
        // save button. A type outside 1 to 3 keeps the layout's title.
        if (isClass) {
            tvTitle.setText("选择班级");
        } else {
            switch (type) {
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
        // selectData must be non-null here; unlike the college screen, there is no null branch.
        tvCollege.setText(selectData.getName());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Unlike CollegeListAdapter, this adapter is given no presenter.
        adapter = new MajorListAdapter(context, selectData.getChildDep(), type, isClass);
        recyclerView.setAdapter(adapter);

        // The school and college names are read back from the header text and forwarded with the
        // type, the class flag and the major's id, so the next screen gets the whole path.
        adapter.setItemClickListener(new OnItemResultListener<SelectData>() {
            @Override
            public void onItemResult(int position, SelectData object) {
                Intent intent = new Intent(context, SelectClassActivity.class);
                intent.putExtra("SCHOOL", tvSchool.getText().toString().trim());
                intent.putExtra("COLLEGE", tvCollege.getText().toString().trim());
                intent.putExtra("TYPE", type);
                intent.putExtra("CLASS", isClass);
                intent.putExtra("ID", object.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_major);
        ButterKnife.bind(this);
        presenter = new SelectCollegePresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run before init, so the adapter may still be null. It redraws without
        // asking the presenter to reload, unlike the college screen.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.lly_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            // Save asks the presenter to refresh instead of closing the screen.
            case R.id.tv_right:
                presenter.refresh();
                break;
        }
    }
}
