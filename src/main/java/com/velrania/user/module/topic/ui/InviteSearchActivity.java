/*
 * Searches for people to invite. Typing shows a "search for" row echoing the text, and tapping
 * that row asks the presenter to search the trimmed text. The presenter reports back through the
 * InviteSearchView methods: updataList appends a page, clear empties the list, and the others
 * toggle the empty view, the list footer and the refresh header. Tapping a result marks it
 * selected, posts it on RxBus under EventKeys.INVITE_SELECTED wrapped in an RxInvite, and closes
 * the screen. Tapping a result's space area opens that user's space through the presenter.
 * Pull-to-refresh and reaching the list's end are forwarded to presenter.refresh and
 * presenter.loadMore.
 */
package com.velrania.user.module.topic.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.constant.EventKeys;
import com.velrania.user.module.topic.adpater.InviteVSingeListAdapter;
import com.velrania.user.module.topic.presenter.InviteSearchPresenter;
import com.velrania.user.module.topic.presenter.InviteSearchPresenterImpl;
import com.velrania.user.module.topic.entity.InviterData;
import com.velrania.user.module.topic.entity.RxInvite;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class InviteSearchActivity extends BaseActivity implements InviteSearchView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rly_search)
    RelativeLayout rlySearch;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;

    private InviteSearchPresenter presenter;
    private InviteVSingeListAdapter adapter;
    /**
     * The adapter is built on this same list object, which is only appended to or cleared and
     * never replaced.
     */
    private List<InviterData> searchResults = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invite_search);
        ButterKnife.bind(this);

        presenter = new InviteSearchPresenterImpl(this, this);
    }

    @Override
    public void init() {
        tvTitle.setText("邀请");

        // A staggered grid with one vertical span lays the results out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new InviteVSingeListAdapter(context, searchResults);
        adapter.setListener(new InviteVSingeListAdapter.SingeInviterListener() {
            @Override
            public void onClicked(InviterData inviterData) {
                // The flag is set before posting, so whoever receives the event gets an item
                // already marked as selected.
                inviterData.setSelected(true);

                RxInvite rxInvite = new RxInvite();
                rxInvite.setData(inviterData);
                RxBus.getInstance().post(EventKeys.INVITE_SELECTED, rxInvite);

                // Closing right after posting makes each visit yield at most one pick.
                finish();
            }

            @Override
            public void onSpaceClicked(InviterData inviterData) {
                presenter.openSpace(inviterData);
            }

        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoading() {
                presenter.loadMore();
            }
        });

        // pull refresh
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        ptrFrame.setHeaderView(header);
        ptrFrame.a(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Lets a pull start refreshing only when recyclerView, passed in as the content
                // view, cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, recyclerView, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                presenter.refresh(false);
            }
        });

        // 输入监听
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Non-empty text shows the clear icon and the search row. If results from an
                // earlier search are still listed, the presenter is reset, so editing after a
                // search starts from an empty state. Empty text hides both views and the empty
                // view.
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    rlySearch.setVisibility(View.VISIBLE);
                    if(searchResults.size() > 0) {
                        presenter.reset();
                    }
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                    rlySearch.setVisibility(View.GONE);
                    hideEmptyView();
                }
                // The search row echoes the raw text: typing "li" makes the row read "li".
                tvSearch.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void upDataRv() {
        adapter.f();
    }

    // 更新列表
    @Override
    public void updataList(List<InviterData> data) {
        if (data != null) {
            // Pages accumulate in the list; clear() is what empties it before a new search.
            searchResults.addAll(data);
            adapter.f();
        }
    }

    @Override
    public void showEmptyView() {
        llyEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        llyEmpty.setVisibility(View.GONE);
    }

    @Override
    public void clear() {
        searchResults.clear();
        adapter.f();
    }

    @Override
    public void refreshComplete() {
        ptrFrame.d();
    }

    @Override
    public void hideFooter() {
        adapter.hideFooter();
    }

    @Override
    public void showFooter() {
        adapter.showFooter();
    }

    @OnClick({R.id.lly_back, R.id.iv_clear, R.id.rly_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.iv_clear:
                // Setting empty text runs onTextChanged's empty branch, which hides the row and
                // clear icon but never resets. The reset check below covers results that are still
                // listed.
                etContent.setText("");
                if(searchResults.size() > 0) {
                    presenter.reset();
                }
                hideEmptyView();
                break;
            case R.id.rly_search:
                // The keyboard and the row are hidden before searching so the result list is in
                // view; the query is trimmed, so "  li " is searched as "li".
                hideSoftKeyboard();
                rlySearch.setVisibility(View.GONE);
                presenter.search(true, etContent.getText().toString().trim());
                break;
        }
    }
}
