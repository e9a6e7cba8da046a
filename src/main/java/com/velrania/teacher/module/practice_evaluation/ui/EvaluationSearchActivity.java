/*
 * Search screen for student evaluation rows: the user types a keyword and taps the search row, and
 * a presenter fetches matching StudentEvalutionEntity pages. Results come back through updataList
 * and clearList. The activity owns the entities list and its adapter, while the presenter gets the
 * empty-state layout and the refresh layout and drives pull-to-refresh and load-more. Tapping a
 * row, or its evaluate action, opens another screen with that row as the "DATA" extra.
 */
package com.velrania.teacher.module.practice_evaluation.ui;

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
import com.velrania.teacher.evaluation.presenter.EvaluationSearchPresenter;
import com.velrania.teacher.evaluation.presenter.EvaluationSearchPresenterImpl;
import com.velrania.teacher.module.practice_evaluation.adapter.EvaluationListAdapter;
import com.velrania.teacher.module.practice_evaluation.entity.StudentEvalutionEntity;

import java.util.ArrayList;
import java.util.List;

public class EvaluationSearchActivity extends XybActivity  implements PracticeEvaluationListView {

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
    private EvaluationSearchPresenter presenter;
    /**
     * This list is handed to the adapter in init and is changed only in place, with
     * notifyDataSetChanged after each change.
     */
    private List<StudentEvalutionEntity> entities = new ArrayList<>();
    private EvaluationListAdapter adapter;

    @Override
    public void clearList() {
        entities.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void init() {
        tvTitle.setText("搜索实习评价");
        // A single span in vertical orientation makes this staggered grid lay rows out as a
        // one-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        adapter = new EvaluationListAdapter(context, entities);
        adapter.setListener(new EvaluationListAdapter.OnEvaluationClickListener() {
            @Override
            public void onEvaluateClick(StudentEvalutionEntity entity) {
                Intent intent = new Intent(context, PracticeEvalutionCActivity.class);
                // The entity travels as a Serializable extra, so the opened screen works on a
                // copy, not on the object held in this list.
                intent.putExtra("DATA", entity);
                startActivity(intent);
            }

            @Override
            public void onItemClick(StudentEvalutionEntity entity) {
                Intent intent = new Intent(context, PracticeEvaluationSActivity.class);
                intent.putExtra("DATA", entity);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty edit shows the clear icon and the search row and drops the old
                // results, so stale rows never sit under a changed keyword.
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    rlySearch.setVisibility(View.VISIBLE);
                    if (entities.size() > 0) {
                        clearList();
                    }
                } else {
                    // INVISIBLE keeps the clear icon's space in the layout, while GONE collapses
                    // the search row.
                    ivClear.setVisibility(View.INVISIBLE);
                    rlySearch.setVisibility(View.GONE);
                }
                tvSearch.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }




    @OnClick({R.id.lly_back, R.id.iv_clear, R.id.rly_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.iv_clear:
                // Setting empty text fires onTextChanged, which hides the clear icon and the
                // search row before the presenter forgets its keyword.
                etContent.setText("");
                presenter.clearKeyword();
                if (entities.size() > 0) {
                    clearList();
                }
                break;
            case R.id.rly_search:
                // The search row stays hidden until the text changes again; the keyword is
                // trimmed, so "  abc " searches for "abc".
                hideKeyboard();
                rlySearch.setVisibility(View.GONE);
                presenter.search(etContent.getText().toString().trim());
                break;
        }
    }



    @Override
    public void updataList(List<StudentEvalutionEntity> list) {
        // New rows are appended to those already shown; a null list is ignored and leaves the view
        // unchanged.
        if ( list != null) {
            entities.addAll(list);
             adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_search);
        // Binding must follow setContentView so that the views exist, and the presenter is built
        // after binding because it takes llyEmpty and refreshLayout.
        ButterKnife.bind(this);
        presenter = new EvaluationSearchPresenterImpl(this, this, llyEmpty, refreshLayout);
    }
}
