/*
 * Shows search results for people to invite. When hosted by QuesInviteActivity, it reports row
 * taps to that activity. search starts a fresh load through the presenter, which fills inviterList
 * through updataList. Each batch is then re-marked against selectedInviters by uid, so the
 * selection comes from outside and this list only mirrors it. The presenter is built in
 * onCreateView after binding, and init wires the adapter and the refresh and load-more listeners.
 */
package com.velrania.teacher.module.topic_invite.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.invite.presenter.InviterPresenter;
import com.velrania.teacher.invite.presenter.InviterSearchPresenter;
import com.velrania.teacher.module.topic_invite.adapter.InviteVListAdapter;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据处理方式为：直接由当前fragment处理selectedInviters，
 * 通过selectedInviters和inviterList比较，来刷新当前列表
 */
public class InviteSearchFragment extends XybFragment implements InviterListView {
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private InviterPresenter presenter;

    private InviteVListAdapter adapter;
    private List<InviterData> inviterList = new ArrayList<>();
    /**
     * Set only when the host is a QuesInviteActivity. It stays null otherwise, and row taps then
     * change only local state.
     */
    private QuesInviteActivity quesInviteActivity;

    /**
     * Stored by reference. updataSelectedState replaces it with any non-empty list it receives.
     */
    private List<InviterData> selectedInviters; // 已选择的邀请人

    public void setSelectedInviters(List<InviterData> selectedInviters) {
        this.selectedInviters = selectedInviters;
    }

    @Override
    public void init() {

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InviteVListAdapter(getActivity(), inviterList);
        adapter.setListener(new InviteVListAdapter.OnInviteClickListener() {
            @Override
            public void onInviteClick(InviterData inviterData) {
                presenter.invite(inviterData);
            }

            @Override
            public void onItemClick(InviterData inviterData) {
                // Toggles rather than sets, so a second tap deselects the row. The whole list is
                // redrawn before the host is told.
                inviterData.setSelected(!inviterData.isSelected());
                adapter.notifyDataSetChanged();
                if (quesInviteActivity != null) {
                    quesInviteActivity.updateHList(inviterData);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
    }

    @Override
    public void clearList() {
        inviterList.clear();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof QuesInviteActivity) {
            quesInviteActivity = (QuesInviteActivity) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params on the XML root are not applied.
        View view = inflater.inflate(R.layout.fragment_invite_search, null);
        unbinder = ButterKnife.bind(this, view);
        // Built after binding, so the empty-state layout and refresh layout passed in are
        // non-null.
        presenter = new InviterSearchPresenter(getActivity(), this, llyEmpty, refreshLayout);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, llyEmpty, recyclerView and refreshLayout are null, while the adapter and
        // inviterList remain.
        unbinder.unbind();
    }

    @Override
    public void upDataRv() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updataList(List<InviterData> listBean) {
        // Appends the batch, then re-marks every row against the last known selection, not only
        // the new rows.
        if (listBean != null) {
            inviterList.addAll(listBean);
            adapter.notifyDataSetChanged();
            // 与 已选择的 比较
            updataSelectedState(selectedInviters);
        }
    }

    @Override
    public void updataSelectedState(List<InviterData> sList) {
        // A row is selected when any entry in sList has the same uid. For example, sList uids {7,
        // 9} and rows {5, 7} leave 5 off and turn 7 on. Each uid in sList must be non-null,
        // because equals is called on it. A null or empty sList clears every flag but leaves
        // selectedInviters unchanged.
        if (sList != null && sList.size() > 0) {
            this.selectedInviters = sList;
            for (InviterData inviterData : inviterList) {
                boolean flag = false;
                for (InviterData sData : sList) {
                    if (sData.getUid().equals(inviterData.getUid())) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    inviterData.setSelected(true);
                } else {
                    inviterData.setSelected(false);
                }
            }
        } else {
            for (InviterData inviterData : inviterList) {
                inviterData.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Calls loadData with true and the keyword, the same call the activity's search row makes.
     */
    public void search(String word) {
        this.presenter.loadData(true, word);
    }
}
