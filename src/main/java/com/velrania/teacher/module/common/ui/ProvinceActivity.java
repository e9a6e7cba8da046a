/*
 * Province picker that may chain into a city or school picker and returns the whole chain.
 * onCreate reads the ids and the IS_SELECT_SCHOOL flag, and then loadData fills the list from
 * AreaListApi. A tap records the province in radioList and then does one of three things: returns
 * at once, opens SchoolActivity, or opens CityActivity. Both child screens use request 106.
 * onActivityResult appends what the child returned after the province and passes the combined
 * RadioListVO back under "DATA".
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
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.api.AreaListApi;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.module.common.adapter.AreaListAdapter;
import com.velrania.teacher.module.common.entity.AreaInfoVO;
import com.velrania.teacher.module.common.entity.AreaListVO;
import com.velrania.teacher.module.common.entity.RadioInfoVO;
import com.velrania.teacher.module.common.entity.RadioListVO;

import java.util.ArrayList;

/**
 * 省份
 */
public class ProvinceActivity extends XybActivity implements View.OnClickListener, RequestTag {

    LinearLayout emptyLayout;
    RecyclerView recyclerView;
    AreaListAdapter adapter;
    ArrayList<AreaInfoVO> areas = new ArrayList<>();

    RadioListVO radioList;
    /**
     * Read from IS_SELECT_SCHOOL and forwarded to CityActivity; for the four listed address ids it
     * decides between opening SchoolActivity and returning right away.
     */
    boolean selectSchool;
    /**
     * Missing ids become "" in readExtras, unlike the "0" default in the school and major pickers.
     */
    String countryId; // 国家id
    String provinceId; // 省份id
    String cityId; // 城市id
    String areaId; // 区域id

    private void initView() {
        ((Toolbar) findViewById(R.id.toolbar)).setTitle("");
        ((TextView) findViewById(R.id.tv_title)).setText("");
        ((LinearLayout) findViewById(R.id.lly_back)).setOnClickListener(this);

        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));
        adapter = new AreaListAdapter(this, areas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AreaListAdapter.AreaItemListener() {
            @Override
            public void onItemClick(AreaInfoVO info) {
                // The list is reset on every tap, so a child screen cancelled earlier leaves no
                // stale province ahead of the new one.
                radioList.getRadioInfos().clear();
                radioList.getRadioInfos().add(new RadioInfoVO(info.getAddressId(), info.getAddressName()));
                // 这几个地区不进入城市选择
                if (StringUtils.equalsAny(info.getAddressId(), new CharSequence[]{"246", "264", "1071", "2592"})) {
                    if (selectSchool) {
                        Intent intent1 = new Intent(context, SchoolActivity.class);
                        intent1.putExtra("IS_SELECT_SCHOOL", selectSchool);
                        intent1.putExtra("PROVINCE_ID", info.getAddressId());
                        intent1.putExtra("CITY_ID", cityId);
                        startActivityForResult(intent1, 106);
                    } else {
                        Intent data = new Intent();
                        data.putExtra("DATA", radioList);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                } else {
                    // Every other province goes to CityActivity with the country and the tapped
                    // province id; cityId and areaId aren't forwarded.
                    Intent intent = new Intent(ProvinceActivity.this, CityActivity.class);
                    intent.putExtra("IS_SELECT_SCHOOL", selectSchool);
                    intent.putExtra("COUNTRY_ID", countryId);
                    intent.putExtra("PROVINCE_ID", info.getAddressId());
                    startActivityForResult(intent, 106);
                }
            }
        });
        loadData();
    }


    /**
     * 回退
     */
    private void loadReminderNews() {
        finish();
    }

    /**
     * 地址列表
     */
    private void loadData() {
        // Clears the rows before requesting. Code 1 shows the empty layout, code 200 appends the
        // address list, and other codes leave the list empty without showing the empty view.
        areas.clear();
        adapter.notifyDataSetChanged();
        AreaListApi.fetchAreaList(ProvinceActivity.this, countryId, provinceId, cityId, areaId,
                ProvinceActivity.this, true, new ResultCallback<XybJavaResponseBean<AreaListVO>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<AreaListVO> data) {
                        switch (data.getCode()) {
                            case 1:
                                emptyLayout.setVisibility(View.VISIBLE);
                                break;
                            case 200:
                                areas.addAll(data.getData().getAddressList());
                                adapter.notifyDataSetChanged();
                                break;
                        }
                    }
                });
    }

    /**
     * 读取传参
     */
    private void readExtras() {
        Intent intent = getIntent();
        selectSchool = intent.getBooleanExtra("IS_SELECT_SCHOOL", false);
        countryId = intent.getStringExtra("COUNTRY_ID");
        provinceId = intent.getStringExtra("PROVINCE_ID");
        cityId = intent.getStringExtra("CITY_ID");
        areaId = intent.getStringExtra("AREA_ID");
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
        radioList = new RadioListVO();
        radioList.setRadioInfos(new ArrayList<>());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with data from request 106 completes the chain; a cancelled child leaves
        // this picker open for another tap. Example: picking province P and then a city that
        // returns [C] gives [P, C]. A child result without a "DATA" list still returns [P].
        if (requestCode == 106 && resultCode == Activity.RESULT_OK && data != null) {
            RadioListVO temp = (RadioListVO) data.getSerializableExtra("DATA");
            if (temp != null) {
                radioList.getRadioInfos().addAll(temp.getRadioInfos());
            }
            Intent intent = new Intent();
            intent.putExtra("DATA", radioList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.lly_back:
                loadReminderNews();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        // readExtras runs first, because initView loads data with the ids and the tap handler uses
        // radioList and selectSchool.
        readExtras();
        initView();
    }
}
