/*
 * Shows a paged, pull-to-refresh list of students and hands loading to a StudentListPresenter
 * typed as BaseMarkerView. onCreate binds the views, builds the presenter with the empty-state
 * view and the refresh layout, sets up the list, and then asks for the first page. The presenter
 * drives clearList and updataList, which edit the list given to the UnactivateStudentListAdapter
 * and then notify it. Tapping a row only shows a toast, and back is the only click target apart
 * from refresh and load-more.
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
import com.velrania.teacher.mystudent.presenter.StudentListPresenter;
import com.velrania.teacher.mystudent.view.BaseMarkerView;
import com.velrania.teacher.mystudent.view.MyStudentMarkerView;
import com.velrania.teacher.module.my_student.adapter.UnactivateStudentListAdapter;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;

import java.util.ArrayList;
import java.util.List;

public class UnactivateStudentListActivity extends XybActivity implements MyStudentMarkerView {

    @BindView(R.id.tv_title)
    TextView                  tvTitle;
    @BindView(R.id.lly_empty)
    LinearLayout              llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView              recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout        refreshLayout;
    /**
     * Created in onCreate after binding and null before that, so none of the listeners from
     * initView may fire earlier.
     */
    private BaseMarkerView presenter;

    private UnactivateStudentListAdapter adapter;
    /**
     * Rows for the adapter; updataList grows it and clearList empties it, and it is never
     * reassigned.
     */
    private List<MyStudentBean>          students = new ArrayList<>();

    private void initView() {
        tvTitle.setText(R.string.inactive_students);
        recyclerView.setLayoutManager(new FoucsLinearLayoutManager(context));
        adapter = new UnactivateStudentListAdapter(this, students);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemResultListener<MyStudentBean>() {
            @Override
            public void onItemResult(int position, MyStudentBean resultBean) {
                // A row tap opens nothing; it only shows a fixed message and uses neither the
                // position nor the bean.
                toast(R.string.inactive_students_toast);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // This callback passes false to refresh, while the first load in onCreate
                // passes true to loadList.
                presenter.refresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is left wholly to the presenter; this view keeps no paging state.
                presenter.loadMore();
            }
        });
    }

    @Override
    public void clearList() {
        // Clears and then notifies, so the adapter never draws rows that were removed.
        students.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unactivate_student_list);
        // Order matters here: the layout must be set before binding, and binding must come before
        // the presenter is created, because llyEmpty and refreshLayout are passed into it.
        ButterKnife.bind(this);
        presenter = new StudentListPresenter(this, this, llyEmpty, refreshLayout);
        // The adapter is built before the first load, so callbacks from loadList find it ready.
        initView();
        presenter.loadList(true);
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked(View view) {
        // Only the back id is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
        }
    }

    @Override
    public void updataList(List<MyStudentBean> lstNewStudents) {
        // Null pages are skipped; otherwise the new rows go after the current ones. For example,
        // 20 rows plus a page of 5 shows 25.
        if (lstNewStudents != null) {
            students.addAll(lstNewStudents);
            adapter.notifyDataSetChanged();
        }
    }
}
