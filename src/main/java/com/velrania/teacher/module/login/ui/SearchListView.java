/*
 * A reusable school search result panel: it debounces query text, asks its SearchListener to run
 * the search, and renders the response the host passes back. The host calls onTextChanged on every
 * edit. After 500 ms with two or more characters, a message carrying the text reaches
 * searchHandler; search then forwards it to listener.onSearch, and the host later calls
 * showLoading, hideLoading and showResults. Results pass through SchoolSearchFilter into
 * schoolList, which backs the RecyclerView adapter, and item taps go to listener.onSchoolClick. No
 * request is made here, so without a listener a search never runs.
 */
package com.velrania.teacher.module.login.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.manager.FoucsLinearLayoutManager;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.login.adapter.SchoolSearchListAdapter;
import com.velrania.teacher.module.login.entity.SchoolSearchPYVO;
import com.velrania.teacher.module.login.utils.SchoolSearchFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索学校的列表
 */
public class SearchListView extends FrameLayout {

    /**
     * Shared with the adapter and returned by getDataList; it is only cleared and refilled, never
     * reassigned.
     */
    private List<SchoolSearchPYVO> schoolList = new ArrayList<>();
    private SchoolSearchListAdapter adapter;
    private LinearLayout llyEmpty;
    private TextView tvEmpty;
    private LinearLayout llyLoading;
    /**
     * Runnables that are scheduled but have not yet run, kept so the next text change can cancel
     * them.
     */
    private List<Runnable> pendingSearches = new ArrayList<>();
    private Handler searchHandler;
    private static final int MSG_SEARCH = 1;
    private SchoolSearchFilter filter;
    private SearchListener listener;

    /**
     * 获取列表数据源
     */
    public List<SchoolSearchPYVO> getDataList(){
        // Returns the live list rather than a copy, so a host's emptiness check sees the current
        // results.
        return schoolList;
    }

    /**
     * 设置学校列表为空时的提示性文字
     */
    public void setEmptyStr(String emptyStr) {
        // Works only after the constructor has run setupViews, which assigns tvEmpty.
        tvEmpty.setText(emptyStr);
    }

    /**
     * 监听学校点击事件的接口
     *
     */
    public interface SearchListener {
        /**
         * 点击了学校条目
         */
        void onSchoolClick(SchoolSearchPYVO schoolSearchPYVO);

        /**
         * 要搜索了
         * @param content 搜索关键字
         */
        void onSearch(String content);
    }

    /**
     * 设置监听学校点击事件的接口
     */
    public void setListener(SearchListener listener) {
        // May stay null; both item clicks and search check for null before calling it.
        this.listener = listener;
    }

    public SearchListView(@NonNull Context context) {
        this(context, null);
    }

    public SearchListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        llyLoading.setVisibility(VISIBLE);
    }

    public SearchListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without a parent and attached by addView at the end of
        // setupViews, after every child reference has been looked up; filter is set before
        // setupViews runs.
        View view = View.inflate(context, R.layout.view_search_list, null);
        filter = new SchoolSearchFilter();
        setupViews(view);
    }

    private void setupViews(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        llyEmpty = (LinearLayout) view.findViewById(R.id.lly_empty);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        llyLoading = (LinearLayout) view.findViewById(R.id.lly_loading);
        recyclerView.setLayoutManager(new FoucsLinearLayoutManager(getContext()));
        adapter = new SchoolSearchListAdapter(getContext(), schoolList);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemResultListener<SchoolSearchPYVO>() {

            @Override
            public void onItemResult(int index, SchoolSearchPYVO schoolSearchPYVO) {
                if (listener != null) {
                    listener.onSchoolClick(schoolSearchPYVO);
                }
            }
        });
        // Receives MSG_SEARCH with the query string in obj and passes it to search.
        searchHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_SEARCH) {
                    // 搜索操作
                    String result = (String) msg.obj;
                    search(result);
                }
            }
        };
            addView(view);
    }

    /**
     * 根据关键字进行查询，关键字需要进行实时查询
     *
     * @param content 查询的关键字
     */
    public void onTextChanged(final CharSequence content) {
        // Hidden on every edit, so an earlier not-found message does not stay up while the user
        // types.
        llyEmpty.setVisibility(GONE);
        // 移除之前通知搜索的消息, 达到不搜索的目的
        for (Runnable pending : pendingSearches) {
            searchHandler.removeCallbacks(pending);
        }
        pendingSearches.clear();
        if (content.length()>1) {
            // 实时查询的主要逻辑延时搜索
            final Message message = new Message();
            message.what = MSG_SEARCH;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // 搜索请求消息
                    message.obj = content.toString();
                    searchHandler.sendMessage(message);
                }
            };
            // 0.5秒后再搜索, 达到再次延时搜索的目的
            searchHandler.postDelayed(runnable, 500);
            // 加入通知搜索的消息, 为下次移除用
            pendingSearches.add(runnable);
        } else {
            // This also drops a MSG_SEARCH that was sent but not yet handled, so text shortened to
            // 0 or 1 characters never reaches the listener, and the list is emptied immediately.
            searchHandler.removeMessages(MSG_SEARCH);
            schoolList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 进行结果分析并显示成功、失败、没找到学校的界面
     *
     * @param content 搜索关键字
     * @param result  网络请求获取的结果
     */
    public void showResults(String content, XybJavaResponseBean<List<SchoolSearchPYVO>> result) {
        // Code 200 replaces the list with the filtered data and shows the empty view when the data
        // is null or empty or when nothing passes the filter. Code 404 empties the list and shows
        // the empty view. Any other code only shows an error toast and keeps the current rows.
        switch (result.getCode()) {
            case 200:
                schoolList.clear();
                List<SchoolSearchPYVO> tempList = result.getData();
                if (tempList != null && tempList.size() > 0) {
                    schoolList.addAll(filter.filterSchools(tempList, content));
                    llyEmpty.setVisibility(schoolList.isEmpty() ? VISIBLE : GONE);
                } else {
                    llyEmpty.setVisibility(VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
            case 404:
                schoolList.clear();
                adapter.notifyDataSetChanged();
                llyEmpty.setVisibility(VISIBLE);
                break;
            default:
                UiHelper.showErrorToast(getContext(), result);
                break;
        }
    }

    /**
     * 关闭加载框
     */
    public void hideLoading() {
        llyLoading.setVisibility(GONE);
    }

    /**
     * 搜索
     *
     * @param content 搜索的关键字
     */
    private void search(String content) {
        // Only non-empty text reaches listener.onSearch; empty text clears the list and hides both
        // the loading and empty views.
        if (StringUtils.isNotEmpty(content)) {
            if (listener!=null){
                listener.onSearch(content);
            }
        } else {
            // 搜索内容为空后续处理
            schoolList.clear();
            llyLoading.setVisibility(View.GONE);
            llyEmpty.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }
}
