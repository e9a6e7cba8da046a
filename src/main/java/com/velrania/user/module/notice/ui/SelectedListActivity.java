package com.velrania.user.module.notice.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.module.common.adapter.SimpleFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Shows the chosen recipients in three tabs, for advisers, managers and students, each backed by
 * its own fragment in a ViewPager. setupViewPager runs once from onCreate, after binding, because
 * it needs the bound title, tabs and pager.
 */
public class SelectedListActivity extends BaseActivity {
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_list);
        ButterKnife.bind(this);
        setupViewPager();
    }

    private void setupViewPager() {
        tvTitle.setText("已选范围");
        // Titles line up by index with the fragments added below, so the first title labels the
        // adviser page.
        String[] titles = new String[]{"指导老师", "管理员", "学生"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new SelectedAdviserFragment());
        fragments.add(new SelectedMangerFragment());
        fragments.add(new SelectedStudentFragment());
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        // The tabs take their labels from the pager adapter's page titles and follow page swipes.
        tabs.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        // The back area closes the screen through the base class's back().
        back();
    }
}
