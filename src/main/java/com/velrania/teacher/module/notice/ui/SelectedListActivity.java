/*
 * Shows a tabbed screen with three list fragments, one per titled tab. onCreate binds the views
 * and then runs init, which sets the title, builds the pager from the fragments and titles, and
 * attaches the tabs. The back row closes the screen.
 */
package com.velrania.teacher.module.notice.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dorvabex.utils.LocationUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.module.common.adapter.SimpleFragmentPagerAdapter;

import java.util.ArrayList;

public class SelectedListActivity extends XybActivity {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private void init() {
        tvTitle.setText("已选范围");
        // titles and fragments are matched by index, so both must keep the same order and length.
        String[] titles = {"指导老师", "管理员", "学生"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new SelectedAdviserFragment());
        fragments.add(new SelectedMangerFragment());
        fragments.add(new SelectedStudentFragment());
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        // setupWithViewPager builds its tabs from the pager's adapter, so it must come after
        // setAdapter.
        tabs.setupWithViewPager(viewpager);
        // Called last, once the tabs are populated.
        LocationUtils.adjustTabLayout(tabs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_list);
        ButterKnife.bind(this);
        // init needs the bound views, so it follows ButterKnife.bind.
        init();
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }
}
