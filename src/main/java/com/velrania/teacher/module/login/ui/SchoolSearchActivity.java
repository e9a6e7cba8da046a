/*
 * A stand-alone school search screen: the keyboard is forced open, typing is debounced, and
 * matching schools are listed in a RecyclerView backed by schoolList. A text change of two or more
 * characters schedules a Runnable on searchHandler. When it fires it sends MSG_SEARCH; the handler
 * calls doSearch, which reads the current text back from etwd and calls
 * SchoolSearchApi.searchSchools. The response fills schoolList through SchoolSearchFilter, toggles
 * the empty and loading views, and notifies the adapter. Picking a school whose isPartner is
 * non-zero posts RxSelectSchool on RxBus and finishes both this activity and SchoolListActivity.
 */
package com.velrania.teacher.module.login.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.manager.ActivityStackManager;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.CustomDialog;
import com.dorvabex.weight.EditTextWithDel;
import com.dorvabex.manager.FoucsLinearLayoutManager;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.rx.RxSelectSchool;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.login.api.SchoolSearchApi;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.login.adapter.SchoolSearchListAdapter;
import com.velrania.teacher.module.login.entity.SchoolSearchPYVO;
import com.velrania.teacher.module.login.utils.SchoolSearchFilter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class SchoolSearchActivity extends XybActivity implements RequestTag {

    @BindView(R.id.etwd)
    EditTextWithDel etwd;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lly_loading)
    LinearLayout llyLoading;

    /**
     * This list instance backs the adapter; it is cleared and refilled in place and then
     * notifyDataSetChanged is called, but it is never reassigned.
     */
    private List<SchoolSearchPYVO> schoolList = new ArrayList<>();
    private SchoolSearchListAdapter adapter;
    // 搜索间隔时间处理
    private List<Runnable> pendingSearches = new ArrayList<>();
    /**
     * The text watcher dereferences this field, so it must be assigned before any text change
     * reaches the watcher; it is built with the no-argument Handler constructor during onCreate,
     * which ties it to the main looper.
     */
    private Handler searchHandler;
    /**
     * The only message code the handler acts on; removeMessages(MSG_SEARCH) uses it to drop a
     * search that was sent but not yet handled.
     */
    private static final int MSG_SEARCH = 1;
    private SchoolSearchFilter filter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SchoolSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_search);
        // activity软键盘的处理
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Binding comes after setContentView and before initView, which uses every bound view; the
        // soft-input mode set just above opens the keyboard whenever this window gains focus.
        ButterKnife.bind(this);
        // 默认的院校名称过滤器
        filter = new SchoolSearchFilter();
        // filter must exist before any response arrives, since the success path of doSearch calls
        // filterSchools on it.
        initView();
    }

    private void initView() {
        // 搜索后的结果列表
        FoucsLinearLayoutManager foucsLinearLayoutManager = new FoucsLinearLayoutManager( this );
        recyclerView.setLayoutManager( foucsLinearLayoutManager );
        // The adapter receives schoolList itself, so in-place changes followed by
        // notifyDataSetChanged update the rows.
        adapter = new SchoolSearchListAdapter( context, schoolList );
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemResultListener<SchoolSearchPYVO>() {
            @Override
            public void onItemResult(int position, SchoolSearchPYVO result) {
                // isPartner 0 only shows the notice and keeps the search screen. Any other value
                // copies the hit into an Id8NameVO, the type the linkage picker also sends, posts
                // it on SELECT_SCHOOL_EVENT, and finishes both school screens through
                // ActivityStackManager.
                if (result.getIsPartner() == 0) {
                    new CustomDialog.Builder(context)
                            .setMessage("目前仅对云启合作院校开放，其他院校暂不开放，具体开放时间敬请期待！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                } else {
                    Id8NameVO id8NameVO = new Id8NameVO();
                    id8NameVO.setId(result.getSchoolId());
                    id8NameVO.setName(result.getSchoolName());
                    id8NameVO.setIsPartner(result.getIsPartner());
                    RxBus.getInstance().post("SELECT_SCHOOL_EVENT", new RxSelectSchool(1, id8NameVO));
                    ActivityStackManager.getInstance().finishActivities(SchoolListActivity.class, SchoolSearchActivity.class);
                }
            }
        });
        // 搜索文本框，文本改变时延时搜索，避免连续快速输入时重复搜索
        etwd.getEditText().setHint("院校名称");
        etwd.setMaxEms(20);
        etwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only 2 or more characters schedule a search; 0 or 1 character clears the list
                // immediately. Each keystroke cancels every pending runnable and schedules a new
                // one 500 ms later. For example, typing "abc" quickly gives a single search, 500
                // ms after the "c".
                // 移除之前通知搜索的消息, 达到不搜索的目的
                for (Runnable pending : pendingSearches) {
                    searchHandler.removeCallbacks(pending);
                }
                pendingSearches.clear();
                if (charSequence.length()>1) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // The runnable does not search by itself; it sends MSG_SEARCH, and the
                            // text is read from etwd only when the handler runs doSearch, so the
                            // query is whatever the box holds at that moment.
                            searchHandler.sendEmptyMessage(MSG_SEARCH);
                        }
                    };
                    // 0.5秒后再搜索, 达到在搜索的目的
                    searchHandler.postDelayed(runnable, 500);
                    // 加入通知搜索的消息, 为下次移除用
                    pendingSearches.add(runnable);
                } else {
                    // Besides cancelling the pending runnables, this removes a MSG_SEARCH that was
                    // already sent but not yet handled, so shortening the text also stops that
                    // search.
                    searchHandler.removeMessages(MSG_SEARCH);
                    schoolList.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        tvEmpty.setText("未找到该学校");
        searchHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Other message codes are ignored; MSG_SEARCH runs doSearch on the handler's
                // thread.
                if (msg.what == MSG_SEARCH) {
                    // 搜索操作
                    doSearch();
                }
            }
        };
    }

    /**
     * 执行搜索
     */
    private void doSearch() {
        // The box is read at handling time, not when the search was scheduled. Empty content skips
        // the request and resets the list and both overlays.
        final String content = etwd.getEditTextContent();
        if (StringUtils.isNotEmpty(content)) {
            // onResponse shows llyLoading and onStart hides it; onSuccess handles the body
            // according to its result code.
            SchoolSearchApi.searchSchools(context, this, false, content,
                    new ResultCallback<XybJavaResponseBean<List<SchoolSearchPYVO>>>() {

                        @Override
                        public void onResponse(Request response) {
                            super.onResponse(response);
                            llyLoading.setVisibility( View.VISIBLE );
                        }

                        @Override
                        public void onSuccess(final XybJavaResponseBean<List<SchoolSearchPYVO>> result) {
                            // Code 200 replaces the list with filterSchools applied to the data
                            // and the query, and the empty view shows when the data is null or
                            // empty or when nothing passes the filter; for example, three hits of
                            // which none match leave an empty list with the empty view shown. Code
                            // 404 empties the list and shows the empty view. Any other code only
                            // shows an error toast and leaves the current list on screen.
                            switch (result.getCode()) {
                                case 200:
                                    schoolList.clear();
                                    List<SchoolSearchPYVO> tempList = result.getData();
                                    if (tempList != null && tempList.size() > 0) {
                                        schoolList.addAll(filter.filterSchools(tempList, content));
                                        llyEmpty.setVisibility(schoolList.isEmpty() ? View.VISIBLE : View.GONE);
                                    } else {
                                        llyEmpty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.notifyDataSetChanged();
                                    break;
                                case 404:
                                    schoolList.clear();
                                    adapter.notifyDataSetChanged();
                                    llyEmpty.setVisibility( View.VISIBLE );
                                    break;
                                default:
                                    UiHelper.showErrorToast(context, result);
                                    break;
                            }
                        }
                        @Override
                        public void onStart() {
                            super.onStart();
                            llyLoading.setVisibility( View.GONE );
                        }
                    });
        } else {
            // Both overlays are hidden as well, so no stale loading or empty view stays up while
            // the box is empty.
            schoolList.clear();
            llyLoading.setVisibility( View.GONE );
            llyEmpty.setVisibility( View.GONE );
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
