/*
 * Shows a teacher's list of student practice evaluations, with all / evaluated / not-evaluated
 * tabs, pull-to-refresh, load-more and a right-hand filter drawer. onCreate binds the views,
 * creates the presenter, starts loading school years and subscribes to "FILTER_EVENT" bus events
 * that carry plan and project choices. The overridden view methods fill filter entry 0 with years
 * and terms, append loaded rows, clear the list and reset dependent choices. They use
 * evaluationAdapter and ssAdapter, which only init() creates, so init must run before any of them.
 * Filter choices change only the drawer until OK triggers presenter.refresh(true).
 */
package com.velrania.teacher.module.practice_evaluation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.velrania.teacher.common.rx.RxFilter;
import com.velrania.teacher.common.view.FlowRadioGroup;
import com.velrania.teacher.common.view.RecycleViewDivider;
import com.velrania.teacher.evaluation.presenter.EvaluationFilterPresenter;
import com.velrania.teacher.mvp.evaluation.presenter.PracticeEvaluationFilterPresenter;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;
import com.velrania.teacher.module.practice_evaluation.adapter.EvaluationListAdapter;
import com.velrania.teacher.module.practice_evaluation.adapter.MyEvaluationSsAdapter;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionEntity;
import com.velrania.teacher.module.reg_review.entity.SsEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Lists student evaluations, with a filter drawer on the right. init() builds filter list ssEntities in a
 * fixed order that other methods index into: 0 time, 1 plan, 2 participation pattern, 3 project.
 */
