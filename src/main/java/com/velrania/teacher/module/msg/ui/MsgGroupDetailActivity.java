/*
 * Shows a group's detail page: a title with the member count, the group name, and a five-column
 * member grid that does not scroll by itself. onCreate binds the views, creates
 * GroupDetailPresenter with this activity as its view, and asks it to load. The page is filled
 * through init and setDeatil, the MsgGroupDetailView callbacks. Tapping a member opens that
 * person's page by uid. An RxBus subscription on "MSG_EVENT" updates the shown name and is
 * unregistered in onDestroy.
 */
package com.velrania.teacher.module.msg.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.RxBus;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.rx.RxMsg;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.msg.adapter.MsgGroupDetailAdapter;
import com.velrania.teacher.module.msg.entity.MsgGroupDetailEntity;
import com.velrania.teacher.message.view.MsgGroupDetailView;
import com.velrania.teacher.message.view.ViewActionListener;
import com.velrania.teacher.msg.presenter.GroupDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * 功能描述：群组详情页面
 */
public class MsgGroupDetailActivity extends XybActivity implements MsgGroupDetailView {

    /**
     * Held as ViewActionListener, so onLoadMore, onRetry and onViewClick are the only calls made
     * on it here.
     */
    private ViewActionListener                   presenter;
    @BindView(R.id.tv_title)
    TextView                                       tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView                                   recyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private MsgGroupDetailAdapter                adapter;
    /**
     * Members handed to the adapter; this class only appends to it and never empties it.
     */
    private List<MsgGroupDetailEntity>           memberList = new ArrayList<>();
    private Observable<RxMsg>       msgObservable;

    @Override
    public void init(int peopleNum, final String name) {
        // For example, peopleNum 12 gives the title 群组详情(12).
        tvTitle.setText("群组详情(" + peopleNum + ")");
        tvName.setText(name);
        // Five columns, with vertical scrolling turned off so the grid lays out its items without
        // scrolling on its own.
        StaggeredGridLayoutManager  layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);

        //设置适配器
        adapter = new MsgGroupDetailAdapter(context, memberList);
        // The adapter exists only after init has run, so setDeatil must not receive non-null data
        // before init.
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new OnItemResultListener<MsgGroupDetailEntity>() {

            @Override
            public void onItemResult(int position, MsgGroupDetailEntity entity) {
                UiHelper.openPersonPage(context,entity.getUid());
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_group_detail);
        ButterKnife.bind(this);
        // Binding comes first so the fields used by init and setDeatil are set before onLoadMore
        // starts loading.
        presenter = new GroupDetailPresenter(this, this);
        presenter.onLoadMore();
        //RxBus消息监听
        msgObservable = RxBus.getInstance().register("MSG_EVENT");
        msgObservable.subscribe(new Action1<RxMsg>() {
            @Override
            public void call(RxMsg msg) {
                // Events of any other type on this channel are ignored; type 3 replaces the shown
                // name with the event's name.
                if (msg.getEventType() == 3) {
                    tvName.setText(msg.getName());
                }
            }
        });
    }


    @OnClick({R.id.lly_back, R.id.lly_name, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.lly_name:
                presenter.onRetry();
                break;
            case R.id.iv_right:
                presenter.onViewClick(view);
                break;
        }
    }


    //视图添加数据源数据
    @Override
    public void setDeatil(List<MsgGroupDetailEntity> results) {
        // A null result changes nothing; a non-null one is added after the members already shown,
        // so repeated calls accumulate.
        if (results != null) {
            memberList.addAll(results);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑对象
        RxBus.getInstance().unregister("MSG_EVENT", msgObservable);
    }
}
