package com.velrania.teacher.module.msg.ui;

import android.content.Intent;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.common.rx.RxMsg;
import com.velrania.teacher.message.api.TeacherMsgListApi;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.msg.adapter.MsgTeacherListAdapter;
import com.velrania.teacher.module.msg.entity.TeacherMsgListInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * @desc 消息
 */

public class MsgTeacherListActivity extends XybActivity implements View.OnClickListener , RequestTag {
    private RecyclerView                                            recyclerView;
    private LinearLayout                                            emptyView;
    private MsgTeacherListAdapter                                   adapter;
    private ArrayList<TeacherMsgListInfo>                           msgList = new ArrayList<>();
    private SmartRefreshLayout                                      refreshLayout;
    private Observable<RxMsg>                                       msgEventObservable;

    private void initView() {
        initToolbar();
        loadReminderNews();
    }

    private void loadReminderNews() {
        recyclerView = (RecyclerView) findViewById( R.id.recycler_view );
        // One span, vertical: a plain single-column list.
        recyclerView.setLayoutManager( new StaggeredGridLayoutManager( 1, StaggeredGridLayoutManager.VERTICAL ) );
        adapter = new MsgTeacherListAdapter( activity, msgList );
        recyclerView.setAdapter( adapter );
        recyclerView.addOnScrollListener( new OnRcvScrollListener( context ) );
        emptyView = findViewById( R.id.lly_empty );
        refreshLayout= findViewById( R.id.refreshLayout );
        // The callback registered here reloads the whole list from scratch through refresh().
        refreshLayout.setOnRefreshListener( new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        } );
        adapter.setOnItemClickListener( new OnItemResultListener<TeacherMsgListInfo>() {
            @Override
            public void onItemResult(int position, TeacherMsgListInfo teacherMsgListInfo) {
                // Every row opens the same screen; the clicked position and item are not passed
                // on.
                Intent intent = new Intent( context, MsgTeacherPyListActivity.class );
                startActivity( intent );
            }
        } );

    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById( R.id.toolbar );
        toolbar.setTitle( "" );
        setSupportActionBar( toolbar );
        ( (TextView) findViewById( R.id.tv_title ) ).setText( "提醒消息" );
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
        setContentView( R.layout.activity_msg_teacher_list );
        initView();
        // The first load passes true; reloads from refresh() pass false.
        loadMsgList( true );
        // MsgTeacherPyListActivity posts event type 1 on this key after each page it loads with
        // code 200, so this list reloads while that screen is used. Other event types are ignored
        // here.
        msgEventObservable = RxBus.getInstance().toObservable( "MSG_EVENT" );
        msgEventObservable.subscribe( new Action1<RxMsg>() {
            @Override
            public void call(RxMsg rxMsg) {
                switch( rxMsg.getEventType() ) {
                    case 1 :
                        refresh();
                        break;
                }
            }
        } );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister( "MSG_EVENT",  msgEventObservable ); // 取消订阅
    }

    /**
     * Rows are cleared before reloading because loadMsgList only appends; without the clear each
     * refresh would duplicate the list. The adapter is notified at once so it never holds a count
     * larger than msgList.
     */
    public void refresh(){
        emptyView.setVisibility( View.GONE );
        msgList.clear();
        adapter.notifyDataSetChanged();
        loadMsgList( false );
    }

    /**
     * Results are appended to msgList. Callers wanting a fresh list must clear it first, as
     * refresh() does.
     */
    private void loadMsgList(boolean isLoading) {
        TeacherMsgListApi.fetchTeacherMsgList( context, UserSession.getUid( context ), UserSession.getAdviserId( context ), this, isLoading, new ResultCallback<XybJavaResponseBean<List<TeacherMsgListInfo>>>() {
            @Override
            public void onStart() {
                super.onStart();
                refreshLayout.finishRefresh();
            }
            @Override
            public void onSuccess(XybJavaResponseBean<List<TeacherMsgListInfo>> resp) {
                // A non-200 code shows the empty view but leaves rows already in msgList in place.
                if( 200 != resp.getCode() ){
                    emptyView.setVisibility( View.VISIBLE );
                    return;
                }
                if( null != resp.getData() ){
                    msgList.addAll( resp.getData() );
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility( View.GONE );
                }else{
                    emptyView.setVisibility( View.VISIBLE );
                }
            }
        } );
    }
}
