/*
 * Shows the registration review list with pull-to-refresh, paging on scroll, a state filter above
 * the list and a right-side drawer of cascading filter entries. A RegReviewPresenter2 does the
 * loading and calls back through the SsSelectView methods here. Those callbacks append or clear
 * rows, toggle the empty view and the footer, and fill the drawer entries. Two RxBus channels feed
 * the screen from elsewhere: one removes rows from the list, the other applies a drawer choice and
 * blanks the entries that depend on it. Both subscriptions are made in onCreate and dropped in
 * onDestroy.
 */
package com.velrania.user.module.reg_review.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.ScreenUtils;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.view.RecycleViewDivider;
import com.velrania.user.module.blog_marking.entity.BlogScreening;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.notice.util.ListUtils;
import com.velrania.user.module.reg_review.adpater.RegReviewListAdapter;
import com.velrania.user.module.reg_review.adpater.RegReviewSsAdapter;
import com.velrania.user.module.reg_review.entity.RegReviewModel;
import com.velrania.user.module.reg_review.entity.RxRegReview;
import com.velrania.user.module.reg_review.entity.RxSs;
import com.velrania.user.module.reg_review.entity.SsEntity;
import com.velrania.user.module.reg_review.presenter.RegReviewPresenter2;
import com.velrania.user.module.reg_review.presenter.RegReviewView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class RegReviewActivity extends BaseActivity implements SsSelectView {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.fly_state)
    FrameLayout flyState;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.fly_class)
    FrameLayout flyClass;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.iv_class)
    ImageView ivClass;
    @BindView(R.id.tv_zhezhao)
    TextView tvZhezhao;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.recycler_view_ss)
    RecyclerView recyclerViewSs;
    @BindView(R.id.lly_drawerLayout)
    LinearLayout llyDrawerLayout;

    /**
     * Typed as the interface. Every list load, refresh, paging step and filter popup goes through
     * it.
     */
    private RegReviewView presenter;
    /**
     * The same list instance is handed to the list adapter and returned by getList. The presenter
     * and the adapter therefore see rows added or removed here without any copying.
     */
    private List<RegReviewModel> regReviewModels = new ArrayList<>();
    private RegReviewListAdapter listAdapter;
    private Observable<RxRegReview> regReviewEvent;
    private Observable<RxSs> ssSelectEvent;
    private RegReviewSsAdapter        ssAdapter;
    /**
     * Drawer entries are read by position: 0 school year, 1 term, 2 plan, 3 form, 4 project, 5
     * faculty, 6 specialty, 7 grade, 8 class. The bus handler, setShoolYear and setTerm index into
     * this list directly, so the add order in init must not change.
     */
    private List<SsEntity>            ssEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_review);
        ButterKnife.bind(this);
        presenter = new RegReviewPresenter2(this, this);
        presenter.setSsAdapter(ssAdapter);
        presenter.loadFilterData(true);
        // Rows changed elsewhere arrive on this channel. Only type 1 does anything; other types
        // are ignored.
        regReviewEvent = RxBus.getInstance().register("REG_REVIEW_EVENT");
        regReviewEvent.subscribe(new Action1<RxRegReview>() {
            @Override
            public void call(RxRegReview rxRegReview) {
                switch (rxRegReview.getType()) {
                    case 1: // drop the changed items from the list
                        List<RegReviewModel> changeDatas = rxRegReview.getChangeDatas();
                        if (changeDatas != null && changeDatas.size() > 0) {
                            // removeAll matches by RegReviewModel.equals, so a row is dropped only
                            // when equals recognises it as one of the changed items.
                            regReviewModels.removeAll(changeDatas);
                            listAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        // Picks made for a drawer entry arrive here, and the type says which level was chosen.
        // Each case writes the pick into the adapter and copies its name into the matching entry
        // for display.
        ssSelectEvent = RxBus.getInstance().register("SELECT_SS");
        ssSelectEvent.subscribe(new Action1<RxSs>() {
            @Override
            public void call(RxSs rxSs) {
                Id8Name model = rxSs.getData();
                // a selection clears the filter entries that depend on it
                switch (rxSs.getType()) {
                    // Type 1 sets the plan, clears module and extra in the adapter, shows the name
                    // on entry 2 and blanks entry 4. Entry 3 keeps its fixed list.
                    case 1:
                        ssAdapter.setPlan(model);
                        ssAdapter.setModule(null);
                        ssAdapter.setExtra(null);
                        ssEntities.get(2).setName(model.getName());
                        ssEntities.get(4).setName(null);
                        ssAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        ssAdapter.setExtra(model);
                        ssEntities.get(4).setName(model.getName());
                        ssAdapter.notifyDataSetChanged();
                        break;
                    // Example for type 3 (faculty): entry 5 shows the chosen name, and entries 6
                    // to 8 are blanked along with specialty, grade and class in the adapter. This
                    // way an older lower-level pick cannot outlive a new higher-level one.
                    case 3:
                        ssAdapter.setFaculty(model);
                        ssAdapter.setSpecialty(null);
                        ssAdapter.setGrade(null);
                        ssAdapter.setClassInfo(null);
                        ssEntities.get(5).setName(model.getName());
                        ssEntities.get(6).setName(null);
                        ssEntities.get(7).setName(null);
                        ssEntities.get(8).setName(null);
                        ssAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                        ssAdapter.setSpecialty(model);
                        ssAdapter.setGrade(null);
                        ssAdapter.setClassInfo(null);
                        ssEntities.get(6).setName(model.getName());
                        ssEntities.get(7).setName(null);
                        ssEntities.get(8).setName(null);
                        ssAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        ssAdapter.setGrade(model);
                        ssAdapter.setClassInfo(null);
                        ssEntities.get(7).setName(model.getName());
                        ssEntities.get(8).setName(null);
                        ssAdapter.notifyDataSetChanged();
                        break;
                    // Class is the lowest level, so nothing below it needs clearing.
                    case 6:
                        ssAdapter.setClassInfo(model);
                        ssEntities.get(8).setName(model.getName());
                        ssAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering with the same Observable instances stops the bus from delivering events to
        // this destroyed activity.
        RxBus.getInstance().unregister("REG_REVIEW_EVENT", regReviewEvent);
        RxBus.getInstance().unregister("SELECT_SS", ssSelectEvent);
        ListUtils.update(context);
    }

    @Override
    public void init() {
        tvTitle.setText("报名审核");
        tvRight.setText("选择");
        tvRight.setVisibility(View.VISIBLE);
        // A one-column staggered grid lays the rows out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        listAdapter = new RegReviewListAdapter(context, regReviewModels);
        // Opens the detail screen with the tapped model as the DATA extra. putExtra accepts the
        // model only because it is Serializable or Parcelable.
        listAdapter.setOnItemClickListener(new OnItemClickListener<RegReviewModel>() {
            @Override
            public void onItemClick(int position, RegReviewModel regReviewModel) {
                Intent intent = new Intent(context, RegReviewDetailActivity.class);
                intent.putExtra("DATA", regReviewModel);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(listAdapter);
        // Reaching the end of the list asks the presenter for the next page, and the new rows come
        // back through updataList.
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, recyclerView, view2);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull passes false, while the drawer's OK button passes true. What the flag
                // changes is decided by the presenter.
                presenter.refresh(false);
            }
        });

        // drawer takes 7/8 of the screen width
        llyDrawerLayout.getLayoutParams().width=(ScreenUtils.getScreenSize(context, false)[0])/8*7 ;

        // Builds the nine drawer entries in the index order the bus handler relies on. Type 1 is
        // set on entries 2 and 4 to 8; entries 0, 1 and 3 keep the default type.
        SsEntity ssEntity;
        ssEntity = new SsEntity();
        ssEntity.setTitle("学年");
        ssEntities.add(ssEntity);

        ssEntity = new SsEntity();
        ssEntity.setTitle("学期");
        ssEntities.add(ssEntity);

        ssEntity = new SsEntity();
        ssEntity.setTitle("参与计划");
        ssEntity.setType(1);
        ssEntities.add(ssEntity);

        // Form is the only entry whose choices are built here. The first child has an empty id,
        // starts selected and stands for all types.
        ssEntity = new SsEntity();
        ssEntity.setTitle("参与形式");
        List<Id8Name> childList = new ArrayList<>();
        Id8Name child = new Id8Name();
        child.setId("");
        child.setSelected(true);
        child.setName("全部类型");
        childList.add(child);
        child = new Id8Name();
        child.setId("1");
        child.setSelected(false);
        child.setName("自主实习");
        childList.add(child);
        child = new Id8Name();
        child.setId("2");
        child.setSelected(false);
        child.setName("双向选择");
        childList.add(child);
        ssEntity.setChildList(childList);
        ssEntities.add(ssEntity);

        ssEntity = new SsEntity();
        ssEntity.setTitle("参与项目");
        ssEntity.setType(1);
        ssEntities.add(ssEntity);

        ssEntity = new SsEntity();
        ssEntity.setTitle("学院");
        ssEntity.setType(1);
        ssEntities.add(ssEntity);

        ssEntity = new SsEntity();
        ssEntity.setTitle("专业");
        ssEntity.setType(1);
        ssEntities.add(ssEntity);

        ssEntity = new SsEntity();
        ssEntity.setTitle("年级");
        ssEntity.setType(1);
        ssEntities.add(ssEntity);

        ssEntity = new SsEntity();
        ssEntity.setTitle("班级");
        ssEntity.setType(1);
        ssEntities.add(ssEntity);

        recyclerViewSs.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Separates the drawer entries with a divider of thickness 30 in the app background color.
        recyclerViewSs.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 30, getResources().getColor(R.color.app_background_color)));

        // The adapter is created only after all nine entries exist, so its first layout sees the
        // full list.
        ssAdapter = new RegReviewSsAdapter(activity, ssEntities, this);
        recyclerViewSs.setAdapter(ssAdapter);
    }

    @Override
    public void updataStateView() {
        flyState.setBackgroundResource(R.drawable.layer_grey_bottom_line_red);
        flyClass.setBackgroundResource(R.drawable.layer_white_bottom_line_red);
        ivState.setVisibility(View.VISIBLE);
        ivClass.setVisibility(View.INVISIBLE);
        tvZhezhao.setVisibility(View.VISIBLE);
    }

    @Override
    public void restoreView() {
        flyState.setBackgroundColor(Color.WHITE);
        flyClass.setBackgroundColor(Color.WHITE);
        ivState.setVisibility(View.INVISIBLE);
        ivClass.setVisibility(View.INVISIBLE);
        tvZhezhao.setVisibility(View.GONE);
    }

    @Override
    public void setState(BlogScreening.StateInfo stateInfo) {
        tvState.setText(stateInfo.getReviewed_name());
        if ("".equals(stateInfo.getReviewed_id())) {
            tvRight.setVisibility(View.INVISIBLE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public List<RegReviewModel> getList() {
        return regReviewModels;
    }

    @Override
    public void setShoolYear(List<Id8Name> datas) {
        // Replaces the choices of entry 0 and redraws the drawer.
        ssEntities.get(0).setChildList(datas);
        ssAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTerm(List<Id8Name> datas, boolean defaultSelect) {
        ssEntities.get(1).setChildList(datas);
        ssAdapter.notifyDataSetChanged();
        if (defaultSelect) {
            ssAdapter.setSourceList(ssEntities);
            for (Id8Name id8Name : datas) {
                if (id8Name.isSelected()) {
                    ssAdapter.setTerm(id8Name);
                    break;
                }
            }
            presenter.onTermSelected(true);
        }
    }

    @OnClick({R.id.lly_back, R.id.tv_right, R.id.fly_state, R.id.fly_class, R.id.btn_ok, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    finish();
                }
                break;
            case R.id.tv_right:
                presenter.onRightClick();
                break;
            case R.id.fly_state:
                presenter.showStatePopup(view);
                break;
            case R.id.fly_class:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.btn_reset:
                ssAdapter.reset();
                break;
            case R.id.btn_ok:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                presenter.refresh(true);
                break;
        }
    }

    @Override
    public void updataList(List<RegReviewModel> datas) {
        if (datas != null) {
            regReviewModels.addAll(datas);
            listAdapter.notifyDataSetChanged();
        }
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
    public void clear() {
        // Empties the shared list in place, so the adapter and getList callers see the change at
        // once.
        regReviewModels.clear();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshComplete() {
        // Ends the pull-to-refresh header state that a pull started.
        ptrFrame.refreshComplete();
    }

    @Override
    public void hideFooter() {
        listAdapter.hideFooterItem();

    }

    @Override
    public void showFooter() {
        listAdapter.showFooterItem();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
