/*
 * Tab page listing the selected managers. onCreateView inflates the shared list layout, binds the
 * list and creates a presenter with the host activity and this fragment. The presenter supplies
 * rows through showSelectedList, and onDestroyView releases the bindings.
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
import com.velrania.user.module.notice.adpater.SelectedMangerListAdapter;
import com.velrania.user.module.notice.presenter.SelectedMangerPresenter;
import com.velrania.user.module.notice.presenter.SelectedMangerPresenterImpl;
import com.velrania.user.module.notice.entity.SelectData;

import java.util.List;

/**
 * 已选管理员列表
 */

public class SelectedMangerFragment extends BaseFragment implements SelectedListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Kept so onDestroyView can undo the binding.
     */
    Unbinder unbinder;

    private SelectedMangerPresenter presenter;
    private SelectedMangerListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the generic list layout with a null parent, so the root's layout params are not
        // taken from the container.
        View view = inflater.inflate(R.layout.fragment_list, null);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is built after binding, so an immediate showSelectedList call finds
        // recyclerView set.
        presenter = new SelectedMangerPresenterImpl(getActivity(), this);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // recyclerView is null after this until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void showSelectedList(List<SelectData> managers) {
        // Each delivery builds a new layout manager and an adapter. Role code 2 marks the rows as
        // managers.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // 2: 管理员
        adapter = new SelectedMangerListAdapter(getContext(), managers, 2);
        recyclerView.setAdapter(adapter);
    }
}
