package com.velrania.user.module.notice.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrania.user.R;
import com.velrania.user.base.BaseFragment;
import com.velrania.user.module.notice.adpater.SelectedMangerListAdapter;
import com.velrania.user.module.notice.presenter.SelectedStudentPresenter;
import com.velrania.user.module.notice.presenter.SelectedStudentPresenterImpl;
import com.velrania.user.module.notice.entity.SelectData;

import java.util.List;

/**
 * Shows a single-column list of selected entries. The presenter hands data back through
 * showSelectedList.
 */
public class SelectedStudentFragment extends BaseFragment implements SelectedListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SelectedMangerListAdapter adapter;
    private SelectedStudentPresenter presenter;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, null);
        unbinder = ButterKnife.bind(this, view);

        // The presenter is created after binding, so recyclerView is already set before the
        // presenter can call showSelectedList.
        presenter = new SelectedStudentPresenterImpl(getActivity(), this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears recyclerView, so showSelectedList must not run after this point.
        unbinder.unbind();
    }

    @Override
    public void showSelectedList(List<SelectData> data) {
        // The layout manager and adapter are rebuilt on every call, so each call replaces the
        // whole list rather than adding to it.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SelectedMangerListAdapter(getContext(), data, 3);
        recyclerView.setAdapter(adapter);
    }

}
