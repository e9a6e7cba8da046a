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
import com.velrania.user.module.topic.presenter.MyFollowPresenterImpl;
import com.velrania.user.module.topic.entity.InviterData;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * "Followed users" tab of the invite screen. Tapping an item toggles its selection and reports it
 * to QuesInviteActivity, if that is the host.
 */
public class MyFollowFragment extends BaseFragment implements MyFollowView {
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

  private MyFollowPresenter presenter;
  private InviteVListAdapter adapter;
  private List<InviterData> inviters = new ArrayList<>();

  // 接收参数
  private String keyword;
  /**
   * This is set only when the host is a QuesInviteActivity. Otherwise it stays null and toggles
   * are not forwarded.
   */
  private QuesInviteActivity parentActivity;
  /**
   * This is the parent's own selectedInviters list, stored by reference, so later additions there
   * show up on the next applySelection.
   */
  private List<InviterData> preselected;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my_follow, null);
    unbinder = ButterKnife.bind(this, view);

    // initViews creates the adapter, so it must run before the adapter call below. The listeners
    // read presenter only when they fire, so it may be assigned afterwards.
    initViews(view);

    // getArguments() must be non-null. A missing or null "DATA" becomes "".
    keyword = getArguments().getString("DATA", "");
    // The list field outlives the view, so it is emptied each time the view is recreated. Without
    // this, reloading would duplicate entries.
    inviters.clear();
    adapter.f();
    presenter = new MyFollowPresenterImpl(getContext(), this);

    // 初始加载
    presenter.loadData(true);

    return view;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (activity instanceof QuesInviteActivity) {
      parentActivity = (QuesInviteActivity) activity;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    unbinder.unbind();
  }

  @Override
  public void initViews(View view) {
    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    adapter = new InviteVListAdapter(getContext(), inviters);
    adapter.setListener(new InviteVListAdapter.InviterListener() {
      @Override
      public void onClicked(InviterData inviterData) {
        // The flag is flipped first because the parent adds or removes the item based on
        // isSelected().
        inviterData.setSelected(!inviterData.isSelected());
        adapter.f();

        // update header
        if (parentActivity != null) {
          parentActivity.updateHList(inviterData);
        }
      }

      @Override
      public void onSpaceClicked(InviterData inviterData) {
        presenter.openSpace(keyword, inviterData);
      }
    });
    recyclerView.setAdapter(adapter);
    recyclerView.a(new OnRcvScrollListener(getContext()) {
      @Override
      public void onLoading() {
        presenter.loadMore();
      }
    });

    // pull refresh
    PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
    ptrFrame.setHeaderView(header);
    ptrFrame.a(header);
    ptrFrame.setPtrHandler(new PtrHandler() {
      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, recyclerView, view1);
      }

      @Override
      public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        presenter.refresh();
      }
    });
  }

  @Override
  public void onInvitersLoaded(List<InviterData> inviterList) {
    if (inviterList != null) {
      inviters.addAll(inviterList);
      adapter.f();

      // A batch under 20 items hides the footer. A batch of exactly 20 shows it even if nothing
      // follows; the next, empty batch then hides it.
      if (inviterList.size() < 20) {
        adapter.hideFooter();
      } else {
        adapter.showFooter();
      }
    } else {
      adapter.hideFooter();
    }

    // select preselected
    applySelection(preselected);
  }

  @Override
  public void showEmptyView() {
    llyEmpty.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideEmptyView() {
    llyEmpty.setVisibility(View.GONE);
  }

  @Override
  public void clearInviters() {
    inviters.clear();
    adapter.f();
  }

  @Override
  public void refreshComplete() {
    ptrFrame.d();
  }

  // 选择处理
  @Override
  public void applySelection(List<InviterData> preSelectedList) {
    // Items are matched by uid, and every preselected entry needs a non-null uid. The cost is
    // inviters × preselected; for example, 40 × 5 gives 200 comparisons.
    if (preSelectedList != null && preSelectedList.size() > 0) {
      // found
      for (InviterData inviterData : inviters) {
        boolean found = false;
        for (InviterData preSel : preSelectedList) {
          if (preSel.getUid().equals(inviterData.getUid())) {
            found = true;
            break;
          }
        }
        // Items not in the list are actively deselected, so this list is the single source of
        // truth for the tab.
        if (found) {
          inviterData.setSelected(true);
        } else {
          inviterData.setSelected(false);
        }
      }
    } else {
      for (InviterData inviterData : inviters) {
        inviterData.setSelected(false);
      }
    }
    adapter.f();
  }

  @Override
  public void refreshList() {
    adapter.f();
  }

  /**
   * The reference is kept, not a copy.
   */
  public void setPreselected(List<InviterData> preselected) {
    this.preselected = preselected;
  }
}
