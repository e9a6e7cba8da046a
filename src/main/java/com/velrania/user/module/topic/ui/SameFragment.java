/*
 * Shows a pull-to-refresh list of InviterData on the invite screen, driven by a SamePresenter
 * through the MyFollowView callbacks. onCreateView binds the views, builds the adapter and
 * listeners in initViews, reads the DATA argument and starts the first load. The presenter then
 * pushes results back through showInviters, clearInviters, showEmpty, hideEmpty and finishRefresh,
 * and more pages are requested as the list scrolls. The inviters list is shared with the adapter,
 * so each change to it is followed by adapter.f(). Selection lives on each InviterData: a tap
 * toggles it and reports it to the host QuesInviteActivity, while markSelected rebuilds it from a
 * list of selected entries matched by uid.
 */
package com.velrania.user.module.topic.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrania.user.R;
import com.velrania.user.base.BaseFragment;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.module.topic.adpater.InviteVListAdapter;
import com.velrania.user.module.topic.presenter.MyFollowPresenter;
import com.velrania.user.module.topic.presenter.SamePresenter;
import com.velrania.user.module.topic.entity.InviterData;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class SameFragment extends BaseFragment implements MyFollowView{
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * five bound view fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    private InviteVListAdapter adapter;
    /**
     * Same list instance handed to the adapter in initViews, so it is cleared and appended in
     * place, never replaced.
     */
    private List<InviterData> inviters = new ArrayList<InviterData>();
    /**
     * Last non-empty selection given to markSelected or setSelectedList, reapplied after each
     * batch in showInviters; an empty or null list passed to markSelected leaves it unchanged.
     */
    private List<InviterData> selectedInviters;
    private MyFollowPresenter presenter;
    /**
     * Set only when the host is a QuesInviteActivity; otherwise it stays null and taps are not
     * reported upward.
     */
    private QuesInviteActivity inviteActivity;
    /**
     * Value of the DATA argument, sent along with each invite to the presenter; an empty string
     * when the key is absent.
     */
    private String data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_follow, null);
        unbinder = ButterKnife.bind(this, view);
        // Must follow bind because it uses recyclerView and ptrFrame; its listeners read presenter
        // only when an event fires, so presenter may still be null at this point.
        initViews(view);

        // getArguments() must be non-null here or this line throws; a missing DATA key yields an
        // empty string.
        data = getArguments().getString("DATA", "");
        inviters.clear();
        adapter.f();

        // 初始化presenter
        presenter = new SamePresenter(getContext(), this);
        // Results of this first load come back through the MyFollowView methods below.
        presenter.loadData(false);

        return view;
    }



    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        if(activity instanceof QuesInviteActivity){
            this.inviteActivity = (QuesInviteActivity) activity;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initViews(View view) {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        adapter = new InviteVListAdapter(getContext(), inviters);
        adapter.setInviterListener(new InviteVListAdapter.InviterListener() {
            @Override
            public void onSelect(InviterData inviterData) {
                // Flips the flag on the shared entry itself, refreshes the list, then passes that
                // same entry to the host so both lists agree.
                inviterData.setSelected(!inviterData.isSelected());
                adapter.f();
                if(inviteActivity!=null){
                    inviteActivity.updateHList(inviterData);
                }
            }

            @Override
            public void onInvite(InviterData inviterData) {
                presenter.invite(data, inviterData);
            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new OnRcvScrollListener(getContext()) {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });

        // 下拉刷新初始化
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        ptrFrame.setHeaderView(header);
        ptrFrame.a(header);
        ptrFrame.setPtrHandler(new PtrHandler(){
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when recyclerView, rather than the frame's content view,
                // can be pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.refresh();
            }

        });
    }

    @Override
    public void showInviters(List<InviterData> inviters) {
        // Appends rather than replaces. A batch below 20 items, or null, takes adapter.c(); 20 or
        // more take adapter.b(). For example 12 items go to c() and 20 go to b().
        if(inviters!=null){
            this.inviters.addAll(inviters);
            adapter.f();
            if(inviters.size()<20){
                adapter.c();
            } else {
                adapter.b();
            }
        } else {
            adapter.c();
        }
        // Reapplies the stored selection so that newly appended entries with a matching uid show
        // as selected.
        if(selectedInviters!=null){
            markSelected(selectedInviters);
        }
    }

    @Override
    public void showEmpty() {
        llyEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        llyEmpty.setVisibility(View.GONE);
    }

    @Override
    public void clearInviters() {
        inviters.clear();
        adapter.f();
    }

    @Override
    public void finishRefresh() {
        ptrFrame.d();
    }

    @Override
    public void markSelected(List<InviterData> inviterDataList) {
        // A non-empty list replaces selectedInviters and sets each shown entry's flag by uid
        // match; for example shown uids A, B, C with selected [B] leave only B selected. Every
        // selected entry needs a non-null uid. A null or empty list clears every flag but keeps
        // the old selectedInviters.
        if(inviterDataList!=null && inviterDataList.size()>0){
            selectedInviters = inviterDataList;
            for(InviterData inviterData:inviters){
                boolean isSelected = false;
                for(InviterData inviterSelected:inviterDataList){
                    if(inviterSelected.getUid().equals(inviterData.getUid())){
                        isSelected = true;
                        break;
                    }
                }
                if(isSelected){
                    inviterData.setSelected(true);
                } else {
                    inviterData.setSelected(false);
                }
            }
        } else {
            for(InviterData inviterData:inviters){
                inviterData.setSelected(false);
            }
        }
        adapter.f();
    }

    @Override
    public void refreshAdapter() {
        adapter.f();
    }

    /**
     * Only stores the list; it takes effect the next time showInviters runs.
     */
    public void setSelectedList(List<InviterData> selectedInviters) {
        this.selectedInviters = selectedInviters;
    }
}
