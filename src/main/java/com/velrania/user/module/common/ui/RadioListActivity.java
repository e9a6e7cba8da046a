/*
 * Shows a single-choice list of RadioInfo rows and hands the chosen position back to the caller as
 * an activity result. The caller passes a serialized RadioList under "DATA", a "TYPE" number and a
 * "TITLE" string. onCreate builds the toolbar first and then the list. For type 3 with no list
 * passed in, the rows are first fetched from PlanApi for the current user, and the adapter is made
 * only after they arrive. The toolbar's right-hand button copies the adapter's selected position
 * into radioList and returns it under "DATA" with RESULT_OK.
 */
package com.velrania.user.module.common.ui;

import android.app.Activity;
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
import com.velrania.user.db.store.UserSession;
import com.velrania.user.module.common.api.PlanApi;
import com.velrania.user.module.common.adapter.RadioListAdapter;
import com.velrania.user.module.common.entity.PlanList;
import com.velrania.user.module.common.entity.RadioInfo;
import com.velrania.user.module.common.entity.RadioList;

import java.util.ArrayList;

public class RadioListActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    /**
     * Null until rows exist; for type 3 it is set only once a non-empty plan list arrives, so the
     * done handler checks it before reading the selection.
     */
    RadioListAdapter adapter;
    /**
     * Either the list the caller passed in or, for type 3 without one, a new list filled by the
     * plan request; its select position is overwritten from the adapter when the user taps done.
     */
    RadioList radioList;
    LinearLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_list);
        initViews();
    }

    private void initViews() {
        initToolbar();
        initList();
    }

    /**
     * Where there is nothing to show, each branch makes the empty layout visible instead of
     * setting an adapter; an unknown or missing TYPE (read as -1) shows neither rows nor the empty
     * view.
     */
    private void initList() {
        //得到Intent传值
        radioList = (RadioList) getIntent().getSerializableExtra("DATA");
        //无数据时的空view
        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        //配置列表
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));
        switch (getIntent().getIntExtra("TYPE", -1)) {
            // Types 1 and 2 use the passed list as is and open it on its stored select position.
            case 1:
                if (radioList == null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    adapter = new RadioListAdapter(RadioListActivity.this, radioList.getRadioInfos(), radioList.getSelectPos());
                    recyclerView.setAdapter(adapter);
                }
                break;
            case 2:
                if (radioList == null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    adapter = new RadioListAdapter(RadioListActivity.this, radioList.getRadioInfos(), radioList.getSelectPos());
                    recyclerView.setAdapter(adapter);
                }
                break;
            // Type 3 can load its own rows when the caller gives none.
            case 3:
                if (radioList == null) {
                    radioList = new RadioList();
                    // -1 starts the fetched list with no row chosen.
                    radioList.setSelectPos(-1);
                    PlanApi.getPlanList(this, UserSession.getUserId(this), new ResponseCallback<BaseResponse<PlanList>>(context, true) {
                        @Override
                        public void onResponse(BaseResponse<PlanList> baseResponse) {
                            super.onResponse(baseResponse);
                            // Only states 0 and 1 are handled; any other state leaves the list
                            // blank and the empty view hidden.
                            switch (baseResponse.getStates()) {
                                case 0: {
                                    ArrayList<RadioInfo> resultList = new ArrayList<>();
                                    RadioInfo radioInfo;
                                    // Each plan becomes one row named by plan_name and keyed by
                                    // plan_id, in the order the reply lists them.
                                    for (PlanList.PlanInfo planInfo : baseResponse.getData().getPlans()) {
                                        radioInfo = new RadioInfo(planInfo.getPlan_name(), planInfo.getPlan_id());
                                        resultList.add(radioInfo);
                                    }
                                    radioList.setRadioInfos(resultList);
                                    if (resultList.size() > 0) {
                                        adapter = new RadioListAdapter(RadioListActivity.this, radioList.getRadioInfos(), radioList.getSelectPos());
                                        recyclerView.setAdapter(adapter);
                                        // The fetched list is set as the result right away, still
                                        // with select position -1, so closing through the toolbar
                                        // back area still gives the caller the plans; tapping done
                                        // later replaces this result with the chosen position.
                                        Intent intent = new Intent();
                                        intent.putExtra("DATA", radioList);
                                        setResult(Activity.RESULT_OK, intent);
                                    } else {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                }
                                case 1:
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    });
                } else {
                    adapter = new RadioListAdapter(RadioListActivity.this, radioList.getRadioInfos(), radioList.getSelectPos());
                    recyclerView.setAdapter(adapter);
                }
                break;
            // Any other TYPE leaves the screen with no adapter and no empty view.
            default:
                break;
        }
    }

    /**
     * The built-in toolbar title is blanked so only the "TITLE" extra shows in the custom title
     * view.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("TITLE"));
        ((LinearLayout) findViewById(R.id.lly_back)).setOnClickListener(this);
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.tv_right:
                // Without a list or adapter no new result is set, so the caller gets whatever was
                // set earlier, or the default cancelled result.
                if (radioList != null && adapter != null) {
                    radioList.setSelectPos(adapter.getSelectedPos());
                    Intent intent = new Intent();
                    intent.putExtra("DATA", radioList);
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
                break;
        }
    }

    /**
     * Only closes the screen; a result already set, as in type 3, is still delivered.
     */
    private void goBack() {
        finish();
    }
}