public class PracticeEvaluationActivity extends XybActivity implements
		PracticeEvaluationFilterView {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.rg_bar)
	FlowRadioGroup rgBar;
	@BindView(R.id.lly_empty)
	LinearLayout llyEmpty;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.recycler_view_ss)
	RecyclerView recyclerViewSs;
	@BindView(R.id.drawer_layout)
	DrawerLayout drawerLayout;
	@BindView(R.id.lly_drawerLayout)
	LinearLayout llyDrawerLayout;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	private PracticeEvaluationFilterPresenter presenter;
	private List<StudentEvalutionEntity> evaluations = new ArrayList<>();
	private EvaluationListAdapter evaluationAdapter;
	private List<SsEntity> ssEntities = new ArrayList<>();
	private MyEvaluationSsAdapter ssAdapter;
	private Observable<RxFilter> filterObservable;

	@Override
	public void clearList() {
		// Empties the list behind evaluationAdapter before a fresh load, because updataList only appends.
		evaluations.clear();
		evaluationAdapter.notifyDataSetChanged();
	}

	@Override
	public void setTerm(List<Id8NameListObj> list, boolean tag) {
		// Terms become the child list of entry 0, the time filter, whose parent list holds the
		// school years from setShoolYear.
		ssEntities.get(0).setChildList(list);
		ssAdapter.notifyDataSetChanged();
		// Only when tag is true are the terms pushed to ssAdapter and the list loaded. The first term
		// marked selected is set; if none is marked, no term is set but loading still runs.
		if (tag) {
			ssAdapter.setSourceList(ssEntities);
			for (Id8NameVO id8Name : list) {
				if (id8Name.isSelected()) {
					ssAdapter.setSelectedTerm(id8Name);
					break;
				}
			}
			presenter.loadList(true);
		}
	}

	/**
	 * Stores the years only; unlike setTerm, nothing is selected and no load starts here.
	 */
	@Override
	public void setShoolYear(List<Id8NameVO> list) {
		ssEntities.get(0).setParentList(list);
		ssAdapter.notifyDataSetChanged();
	}

	@Override
	public void updataList(List<StudentEvalutionEntity> list) {
		// A null list is ignored, so the current rows stay; rows are only ever appended, which is
		// how load-more pages accumulate after a clearList.
		if (list != null) {
			evaluations.addAll(list);
			evaluationAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void ckYearOrTerm() {
		// Resets the plan and project choices, both in ssAdapter and in the labels of entries 1
		// and 3; the participation pattern, entry 2, keeps its choice.
		ssAdapter.setSelectedPlan(null);
		ssAdapter.setSelectedData(null);
		ssEntities.get(1).setName(null);
		ssEntities.get(3).setName(null);
		ssAdapter.notifyDataSetChanged();
	}

	@Override
	public void init() {
		tvTitle.setText("实习评价");
		rgBar.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
				// Tab ids map to evaluate codes: all is 0, not evaluated is 1, evaluated is 2.
				// Each change reloads with refresh(true); an unknown id does nothing.
				switch (checkedId) {
					case R.id.rb_all:
						presenter.setEvaluate(0);
						presenter.refresh(true);
						break;
					case R.id.rb_evaluation:
						presenter.setEvaluate(2);
						presenter.refresh(true);
						break;
					case R.id.rb_unevaluation:
						presenter.setEvaluate(1);
						presenter.refresh(true);
						break;
				}
			}
		});
		// 列表
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
				StaggeredGridLayoutManager.VERTICAL));
		evaluationAdapter = new EvaluationListAdapter(context, evaluations);
		// Both callbacks pass the tapped row under the extra key "DATA". A row tap opens
		// PracticeEvaluationSActivity, and the evaluate button opens PracticeEvalutionCActivity.
		evaluationAdapter.setListener(new EvaluationListAdapter.OnEvaluationClickListener() {
			@Override
			public void onItemClick(StudentEvalutionEntity item) {
				Intent intent = new Intent(context,
						PracticeEvaluationSActivity.class);
				intent.putExtra("DATA", item);
				startActivity(intent);
			}

			@Override
			public void onEvaluateClick(StudentEvalutionEntity item) {
				Intent intent = new Intent(context,
						PracticeEvalutionCActivity.class);
				intent.putExtra("DATA", item);
				startActivity(intent);
			}
		});
		recyclerView.setAdapter(evaluationAdapter);
		// 下拉刷新界面
		refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout layout) {
				// Pull-to-refresh passes false, while tab changes and the drawer's OK button pass
				// true.
				presenter.refresh(false);
			}
		});
		refreshLayout
				.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
					@Override
					public void onLoadMore(RefreshLayout layout) {
						presenter.loadMore();
					}
				});
		// 右侧筛选
		llyDrawerLayout.getLayoutParams().width = ScreenUtils.getScreenSize(context, false)[0] / 8 * 7;
		// 时间筛选
		SsEntity date = new SsEntity();
		// Entry 0 starts with no parent or child list; setShoolYear and setTerm fill it later.
		date.setType(3);
		date.setTitle("时间");
		ssEntities.add(date);
		// 方案筛选
		SsEntity plan = new SsEntity();
		plan.setTitle("参与计划");
		plan.setType(1);
		ssEntities.add(plan);
		// 参与形式筛选
		SsEntity patternParticipate = new SsEntity();
		patternParticipate.setTitle("参与形式");
		patternParticipate.setType(2);
		// Only the pattern entry gets fixed options here, with ids "0" to "3" and "0" (all)
		// preselected. Entries 1 and 3 get names only when a bus event arrives.
		List patternCh = new ArrayList<>();
		Id8NameVO id8Name0 = new Id8NameListObj();
		id8Name0.setId("0");
		id8Name0.setSelected(true);
		id8Name0.setName("　全部　");
		patternCh.add(id8Name0);
		Id8NameVO id8Name1 = new Id8NameListObj();
		id8Name1.setId("1");
		id8Name1.setSelected(false);
		id8Name1.setName("自主实习");
		patternCh.add(id8Name1);
		Id8NameVO id8Name2 = new Id8NameListObj();
		id8Name2.setId("2");
		id8Name2.setSelected(false);
		id8Name2.setName("双向选择");
		patternCh.add(id8Name2);
		Id8NameVO id8Name3 = new Id8NameListObj();
		id8Name3.setId("3");
		id8Name3.setSelected(false);
		id8Name3.setName("集中实习");
		patternCh.add(id8Name3);
		patternParticipate.setChildList(patternCh);
		ssEntities.add(patternParticipate);
		//选择项目
		SsEntity project = new SsEntity();
		project.setTitle("参与项目");
		project.setType(1);
		ssEntities.add(project);
		// 显示
		recyclerViewSs.setLayoutManager(new StaggeredGridLayoutManager(1,
				StaggeredGridLayoutManager.VERTICAL));
		// Rows in the drawer list are separated by a 30-unit divider in the app background colour.
		recyclerViewSs.addItemDecoration(new RecycleViewDivider(context,
				LinearLayoutManager.VERTICAL, 30, getResources().getColor(R.color.app_background_color)));
		// ssAdapter is given list ssEntities itself, so name changes made through ssEntities.get(...) appear after
		// notifyDataSetChanged.
		ssAdapter = new MyEvaluationSsAdapter(activity, ssEntities,
				PracticeEvaluationActivity.this);
		recyclerViewSs.setAdapter(ssAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_practice_evaluation);
		ButterKnife.bind(this);
		// The presenter is built after ButterKnife.bind, so the empty view and refresh layout it
		// receives are already bound.
		presenter = new EvaluationFilterPresenter(this, PracticeEvaluationActivity.this, llyEmpty, refreshLayout);
		presenter.setAdapter(ssAdapter);
		// Only the school-year load starts here; the evaluation list loads once setTerm is called
		// with tag true.
		presenter.loadSchoolYears(true);

		// RxBus
		filterObservable = RxBus.getInstance().register("FILTER_EVENT");
		// Event type 1 is a plan choice and type 2 a project choice; other types are ignored.
		// Types 1 and 2 call getName on the event data, so those events must carry non-null data.
		filterObservable.subscribe(new Action1<RxFilter>() {
			@Override
			public void call(RxFilter rxFilter) {
				Id8NameVO id8Name = rxFilter.getData();
				switch (rxFilter.getEventType()) {
					// Choosing a plan also clears any project choice, both in ssAdapter and in the label
					// of entry 3.
					case 1:
						ssAdapter.setSelectedPlan(id8Name);
						// 重置其他筛选条件
						ssAdapter.setSelectedData(null);
						ssEntities.get(1).setName(id8Name.getName());
						ssEntities.get(3).setName(null);
						ssAdapter.notifyDataSetChanged();
						break;
					//选择项目
					case 2:
						// A project choice sets only entry 3's label and leaves the chosen plan as
						// it is.
						ssAdapter.setSelectedData(id8Name);
						ssEntities.get(3).setName(id8Name.getName());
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
		// Unregisters with the same key and observable that onCreate registered.
		RxBus.getInstance().unregister("FILTER_EVENT", filterObservable);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open drawer and consumes the key; otherwise the default back handling
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
				drawerLayout.closeDrawer(Gravity.RIGHT);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@OnClick({R.id.lly_back, R.id.lly_ss, R.id.lly_search, R.id.btn_reset, R.id.btn_ok})
	public void onViewClicked(View view) {
		// lly_back mirrors the back key. Reset only clears the drawer through ssAdapter.refresh()
		// and does not reload; only OK closes the drawer and reloads the list.
		switch (view.getId()) {
			case R.id.lly_back:
				if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
					drawerLayout.closeDrawer(Gravity.RIGHT);
				} else {
					finish();
				}
				break;
			case R.id.lly_ss:
				// 筛选
				drawerLayout.openDrawer(Gravity.RIGHT);
				break;
			case R.id.lly_search:
				presenter.onSearchClick(view);
				break;
			case R.id.btn_reset:
				// 重置
				ssAdapter.refresh();
				break;
			case R.id.btn_ok:
				// 关闭筛选
				drawerLayout.closeDrawer(Gravity.RIGHT);
				presenter.refresh(true);
				break;
		}
	}
}
