/*
 * Shows a paged, pull-to-refresh list of students with a right-side drawer of filter sections, and
 * acts as the MyStudentListView for MyStudentListPresenter. onCreate binds views, creates the
 * presenter and asks it to load filter options, and results come back through the view callbacks
 * below. The drawer's five sections sit in ssEntities at fixed indexes 0 to 4. Selections
 * published on the RxBus "SELECT_SS" channel rewrite those entries, and pressing btn_ok closes the
 * drawer and refreshes the list with the chosen filters.
 */
package com.velrania.user.module.my_student.ui;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.ScreenUtils;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.common.rxbus.RxBus;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.view.RecycleViewDivider;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.my_student.adapter.MyStudentListAdapter;
import com.velrania.user.module.my_student.adapter.MyStudentSsAdapter;
import com.velrania.user.module.my_student.presenter.MyStudentListPresenter;
import com.velrania.user.module.my_student.presenter.MyStudentListPresenterImpl;
import com.velrania.user.module.my_student.entity.MyStudentEntity;
import com.velrania.user.module.reg_review.entity.RxSs;
import com.velrania.user.module.reg_review.entity.SsEntity;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class MyStudentListActivity extends BaseActivity implements MyStudentListView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.lly_drawerLayout)
    LinearLayout llyDrawerLayout;
    @BindView(R.id.recycler_view_ss)
    RecyclerView recyclerViewSs;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    private MyStudentListPresenter presenter;
    private MyStudentListAdapter studentAdapter;
    private MyStudentSsAdapter ssAdapter;
    /**
     * Backing list shared with studentAdapter. updataList appends to it and clear empties it, and
     * each is followed by the adapter's f() call.
     */
    private List<MyStudentEntity> students = new ArrayList<>();
    /**
     * Filled by init in a fixed order. The RxBus handler, setShoolYear and setTerm address entries
     * by index 0 to 4, so reordering the adds in init would misroute every update.
     */
    private List<SsEntity> ssEntities = new ArrayList<>();
    /**
     * Kept so onDestroy can unregister this same observable from the "SELECT_SS" channel.
     */
    private Observable<RxSs> ssObservable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_student_list);
        ButterKnife.bind(this);
        presenter = new MyStudentListPresenterImpl(this, this);
        presenter.setSsAdapter(ssAdapter);
        // No student query is issued here. The first loadStudents call comes from setTerm when its
        // reLoadData flag is true, after the term list has arrived.
        presenter.loadSsOptions(true);
        ssObservable = RxBus.getDefault().toObservable("SELECT_SS");
        ssObservable.subscribe(new Action1() {
            @Override
            public void call(Object o) {
                handleSsSelection((RxSs) o);
            }
            // Type 1 is a plan choice. It sets the plan, clears the module and extra selections,
            // shows the plan name in entry 0, replaces entry 1's choices with getObj() of the
            // chosen item, and blanks entry 2's name, so earlier dependent choices are dropped.
            // Type 2 only records the extra selection and shows its name in entry 2. Any other
            // type is ignored.
            private void handleSsSelection(RxSs rxSs) {
                Id8Name selectId8Name = rxSs.getData();
                switch (rxSs.getType()){
                    case 1:
                        ssAdapter.setSelectedPlan(selectId8Name);
                        ssAdapter.setSelectedModule(null);
                        ssAdapter.setSelectedExtra(null);
                        ssEntities.get(0).setName(selectId8Name.getName());
                        ssEntities.get(1).setChildList(selectId8Name.getObj());
                        ssEntities.get(2).setName(null);
                        ssAdapter.f();
                        break;
                    case 2:
                        ssAdapter.setSelectedExtra(selectId8Name);
                        ssEntities.get(2).setName(selectId8Name.getName());
                        ssAdapter.f();
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observable taken in onCreate. Without this, the subscriber, which
        // reaches this activity's ssAdapter and ssEntities, would keep receiving selections after
        // the screen is gone.
        RxBus.getDefault().unregister("SELECT_SS", ssObservable);
    }

    @OnClick({R.id.lly_back, R.id.lly_search, R.id.fly_ss, R.id.btn_reset, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                // The first back press closes an open filter drawer, and only a press with the
                // drawer closed leaves the screen. onKeyDown applies the same rule to the hardware
                // key.
                if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }else {
                    finish();
                }
                break;
            case R.id.lly_search:
                presenter.openSearch(view);
                break;
            case R.id.fly_ss:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.btn_reset:
                // Reset changes only the adapter's selections. Students are reloaded only when
                // btn_ok is pressed.
                ssAdapter.resetData();
                break;
            case R.id.btn_ok:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // Passes true, unlike the pull-to-refresh path in onRefreshBegin, which passes
                // false.
                presenter.refreshStudents(true);
                break;
        }
    }

    @Override
    public void init() {
        tvTitle.setText("我的实习生");
        // A one-column vertical staggered grid behaves as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        studentAdapter = new MyStudentListAdapter(context, students);
        studentAdapter.setOnItemClickListener(new OnItemClickListener<MyStudentEntity>() {
            @Override
            public void onItemClick(int pos, MyStudentEntity entity) {
                presenter.openProDetail(entity);
            }
        });
        recyclerView.setAdapter(studentAdapter);
        // When scrolling reaches the end, the presenter is asked for the next page. showFooter and
        // hideFooter let it toggle the adapter's footer while that page loads.
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        ptrFrame.setHeaderView(header);
        ptrFrame.a(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the recycler view itself, not the frame's content
                // view, is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.refreshStudents(false);
            }
        });
        // drawer takes 7/8 of the screen width
        llyDrawerLayout.getLayoutParams().width = ScreenUtils.getScreenSize(context, false)[0] / 8 * 7;
        // Builds the five filter sections in the order the index-based code relies on. Entries 0
        // and 2 are type 1. Entry 1 starts with a single preselected item whose id is empty.
        // Entries 3 and 4 get their choices later from setShoolYear and setTerm.
        SsEntity ssEntity;
        SsEntity ssEntitySub;
        SsEntity ssEntitySubSub;
        ssEntity = new SsEntity();
        ssEntity.setTitle("参与计划");
        ssEntity.setType(1);
        ssEntities.add(ssEntity);
        ssEntitySub = new SsEntity();
        ssEntitySub.setTitle("参与形式");
        List<Id8Name> childList = new ArrayList<>();
        // A preselected placeholder, so entry 1 has a selection before any plan is chosen. A type
        // 1 selection replaces this whole child list.
        Id8Name all = new Id8Name();
        all.setId("");
        all.setSelected(true);
        all.setName("全部类型");
        childList.add(all);
        ssEntitySub.setChildList(childList);
        ssEntities.add(ssEntitySub);
        ssEntitySubSub = new SsEntity();
        ssEntitySubSub.setTitle("参与项目");
        ssEntitySubSub.setType(1);
        ssEntities.add(ssEntitySubSub);
        ssEntity = new SsEntity();
        ssEntity.setTitle("学年");
        ssEntities.add(ssEntity);
        ssEntity = new SsEntity();
        ssEntity.setTitle("学期");
        ssEntities.add(ssEntity);
        recyclerViewSs.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        recyclerViewSs.addItemDecoration(new RecycleViewDivider(context, 1,
                30, getResources().getColor(R.color.app_background_color)));
        // Built at the end of init, after ssEntities holds all five entries that the adapter
        // renders.
        ssAdapter = new MyStudentSsAdapter(activity, ssEntities,  this);
        recyclerViewSs.setAdapter(ssAdapter);
    }

    @Override
    public void setShoolYear(List<Id8Name> list) {
        // Fills entry 3 only. Unlike setTerm, this never triggers a student load.
        ssEntities.get(3).setChildList(list);
        ssAdapter.f();
    }

    @Override
    public void setTerm(List<Id8Name> list, boolean reLoadData) {
        ssEntities.get(4).setChildList(list);
        ssAdapter.f();
        // On reload, the adapter is given the current sections through setSavedList, and the first
        // term marked selected becomes the selected course. If none is marked, no course is set,
        // but students are still loaded.
        if(reLoadData){
            ssAdapter.setSavedList(ssEntities);
            for (Id8Name term:list) {
                if(term.isSelected()){
                    ssAdapter.setSelectedCourse(term);
                    break;
                }
            }
            presenter.loadStudents(true);
        }
    }

    @Override
    public void updataList(List<MyStudentEntity> list) {
        // A null page is ignored. Pages are appended, so replacing the content relies on clear()
        // having been called first.
        if (list != null) {
            students.addAll(list);
            studentAdapter.f();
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
        students.clear();
        studentAdapter.f();
    }

    @Override
    public void refreshComplete() {
        ptrFrame.d();
    }

    @Override
    public void hideFooter() {
        studentAdapter.hideFooter();
    }

    @Override
    public void showFooter() {
        studentAdapter.showFooter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        // Consumes the back key only while the right drawer is open. Every other key, and back
        // with the drawer closed, goes to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && drawerLayout.isDrawerOpen(Gravity.RIGHT)){
            drawerLayout.closeDrawer(Gravity.RIGHT);
            b = true;
        }else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

}
