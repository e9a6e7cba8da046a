/*
 * Shows student sign records as a scrolling list that a presenter fills. queryStudents empties the
 * list and hands the filter to StudentSignPresenter, which answers through updataList and
 * clearList. Both work on the students list that the adapter also reads. The presenter exists only
 * once onCreateView has run, so a query that arrives earlier is stored in pendingQuery and
 * replayed there. Tapping a row opens CheckedDetailActivity for that record, and reaching the
 * bottom asks the presenter for more.
 */
package com.velrania.teacher.module.sign_statistics.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.sign_statistics.adapter.SignStudentAdapter;
import com.velrania.teacher.module.sign_statistics.bean.SignStudentDatabean;
import com.velrania.teacher.sign.statistics.presenter.StudentSignPresenter;
import com.velrania.teacher.sign.statistics.presenter.StudentSignPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class SignStudentListFragment extends XybFragment implements SignStudentListView {


    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private StudentSignPresenter presenter;
    /**
     * Same instance the adapter was built with, so changes here only need notifyDataSetChanged to
     * show.
     */
    private List<SignStudentDatabean> students = new ArrayList<>();
    private SignStudentAdapter adapter;
    /**
     * A query that came before the pager created this page's view; onCreateView runs it.
     */
    private Runnable pendingQuery;

    public static SignStudentListFragment newInstance(){
        return new SignStudentListFragment();
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the root's layout_ attributes are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_sign_student_list,null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Built after binding because it is given llyEmpty and refreshLayout; a new presenter is
        // made each time the view is recreated.
        presenter = new StudentSignPresenterImpl(getActivity(),this,llyEmpty,refreshLayout);
        // Presenter is set by now, so the replayed call runs at once instead of being parked
        // again; nulling it afterward makes it run only once.
        if (pendingQuery != null) {
            pendingQuery.run();
            pendingQuery = null;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {

        // A one-column vertical staggered grid lays rows out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        adapter = new SignStudentAdapter(getContext(),students);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemResultListener<SignStudentDatabean>() {
            @Override
            public void onItemResult(int position, SignStudentDatabean data) {
                Intent intent = new Intent(getContext(), CheckedDetailActivity.class);
                intent.putExtra("DATA_1", data);
                startActivity(intent);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadMore();
            }
        });

    }

    /**
     * If this is called twice before the view exists, the second Runnable replaces the first, so
     * only the latest filter runs.
     */
    public void queryStudents(int mode,String date,String startTime,String endTime,String groupId) {
        if (presenter == null) {
            pendingQuery = new Runnable() {
                @Override
                public void run() {
                    queryStudents(mode, date, startTime, endTime, groupId);
                }
            };
            return;
        }
        // Emptying first keeps rows from the previous filter out of the new results.
        clearList();
        presenter.applyFilter(true,mode,date,startTime,endTime,groupId);
    }

    @Override
    public void updataList(List<SignStudentDatabean> list) {
        // A null page is ignored; pages are appended, so load-more results accumulate below
        // earlier ones.
        if(list != null) {
            students.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clearList() {
        students.clear();
        adapter.notifyDataSetChanged();
    }


}
