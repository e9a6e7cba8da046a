/*
 * Single-choice list whose result is a RadioListVO with the chosen index stored as selectPos. The
 * TYPE extra picks the source. Types 1 and 2 show the RadioListVO passed in "DATA"; type 3 shows
 * it if given, and otherwise fetches the user's plans through PlanListApi. The right toolbar item
 * writes the adapter's selected position back and returns the list under "DATA", while back only
 * finishes.
 */
package com.velrania.teacher.module.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.api.PlanListApi;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.common.adapter.RadioListAdapter;
import com.velrania.teacher.module.common.entity.PlanListVO;
import com.velrania.teacher.module.common.entity.RadioInfoVO;
import com.velrania.teacher.module.common.entity.RadioListVO;

import java.util.ArrayList;

/**
 * 单选列表
 */
public class RadioListActivity extends XybActivity implements View.OnClickListener, RequestTag {

    LinearLayout emptyLayout;
    RecyclerView recyclerView;
    RadioListAdapter adapter;

    /**
     * Either the caller's object from "DATA" or, for type 3 with nothing passed, a fresh one
     * filled from the plan response; this is the object sent back.
     */
    RadioListVO radioList;

    private void initView() {
        initToolbar();
        setupList();
    }

    /**
     * 回退
     */
    private void loadReminderNews() {
        finish();
    }

    private void setupList() {
        // May be null when the caller passed nothing; each case below handles that.
        radioList = (RadioListVO) getIntent().getSerializableExtra("DATA");

        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));
        // A TYPE outside 1 to 3, including the default -1 when the extra is absent, matches no
        // case. No adapter is set, and the list stays blank without the empty view.
        int type = getIntent().getIntExtra("TYPE", -1);
        // 类型 1、2 只用传入的数据；类型 3 未传入数据时从接口加载计划列表
        switch (type) {
            case 1:
            case 2:
                if (radioList == null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    adapter = new RadioListAdapter(this, radioList.getRadioInfos(), radioList.getSelectPos());
                    recyclerView.setAdapter(adapter);
                }
                break;
            case 3:
                if (radioList == null) {
                    radioList = new RadioListVO();
                    // The new list starts with selectPos -1, which is handed to the adapter as its
                    // initial position.
                    radioList.setSelectPos(-1);
                    PlanListApi.fetchPlanList(RadioListActivity.this, UserSession.getUid(RadioListActivity.this),
                            RadioListActivity.this, true, new ResultCallback<XybJavaResponseBean<PlanListVO>>() {
                                @Override
                                public void onSuccess(XybJavaResponseBean<PlanListVO> data) {
                                    switch (data.getCode()) {
                                        case 1:
                                            emptyLayout.setVisibility(View.VISIBLE);
                                            break;
                                        case 200:
                                            // On code 200 each plan becomes a RadioInfoVO built
                                            // from its name and id. A non-empty list is shown and
                                            // immediately set as the OK result, so leaving by back
                                            // still returns the plans with selectPos -1. An empty
                                            // list, like code 1, only shows the empty view.
                                            ArrayList<RadioInfoVO> list = new ArrayList<>();
                                            for (PlanListVO.PlanInfo planInfo : data.getData().getPlans()) {
                                                list.add(new RadioInfoVO(planInfo.getPlanName(), planInfo.getPlanId()));
                                            }
                                            radioList.setRadioInfos(list);
                                            if (list.size() > 0) {
                                                adapter = new RadioListAdapter(RadioListActivity.this,
                                                        radioList.getRadioInfos(), radioList.getSelectPos());
                                                recyclerView.setAdapter(adapter);
                                                Intent data2 = new Intent();
                                                data2.putExtra("DATA", radioList);
                                                setResult(Activity.RESULT_OK, data2);
                                            } else {
                                                emptyLayout.setVisibility(View.VISIBLE);
                                            }
                                            break;
                                    }
                                }
                            });
                } else {
                    adapter = new RadioListAdapter(this, radioList.getRadioInfos(), radioList.getSelectPos());
                    recyclerView.setAdapter(adapter);
                }
                break;
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra("TITLE"));
        ((LinearLayout) findViewById(R.id.lly_back)).setOnClickListener(this);
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.lly_back:
                loadReminderNews();
                break;
            case R.id.tv_right:
                // With no list or no adapter, nothing is set before finishing. That happens with
                // null DATA for types 1 and 2, or for type 3 before a non-empty plan list arrives.
                // Otherwise the adapter's current selection is stored in the returned list.
                if (radioList != null && adapter != null) {
                    radioList.setSelectPos(adapter.getSelectedPosition());
                    Intent data = new Intent();
                    data.putExtra("DATA", radioList);
                    setResult(Activity.RESULT_OK, data);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads views from the layout, so it is set first.
        setContentView(R.layout.activity_radio_list);
        initView();
    }
}
