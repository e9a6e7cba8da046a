/*
 * Lets the user pick a reason for a report and submit it. onCreate reads the type, id and uid
 * extras, binds the views, sets the title from the type and then asks the server for the reason
 * list, which fills a single-choice list. The report button sends the chosen reason, the switch
 * state and the ids. On success it either posts two user events and starts the home screen, or
 * closes this screen and the blog-type screen. The other and plagiarism rows open follow-up
 * screens with the same three extras.
 */
package com.velrania.teacher.module.report.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.manager.ActivityStackManager;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.common.view.SwitchButton;
import com.velrania.teacher.report.api.ReportHandleApi;
import com.velrania.teacher.report.api.ReportOptionApi;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.report.adapter.UserReportReasonAdapter;
import com.velrania.teacher.module.report.entity.Option;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 用户举报 - 原因选择
 * 
 */
public class UserReportDetailActivity extends XybActivity implements RequestTag {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rly_other)
    RelativeLayout rlyOther;
    @BindView(R.id.sb)
    SwitchButton sb;
    @BindView(R.id.rly_plagiarism)
    RelativeLayout rlyPlagiarism;
    @BindView(R.id.tv_line_plagiarism)
    TextView tvLinePlagiarism;
    @BindView(R.id.btn_report)
    Button btnReport;
    private UserReportReasonAdapter adapter;

    private int type;
    private String reportId;
    private String reportUid;
    /**
     * Filled by loadReasons; at submit time the adapter's selected position is used directly as an
     * index into this list.
     */
    private ArrayList<Option> options = new ArrayList<Option>();

    private void initView(){
        String title="";
        // Type picks the title: 3, 2, 1 and 5 each have their own, and any other value, including
        // the default 4 from onCreate, falls through to the chat title. Only type 1 shows the
        // plagiarism row and its divider line.
        switch (type){
            case 3:
                title=getString(R.string.data_report);
                break;
            case 2:
                title=getString(R.string.anser_report);
                break;
            case 1:
                title=getString(R.string.blog_report);
                rlyPlagiarism.setVisibility(View.VISIBLE);
                tvLinePlagiarism.setVisibility(View.VISIBLE);
                break;
            case 5:
                title=getString(R.string.topic_report);
                break;
            default:
                title=getString(R.string.chat_report);
        }
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(title);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Starts with -1 as the selected position, which loadReminderNews treats as nothing
        // chosen.
        adapter = new UserReportReasonAdapter(context, options, -1);
        recyclerView.setAdapter(adapter);
        // This only recolors the switch background to match its state; the state itself is read at
        // submit time.
        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked==true){
                    sb.setBackColorRes(R.color.sb_checked);
                }else {
                    sb.setBackColorRes(R.color.sb_normal);
                }
            }
        });

    }

    /**
     * Sends the report if a reason is chosen; otherwise it only shows a toast asking for one.
     */
    private void loadReminderNews(){
        int selectedPosition = adapter.getSelectedPosition();
        if (selectedPosition==-1){
            ToastUtil.show(context, "请选择举报理由");
        }else {
            // The chosen option's value is sent as the reason, and the argument after it is passed
            // as an empty string.
            String reportReason = options.get(adapter.getSelectedPosition()).getValue();
            ReportHandleApi.submitReport(context, UserSession.getUid(context), String.valueOf(type),reportId,
                    reportReason,"",sb.isChecked(),reportUid,this,true, new ResultCallback<XybJavaResponseBean<Object>>(){
                        @Override
                        public void onSuccess(XybJavaResponseBean<Object> bean) {
                            // Any code other than 200 is shown as an error and leaves the screen
                            // open.
                            if (bean.getCode()!=200){
                                UiHelper.showErrorToast(context, bean);
                            }else {
                                // With the switch on, two USER_EVENT messages go out, one with
                                // code 3 and the reported uid and one with code 2, and then the
                                // home screen is started. With the switch off, both report screens
                                // are closed through the activity stack manager.
                                if (sb.isChecked()){
                                    RxBus.getInstance().post("USER_EVENT", new RxUser(3,reportUid));
                                    RxBus.getInstance().post("USER_EVENT", new RxUser(2));
                                    startActivity(new Intent(context, HomeActivity.class));
                                }else {
                                    ActivityStackManager.getInstance().finishActivities(UserReportBlogTypeActivity.class,UserReportDetailActivity.class);
                                }
                                ToastUtil.show(context, R.string.report_success);
                            }
                        }
                    });
        }
    }

    private void loadReasons(){
        ReportOptionApi.getReportOptions(context, UserSession.getUid(context), String.valueOf(type), this, true, new ResultCallback<XybJavaResponseBean<List<Option>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<List<Option>> bean) {
                // A failed response only shows a toast, and null data leaves the current list as
                // it was.
                if (bean.getCode() != 200) {
                    ToastUtil.show(context, R.string.data_acquisition_failed_please_try_again);
                } else {
                    if (bean.getData() != null) {
                        // Clears and refills the list in place, then notifies the adapter so it
                        // redraws.
                        options.clear();
                        options.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    private void closeActivity(){
        finish();
    }

    /**
     * Forwards the three extras unchanged, with no REPORT_BLOG_COPY flag, unlike the blog-type
     * screen's path.
     */
    private void openOtherDetail(){
        Intent intent = new Intent(context, UserReportDetailOtherActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("REPORT_ID", reportId);
        intent.putExtra("REPORT_UID", reportUid);
        startActivity(intent);
    }
    /**
     * Can only be reached when type is 1, because only then is the plagiarism row visible.
     */
    private void openBlogType(){
        Intent intent = new Intent(context, UserReportBlogTypeActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("REPORT_ID", reportId);
        intent.putExtra("REPORT_UID", reportUid);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_report_detail);
        // Extras are read before binding; both steps must come before initView, which reads type
        // and the bound views.
        type = getIntent().getIntExtra("TYPE", 4);
        reportId = getIntent().getStringExtra("REPORT_ID");
        reportUid = getIntent().getStringExtra("REPORT_UID");
        ButterKnife.bind(this);
        initView();
        // Reasons load after the adapter exists, because the callback notifies it.
        loadReasons();

    }

    @OnClick({R.id.lly_back, R.id.rly_other, R.id.rly_plagiarism,R.id.btn_report})
    public void onViewClicked(View view) {
        // All four clickable views share this handler and are told apart by their id.
        switch (view.getId()) {
            case R.id.lly_back:
                closeActivity();
                break;
            case R.id.rly_other:
                openOtherDetail();
                break;
            case R.id.rly_plagiarism:
                openBlogType();
                break;
            case R.id.btn_report:
                loadReminderNews();
                break;
        }
    }
}
