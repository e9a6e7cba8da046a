/*
 * Searches a plan's students by name as the teacher types and shows the matches in a list. Each
 * keystroke cancels any search still waiting and schedules a new one 500 ms later, through
 * searchHandler. loadReminderNews then reads the field's current text and calls StudentSearchApi
 * with the plan, module and project ids taken from the launching intent. Tapping a result stamps
 * the plan and module onto the bean and opens one of four student screens, chosen by its label and
 * whether it has a project id. As a PowerView, changPower offers two role switches, and after a
 * successful switch the search is run again.
 */
package com.velrania.teacher.module.my_student.ui;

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

import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.EditTextWithDel;
import com.dorvabex.manager.FoucsLinearLayoutManager;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.utils.UiHelper;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.module.my_student.api.StudentSearchApi;
import com.velrania.teacher.mystudent.view.PowerView;
import com.velrania.teacher.user.api.TypeListRequest;
import com.velrania.teacher.module.my_student.adapter.MyStudentSearchListAdapter;
import com.velrania.teacher.module.my_student.entity.MyStudentBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class MyStudentSearchActivity extends XybActivity implements PowerView {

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
     * The adapter shares this list instance. Every result path clears and refills it in place
     * before notifying.
     */
    private List<MyStudentBean> studentList = new ArrayList<>();
    /**
     * These four values come from intent extras in onCreate and are null if the launcher did not
     * supply them. They feed every search request, and planId, planName and moduleId are also
     * copied onto tapped beans.
     */
    private String planId;
    private String planName;
    private String projectId;
    private String moduleId;
    private MyStudentSearchListAdapter adapter;
    //避免过多的发出请求
    private List<Runnable> pendingSearches = new ArrayList<>();
    private static final int SEARCH_MSG = 1;
    /**
     * A Handler built without a Looper binds to the looper of the constructing thread, which is
     * the main thread for an activity. The debounced search therefore runs on the UI thread.
     */
    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only SEARCH_MSG starts a search, and other message codes are ignored.
            if (msg.what == SEARCH_MSG) {
                loadReminderNews();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_student_search);
        // Keeps the soft keyboard open on entry, since typing is the only way to start a search.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        planId = intent.getStringExtra("PLAN_ID");
        planName = intent.getStringExtra("PLAN_NAME");
        moduleId = intent.getStringExtra("MODULE_ID");
        projectId = intent.getStringExtra("PROJECT_ID");
        initView();
    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked() {
        finish();
    }

    private void initView() {
        FoucsLinearLayoutManager layoutManager = new FoucsLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyStudentSearchListAdapter(context, studentList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemResultListener<MyStudentBean>() {
            @Override
            public void onItemResult(int position, MyStudentBean bean) {
                String lableType = bean.getLableType();
                // The tapped bean is changed in place before routing, so the next screen gets this
                // plan and module even though the search result lacked them. projectId is not
                // copied, which keeps the bean's own project id as the routing key below.
                bean.setPlanId(planId);
                bean.setPlanName(planName);
                bean.setModuleId(moduleId);
                // Routing works like this. An inactive label only shows a toast. A
                // not-participating label opens the not-involved list when projectId is empty and
                // the not-involved detail otherwise. A participating label opens
                // MyStudentProListActivity or MyStudentProDetailActivity in the same way. For
                // example, a participating student with an empty projectId goes to the list
                // screen. Any other label does nothing.
                if ("未激活".equals(lableType)) {
                    toast(R.string.inactive_students_toast);
                } else if ("未参与".equals(lableType)) {
                    if (StringUtils.isEmpty(bean.getProjectId())) {
                        Intent intent = new Intent(activity, MyStudentNotInvolvedProListActivity.class);
                        intent.putExtra("DATA", bean);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, MyStudentNotInvolvedProDetailActivity.class);
                        intent.putExtra("DATA", bean);
                        startActivity(intent);
                    }
                } else if ("已参与".equals(lableType)) {
                    if (StringUtils.isEmpty(bean.getProjectId())) {
                        Intent intent = new Intent(activity, MyStudentProListActivity.class);
                        intent.putExtra("DATA", bean);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, MyStudentProDetailActivity.class);
                        intent.putExtra("DATA", bean);
                        startActivity(intent);
                    }
                }
            }
        });
        etwd.getEditText().setHint(R.string.input_student_name);
        etwd.setMaxEms(20);
        etwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // The runnable only sends SEARCH_MSG, so the search itself runs from handleMessage
                // and never inside the text callback.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        searchHandler.sendEmptyMessage(SEARCH_MSG);
                    }
                };
                // Every still-pending runnable is removed before the new one is posted. Example:
                // typing 'a' at 0 ms schedules a search for 500 ms. Typing 'b' at 300 ms cancels
                // it and schedules one for 800 ms, so only one request is sent, for "ab".
                for (Runnable pendingSearch : pendingSearches) {
                    searchHandler.removeCallbacks(pendingSearch);
                }
                pendingSearches.clear();
                // The new runnable is recorded after posting, so the next keystroke can cancel it.
                // The list never holds more than this one entry.
                searchHandler.postDelayed(runnable, 500);
                pendingSearches.add(runnable);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvEmpty.setText("未找到该学生");
    }

    private void loadReminderNews() {
        // The text is read when the delayed search fires, not captured at the keystroke, so it
        // reflects everything typed during the delay.
        final String search = etwd.getEditTextContent();
        if (StringUtils.isNotEmpty(search)) {
            StudentSearchApi.searchStudents(context, this, false, planId, moduleId, projectId, search, new ResultCallback<XybJavaResponseBean<List<MyStudentBean>>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<List<MyStudentBean>> result) {
                    // A 200 replaces the list with the returned students and shows the empty view
                    // if none came back. A 404 clears the list and shows the empty view. Any other
                    // code only shows an error toast and keeps the previous results on screen.
                    switch (result.getCode()) {
                        case 200:
                            studentList.clear();
                            List<MyStudentBean> data = result.getData();
                            if (data != null && data.size() > 0) {
                                studentList.addAll(data);
                                llyEmpty.setVisibility(View.GONE);
                            } else {
                                llyEmpty.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        case 404:
                            studentList.clear();
                            adapter.notifyDataSetChanged();
                            llyEmpty.setVisibility(View.VISIBLE);
                            break;
                        default:
                            UiHelper.showErrorToast(context, result);
                            break;
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    llyLoading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Request response) {
                    super.onResponse(response);
                    llyLoading.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // Clearing the field skips the request and resets the screen. The list is emptied and
            // both the loading and empty views are hidden.
            studentList.clear();
            llyLoading.setVisibility(View.GONE);
            llyEmpty.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void changPower(String content) {
        // Each button dismisses the prompt and calls TypeListRequest.loadTypeList, with 1 for the
        // positive choice and 2 for the negative. Either way the server's message is then shown in
        // a dialog.
        new CustomDialog.Builder(this)
                .setMessage(content)
                .setPositiveButton("切换管理员", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        TypeListRequest.loadTypeList(activity, MyStudentSearchActivity.this, 1, new ResultCallback<XybJavaResponseBean<String>>() {
                            @Override
                            public void onSuccess(XybJavaResponseBean<String> data) {
                                // A non-200 reply only shows the message, and the search is not
                                // repeated.
                                if (data.getCode() != 200) {
                                    new CustomDialog.Builder(activity)
                                            .setMessage(data.getMsg())
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                }
                                            }).create().show();
                                } else {
                                    new CustomDialog.Builder(activity)
                                            .setMessage(data.getMsg())
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                    // After a successful switch, dismissing the
                                                    // confirmation reruns the search with the field's
                                                    // current text, under the new role.
                                                    loadReminderNews();
                                                }
                                            }).create().show();
                                }
                            }
                        });
                    }
                })
                .setNegativeButton("切换指导老师", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        TypeListRequest.loadTypeList(activity, MyStudentSearchActivity.this, 2, new ResultCallback<XybJavaResponseBean<String>>() {
                            @Override
                            public void onSuccess(XybJavaResponseBean<String> data) {
                                // The negative choice handles results the same way: only a 200
                                // code leads to a repeated search.
                                if (data.getCode() != 200) {
                                    new CustomDialog.Builder(activity)
                                            .setMessage(data.getMsg())
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                }
                                            }).create().show();
                                } else {
                                    new CustomDialog.Builder(activity)
                                            .setMessage(data.getMsg())
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                    // The search is repeated here only after a 200
                                                    // reply, once the teacher acknowledges the message.
                                                    loadReminderNews();
                                                }
                                            }).create().show();
                                }
                            }
                        });
                    }
                }).create().show();
    }
}
