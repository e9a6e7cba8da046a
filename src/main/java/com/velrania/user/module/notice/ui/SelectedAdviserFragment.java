/*
 * One tab page of the chosen-recipients screen, listing the selected advisers. onCreateView
 * inflates the layout, binds the list and creates a presenter with the host activity and this
 * fragment as its SelectedListView. The presenter hands over data through showSelectedList.
 * onDestroyView releases the bindings.
 */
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
import com.velrania.user.module.notice.adpater.SelectedAdviserListAdapter;
import com.velrania.user.module.notice.presenter.SelectedAdviserPresenter;
import com.velrania.user.module.notice.presenter.SelectedAdviserPresenterImpl;
import com.velrania.user.module.notice.entity.SelectData;

import java.util.List;

/**
 * 已选指导老师列表
 */

public class SelectedAdviserFragment extends BaseFragment implements SelectedListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Kept so the bindings made in onCreateView can be released in onDestroyView.
     */
    Unbinder unbinder;

    private SelectedAdviserPresenter presenter;
    private SelectedAdviserListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root does not take layout params from the container.
        View view = inflater.inflate(R.layout.fragment_selected_adviser, null);
        unbinder = ButterKnife.bind(this, view);
        // Created after binding, so a showSelectedList call made right away can already reach
        // recyclerView.
        presenter = new SelectedAdviserPresenterImpl(getActivity(), this);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, recyclerView is null until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void showSelectedList(List<SelectData> advisers) {
        // Each call replaces both the layout manager and the adapter with ones built from the new
        // list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SelectedAdviserListAdapter(getContext(), advisers);
        recyclerView.setAdapter(adapter);
    }
}
