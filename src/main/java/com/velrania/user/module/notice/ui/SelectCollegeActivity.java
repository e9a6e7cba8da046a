/*
 * Shows one school row with a list of its departments, for picking notice recipients by role.
 * onCreate binds the views and creates the presenter, and every onResume asks it to loadData. init
 * and updataList are the view callbacks. init sets the title, the save button and the select-all
 * icon, then builds the adapter that updataList later refreshes, so updataList needs init to have
 * run first with non-null data. Tapping a row opens SelectMajorActivity with the school name,
 * role, class flag and row id as extras.
 */
package com.velrania.user.module.notice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.module.notice.adpater.CollegeListAdapter;
import com.velrania.user.module.notice.presenter.DataChangeListener;
import com.velrania.user.module.notice.presenter.SelectCollegePresenterImpl;
import com.velrania.user.module.notice.entity.SelectData;

// 学校
public class SelectCollegeActivity extends BaseActivity implements SelectCollegeView {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lly_school)
    LinearLayout llySchool;

    /**
     * Typed as DataChangeListener; this screen only calls its loadData and selectAll.
     */
    private DataChangeListener presenter;
    private CollegeListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_college);
        ButterKnife.bind(this);
        // The activity is passed twice: once as the Context and once as the SelectCollegeView that
        // receives init and updataList.
        presenter = new SelectCollegePresenterImpl(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after SelectMajorActivity closes, so the
        // data is reloaded each time.
        presenter.loadData();
    }

    @OnClick({R.id.lly_back, R.id.iv_choose, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
            // Back and save both just call back(); save does no other work on this screen.
            case R.id.tv_right:
                back();
                break;
            case R.id.iv_choose:
                // The presenter handles the whole-list choice.
                presenter.selectAll();
                break;
        }
    }

    @Override
    public void init(int roleType, final SelectData selectData, final boolean isClassLevel, DataChangeListener listener) {
        // In class-level mode the icon is set GONE here, but the selectData branch below can make
        // it VISIBLE again. For example, with role 3, a selectable entry and isStudent true, it
        // ends up VISIBLE.
        if (isClassLevel) {
            tvTitle.setText("选择班级");
            ivChoose.setVisibility(View.GONE);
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
        if (selectData != null) {
            // The icon shows only when the entry is selectable and the flag matching the role is
            // set. For example, role 2 with isManager false gives INVISIBLE. INVISIBLE keeps the
            // icon's space in the layout, unlike GONE.
            if (selectData.isSelectAble()) {
                ivChoose.setVisibility(View.VISIBLE);
                switch (roleType) {
                    case 1:
                        if (!selectData.isAdviser()) {
                            ivChoose.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 2:
                        if (!selectData.isManager()) {
                            ivChoose.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 3:
                        if (!selectData.isStudent()) {
                            ivChoose.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
            } else {
                ivChoose.setVisibility(View.INVISIBLE);
            }
            tvName.setText(selectData.getName());
            // A staggered grid with one vertical span behaves as a plain vertical list.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            adapter = new CollegeListAdapter(context, selectData.getChildDep(), roleType, listener, isClassLevel);
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(new OnItemClickListener<SelectData>() {
                @Override
                public void onItemClick(int position, SelectData data) {
                    Intent intent = new Intent(context, SelectMajorActivity.class);
                    // The school name is read back from the displayed text and trimmed.
                    intent.putExtra("SCHOOL", tvName.getText().toString().trim());
                    intent.putExtra("TYPE", roleType);
                    intent.putExtra("CLASS", isClassLevel);
                    intent.putExtra("ID", data.getId());
                    startActivity(intent);
                }
            });
        } else {
            // With no data the school row is hidden and no adapter is created.
            llySchool.setVisibility(View.GONE);
        }
    }

    @Override
    public void updataList(boolean isSelctAll) {
        if (isSelctAll) {
            ivChoose.setImageResource(R.drawable.circle_choose_icon_selected);
        } else {
            ivChoose.setImageResource(R.drawable.circle_choose_icon_default);
        }
        adapter.notifyDataChanged();
    }
}
