package com.velrania.teacher.module.reg_review.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.rx.RxFilter;
import com.velrania.teacher.common.rx.RxRegReview;
import com.velrania.teacher.common.view.RecycleViewDivider;
import com.velrania.teacher.module.notice.cache.SelectDataCache;
import com.velrania.teacher.regreview.presenter.ListPresenter;
import com.velrania.teacher.regreview.presenter.ListPresenterImpl;
import com.velrania.teacher.module.blog_marking.entity.BlogScreeningVO;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;
import com.velrania.teacher.module.reg_review.adpater.RegReviewListAdapter;
import com.velrania.teacher.module.reg_review.adpater.RegReviewSsAdapter;
import com.velrania.teacher.module.reg_review.entity.RegReviewModel;
import com.velrania.teacher.module.reg_review.entity.SsEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * 报名审核列表界面
 */
public class RegReviewActivity extends XybActivity implements RegReviewFilterView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.fly_state)
    FrameLayout flyState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.fly_class)
    FrameLayout flyClass;
    @BindView(R.id.tv_class)
    TextView tvClass;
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
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    private RegReviewListAdapter listAdapter;
    private RegReviewSsAdapter ssAdapter;
    private Observable<RxRegReview> reviewEvents;
    private Observable<RxFilter> filterEvents;
    private List<RegReviewModel> regReviews = new ArrayList<>();
    private List<SsEntity> ssEntities = new ArrayList<>();
    private ListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_review);
        ButterKnife.bind(this);
        // The presenter is given the empty-state view and the refresh layout and may toggle them
        // itself. Loading school years starts the chain that fills the time filter (position 0).
        presenter = new ListPresenterImpl(this, this, llyEmpty, refreshLayout);
        presenter.setAdapter(ssAdapter);
        presenter.loadSchoolYears(true);
        reviewEvents = RxBus.getInstance().register("REG_REVIEW_EVENT");
        reviewEvents.subscribe(new Action1<RxRegReview>() {
            @Override
            public void call(RxRegReview rxRegReview) {
                int eventType = rxRegReview.getEventType();
                // Only event types 1 and 2 change this list: their models are removed from it.
                // Matching goes through RegReviewModel.equals, so the event must carry objects
                // that compare equal to the listed ones.
                if (eventType == 1 || eventType == 2) {
                    List<RegReviewModel> regReviewModels = rxRegReview.getChangeDatas();
                    if (regReviewModels != null && regReviewModels.size() > 0) {
                        // 数据中的移除数据
                        regReviews.removeAll(regReviewModels);
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        filterEvents = RxBus.getInstance().register("FILTER_EVENT");
        filterEvents.subscribe(new Action1<RxFilter>() {
            @Override
            public void call(RxFilter rxFilter) {
                Id8NameVO id8NameVO = rxFilter.getData();
                // The event type picks which ssEntities position receives the name: 1 goes to
                // position 1, 2 to 3, 3 to 4, 4 to 5, 5 to 6 and 6 to 7. Any selection also clears
                // the positions below it in the same chain. For example, picking a faculty (type
                // 3) empties specialty, grade and class at positions 5, 6 and 7.
                switch (rxFilter.getEventType()) {
                    case 1:
                        ssAdapter.setPlan(id8NameVO);
                        ssAdapter.setModule(null);
                        ssAdapter.setData(null);
                        ssEntities.get(1).setName(id8NameVO.getName());
                        ssEntities.get(3).setName(null);
                        ssAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        ssAdapter.setData(id8NameVO);
                        ssEntities.get(3).setName(id8NameVO.getName());
                        ssAdapter.notifyDataSetChanged();
                        break;
                    case 3:
                        ssAdapter.setFaculty(id8NameVO);
                        ssAdapter.setSpecialty(null);
                        ssAdapter.setGrade(null);
                        ssAdapter.setSelection((Id8NameVO) null);
                        ssEntities.get(4).setName(id8NameVO.getName());
                        ssEntities.get(5).setName(null);
                        ssEntities.get(6).setName(null);
                        ssEntities.get(7).setName(null);
                        ssAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                        ssAdapter.setSpecialty(id8NameVO);
                        ssAdapter.setGrade(null);
                        ssAdapter.setSelection((Id8NameVO) null);
                        ssEntities.get(5).setName(id8NameVO.getName());
                        ssEntities.get(6).setName(null);
                        ssEntities.get(7).setName(null);
                        ssAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        ssAdapter.setGrade(id8NameVO);
                        ssAdapter.setSelection((Id8NameVO) null);
                        ssEntities.get(6).setName(id8NameVO.getName());
                        ssEntities.get(7).setName(null);
                        ssAdapter.notifyDataSetChanged();
                        break;
                    case 6:
                        ssAdapter.setSelection(id8NameVO);
                        ssEntities.get(7).setName(id8NameVO.getName());
                        ssAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both RxBus registrations are released here, because the subscriptions refer to this
        // activity's fields.
        RxBus.getInstance().unregister("REG_REVIEW_EVENT", reviewEvents);
        RxBus.getInstance().unregister("FILTER_EVENT", filterEvents);
        //清除选择 缓存
        SelectDataCache.clearCache(context);
    }

    @Override
    public void init() {
        tvTitle.setText("报名审核");//设置标题
        tvRight.setText("批量操作");//设置右边名字
        // A staggered layout with span 1, vertical, lays the items out as a single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        listAdapter = new RegReviewListAdapter(context, regReviews);
        listAdapter.setItemClickListener(new OnItemResultListener<RegReviewModel>() {
            @Override
            public void onItemResult(int position, RegReviewModel regReviewModel) {
                Intent intent = new Intent(context, RegReviewDetailActivity.class);
                intent.putExtra("DATA", regReviewModel);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(listAdapter);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadMore();
            }
        });
        //侧滑栏
        llyDrawerLayout.getLayoutParams().width = ScreenUtils.getScreenSize(context, false)[0] / 8 * 7;
        //侧滑栏内容
        //0
        SsEntity ssEntity = new SsEntity();
        ssEntity.setType(3);
        ssEntity.setTitle("时间");
        ssEntities.add(ssEntity);
        //1
        ssEntity = new SsEntity();
        ssEntity.setType(1);
        ssEntity.setTitle("参与计划");
        ssEntity.setType(1);
        ssEntities.add(ssEntity);
        //2
        ssEntity = new SsEntity();
        ssEntity.setType(2);
        ssEntity.setTitle("参与形式");
        List id8NameVOList = new ArrayList<>();
        Id8NameVO id8NameVO = new Id8NameListObj();
        id8NameVO.setId("");
        // Only the first option of the participation-form section starts out selected.
        id8NameVO.setSelected(true);
        id8NameVO.setName("　全部　");
        id8NameVOList.add(id8NameVO);
        id8NameVO = new Id8NameListObj();
        id8NameVO.setId("1");
        id8NameVO.setSelected(false);
        id8NameVO.setName("自主实习");
        id8NameVOList.add(id8NameVO);
        id8NameVO = new Id8NameListObj();
        id8NameVO.setId("2");
        id8NameVO.setSelected(false);
        id8NameVO.setName("双向选择");
        id8NameVOList.add(id8NameVO);
        ssEntity.setChildList(id8NameVOList);
        ssEntities.add(ssEntity);
        //3
        ssEntity = new SsEntity();
        ssEntity.setType(1);
        ssEntity.setTitle("参与项目");
        ssEntity.setType(1);
        ssEntities.add(ssEntity);
        //4
        ssEntity = new SsEntity();
        ssEntity.setType(1);
        ssEntity.setTitle("学院");
        ssEntity.setType(1);
        ssEntities.add(ssEntity);
        //5
        ssEntity = new SsEntity();
        ssEntity.setType(1);
        ssEntity.setTitle("专业");
        ssEntity.setType(1);
        ssEntities.add(ssEntity);
        //6
        ssEntity = new SsEntity();
        ssEntity.setType(1);
        ssEntity.setTitle("年级");
        ssEntity.setType(1);
        ssEntities.add(ssEntity);
        //7
        ssEntity = new SsEntity();
        ssEntity.setType(1);
        ssEntity.setTitle("班级");
        ssEntity.setType(1);
        ssEntities.add(ssEntity);
        //侧滑栏数据 adapter
        recyclerViewSs.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewSs.addItemDecoration(new RecycleViewDivider(
                context, 1, 30, getResources().getColor(R.color.app_background_color)));
        // The adapter receives this activity as its view and reads ssEntities as the backing list.
        ssAdapter = new RegReviewSsAdapter(activity, ssEntities, this);
        recyclerViewSs.setAdapter(ssAdapter);
    }

    @OnClick({R.id.lly_back, R.id.tv_right, R.id.fly_state, R.id.fly_class, R.id.btn_reset, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                // Back closes an open drawer first and leaves the screen only when the drawer is
                // already closed. onKeyDown does the same for the hardware back key.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    finish();
                }
                break;
            case R.id.tv_right://批量操作
                presenter.openChooseActivity();
                break;
            case R.id.fly_state://切换状态
                presenter.showPopup(view);
                break;
            case R.id.fly_class://筛选
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.btn_reset://重置
                ssAdapter.reset();
                break;
            case R.id.btn_ok://确认
                // Confirming closes the drawer before reloading the list with the chosen filters.
                drawerLayout.closeDrawer(Gravity.RIGHT);
                presenter.refresh(true);
                break;
        }
    }

    @Override
    public void restoreView() {
        // Undoes updataStateView: both tabs go back to white and the arrows and tvZhezhao are
        // hidden.
        flyState.setBackgroundColor(Color.WHITE);
        flyClass.setBackgroundColor(Color.WHITE);
        ivState.setVisibility(View.INVISIBLE);
        ivClass.setVisibility(View.INVISIBLE);
        tvZhezhao.setVisibility(View.GONE);
    }

    @Override
    public void updataStateView() {
        // Highlights the state tab while its popup is showing and shows tvZhezhao behind it.
        flyState.setBackgroundResource(R.drawable.layer_grey_bottom_line_red);
        flyClass.setBackgroundResource(R.drawable.layer_white_bottom_line_red);
        ivState.setVisibility(View.VISIBLE);
        ivClass.setVisibility(View.INVISIBLE);
        tvZhezhao.setVisibility(View.VISIBLE);
    }

    @Override
    public void setShoolYear(List<Id8NameVO> id8NameVOS) {
        ssEntities.get(0).setParentList(id8NameVOS);
        ssAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTerm(List<Id8NameListObj> id8NameVOS, boolean isDefault) {
        ssEntities.get(0).setChildList(id8NameVOS);
        ssAdapter.notifyDataSetChanged();
        if (isDefault) {
            ssAdapter.setEntities(ssEntities);// 初始化
            for (Id8NameVO termEntity : id8NameVOS) {
                if (termEntity.isSelected()) {
                    ssAdapter.setTerm(termEntity);
                    break;
                }
            }
            presenter.loadList(true);
        }
    }

    @Override
    public void ckYearOrTerm() {
        // Changing the year or term drops the plan and project choices (positions 1 and 3), as
        // event type 1 also does for the project.
        ssAdapter.setPlan(null);
        ssAdapter.setData(null);
        ssEntities.get(1).setName(null);
        ssEntities.get(3).setName(null);
        ssAdapter.notifyDataSetChanged();
    }

    @Override
    public void updataList(List<RegReviewModel> regReviewModels) {
        // New models are appended, not swapped in, so a full reload depends on clearList being
        // called first.
        if (regReviewModels != null) {
            this.regReviews.addAll(regReviewModels);
            listAdapter.notifyDataSetChanged();
        }
        // Batch operation is offered only while the list has items. INVISIBLE keeps the title bar
        // layout from shifting.
        if (this.regReviews != null && this.regReviews.size() > 0) {
            tvRight.setVisibility(View.VISIBLE);//设置右边名字  批量操作
        } else {
            tvRight.setVisibility(View.INVISIBLE);//设置右边名字  批量操作
        }
    }

    @Override
    public void setState(BlogScreeningVO.StateInfo stateInfo) {
        tvState.setText(stateInfo.getReviewedName());
    }

    @Override
    public List<RegReviewModel> getList() {
        // Returns the live backing list, not a copy. Any change made through it must be followed
        // by listAdapter.notifyDataSetChanged().
        return regReviews;
    }

    @Override
    public void clearList() {
        regReviews.clear();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            // Returning true consumes the back key so the activity is not finished while the
            // drawer was open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
