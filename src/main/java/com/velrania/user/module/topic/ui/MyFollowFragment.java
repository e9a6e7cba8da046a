/*
 * Lists followed users page by page into inviters; the presenter fills the list through updataList
 * and clearList, and load-more and pull-to-refresh are forwarded to it. initViews must run first
 * because it creates the adapter, then the presenter is built and the first load starts. After
 * every page, updataSelectedState recomputes each item's selected flag by uid from the preselected
 * list, so users who are already chosen show as checked. The host can also call
 * updataSelectedState directly, with its own selection list.
 */
package com.velrania.user.module.topic.ui;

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
import com.velrania.teacher.invite.presenter.ContactInviteListPresenter;
import com.velrania.teacher.invite.presenter.ContactInvitePresenter;
import com.velrania.teacher.module.topic_invite.adapter.InviteVListAdapter;
import com.velrania.teacher.module.topic_invite.entity.InviterData;
import com.velrania.teacher.module.topic_invite.ui.InviterSelectView;
import com.velrania.teacher.module.topic_invite.ui.QuesInviteActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * "Followed users" tab of the invite screen. Tapping an item toggles its selection and reports it
 * to QuesInviteActivity, if that is the host; its invite button invites the user to the topic.
 */
public class MyFollowFragment extends XybFragment implements InviterSelectView {
  Unbinder unbinder;

  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;
  @BindView(R.id.lly_empty)
  LinearLayout llyEmpty;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  private ContactInvitePresenter presenter;
  private InviteVListAdapter adapter;
  private List<InviterData> inviters = new ArrayList<>();

  // 接收参数
  private String keyword;
  /**
   * Stays null unless the fragment is attached to a QuesInviteActivity, in which case item taps
   * skip the header update.
   */
  private QuesInviteActivity parentActivity;
  /**
   * This is the parent's own selectedInviters list, stored by reference, so later additions there
   * show up on the next updataSelectedState.
   */
  private List<InviterData> preselected;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated with a null parent, so the layout's root layout parameters are not applied from a
    // container.
    View view = inflater.inflate(R.layout.fragment_my_follow, null);
    unbinder = ButterKnife.bind(this, view);

    // Must come before the notify call below, because the adapter is created inside initViews.
    initViews(view);

    // A missing extra, or one stored as null, is read as "".
    keyword = getArguments().getString("DATA", "");
    // The inviters field outlives the view, so a recreated view starts from an empty list before
    // loading again.
    inviters.clear();
    adapter.notifyDataSetChanged();
    presenter = new ContactInviteListPresenter(getContext(), this, llyEmpty, refreshLayout);

    // 初始加载
    presenter.loadList(true);

    return view;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host is kept only if it is a QuesInviteActivity; any other activity leaves
    // parentActivity null.
    if (activity instanceof QuesInviteActivity) {
      parentActivity = (QuesInviteActivity) activity;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    unbinder.unbind();
  }

  public void initViews(View view) {
    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    adapter = new InviteVListAdapter(getContext(), inviters);
    adapter.setListener(new InviteVListAdapter.OnInviteClickListener() {
      @Override
      public void onItemClick(InviterData inviterData) {
        // Toggles the flag on the listed object itself; the host decides from the new flag whether
        // to add or remove the user.
        inviterData.setSelected(!inviterData.isSelected());
        adapter.notifyDataSetChanged();

        // update header
        if (parentActivity != null) {
          parentActivity.updateHList(inviterData);
        }
      }

      @Override
      public void onInviteClick(InviterData inviterData) {
        // Sends a direct invite for this single user with the topic keyword, separately from the
        // host's batch invite.
        presenter.invite(keyword, inviterData);
      }
    });
    recyclerView.setAdapter(adapter);
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.loadMore();
      }
    });

    // pull refresh
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        presenter.refresh(false);
      }
    });
  }

  @Override
  public void updataList(List<InviterData> inviterList) {
    if (inviterList != null) {
      // Pages are appended, so the list grows until clearList runs.
      inviters.addAll(inviterList);
      adapter.notifyDataSetChanged();
    }

    // select preselected
    updataSelectedState(preselected);
  }

  @Override
  public void clearList() {
    inviters.clear();
    adapter.notifyDataSetChanged();
  }

  // 选择处理
  @Override
  public void updataSelectedState(List<InviterData> preSelectedList) {
    // Each listed item is checked against every chosen uid. For example, with chosen uids {a, c}
    // and listed a, b, c, the flags become true, false, true. A null or empty list sets all flags
    // to false.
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
    adapter.notifyDataSetChanged();
  }

  @Override
  public void upDataRv() {
    adapter.notifyDataSetChanged();
  }

  /**
   * Stores the caller's list by reference, not a copy.
   */
  public void setPreselected(List<InviterData> preselected) {
    this.preselected = preselected;
  }
}
