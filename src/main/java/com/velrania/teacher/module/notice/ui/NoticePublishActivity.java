/*
 * Shows the groups a notice can be sent to, and lets the user open a group's picker, view the
 * current selection or publish. onCreate binds the views, builds NoticeSelectPresenterImpl and
 * asks it for the first load. The presenter sends rows back through updataList and clearList,
 * which change the list given to NoticeTypeListAdapter. The publish button's look and clickability
 * follow SelectDataCache.hasSelection(). That is checked in init and again whenever a type-1
 * RxNotice arrives on the "NOTICE_EVENT" bus channel, which onCreate subscribes to and onDestroy
 * releases.
 */
package com.velrania.teacher.module.notice.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.rx.RxNotice;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.notice.adpater.NoticeTypeListAdapter;
import com.velrania.teacher.module.notice.cache.SelectDataCache;
import com.velrania.teacher.module.notice.presenter.NoticeSelectPresenter;
import com.velrania.teacher.module.notice.presenter.NoticeSelectPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * description: 公告发送界面
 */
public class NoticePublishActivity extends XybActivity implements
        NameListView {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built in init; updataList and clearList notify it each time they change selectedItems.
     */
    private NoticeTypeListAdapter typeAdapter;
    private NoticeSelectPresenter presenter;
    /**
     * Row list handed to the adapter; only updataList adds to it and only clearList empties it.
     */
    private List<Id8NameVO> selectedItems = new ArrayList<>();
    /**
     * Kept so onDestroy can unregister the exact observable that onCreate registered.
     */
    private Observable<RxNotice> rxNoticeObservable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tag must match the one used in onCreate; if only one is changed, the subscription
        // stays on the bus after the screen is gone.
        RxBus.getInstance().unregister("NOTICE_EVENT", rxNoticeObservable);
    }

    @Override
    public void init() {
        btnPublish.setClickable(false);
        tvTitle.setText("选择发送范围");
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        typeAdapter = new NoticeTypeListAdapter(context, selectedItems);
        // Routes a tap by the row's id: "adviser" opens type one, "manager" type two and "student"
        // type three. Any other id does nothing, and so does a null id, since equals is called on
        // the literal.
        typeAdapter.setItemClickListener(new OnItemResultListener<Id8NameVO>() {
            @Override
            public void onItemResult(int position, Id8NameVO nameVO) {
                if ("adviser".equals(nameVO.getId())) {
                    presenter.openTypeOneSelect();
                } else if ("manager".equals(nameVO.getId())) {
                    presenter.openTypeTwoSelect();
                } else if ("student".equals(nameVO.getId())) {
                    presenter.openTypeThreeSelect();
                }
            }
        });
        recyclerView.setAdapter(typeAdapter);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh passes false, while onCreate's first load uses loadList(true).
                presenter.loadList(false);
            }
        });
        // Sets the starting button state from the shared selection cache. The bus subscriber in
        // onCreate repeats these same two branches, so a change to one block needs the same change
        // in the other.
        if (SelectDataCache.hasSelection()) {
            btnPublish.setClickable(true);
            btnPublish.setBackgroundResource(R.drawable.selector_bg_red);
            btnPublish.setTextColor(Color.parseColor("#ffffff"));
            tvSelected.setVisibility(View.VISIBLE);
        } else {
            // With no selection the button is made unclickable as well as greyed out, so a tap
            // cannot reach presenter.publish.
            btnPublish.setClickable(false);
            btnPublish.setBackgroundResource(R.drawable.shape_btn_normal_noclick);
            btnPublish.setTextColor(Color.parseColor("#b8dcf0"));
            tvSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_publish);
        // Views must be bound before the presenter is built, because it is handed llyEmpty and
        // refreshLayout.
        ButterKnife.bind(this);
        presenter = new NoticeSelectPresenterImpl(this, this, llyEmpty, refreshLayout);
        presenter.loadList(true);
        rxNoticeObservable = RxBus.getInstance().register("NOTICE_EVENT");
        rxNoticeObservable.subscribe(new Action1<RxNotice>() {
            @Override
            public void call(RxNotice rxNotice) {
                // Only event type 1 updates the button; events of any other type arrive and are
                // ignored.
                if (rxNotice.getEventType() == 1) {
                    if(SelectDataCache.hasSelection()){
                        btnPublish.setClickable(true);
                        btnPublish.setBackgroundResource(R.drawable.selector_bg_red);
                        btnPublish.setTextColor(Color.parseColor("#ffffff"));
                        tvSelected.setVisibility(View.VISIBLE);
                    }else{
                        btnPublish.setClickable(false);
                        btnPublish.setBackgroundResource(R.drawable.shape_btn_normal_noclick);
                        btnPublish.setTextColor(Color.parseColor("#b8dcf0"));
                        tvSelected.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.lly_back, R.id.tv_selected, R.id.btn_publish})
    public void onViewClicked(View view) {
        // The ids here must match the @OnClick list above; an id added to only one of them is
        // either never delivered or never handled.
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.tv_selected:
                presenter.openSelectedList();
                break;
            case R.id.btn_publish:
                presenter.publish();
                break;
        }
    }

    @Override
    public void updataList(List<Id8NameVO> nameVOList) {
        if (nameVOList != null) {
            // Appends rather than replaces. A second call without clearList in between shows the
            // old rows plus the new ones, duplicates included. A null list leaves the rows and the
            // view unchanged.
            selectedItems.addAll(nameVOList);
            typeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clearList() {
        // Empties the rows and redraws at once, so the adapter never shows rows that are no longer
        // in the list.
        selectedItems.clear();
        typeAdapter.notifyDataSetChanged();
    }
}
