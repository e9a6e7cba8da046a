/*
 * Shows a list of SelectData entries in one vertical column inside a fragment. onCreateView
 * inflates the layout, binds the RecyclerView and creates a SelectTypeOnePresenter with this
 * fragment as its view. showList, declared by SelectedListView, is where the list arrives, and
 * onDestroyView releases the binding.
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
import com.velrania.teacher.module.notice.adpater.SelectedAdviserListAdapter;
import com.velrania.teacher.module.notice.entity.SelectData;
import com.velrania.teacher.module.notice.presenter.NoticeCallbackMarker;
import com.velrania.teacher.module.notice.presenter.SelectTypeOnePresenter;

import java.util.List;

public class SelectedAdviserFragment extends XybFragment implements SelectedListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the binding from onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    /**
     * Kept only as a field; no method here calls it.
     */
    private NoticeCallbackMarker presenter;
    private SelectedAdviserListAdapter adapter;

    @Override
    public void showList(List<SelectData> selectListBeanList) {
        // Each call builds a fresh layout manager and adapter, replacing the previous list
        // entirely. recyclerView must be bound, that is, between onCreateView and onDestroyView.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SelectedAdviserListAdapter(getContext(), selectListBeanList);
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selected_adviser, null);
        unbinder = ButterKnife.bind(this, view);
        presenter = new SelectTypeOnePresenter(getActivity(), this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding after the view is gone clears recyclerView, so the fragment does not keep the
        // old view tree.
        super.onDestroyView();
        unbinder.unbind();
    }
}
