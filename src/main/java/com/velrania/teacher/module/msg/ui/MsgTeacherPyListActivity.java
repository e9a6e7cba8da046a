package com.velrania.teacher.module.msg.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.common.rx.RxMsg;
import com.velrania.teacher.message.api.TeacherMsgPyPageApi;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.msg.adapter.MsgTeacherPyListAdapter;
import com.velrania.teacher.module.msg.entity.TeacherMsgPyListInfo;

import java.util.ArrayList;

/**
 * @desc 消息
 */

public class MsgTeacherPyListActivity extends XybActivity implements View.OnClickListener , RequestTag {
    private RecyclerView                                            recyclerView;
    private LinearLayout                                            emptyView;
    private MsgTeacherPyListAdapter adapter;
    private ArrayList<TeacherMsgPyListInfo>                         msgList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It only advances after a non-empty page arrives, so a
     * failed or empty response retries the same page.
     */
    private int                                                     pageNumber = 1;
    private SmartRefreshLayout                                      refreshLayout;
    /**
     * Taken from the latest non-empty response; stays 0 until the first one arrives.
     */
    private int                                                     maxPage;                //最大页数

    private void initView() {
        initToolbar();
        loadReminderNews();
    }

    private void loadReminderNews() {
        recyclerView = (RecyclerView) findViewById( R.id.recycler_view );
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager( 1, StaggeredGridLayoutManager.VERTICAL );
        // Item 0 is drawn at the bottom, so each later page appended to msgList appears above the
        // earlier ones.
        layoutManager.setReverseLayout( true );
        recyclerView.setLayoutManager( layoutManager );
        adapter = new MsgTeacherPyListAdapter( activity, msgList );
        recyclerView.setAdapter( adapter );
        recyclerView.addOnScrollListener( new OnRcvScrollListener( context ) );
        emptyView = findViewById( R.id.lly_empty );
        refreshLayout = findViewById( R.id.refreshLayout );
        refreshLayout.setOnRefreshListener( new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stops once every page has been fetched. With maxPage 3, pages 1 to 3 load,
                // pageNumber becomes 4 and further requests are skipped. Before the first page
                // arrives maxPage is still 0, so the request is made then.
                if( maxPage > 0 && pageNumber > maxPage ){
                    ToastUtil.show( context, "数据已加载完毕" );
                    refreshLayout.finishRefresh();
                    return;
                }
                loadPyMsgList( false );
            }
        } );
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById( R.id.toolbar );
        toolbar.setTitle( "" );
        setSupportActionBar( toolbar );
        ( (TextView) findViewById( R.id.tv_title ) ).setText( "周日志提醒" );
        ( (LinearLayout) findViewById( R.id.lly_back ) ).setOnClickListener( this );
    }

    private void goBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch( v.getId() ) {
            case R.id.lly_back:
                goBack();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_msg_teacher_py_list );
        initView();
        // Only page 1 is requested here; later pages come from the callback registered in
        // loadReminderNews.
        loadPyMsgList( true );
    }

    private void loadPyMsgList(boolean isLoading) {
        TeacherMsgPyPageApi.fetchTeacherMsgPyPage( context, UserSession.getUid( context ), UserSession.getAdviserId( context ), pageNumber, this, isLoading, new ResultCallback<XybJavaResponseBean<XybJavaListBean<TeacherMsgPyListInfo>>>() {
            @Override
            public void onStart() {
                super.onStart();
                refreshLayout.finishRefresh();
            }
            // Every response with code 200, even an empty or missing list, ends by posting event 1
            // on "MSG_EVENT", which makes MsgTeacherListActivity reload.
            @Override
            public void onSuccess(XybJavaResponseBean<XybJavaListBean<TeacherMsgPyListInfo>> resp) {
                if( 200 != resp.getCode() ){
                    emptyView.setVisibility( View.VISIBLE );
                    return;
                }
                if( null != resp.getData() &&  null != resp.getData().getList() ){
                    // An empty page is treated as the end: nothing is appended and pageNumber and
                    // maxPage keep their values.
                    if( 0 == resp.getData().getList().size() ) {
                        ToastUtil.show( context, "数据已加载完毕" );
                    }else{
                        msgList.addAll( resp.getData().getList() );
                        adapter.notifyDataSetChanged();
                        pageNumber++;
                        maxPage = resp.getData().getMaxPage();
                    }
                }else{
                    emptyView.setVisibility( View.VISIBLE );
                }
                //通知消息列表刷新
                RxBus.getInstance().post( "MSG_EVENT", new RxMsg( 1 ) );
            }
        } );
    }
}
