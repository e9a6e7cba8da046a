/*
 * Shows a paged, pull-to-refresh list of students and hands all loading to a
 * NotInvolvedStudentPresenter. onCreate binds the views and builds the presenter with the
 * empty-state view and the refresh layout. It then sets up the list callbacks and asks for the
 * first page. The presenter calls back into clearList and updataList, which edit the list given to
 * the adapter and then notify it, so rows build up across load-more calls until a clear. Row taps,
 * pull-to-refresh, load-more and the remind button all go to the presenter.
 */
package com.velrania.teacher.module.my_student.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.manager.FoucsLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.mystudent.presenter.NotInvolvedStudentPresenter;
import com.velrania.teacher.mystudent.view.MyStudentListMarkerView;
import com.velrania.teacher.mystudent.view.MyStudentPageView;
import com.velrania.teacher.module.my_student.adapter.MyStudentListAdapter;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 未参加实习列表
 */
public class NotInvolvedStudentListActivity extends XybActivity implements MyStudentListMarkerView {

    @BindView(R.id.tv_title)
    TextView                    tvTitle;
    @BindView(R.id.lly_empty)
    LinearLayout                llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView                recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout          refreshLayout;
    /**
     * Typed as the page-view interface and created in onCreate, so it is null until then; the
     * listeners set in initView must not fire before that.
     */
    private MyStudentPageView   presenter;

    private MyStudentListAdapter adapter;
    /**
     * Rows for the adapter; only updataList adds to it and only clearList empties it, and it is
     * never reassigned.
     */
    private List<MyStudentBean>  students = new ArrayList<>();

    private void initView() {
        tvTitle.setText(R.string.involved_students);
        recyclerView.setLayoutManager(new FoucsLinearLayoutManager(context));
        adapter = new MyStudentListAdapter(this, students);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemResultListener<MyStudentBean>() {
            @Override
            public void onItemResult(int position, MyStudentBean resultBean) {
                // Hands the tapped row's bean to the presenter; the position is not used.
                presenter.showStudent(resultBean);
            }
        });
        // This callback passes false to refresh, while the first load in onCreate passes true
        // to loadList.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // This view keeps no paging state; load-more is left wholly to the presenter.
                presenter.loadMore();
            }
        });
    }

    @Override
    public void clearList() {
        // Clears first and then notifies, so the adapter never draws rows that were removed; the
        // list stays empty until the next updataList.
        students.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_involved_student_list);
        // Binding must come after setContentView and before the presenter is built, because the
        // presenter receives llyEmpty and refreshLayout, which are null until bound.
        ButterKnife.bind(this);
        presenter = new NotInvolvedStudentPresenter(this, this, llyEmpty, refreshLayout);
        // initView runs before loadList so that the adapter exists if the presenter calls
        // clearList or updataList straight away.
        initView();
        presenter.loadList(true);
    }

    @OnClick({R.id.lly_back, R.id.tv_remind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.tv_remind:
                // The remind button only asks the presenter to show its empty state; no list data
                // is changed here.
                presenter.showEmpty();
                break;
        }
    }

    @Override
    public void updataList(List<MyStudentBean> lstNewStudents) {
        // A null page is ignored, while an empty page appends nothing but still triggers a full
        // notify. Example: 10 rows plus a page of 10 gives 20 rows.
        if (lstNewStudents != null) {
            students.addAll(lstNewStudents);
            adapter.notifyDataSetChanged();
        }
    }
}
