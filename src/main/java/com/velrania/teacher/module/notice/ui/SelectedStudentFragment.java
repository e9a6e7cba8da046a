/*
 * Fragment that shows a list of SelectData rows in a single-column vertical RecyclerView.
 * onCreateView inflates the fragment_list layout, binds the recycler view through ButterKnife and
 * creates a SelectTypeThreePresenter with this fragment as its SelectedListView. showList builds a
 * new SelectedMangerListAdapter on each call, and onDestroyView releases the bindings.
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
import com.velrania.teacher.module.notice.presenter.NoticeSubmitMarker;
import com.velrania.teacher.module.notice.presenter.SelectTypeThreePresenter;

import java.util.List;

public class SelectedStudentFragment extends XybFragment implements SelectedListView {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the recycler view
     * field is only filled between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SelectedMangerListAdapter adapter;
    private NoticeSubmitMarker presenter;

    @Override
    public void showList(List<SelectData> datas) {
        // The layout manager and adapter are replaced on every call, so each call shows exactly
        // the list it is given. After onDestroyView has unbound the view, recyclerView is null and
        // this call would fail.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SelectedMangerListAdapter(getContext(), datas, 3);
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list, null);
        unbinder = ButterKnife.bind(this, view);
        // Created after binding, so recyclerView already exists if the presenter calls back into
        // showList.
        presenter  = new SelectTypeThreePresenter(getActivity(), this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
