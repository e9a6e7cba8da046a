/*
 * Lets the user pick one place from an address list, and can go on to school selection. onCreate
 * reads the country, province, city and area ids and the IS_SELECT_SCHOOL flag from the intent.
 * initView then builds the list, and loadAreas fetches the addresses for those ids. Tapping an
 * item stores it as the only entry of radioList. Without school selection that list is returned at
 * once under "DATA". Otherwise SchoolActivity is started with request code 106, and the schools it
 * returns are appended after the place before the combined list is returned. readIntentData must
 * run before initView, because the click handler and the request read the fields it sets.
 */
package com.velrania.teacher.module.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.module.common.adapter.AreaListAdapter;
import com.velrania.teacher.module.common.entity.AreaInfoVO;
import com.velrania.teacher.module.common.entity.AreaListVO;
import com.velrania.teacher.module.common.entity.RadioInfoVO;
import com.velrania.teacher.module.common.entity.RadioListVO;
import com.velrania.teacher.common.api.AreaListApi;

import java.util.ArrayList;

/**
 * 地址选择
 */
public class AreaActivity extends XybActivity implements View.OnClickListener, RequestTag {
    RecyclerView recyclerView;
    LinearLayout emptyView;
    AreaListAdapter adapter;
    /**
     * Backing list shared with AreaListAdapter; it is cleared and refilled in place, so the
     * adapter always holds the same list object.
     */
    ArrayList<AreaInfoVO> areaList = new ArrayList<>();
    boolean selectSchool;
    /**
     * Query ids for the address request; readIntentData turns empty ones into empty strings.
     */
    String countryId, provinceId, cityId, areaId;

    /**
     * Holds the tapped place first, then any schools appended from SchoolActivity.
     */
    RadioListVO radioList;      // 选择回调的数据， 需要手工装配

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("");
        LinearLayout llyBack = (LinearLayout) findViewById(R.id.lly_back);
        llyBack.setOnClickListener(this);
        emptyView = (LinearLayout) findViewById(R.id.lly_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));
        // A one-column staggered grid lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new AreaListAdapter(this, areaList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AreaListAdapter.AreaItemListener() {
            @Override
            public void onItemClick(AreaInfoVO info) {
                // Clearing first means each tap replaces the earlier choice, so radioList holds
                // exactly one place before any schools are added.
                radioList.getRadioInfos().clear();
                radioList.getRadioInfos().add(new RadioInfoVO(info.getAddressId(), info.getAddressName()));
                if (selectSchool) {
                    Intent intent = new Intent(AreaActivity.this, SchoolActivity.class);
                    intent.putExtra("IS_SELECT_SCHOOL", selectSchool);
                    // The tapped item's address id is passed on as CITY_ID for the school lookup.
                    intent.putExtra("CITY_ID", info.getAddressId());
                    startActivityForResult(intent, 106);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("DATA", radioList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // The request starts only after the adapter exists, because loadAreas notifies it.
        loadAreas();
    }

    /**
     * Back button handler; it only closes the activity and sets no result.
     */
    private void loadReminderNews() {
        finish();
    }

    /**
     * Empties the list and refreshes the adapter before requesting, so rows from an earlier load
     * never show beside new results. Code 200 appends the returned addresses, code 1 shows the
     * empty view, and any other code leaves the list empty.
     */
    private void loadAreas() {
        areaList.clear();
        adapter.notifyDataSetChanged();
        AreaListApi.fetchAreaList(this, countryId, provinceId, cityId, areaId, this, true, new ResultCallback<XybJavaResponseBean<AreaListVO>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<AreaListVO> response) {
                switch (response.getCode()) {
                    case 200:
                        areaList.addAll(response.getData().getAddressList());
                        adapter.notifyDataSetChanged();
                        break;
                    case 1:
                        emptyView.setVisibility(View.VISIBLE);
                        break;
                    default:
                }
            }
        });
    }

    private void readIntentData() {
        Intent intent = getIntent();
        selectSchool = intent.getBooleanExtra("IS_SELECT_SCHOOL", false);
        countryId = intent.getStringExtra("COUNTRY_ID");
        provinceId = intent.getStringExtra("PROVINCE_ID");
        cityId = intent.getStringExtra("CITY_ID");
        areaId = intent.getStringExtra("AREA_ID");

        // A fresh, empty list of choices is prepared for the click handler and onActivityResult to
        // fill.
        radioList = new RadioListVO();
        radioList.setRadioInfos(new ArrayList<RadioInfoVO>());

        // Ids that StringUtils.isEmpty flags are set to empty strings before the request uses
        // them.
        if (StringUtils.isEmpty(countryId))  countryId = "";
        if (StringUtils.isEmpty(provinceId)) provinceId = "";
        if (StringUtils.isEmpty(cityId)) cityId = "";
        if (StringUtils.isEmpty(areaId)) areaId = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from SchoolActivity that carries data finishes this screen; a
        // cancel or null data keeps the user on the area list to choose again.
        if (requestCode == 106) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    RadioListVO schools = (RadioListVO) data.getSerializableExtra("DATA");
                    if (schools != null) {
                        // Schools are appended after the stored place, so the returned list is the
                        // place followed by the schools; a missing "DATA" extra still returns the
                        // place alone.
                        radioList.getRadioInfos().addAll(schools.getRadioInfos());
                    }
                    Intent intent = new Intent();
                    intent.putExtra("DATA", radioList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                loadReminderNews();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        readIntentData();
        initView();
    }

}
