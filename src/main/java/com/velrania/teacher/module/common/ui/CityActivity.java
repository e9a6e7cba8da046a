/*
 * Shows a one-column list of areas and returns the one the user taps to the calling screen. The
 * country, province, city and area ids come from the launching Intent and are sent with the
 * request. onCreate must run initData before initView, because initView ends by calling loadData,
 * which reads those ids. A tap stores the area as the only entry of radioList. When
 * IS_SELECT_SCHOOL is true, SchoolActivity is started with request code 106 and onActivityResult
 * appends its picks before returning radioList as the DATA extra; otherwise radioList is returned
 * at once.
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
import com.velrania.teacher.common.api.AreaListApi;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.module.common.adapter.AreaListAdapter;
import com.velrania.teacher.module.common.entity.AreaInfoVO;
import com.velrania.teacher.module.common.entity.AreaListVO;
import com.velrania.teacher.module.common.entity.RadioInfoVO;
import com.velrania.teacher.module.common.entity.RadioListVO;

import java.util.ArrayList;

public class CityActivity extends XybActivity implements View.OnClickListener, RequestTag {
    RecyclerView recyclerView;
    AreaListAdapter adapter;
    String countryId;
    String provinceId;
    String cityId;
    String areaId;
    /**
     * True when a school must be picked after the area; read from IS_SELECT_SCHOOL, default false.
     */
    boolean isSelectSchool;
    LinearLayout emptyView;
    /**
     * Backing list shared with AreaListAdapter; it is changed in place, so each change must be
     * followed by notifyDataSetChanged.
     */
    ArrayList<AreaInfoVO> addresses = new ArrayList<>();
    /**
     * Result sent back under DATA; created empty in initData and rebuilt on each tap.
     */
    RadioListVO radioList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        initData();
        initView();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("");
        LinearLayout llyBack = findViewById(R.id.lly_back);
        llyBack.setOnClickListener(this);
        emptyView = findViewById(R.id.lly_empty);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));
        adapter = new AreaListAdapter(this, addresses);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AreaListAdapter.AreaItemListener() {
            @Override
            public void onItemClick(AreaInfoVO areaInfoVO) {
                // Clearing before adding keeps exactly one area in radioList, even after repeated
                // taps.
                radioList.getRadioInfos().clear();
                radioList.getRadioInfos().add(new RadioInfoVO(areaInfoVO.getAddressId(), areaInfoVO.getAddressName()));
                if (isSelectSchool) {
                    Intent intent = new Intent(context, SchoolActivity.class);
                    intent.putExtra("IS_SELECT_SCHOOL", isSelectSchool);
                    intent.putExtra("PROVINCE_ID", provinceId);
                    // The tapped area's id is sent as CITY_ID, not the cityId this screen was
                    // started with.
                    intent.putExtra("CITY_ID", areaInfoVO.getAddressId());
                    startActivityForResult(intent, 106);
                    // No result is set on this path; it is set in onActivityResult once
                    // SchoolActivity answers.
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("DATA", radioList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        loadData();
    }

    /**
     * Only finishes the activity; the back row calls it and sets no result.
     */
    private void loadReminderNews() {
        finish();
    }

    private void loadData() {
        // Emptying the list and notifying first keeps old rows from showing while the request
        // runs.
        addresses.clear();
        adapter.notifyDataSetChanged();
        AreaListApi.fetchAreaList(this, countryId, provinceId, cityId, areaId, this, true, new ResultCallback<XybJavaResponseBean<AreaListVO>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<AreaListVO> response) {
                // Code 1 shows the empty view and 200 appends the returned addresses; any other
                // code changes nothing.
                switch (response.getCode()) {
                    case 1:
                        emptyView.setVisibility(View.VISIBLE);
                        break;
                    case 200:
                        addresses.addAll(response.getData().getAddressList());
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        isSelectSchool = intent.getBooleanExtra("IS_SELECT_SCHOOL", false);
        countryId = intent.getStringExtra("COUNTRY_ID");
        provinceId = intent.getStringExtra("PROVINCE_ID");
        cityId = intent.getStringExtra("CITY_ID");
        areaId = intent.getStringExtra("AREA_ID");
        radioList = new RadioListVO();
        radioList.setRadioInfos(new ArrayList<RadioInfoVO>());
        // Each id that is absent (null) or empty becomes "", so the request never gets null; e.g.
        // with no AREA_ID extra, areaId is "".
        if (StringUtils.isEmpty(countryId)) {
            countryId = "";
        }
        if (StringUtils.isEmpty(provinceId)) {
            provinceId = "";
        }
        if (StringUtils.isEmpty(cityId)) {
            cityId = "";
        }
        if (StringUtils.isEmpty(areaId)) {
            areaId = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a RESULT_OK answer to request 106 is handled; any other answer leaves this screen
        // open.
        if (requestCode == 106 && resultCode == RESULT_OK) {
            // With a null Intent nothing is returned and the screen stays open.
            if (intent != null) {
                RadioListVO list = (RadioListVO) intent.getSerializableExtra("DATA");
                if (list != null) {
                    // The area entry stays first and SchoolActivity's entries follow it, e.g.
                    // [area, school]; if DATA is missing, only the area is returned.
                    radioList.getRadioInfos().addAll(list.getRadioInfos());
                }
                Intent intentData = new Intent();
                intentData.putExtra("DATA", radioList);
                setResult(RESULT_OK, intentData);
                finish();

            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lly_back) {
            loadReminderNews();
        }
    }
}
