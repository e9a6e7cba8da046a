/*
 * Shows a one-column list of classes and returns the one the user taps. The province, city,
 * school, faculty, specialty and grade ids come from the launching Intent and are sent with the
 * request. initData must run before initView, since initView ends with loadData, which sends those
 * ids. A tap sets a RESULT_OK result holding the class as the only entry of radioList under DATA.
 * It also posts an RxFilter tagged 6 on the FILTER_EVENT channel of RxBus, then finishes.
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
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.api.ClassListApi;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.common.rx.RxFilter;
import com.velrania.teacher.module.common.adapter.ClassListAdapter;
import com.velrania.teacher.module.common.entity.ClassInfoVO;
import com.velrania.teacher.module.common.entity.ClassListVO;
import com.velrania.teacher.module.common.entity.RadioInfoVO;
import com.velrania.teacher.module.common.entity.RadioListVO;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;

import java.util.ArrayList;

public class ClassActivity extends XybActivity implements View.OnClickListener,RequestTag {
    RecyclerView recyclerView;
    ClassListAdapter adapter;
    LinearLayout emptyView;
    String provinceId;
    String cityId;
    String schoolId;
    String facultyId;
    String specialtyId;
    String gradeId;
    /**
     * Backing list shared with ClassListAdapter; changed in place and followed by
     * notifyDataSetChanged.
     */
    ArrayList<ClassInfoVO> classes = new ArrayList<>();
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
        adapter = new ClassListAdapter(this, classes);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ClassListAdapter.ClassItemListener() {
            @Override
            public void onItemClick(ClassInfoVO classInfoVO) {
                // Clear then add keeps exactly one class in radioList.
                radioList.getRadioInfos().clear();
                radioList.getRadioInfos().add(new RadioInfoVO(classInfoVO.getClassId(), classInfoVO.getClassName()));
                Intent intent = new Intent();
                intent.putExtra("DATA", radioList);
                // setResult has to come before finish for the caller to receive the pick.
                setResult(RESULT_OK, intent);
                // 刷新
                Id8NameListObj bean =  new Id8NameListObj();
                bean.setId(classInfoVO.getClassId());
                bean.setName(classInfoVO.getClassName());
                // The same id and name go to RxBus subscribers in an Id8NameListObj wrapped with
                // tag 6; the department and grade screens post on the same channel with 3 and 5.
                RxFilter rxFilter = new RxFilter(6,bean);
                RxBus.getInstance().post("FILTER_EVENT", rxFilter);
                finish();
            }
        });
        loadData();
    }

    /**
     * Only finishes; the back row leaves without setting a result.
     */
    private void loadReminderNews() {
        finish();
    }

    private void loadData() {
        // Clearing and notifying first removes stale rows before the response arrives.
        classes.clear();
        adapter.notifyDataSetChanged();
        ClassListApi.fetchClassList(this, provinceId, cityId, schoolId, facultyId, specialtyId, gradeId, this, true, new ResultCallback<XybJavaResponseBean<ClassListVO>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<ClassListVO> response) {
                // Code 1 shows the empty view and 200 appends getList() to classes; other codes
                // leave the screen unchanged.
                switch (response.getCode()) {
                    case 1:
                        emptyView.setVisibility(View.VISIBLE);
                        break;
                    case 200:
                        classes.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        provinceId = intent.getStringExtra("PROVINCE_ID");
        cityId = intent.getStringExtra("CITY_ID");
        schoolId = intent.getStringExtra("SCHOOL_ID");
        facultyId = intent.getStringExtra("FACULTY_ID");
        specialtyId = intent.getStringExtra("SPECIALTY_ID");
        gradeId = intent.getStringExtra("GRADE_ID");
        radioList = new RadioListVO();
        radioList.setRadioInfos(new ArrayList<RadioInfoVO>());
        // Absent (null) or empty ids become "0", so every id passed to fetchClassList is non-null;
        // e.g. with no SCHOOL_ID extra, schoolId "0" is sent.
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
        if (v.getId() == R.id.lly_back) {
            loadReminderNews();
        }
    }
}
