/*
 * Shows a pull-to-refresh list of InviterData on the invite screen, driven by a TeacherPresenter
 * through the MyFollowView callbacks. onCreateView binds the views, builds the adapter and
 * listeners in initViews, reads the DATA argument and starts the first load. Loading happens on
 * that first call and on each pull-to-refresh. The inviters list is shared with the adapter and
 * followed by adapter.f() after each change. A tap toggles an entry's flag and reports it to the
 * host QuesInviteActivity, while markSelected rebuilds all flags from a list of selected entries
 * matched by uid.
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
import com.velrania.user.module.topic.adpater.InviteVListAdapter;
import com.velrania.user.module.topic.presenter.MyFollowPresenter;
import com.velrania.user.module.topic.presenter.TeacherPresenter;
import com.velrania.user.module.topic.entity.InviterData;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class TeacherFragment extends BaseFragment implements MyFollowView{
    /**
     * Released in onDestroyView; after that the bound view fields are null.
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
     * Same instance the adapter reads, so it is only cleared and appended in place.
     */
    private List<InviterData> inviters = new ArrayList<InviterData>();
    /**
     * Last non-empty selection from markSelected or setSelectedList; reapplied after every batch
     * in showInviters.
     */
    private List<InviterData> selectedInviters;
    private MyFollowPresenter presenter;
    /**
     * Null unless the host is a QuesInviteActivity, in which case taps are reported to it.
     */
    private QuesInviteActivity inviteActivity;
    private String data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_follow, null);
        unbinder = ButterKnife.bind(this, view);
        // Needs the bound views, so it must run after bind; presenter is read by its listeners
        // only when an event fires.
        initViews(view);

        // getArguments() must be non-null here; a missing DATA key gives an empty string that is
        // passed with each invite.
        data = getArguments().getString("DATA", "");
        inviters.clear();
        adapter.f();

        // 初始化presenter
        presenter = new TeacherPresenter(getContext(), this);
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
                // Toggles the shared entry, refreshes the list, and hands the same entry to the
                // host so both lists agree.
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

        // 下拉刷新初始化
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        ptrFrame.setHeaderView(header);
        ptrFrame.a(header);
        ptrFrame.setPtrHandler(new PtrHandler(){
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down starts only when recyclerView can be pulled down, checked on
                // recyclerView itself.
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
        // The batch must be non-null since it is appended directly. markSelected then runs even
        // when selectedInviters is null, and in that case clears every flag.
        this.inviters.addAll(inviters);
        adapter.f();
        markSelected(selectedInviters);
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
        // With a non-empty list the selection is stored and each entry is flagged by uid, e.g.
        // uids A, B, C against [C] leave only C selected; selected entries need non-null uids. A
        // null or empty list clears all flags and keeps the stored selection.
        if(inviterDataList!=null && inviterDataList.size()>0){
            this.selectedInviters = inviterDataList;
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
     * Stored only; applied when showInviters next runs.
     */
    public void setSelectedList(List<InviterData> selectedInviters) {
        this.selectedInviters = selectedInviters;
    }
}
