/*
 * Shows the signed-in user's own profile as a one-column list led by an entry holding the session
 * user, with pull-to-refresh. onCreateView binds the views, builds the list and refresh header,
 * subscribes to the "LOGIN_EVENT" bus topic and starts the first load. The subscription is dropped
 * in onDestroyView. Each load rebuilds the list from UserSession and asks UserCenterApi for the
 * session uid's data. A successful result is stored back into UserSession before adapter.f() is
 * called.
 */
package com.velrania.user.module.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrania.user.R;
import com.velrania.user.base.BaseFragment;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.helper.UserSession;
import com.velrania.user.db.bean.DbBangDiInfo;
import com.velrania.user.db.bean.DbUser;
import com.velrania.user.module.home.api.UserCenterApi;
import com.velrania.user.module.home.adapter.PersonAdapter;
import com.velrania.user.module.home.entity.UserCenterMain;
import com.velrania.user.module.login.entity.LoginEvent;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

/**
 * description： 个人主页，自己的个人资料页
 */

public class PersonFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptr_frame;

    /**
     * Entries handed to the adapter; loadData empties it and adds back only the profile entry, so
     * here it never holds more than that one entry.
     */
    private ArrayList<DbBangDiInfo> bangDiInfos = new ArrayList<>();
    /**
     * Session user read at the start of each load, before the request is sent.
     */
    private DbUser user;
    private PersonAdapter adapter;
    /**
     * Kept so onDestroyView can unregister the same observable that was subscribed.
     */
    private Observable<LoginEvent> loginEventObservable;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person, null);
        ButterKnife.bind(this, view);
        initRecyclerView();
        // Must come after initRecyclerView, because the event handler dereferences adapter.
        subscribeLoginEvent();
        // The first load passes true as ResponseCallback's isLoading flag; reloads from
        // pull-to-refresh and login events pass false.
        loadData(true);
        return view;
    }

    /**
     * usage: 订阅登陆事件
     */
    private void subscribeLoginEvent() {
        loginEventObservable= RxBus.getInstance().register("LOGIN_EVENT");
        loginEventObservable.subscribe(new Action1() {
            @Override
            public void call(Object o) {
                handleLoginEvent((LoginEvent) o);
            }

            public void handleLoginEvent(LoginEvent event){
                // Event types 1 and 2 both point the adapter at the uid now in UserSession and
                // reload; any other type is ignored.
                switch (event.getEvent_type()){
                    case 1:
                        adapter.setUid(UserSession.getUid(getContext()));
                        refreshData();
                        break;
                    case 2:
                        adapter.setUid(UserSession.getUid(getContext()));
                        refreshData();
                        break;
                    default:
                        break;
                }
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same topic key as subscribeLoginEvent so that no later login event reaches this
        // fragment's released views.
        RxBus.getInstance().unregister("LOGIN_EVENT", loginEventObservable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards the case where initRecyclerView has not yet created the adapter.
        if(adapter!=null){
            adapter.f();
        }
    }

    private void initRecyclerView(){
        // A staggered grid with one span lays the entries out as a plain vertical list.
        recycler_view.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));//执行布局
        recycler_view.addOnScrollListener(new OnRcvScrollListener(getContext()));//recycler滚动监听
        adapter = new PersonAdapter(getActivity(), UserSession.getUid(getContext()), bangDiInfos);
        recycler_view.setAdapter(adapter);//设置adapter
        adapter.showNoMore();//初始化为无更多数据

        final PtrClassicDefaultHeader mPtrHeader = new PtrClassicDefaultHeader(getContext());
        ptr_frame.setHeaderView(mPtrHeader);
        ptr_frame.a(mPtrHeader);
        //设置下拉刷新的监听
        ptr_frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when checkContentCanBePulledDown agrees, checked
                // against recycler_view rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recycler_view, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
    }

    private void refreshData(){
        bangDiInfos.clear();
        loadData(false);
    }

    private void loadData(boolean isLoading){
        // Clearing first keeps the profile entry at index 0 and stops repeated loads from stacking
        // profile entries.
        bangDiInfos.clear();
        user = UserSession.getUser(getContext());
        // 添加第一个item, 66是个人资料条目
        DbBangDiInfo dbBangDiInfo = new DbBangDiInfo();
        dbBangDiInfo.setType("66");
        dbBangDiInfo.setUser(user);
        bangDiInfos.add(dbBangDiInfo);
        // Requests data for the uid currently in UserSession; the entry added above already holds
        // the user read before this call.
        UserCenterApi.getUserCenter(getContext(), UserSession.getUid(getContext()), "0", new ResponseCallback<BaseResponse<UserCenterMain>>(getContext(), isLoading) {
            @Override
            public void onSuccess(BaseResponse<UserCenterMain> response) {
                super.onSuccess(response);
                // Only states 0 is stored; any other states leaves the session as it was.
                if(response.getStates()== 0){
                    UserSession.saveUserCenter(PersonFragment.this.getContext(), response.getData());
                    adapter.f();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ptr_frame.d();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK reply for request 111 calls adapter.f() without a new server request; any
        // other result is ignored.
        if(requestCode == 111 && resultCode == Activity.RESULT_OK){
            adapter.f();
        }
    }

}
