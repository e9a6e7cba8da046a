/*
 * Lets the user search student sign records for one date by name. onCreate binds the views, builds
 * StudentListPresenter with the empty-state and refresh views, and passes it the date from the
 * DATA extra. init sets up the list, pull-to-refresh, load-more and a text watcher. Typing shows a
 * search row that echoes the text and drops old results, and tapping that row sends the trimmed
 * text to the presenter. The clear icon wipes the text, the name filter and the list. Results
 * return through updataList and clearList.
 */
package com.velrania.teacher.module.sign_statistics.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.sign_statistics.adapter.SignStudentAdapter;
import com.velrania.teacher.module.sign_statistics.bean.SignStudentDatabean;
import com.velrania.teacher.sign.statistics.presenter.StudentListPresenter;
import com.velrania.teacher.sign.statistics.presenter.StudentListPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class SignStudentSearchActivity extends XybActivity implements SignStudentSearchView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_arr)
    ImageView ivArr;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rly_search)
    RelativeLayout rlySearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SignStudentAdapter adapter;
    /**
     * Shared with the adapter, so updataList and clearList only need notifyDataSetChanged.
     */
    private List<SignStudentDatabean> students = new ArrayList<>();
    private StudentListPresenter presenter;

    @Override
    public void init() {

        tvTitle.setText("搜索实习生");
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        adapter = new SignStudentAdapter(context,students);
        adapter.setItemClickListener(new OnItemResultListener<SignStudentDatabean>() {
            @Override
            public void onItemResult(int position, SignStudentDatabean data) {
                Intent intent = new Intent(SignStudentSearchActivity.this.context, CheckedDetailActivity.class);
                intent.putExtra("DATA_1", data);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // The refresh and load-more listeners call presenter, so they rely on onCreate having
        // created it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refresh(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadMore();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typed text shows the clear icon and the search row and empties results from
                // the last search, so the list never sits under a different query. Empty text
                // hides the icon but keeps its space (INVISIBLE) and removes the row entirely
                // (GONE).
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    rlySearch.setVisibility(View.VISIBLE);
                    // The size check skips a redundant redraw when the list is already empty.
                    if (students.size() > 0) {
                        clearList();
                    }
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                    rlySearch.setVisibility(View.GONE);
                }
                // The row's label mirrors the field, so it shows what tapping it would search for.
                tvSearch.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });




    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_student_search);
        ButterKnife.bind(this);
        // Created after ButterKnife.bind because it takes llyEmpty and refreshLayout.
        presenter = new StudentListPresenterImpl(this,this,llyEmpty,refreshLayout);
        // A missing DATA extra gives null, which is handed to the presenter unchanged.
        String date = getIntent().getStringExtra("DATA");
        presenter.setClockDate(date);

    }

    @OnClick({R.id.lly_back, R.id.iv_clear, R.id.rly_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.iv_clear:
                // Setting empty text fires the watcher, which hides the clear icon and the search
                // row but does not clear results, hence the explicit clear below.
                etContent.setText("");
                presenter.resetStudentName();
                if (students.size() > 0) {
                    clearList();
                }
                break;
            case R.id.rly_search:
                // Text is trimmed, so "  abc " searches "abc"; the row is hidden first and shows
                // again only on the next edit.
                hideKeyboard();
                rlySearch.setVisibility(View.GONE);
                presenter.setStudentName(etContent.getText().toString().trim());
                break;
        }
    }

    @Override
    public void updataList(List<SignStudentDatabean> list) {
        // Null pages are skipped; pages append, so load-more extends the current results.
        if(list != null) {
            students.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clearList() {
        students.clear();
        adapter.notifyDataSetChanged();
    }
}
