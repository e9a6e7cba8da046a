/*
 * Shows a pull-to-refresh, load-more list of InviterData for one topic, with an
 * InviterSelectPresenter built with this fragment as its view. The adapter is built over
 * inviterList, and each change to that list or its items is followed by notifyDataSetChanged.
 * Tapping a row toggles its selected flag and passes the row to a hosting QuesInviteActivity.
 * Tapping its invite action hands the topic id and row to the presenter. A selection given through
 * setSelectedList or updataSelectedState is re-applied by uid whenever a page arrives, so later
 * pages show earlier choices.
 */
package com.velrania.teacher.module.topic_invite.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.question.api.InviterCallback;
import com.velrania.teacher.invite.presenter.InviterSelectPresenter;
import com.velrania.teacher.module.topic_invite.adapter.InviteVListAdapter;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.util.ArrayList;
import java.util.List;

public class SameFragment extends XybFragment implements InviterSelectView {
    /**
     * Rows shown by the adapter; pages are appended here, and only clearList and onCreateView
     * empty it.
     */
    private List<InviterData> inviterList = new ArrayList<>();
    private InviteVListAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    Unbinder binding;
    private InviterCallback presenter;
    private String topicId;
    /**
     * Last non-empty selection received, re-applied to each new page in updataList; an empty
     * update clears the marks but leaves this value as it was.
     */
    private List<InviterData> selectedList;
    /**
     * Set in onAttach only when the host is a QuesInviteActivity; otherwise it stays null and row
     * taps skip the host update.
     */
    private QuesInviteActivity quesInviteActivity;//QuesInviteActivity

    private void initView() {
        // One span in a vertical StaggeredGridLayoutManager lays the rows out as a single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new InviteVListAdapter(getContext(), inviterList);
        adapter.setListener(new InviteVListAdapter.OnInviteClickListener() {
            @Override
            public void onInviteClick(InviterData inviterData) {
                // The presenter field is read at click time, so assigning it after initView in
                // onCreateView still serves every click.
                presenter.onInviterSelected(topicId, inviterData);
            }

            @Override
            public void onItemClick(InviterData inviterData) {
                // Toggles the flag on the shared row object, redraws, then passes that same object
                // with its new flag to the host.
                inviterData.setSelected(!inviterData.isSelected());
                SameFragment.this.adapter.notifyDataSetChanged();
                if (quesInviteActivity != null){
                    quesInviteActivity.updateHList(inviterData);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down and pull-up gestures go straight to the presenter; nothing in
                // inviterList changes here.
                presenter.refresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadMore();
            }
        });
    }

    @Override
    public void clearList() {
        inviterList.clear();
        adapter.notifyDataSetChanged();
    }

    public void setSelectedList(List<InviterData> selectedList){
        this.selectedList = selectedList;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof QuesInviteActivity){
            quesInviteActivity = (QuesInviteActivity) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_follow, null);
        binding = ButterKnife.bind(this, view);
        // Needs an arguments Bundle; topicId falls back to an empty string when the "DATA" key is
        // absent.
        topicId = getArguments().getString("DATA", "");
        // initView uses the bound views, so ButterKnife.bind must run first, and it creates the
        // adapter the next lines use.
        initView();
        // inviterList is a field that outlives onDestroyView, so rows from an earlier view of this
        // instance are dropped before the first load.
        inviterList.clear();
        adapter.notifyDataSetChanged();
        // loadList(false) starts the first load once the presenter holds this view, the
        // empty-state layout and the refresh layout.
        presenter = new InviterSelectPresenter(getContext(), this, llyEmpty, refreshLayout);
        presenter.loadList(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling it twice would throw IllegalStateException.
        binding.unbind();
    }

    @Override
    public void upDataRv() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updataList(List<InviterData> list) {
        // A null page adds nothing but still re-applies the stored selection.
        if (list != null) {
            inviterList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Re-marks every row, new ones included; with selected uids [B] and rows A, B, C, only B
        // ends up selected.
        updataSelectedState(selectedList);
    }

    @Override
    public void updataSelectedState(List<InviterData> inviterDataList) {
        // Matches by uid rather than object identity, so a selection still applies when rows are
        // reloaded as new objects; each row is checked against every selected entry.
        if (inviterDataList != null && inviterDataList.size() > 0){
            selectedList = inviterDataList;
            for (InviterData inviterData : inviterList){
                boolean isSelected = false;
                for (InviterData data : inviterDataList){
                    if (data.getUid().equals(inviterData.getUid())){
                        isSelected = true;
                        break;
                    }
                }
                if (isSelected){
                    inviterData.setSelected(true);
                }else {
                    inviterData.setSelected(false);
                }
            }
        }else {
            // A null or empty list deselects every row without touching selectedList.
            for (InviterData inviterData : inviterList){
                inviterData.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
