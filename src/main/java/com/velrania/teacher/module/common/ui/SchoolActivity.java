/*
 * School picker: onCreate reads the filter ids, and then loadData fills the list from
 * SchoolListApi. Tapping a partner school ends the screen with a one-entry RadioListVO under
 * "DATA" holding its id, name and isPartner flag. Tapping a school whose isPartner is 0 only shows
 * a dialog and keeps the screen open. Back finishes without setting a result.
 */
package com.velrania.teacher.module.common.ui;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.api.SchoolListApi;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.module.common.adapter.SchoolListAdapter;
import com.velrania.teacher.module.common.entity.RadioInfoVO;
import com.velrania.teacher.module.common.entity.RadioListVO;
import com.velrania.teacher.module.common.entity.SchoolInfoVO;
import com.velrania.teacher.module.common.entity.SchoolListVO;

import java.util.ArrayList;

/**
 * 学校
 */
public class SchoolActivity extends XybActivity implements View.OnClickListener, RequestTag {

    LinearLayout emptyLayout;
    RecyclerView recyclerView;
    SchoolListAdapter adapter;
    /**
     * Backing list shared with the adapter and changed in place by loadData, which then notifies
     * the adapter.
     */
    ArrayList<SchoolInfoVO> schools = new ArrayList<>();

    /**
     * Built in readExtras before initView, so the tap handler can clear and refill it.
     */
    RadioListVO radioList;

    /**
     * Missing ids default to "0" in readExtras. For example, ProvinceActivity forwards its own
     * cityId, which is "" when it had none, and that becomes "0" here.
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
        adapter = new SchoolListAdapter(this, schools);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new SchoolListAdapter.OnSchoolClickListener() {
            @Override
            public void onSchoolClick(SchoolInfoVO schoolVO) {
                // isPartner 0 blocks the choice: the dialog's button only dismisses it, and no
                // result is set, so another school can be picked. Any other value is accepted.
                if (schoolVO.getIsPartner() == 0) {
                    new CustomDialog.Builder(context)
                            .setMessage("目前仅对云桥合作院校开放，其他院校暂不开放，具体开放时间敬请期待！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                } else {
                    // Clearing keeps the result to the single tapped school, and isPartner travels
                    // with the id and name.
                    radioList.getRadioInfos().clear();
                    radioList.getRadioInfos().add(new RadioInfoVO(schoolVO.getSchoolId(), schoolVO.getSchoolName(), schoolVO.getIsPartner()));
                    Intent data = new Intent();
                    data.putExtra("DATA", radioList);
                    setResult(Activity.RESULT_OK, data);
                    finish();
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
     * 学校列表
     */
    private void loadData() {
        // Rows are cleared before the request. Code 1 shows the empty layout, code 200 appends the
        // schools, and other codes leave an empty list without the empty view.
        schools.clear();
        adapter.notifyDataSetChanged();
        SchoolListApi.fetchSchoolList(SchoolActivity.this, provinceId, cityId,
                schoolId, facultyId, specialtyId, gradeId, SchoolActivity.this, true, new ResultCallback<XybJavaResponseBean<SchoolListVO>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<SchoolListVO> data) {
                        switch (data.getCode()) {
                            case 1:
                                emptyLayout.setVisibility(View.VISIBLE);
                                break;
                            case 200:
                                schools.addAll(data.getData().getList());
                                adapter.notifyDataSetChanged();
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
        readExtras();
        // readExtras must come first, because initView starts the request with the ids and
        // installs the tap handler that uses radioList.
        initView();
    }
}
