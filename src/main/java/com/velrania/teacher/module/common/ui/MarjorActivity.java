/*
 * Major picker that returns the tapped major to its caller. onCreate reads the filter ids from the
 * intent, builds the list and requests the majors for those filters. Tapping a major ends the
 * screen with a one-entry RadioListVO under "DATA". It also posts the same choice on RxBus, so
 * both the caller's onActivityResult and "FILTER_EVENT" subscribers receive it. The back item
 * finishes without setting a result.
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
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.api.MajorListApi;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.common.rx.RxFilter;
import com.velrania.teacher.module.common.adapter.MajorListAdapter;
import com.velrania.teacher.module.common.entity.MajorInfoVO;
import com.velrania.teacher.module.common.entity.MajorListVO;
import com.velrania.teacher.module.common.entity.RadioInfoVO;
import com.velrania.teacher.module.common.entity.RadioListVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;

import java.util.ArrayList;

/**
 * 专业
 */
public class MarjorActivity extends XybActivity implements View.OnClickListener, RequestTag {

    LinearLayout emptyLayout;
    RecyclerView recyclerView;
    MajorListAdapter adapter;
    /**
     * Backing list shared with the adapter; loadData changes it in place and then notifies, so it
     * must stay this same instance.
     */
    ArrayList<MajorInfoVO> majors = new ArrayList<>();

    /**
     * Result holder created in readExtras; each tap clears it before adding, so it carries at most
     * one major.
     */
    RadioListVO radioList;

    /**
     * Each filter id falls back to "0" in readExtras when StringUtils.isEmpty holds, so the
     * request gets "0" rather than an empty id.
     */
    String provinceId; //省份id
    String cityId; //城市id 不传传0
    String schoolId; //院校id
    String facultyId; //学院id
    String specialtyId; //专业id
    String gradeId; //年级id

    private void initView() {
        ((Toolbar) findViewById(R.id.toolbar)).setTitle("");
        ((TextView) findViewById(R.id.tv_title)).setText("");
        ((LinearLayout) findViewById(R.id.lly_back)).setOnClickListener(this);

        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));
        adapter = new MajorListAdapter(this, majors);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new MajorListAdapter.OnMajorClickListener() {
            @Override
            public void onMajorClick(MajorInfoVO majorInfo) {
                // The result is set before finish so the caller receives it; the RxBus post then
                // broadcasts the same id and name wrapped in an Id8NameListObj.
                radioList.getRadioInfos().clear();
                radioList.getRadioInfos().add(new RadioInfoVO(majorInfo.getSpecialtyId(), majorInfo.getSpecialtyName()));
                Intent data = new Intent();
                data.putExtra("DATA", radioList);
                setResult(Activity.RESULT_OK, data);
                Id8NameListObj info = new Id8NameListObj();
                info.setId(majorInfo.getSpecialtyId());
                info.setName(majorInfo.getSpecialtyName());
                RxFilter rxFilter = new RxFilter(4, info);
                RxBus.getInstance().post("FILTER_EVENT", rxFilter);
                finish();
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
     * 专业列表
     */
    private void loadData() {
        // Empties the list and refreshes the adapter before the request, so old rows don't show
        // while it runs. On code 200 the response list is appended; any other code shows the empty
        // layout and leaves the list empty.
        majors.clear();
        adapter.notifyDataSetChanged();
        MajorListApi.fetchMajorList(MarjorActivity.this, provinceId, cityId,
                schoolId, facultyId, specialtyId, gradeId, MarjorActivity.this, true, new ResultCallback<XybJavaResponseBean<MajorListVO>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<MajorListVO> data) {
                        switch (data.getCode()) {
                            case 200:
                                majors.addAll(data.getData().getList());
                                adapter.notifyDataSetChanged();
                                break;
                            default:
                                emptyLayout.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                });
    }

    private void readExtras() {
        Intent intent = getIntent();
        provinceId = intent.getStringExtra("PROVINCE_ID");
        cityId = intent.getStringExtra("CITY_ID");
        schoolId = intent.getStringExtra("SCHOOL_ID");
        facultyId = intent.getStringExtra("FACULTY_ID");
        specialtyId = intent.getStringExtra("SPECIALTY_ID");
        gradeId = intent.getStringExtra("GRADE_ID");

        // Created ahead of the id defaults so that the tap listener set up in initView has a list
        // to clear.
        radioList = new RadioListVO();
        radioList.setRadioInfos(new ArrayList<>());

        if (StringUtils.isEmpty(provinceId)) {
            provinceId = "0";
        }
        if (StringUtils.isEmpty(cityId)) {
            cityId = "0";
        }
        if (StringUtils.isEmpty(schoolId)) {
            schoolId = "0";
        }
        if (StringUtils.isEmpty(facultyId)) {
            facultyId = "0";
        }
        if (StringUtils.isEmpty(specialtyId)) {
            specialtyId = "0";
        }
        if (StringUtils.isEmpty(gradeId)) {
            gradeId = "0";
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
        // readExtras must run before initView, because initView starts loadData with the filter
        // ids and wires the tap handler that uses radioList.
        readExtras();
        initView();
    }
}
