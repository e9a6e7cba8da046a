/*
 * Shows the list handed to showList in one vertical column, using SelectedMangerListAdapter and
 * the fragment_list layout. onCreateView inflates and binds the view and creates a
 * SelectTypeTwoPresenter with this fragment as its view. onDestroyView releases the binding.
 */
package com.velrania.teacher.module.notice.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.module.notice.adpater.SelectedMangerListAdapter;
import com.velrania.teacher.module.notice.entity.SelectData;
import com.velrania.teacher.module.notice.presenter.NoticeSelectMarker;
import com.velrania.teacher.module.notice.presenter.SelectTypeTwoPresenter;

import java.util.List;

public class SelectedMangerFragment extends XybFragment implements SelectedListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Stored only; no method in this class calls it.
     */
    private NoticeSelectMarker presenter;
    private SelectedMangerListAdapter adapter;

    @Override
    public void showList(List<SelectData> selectListBeanList) {
        // Rebuilds the layout manager and adapter on every call, so the new list replaces the old
        // one; valid only while the view is bound.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Unlike the adviser fragment's adapter, this one takes an extra int, fixed here at 2.
        adapter = new SelectedMangerListAdapter(getContext(), selectListBeanList, 2);
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, null);
        unbinder = ButterKnife.bind(this, view);
        presenter = new SelectTypeTwoPresenter(getActivity(), this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears recyclerView, so the fragment keeps no reference to the destroyed view.
        super.onDestroyView();
        unbinder.unbind();
    }
}
