/*
 * Shows the days of an auto-sign config as a single-column list and lets each day be toggled by
 * tapping it. onCreate lays out the screen, binds views and builds the presenter. init, the
 * AutoSignView callback, then sets the title, copies the config's days and attaches the adapter. A
 * tap flips the selected flag on the tapped item itself, so no separate selection list is kept.
 */
package com.velrania.teacher.module.set.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.set.contract.AutoSignView;
import com.velrania.teacher.module.set.contract.EmptyMarker;
import com.velrania.teacher.module.set.presenter.AutoSignPresenterImpl;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.set.adapter.SelectDaysListAdapter;
import com.velrania.teacher.module.set.entity.AutoSignConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置星期几参与自动签到
 */
public class SelectDaysActivity extends XybActivity implements AutoSignView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SelectDaysListAdapter adapter;
    /**
     * Holds the same day objects that config.getDays() returns, because addAll copies references,
     * not items. Calling init twice appends the days a second time.
     */
    private List<Id8NameVO> days = new ArrayList<>();
    private EmptyMarker presenter;
    @BindView(R.id.tv_title)
    TextView  tvTitle;

    @Override
    public void init(AutoSignConfig config) {
        tvTitle.setText("签到日期设置");
        days.addAll(config.getDays());
        // One span in a vertical staggered grid behaves as a plain one-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        // 添加适配器
        adapter = new SelectDaysListAdapter(context, days);
        adapter.setItemClickListener(new OnItemResultListener<Id8NameVO>() {
            @Override
            public void onItemResult(int postion, Id8NameVO bean) {
                // 点击切换状态
                bean.setSelected(!bean.isSelected());
                // Refreshes every row rather than only postion, which goes unused here.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_days);
        ButterKnife.bind(this);
        presenter = new AutoSignPresenterImpl(this, this);
    }

    @OnClick({R.id.lly_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
        }
    }
}
