/*
 * Shows the children of one major as a list and lets the user choose the recipients of a notice.
 * init switches between two modes. In class mode, tapping an entry posts it on the RxBus
 * class-selection channel, then closes the college and major pickers and this screen. In the other
 * mode, the title names the recipient group by index, and a save action sends the choice through
 * the presenter.
 */
package com.velrania.user.module.notice.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.manager.ActivityStackManager;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.module.notice.adpater.MajorListAdapter;
import com.velrania.user.module.notice.presenter.SelectClassPresenter;
import com.velrania.user.module.notice.presenter.SelectClassPresenterImpl;
import com.velrania.user.module.notice.entity.RxSelectClass;
import com.velrania.user.module.notice.entity.SelectData;

public class SelectClassActivity extends BaseActivity implements SelectClassView {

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
    private MajorListAdapter adapter;
    /**
     * Created in onCreate; a tap on the save action dereferences it.
     */
    private SelectClassPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_class);
        ButterKnife.bind(this);
        presenter = new SelectClassPresenterImpl(this, this);
    }

    @OnClick({R.id.lly_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                back();
                break;
            case R.id.tv_right:
                presenter.save();
                break;
            default:
                break;
        }
    }

    @Override
    public void init(int index, String schoolName, String collegeName, SelectData majorData, boolean isClass) {
        if (isClass) {
            tvTitle.setText("选择班级");
        } else {
            // Indexes 1 to 3 choose the title; any other value leaves the title text as it was.
            switch (index) {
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
            // Only this non-class branch sets tvRight's text and makes it visible; class mode
            // never touches it.
            tvRight.setText("保存");
            tvRight.setVisibility(View.VISIBLE);
        }
        tvSchool.setText(schoolName);
        tvCollege.setText(collegeName);
        tvMajor.setText(majorData.getName());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter receives the index and the class flag along with the children, so both modes
        // share one adapter type.
        adapter = new MajorListAdapter(context, majorData.getChildDep(), index, isClass);
        recyclerView.setAdapter(adapter);
        if (isClass) {
            // Only class mode installs a click listener; in the other mode the choice leaves
            // through presenter.save instead.
            adapter.setItemClickListener(new OnItemClickListener<SelectData>() {
                @Override
                public void onItemClick(int type, SelectData class_) {
                    RxSelectClass rxSelectClass = new RxSelectClass();
                    rxSelectClass.setSelectData(class_);
                    // Posted before any screen closes. The college and major pickers are finished
                    // next, and then this screen.
                    RxBus.getInstance().post("SELECT_CLASS_EVENT", rxSelectClass);
                    ActivityStackManager.getInstance().finishActivities(SelectCollegeActivity.class, SelectMajorActivity.class);
                    finish();
                }
            });
        }
    }

}
