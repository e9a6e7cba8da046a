/*
 * Shows a pull-to-refresh, load-more list of InviterData for one topic, backed by a
 * GroupInviterSelectPresenter that gets this fragment as its view. inviterList is handed to the
 * adapter, and every change to the list or to an item's flag is followed by notifyDataSetChanged.
 * A row tap flips its selected flag and passes the row to a hosting QuesInviteActivity, while the
 * invite action sends topicId and the row to the presenter. Selections from setSelectedList or
 * updataSelectedState are matched by uid and applied again to each new page.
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
import com.velrania.teacher.invite.presenter.GroupInviterSelectPresenter;
import com.velrania.teacher.module.topic_invite.adapter.InviteVListAdapter;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.util.ArrayList;
import java.util.List;

public class TeacherFragment extends XybFragment implements InviterSelectView {
    /**
     * Only clearList and onCreateView empty this list; pages from updataList are appended to it.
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
     * Holds the last non-empty selection; each new page is marked against it, and an empty update
     * deselects rows without replacing it.
     */
    private List<InviterData> selectedList;
    /**
     * Null unless the attached activity is a QuesInviteActivity, in which case row taps also
     * update the host.
     */
    private QuesInviteActivity quesInviteActivity;

    private void initView() {
        // A single-span vertical StaggeredGridLayoutManager gives one column of rows.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new InviteVListAdapter(getContext(), inviterList);
        adapter.setListener(new InviteVListAdapter.OnInviteClickListener() {
            @Override
            public void onInviteClick(InviterData inviterData) {
                // The presenter is looked up when the click happens, so it only needs to be
                // assigned before onCreateView returns.
                presenter.onInviterSelected(topicId, inviterData);
            }

            @Override
            public void onItemClick(InviterData inviterData) {
                // The flag is flipped on the shared object, so the host receives the row already
                // in its new state.
                inviterData.setSelected(!inviterData.isSelected());
                TeacherFragment.this.adapter.notifyDataSetChanged();
                if (quesInviteActivity != null){
                    quesInviteActivity.updateHList(inviterData);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh and load-more are left entirely to the presenter; no rows change here.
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
        // An arguments Bundle is required; a missing "DATA" key leaves topicId as an empty string.
        topicId = getArguments().getString("DATA", "");
        // Views must already be bound, since initView configures them and creates the adapter used
        // next.
        initView();
        // The list field survives onDestroyView, so leftovers from a previous view of this
        // instance are removed before loading.
        inviterList.clear();
        adapter.notifyDataSetChanged();
        // The group presenter receives this view plus the empty-state and refresh layouts, then
        // loadList(false) starts the first load.
        presenter = new GroupInviterSelectPresenter(getContext(), this, llyEmpty, refreshLayout);
        presenter.loadList(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a repeated unbind throws IllegalStateException.
        binding.unbind();
    }

    @Override
    public void upDataRv() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updataList(List<InviterData> stringList) {
        // Appends the page, then re-applies selectedList so new rows reflect earlier choices.
        inviterList.addAll(stringList);
        adapter.notifyDataSetChanged();
        updataSelectedState(selectedList);
    }

    @Override
    public void updataSelectedState(List<InviterData> inviterDataList) {
        // Rows are compared by uid against every selected entry; rows A, B, C with selected [A, C]
        // leave A and C selected and B cleared.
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
            // With nothing selected, every row is cleared and selectedList stays as it was.
            for (InviterData inviterData : inviterList){
                inviterData.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
