/*
 * Lists the enrolment years fetched for the six location and school ids in the launching intent,
 * and returns the year the user taps. The tap sets a one-entry RadioList under "DATA" as the
 * result. It then posts an RxSs of type 5 holding the grade id and name to RxBus under
 * "SELECT_SS", and finishes. readIntentExtras must fill the ids and radioList before initViews,
 * because initViews registers the tap handler and ends by calling loadGrades with those ids.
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

import com.dorvabex.utils.StringUtils;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.module.common.api.GradeApi;
import com.velrania.user.module.common.adapter.GradeListAdapter;
import com.velrania.user.module.common.entity.GradeInfo;
import com.velrania.user.module.common.entity.GradeList;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.common.entity.RadioInfo;
import com.velrania.user.module.common.entity.RadioList;
import com.velrania.user.module.reg_review.entity.RxSs;

import java.util.ArrayList;

/**
 * 入学年份列表
 */

public class GradeActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    GradeListAdapter gradeAdapter;
    /**
     * Rows given to gradeAdapter; emptied before each load.
     */
    ArrayList<GradeInfo> gradeInfos =new ArrayList<>();
    String provinceId;
    String cityId;
    String schoolId;
    String facultyId;
    String specialtyId;
    String gradeId;
    /**
     * Result holder created in readIntentExtras; it carries only the year tapped last.
     */
    RadioList radioList;
    LinearLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        readIntentExtras();
        initViews();
    }

    /**
     * 获取传过来的参数数据
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        provinceId = intent.getStringExtra("PROVINCE_ID");
        cityId = intent.getStringExtra("CITY_ID");
        schoolId = intent.getStringExtra("SCHOOL_ID");
        facultyId = intent.getStringExtra("FACULTY_ID");
        specialtyId = intent.getStringExtra("SPECIALTY_ID");
        gradeId = intent.getStringExtra("GRADE_ID");
        radioList = new RadioList();
        radioList.setRadioInfos(new ArrayList<RadioInfo>());
        // Any id StringUtils.isEmpty reports empty is sent as "0". For example, a missing
        // FACULTY_ID and SPECIALTY_ID both go out as "0" while the others pass through.
        if (StringUtils.isEmpty(provinceId)) provinceId = "0";
        if (StringUtils.isEmpty(cityId)) cityId = "0";
        if (StringUtils.isEmpty(schoolId)) schoolId = "0";
        if (StringUtils.isEmpty(facultyId)) facultyId = "0";
        if (StringUtils.isEmpty(specialtyId)) specialtyId = "0";
        if (StringUtils.isEmpty(gradeId)) gradeId = "0";

    }

    /**
     * 初始化界面
     */
    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("入学年份列表");
        LinearLayout lly_back = (LinearLayout) findViewById(R.id.lly_back);
        lly_back.setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        // init views
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // One vertical span, which lays the grid out as a single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context));

        gradeAdapter= new GradeListAdapter(this, gradeInfos);
        recyclerView.setAdapter(gradeAdapter);
        gradeAdapter.setOnItemClickListener(new GradeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GradeInfo gradeInfo) {
                // Cleared before adding, so the list never carries more than one year.
                radioList.getRadioInfos().clear();
                radioList.getRadioInfos().add(new RadioInfo(gradeInfo.getGrade_id(),gradeInfo.getGrade_name()));
                Intent intent = new Intent();
                intent.putExtra("DATA", radioList);
                // Set before finish, so the caller gets RESULT_OK with this list rather than
                // RESULT_CANCELED.
                setResult(Activity.RESULT_OK, intent);
                // 发送选择了入学年份的事件
                RxSs rx = new RxSs();
                // Type 5 is this screen's value on the shared "SELECT_SS" tag, beside 3 from
                // DepartmentActivity and 6 from ClassActivity.
                rx.setType(5);
                Id8Name msg = new Id8Name();
                msg.setId(gradeInfo.getGrade_id());
                msg.setName(gradeInfo.getGrade_name());
                rx.setData(msg);
                // Carries the same id and name as the result list, so both channels report the
                // same choice.
                RxBus.getInstance().post("SELECT_SS", rx);
                finish();
            }
        });

        loadGrades();
    }

    /**
     * 加载入学年份数据
     */
    private void loadGrades() {
        // Clear the rows and redraw before requesting, so the previous list is not shown while
        // this one loads.
        gradeInfos.clear();
        gradeAdapter.notifyDataSetChanged();
        GradeApi.requestGrades(this, provinceId, cityId, schoolId, facultyId, specialtyId, gradeId, new ResponseCallback<BaseResponse<GradeList>>(context,true) {
            @Override
            public void onResponse(BaseResponse<GradeList> response) {
                super.onResponse(response);
                // State 0 appends the returned list and refreshes. State 1 shows the empty layout.
                // Other states leave the screen as it is.
                switch (response.getStates()){
                    case 0:
                        gradeInfos.addAll(response.getData().getList());
                        gradeAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        emptyLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                // Closing here sets no result and posts no event, so the caller receives
                // RESULT_CANCELED.
                goBack();
                break;
        }
    }

    /**
     * 返回上一页
     */
    private void goBack() {
        finish();
    }
}
