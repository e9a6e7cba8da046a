/*
 * Shows the signed-in user's page: a list whose first item is built from the session user,
 * followed by pages of up to 20 entries from BangDiApi. Loading is chained. loadUserCenter adds
 * the self item, fetches the user-center data and saves it to the session. Its onFinish then
 * starts loadBangDiList for the current pageIndex. Pull-to-refresh resets pageIndex and dataList
 * and runs the chain again, while the adapter's load-state listener switches the footer between
 * load-more and no-more.
 */
package com.velrania.user.module.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.dao.BangDiConverter;
import com.velrania.user.db.dao.UserSession;
import com.velrania.user.db.bean.DbBangDiInfo;
import com.velrania.user.db.bean.DbUser;
import com.velrania.user.module.home.api.BangDiApi;
import com.velrania.user.module.home.api.UserCenterApi;
import com.velrania.user.module.home.adapter.PersonAdapter;
import com.velrania.user.module.home.entity.BangDiList;
import com.velrania.user.module.home.entity.UserCenterMain;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class PersonActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView recyclerView;
    PersonAdapter personAdapter;
    DbUser currentUser;
    /**
     * Index 0 holds the self item from addSelfItem, with page entries after it. Passed to the
     * adapter and changed in place.
     */
    ArrayList<DbBangDiInfo> dataList = new ArrayList<DbBangDiInfo>();
    PtrClassicFrameLayout refreshLayout;
    /**
     * The next page to request, starting at 1. It is raised only after a page returns entries.
     */
    int pageIndex = 1;
    /**
     * Set to true while a page request is running and after the last page. It is false when
     * another page may follow.
     */
    boolean loadFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        initToolbar();
        initViews();
        loadUserCenter(true);
    }

    private void loadUserCenter(boolean isLoad) {
        // The self item is added before any page request, so it stays at index 0 ahead of every
        // entry.
        addSelfItem();
        UserCenterApi.fetchUserCenter(this, UserSession.getToken(this), "0", new ResponseCallback<BaseResponse<UserCenterMain>>(context, isLoad) {
            @Override
            public void onSuccess(BaseResponse<UserCenterMain> data) {
                super.onSuccess(data);
                if (data.getStates() == 0) {
                    // The user-center data is written to the session store first, and then the
                    // adapter redraws.
                    UserSession.saveUserCenter(PersonActivity.this, data.getData());
                    personAdapter.refreshData();
                    refreshLayout.d();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The entry list is requested only once the user-center request ends, whatever its
                // states, so the two requests run one after the other.
                loadBangDiList(isLoad);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (personAdapter != null) {
            // Redraws the rows whenever the activity returns to the front.
            personAdapter.refreshData();
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("");
        LinearLayout llyBack = (LinearLayout) findViewById(R.id.lly_back);
        llyBack.setOnClickListener(this);
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("分享");
        tvRight.setVisibility(View.GONE);
        tvRight.setOnClickListener(this);
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        personAdapter = new PersonAdapter(this, UserSession.getToken(this), dataList);
        recyclerView.setAdapter(personAdapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));
        personAdapter.setLoadStateListener(new PersonAdapter.LoadStateListener() {
            @Override
            public void onLoadState(int state) {
                switch (state) {
                    case 1:
                        // dataList.size() - 1 is the entry count without the self item. A count of
                        // zero, or one that is not a multiple of 20, means the last page was
                        // partial. Example: size 41 gives 40, so load-more is shown; size 35 gives
                        // 34, so no-more is shown.
                        if (dataList.size() == 1 || (dataList.size() - 1) % 20 != 0) {
                            personAdapter.showNoMore();
                            loadFinished = true;
                        } else {
                            personAdapter.showLoadMore();
                            loadFinished = false;
                        }
                        break;
                    case 2:
                        personAdapter.showNoMore();
                        loadFinished = true;
                        break;
                }
            }
        });
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.a(header);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // If the adapter refuses the refresh, the pull only calls refreshLayout.d() and
                // keeps the current data.
                if (personAdapter.canRefresh()) {
                    personAdapter.showNoMore();
                    pageIndex = 1;
                    // Clearing before loadUserCenter matters, because that call appends a fresh
                    // self item. Without the clear, the old self item and entries would stay ahead
                    // of it.
                    dataList.clear();
                    loadUserCenter(false);
                } else {
                    refreshLayout.d();
                }
            }
        });
    }

    private void addSelfItem() {
        currentUser = UserSession.getCurrentUser(this);
        DbBangDiInfo bangDiInfo = new DbBangDiInfo();
        // Type "66" marks this item. It carries the session user instead of list data.
        bangDiInfo.setType("66");
        bangDiInfo.setUser(currentUser);
        dataList.add(bangDiInfo);
    }

    private void loadBangDiList(boolean isLoadShow) {
        // Set before the request and then reset only by the outcome in onSuccess.
        loadFinished = true;
        BangDiApi.fetchBangDiList(this, UserSession.getToken(PersonActivity.this), pageIndex, "2", new ResponseCallback<BaseResponse<BangDiList>>(context, isLoadShow) {
            @Override
            public void onSuccess(BaseResponse<BangDiList> result) {
                super.onSuccess(result);
                switch (result.getStates()) {
                    case 0:
                        // A non-empty page is converted, appended and advances pageIndex. A null
                        // or empty page ends paging and leaves pageIndex unchanged.
                        if (result.getData().getContents() != null && result.getData().getContents().size() > 0) {
                            dataList.addAll(BangDiConverter.convert(result.getData().getContents(), true));
                            personAdapter.refreshData();
                            pageIndex++;
                            // Example: 20 entries move pageIndex from 1 to 2 and show load-more. 7
                            // entries also advance pageIndex but show no-more.
                            if (result.getData().getContents().size() < 20) {
                                personAdapter.showNoMore();
                                loadFinished = true;
                            } else {
                                personAdapter.showLoadMore();
                                loadFinished = false;
                            }
                        } else {
                            personAdapter.showNoMore();
                            loadFinished = true;
                        }
                        break;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Called from onFinish, so it runs whether or not states was 0.
                refreshLayout.d();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.tv_right2:
                openEditPage();
                break;
        }
    }

    private void openEditPage() {
        // Request code 111 matches the check in onActivityResult.
        startActivityForResult(new Intent(this, PersonEditActivity.class), 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the edit screen redraws the rows.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            personAdapter.refreshData();
        }
    }

    private void goBack() {
        finish();
    }
}
