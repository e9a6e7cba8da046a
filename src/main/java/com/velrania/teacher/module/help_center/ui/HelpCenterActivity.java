/*
 * Help center screen: a greeting header for the current user, a list of common problems, an
 * expandable list of problem types whose children load on demand, and an unread-feedback badge.
 * onCreate binds the views, builds the presenter, wires the adapters and listeners, then starts
 * three loads whose results come back through the set* callbacks. The lists are shared by
 * reference with their adapters, so callbacks change them in place and then notify. The badge is
 * shown by the presenter's unread count and hidden by a feedback event received from RxBus.
 */
package com.velrania.teacher.module.help_center.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.RxBus;
import com.dorvabex.weight.ExpandableListViewInScroll;
import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.ListInScrollForLinear;
import com.dorvabex.weight.flycotablayout.utils.UnreadMsgUtils;
import com.dorvabex.weight.flycotablayout.widget.MsgView;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.rx.RxFeedback;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.help_center.contract.HelpCenterPresenter;
import com.velrania.teacher.help_center.contract.HelpCenterView;
import com.velrania.teacher.help_center.presenter.HelpCenterPresenterImpl;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.help_center.adapter.CommonProblemAdapter;
import com.velrania.teacher.module.help_center.adapter.HelpCenterExpandableAdapter;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * <p/>
 * 类描述: 帮助中心
 */
public class HelpCenterActivity extends XybActivity implements HelpCenterView {
    //region 声明变量
    @BindView(R.id.hl)
    HeaderLayout hl;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_propmt)
    TextView tvPropmt;

    @BindView(R.id.lisfl_common_problem)
    ListInScrollForLinear lisflCommonProblem;

    @BindView(R.id.elvis_problem_type)
    ExpandableListViewInScroll elvisProblemType;
    @BindView(R.id.rtv_msg_tip_help_center)
    MsgView rtvMsgTipHelpCenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Built in onCreate with this activity as its view; results return through the set* methods
     * below.
     */
    private HelpCenterPresenter presenter;
    private CommonProblemAdapter commonProblemAdapter;
    private HelpCenterExpandableAdapter problemTypeAdapter;
    /**
     * Kept so onDestroy can unregister this same observable from the bus.
     */
    private Observable<RxFeedback> feedbackEvents;
    /**
     * Shared with CommonProblemAdapter by reference; callbacks append to it and then notify, so it
     * must not be replaced with a new list.
     */
    private List<Id8NameVO> commonProblems = new ArrayList<>();
    /**
     * Group data for the expandable list, shared with its adapter; each group's children live in
     * its obj field, which stays null until loaded.
     */
    private List<Id8NameListObj> problemTypes = new ArrayList<>();

    //endregion

    //region 初始化视图
    private void initView() {
        // Requires a logged-in user, since its fields are read with no null check.
        DbUser user = UserSession.getCurrentUser(context);
        tvTitle.setText(R.string.customer_service_and_feedback);
        hl.setUid(user.getUid());
        hl.setName(user.getNickname());
        hl.setHeaderUrl(user.getUserImgUrl());
        // Uses the true name when set, otherwise the nickname, then a separator and a time-of-day
        // phrase from DateUtils; for example, a null true name gives the nickname followed by the
        // greeting.
        tvName.setText(new StringBuilder().append(user.getTrueName() == null ? user.getNickname() : user.getTrueName())
                .append("\uff0c").append(DateUtils.getTimeOfDayGreeting()).toString());
        tvPropmt.setText(R.string.welcome_to_the_service_center);
        //常见问题
        commonProblemAdapter = new CommonProblemAdapter(context, commonProblems);
        lisflCommonProblem.setAdapter(commonProblemAdapter);
        // Opens ProblemDetailActivity with the item's id under the "ID" extra, which that screen
        // reads back in its onCreate.
        commonProblemAdapter.setListener(new OnItemClickListener<Id8NameVO>() {
            @Override
            public void onItemClick(int position, Id8NameVO data) {
                Intent intent = new Intent(context, ProblemDetailActivity.class);
                intent.putExtra("ID", data.getId());
                startActivity(intent);
            }
        });

        //问题类型
        problemTypeAdapter = new HelpCenterExpandableAdapter(context, problemTypes);
        elvisProblemType.setAdapter(problemTypeAdapter);
        // Removes the default group indicator from the expandable list.
        elvisProblemType.setGroupIndicator(null);
        problemTypeAdapter.setOnSectionClickListener(new HelpCenterExpandableAdapter.OnSectionClickListener() {
            @Override
            public void onGroupClick(boolean isExpanded, int groupPosition) {
                // An expanded group just collapses. A collapsed group expands at once only if its
                // children are loaded; otherwise the presenter fetches them and setProblemList
                // expands it. A group whose list is null or empty is fetched again on each open.
                if (isExpanded) {
                    elvisProblemType.collapseGroup(groupPosition);
                } else {
                    List<Id8NameListObj> obj = problemTypes.get(groupPosition).getObj();
                    if (obj == null || obj.size() <= 0) {
                        presenter.loadProblemList(groupPosition, problemTypes.get(groupPosition));
                        return;
                    }
                    elvisProblemType.expandGroup(groupPosition, true);
                }
            }

            @Override
            public void onChildClick(int groupPosition, int childPosition) {
                Intent intent = new Intent(context, ProblemDetailActivity.class);
                // Resolves the child through the group's obj list and passes its id under the same
                // "ID" key.
                intent.putExtra("ID", problemTypes.get(groupPosition).getObj().get(childPosition).getId());
                startActivity(intent);
            }
        });
    }

    //订阅反馈事件
    private void loadReminderNews() {
        // Registers under the FEEDBACK_EVENT tag; onDestroy must pass the same tag and observable
        // to unregister.
        feedbackEvents = RxBus.getInstance().register("FEEDBACK_EVENT");
        feedbackEvents.subscribe(new Action1<RxFeedback>() {
            @Override
            public void call(RxFeedback rxFeedback) {
                //如果有提示详见未读 更改为已读
                if (rxFeedback.getEventType() == 1) {
                    rtvMsgTipHelpCenter.setVisibility(View.GONE);
                }
            }
        });
    }
    //endregion

    //region 生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and the binding must come before
        // initView, which reads the bound views.
        setContentView(R.layout.activity_help_center);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, true, 0);
        // Created before initView because the click listeners set up there call it.
        presenter = new HelpCenterPresenterImpl(this, this);
        initView();
        loadReminderNews();
        // The adapters from initView are already attached when these results arrive through
        // setCommonProblemList, setProblemTypeList and setFeedbackUnreadInfo.
        presenter.loadCommonProblems();
        presenter.loadProblemTypes();
        presenter.loadFeedbackUnread();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("FEEDBACK_EVENT", feedbackEvents);
    }

    //endregion

    //region 按钮响应事件
    @OnClick({R.id.lly_back, R.id.lly_online_customer, R.id.lly_feedback, R.id.lly_hot_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.lly_online_customer:
                //在线客服
                presenter.openHelpCenter();
                break;
            case R.id.lly_feedback:
                //意见反馈
                presenter.openSpitPage();
                break;
            case R.id.lly_hot_line:
                //服务热线
                presenter.showServiceCenterDialog();
                break;
        }
    }
    //endregion

    //region 接口回调
    @Override
    public void setCommonProblemList(List<Id8NameVO> list) {
        // A null result leaves the list unchanged. Non-null results are appended, so a repeated
        // load adds to the existing entries.
        if (list != null) {
            commonProblems.addAll(list);
            commonProblemAdapter.notifyDataChanged();
        }
    }

    @Override
    public void setProblemTypeList(List<Id8NameListObj> list) {
        // Same append rule as the common problems; groups start with no children.
        if (list != null) {
            problemTypes.addAll(list);

            problemTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setProblemList(int groupPosition, Id8NameListObj parent, List<Id8NameListObj> list) {
        // Expands the group, stores the loaded children on the parent object held inside
        // problemTypes, then refreshes the adapter so the new rows are drawn.
        if (list != null) {
            //默认展开加载出来的问题类型
            elvisProblemType.expandGroup(groupPosition, true);
            parent.setObj(list);
            problemTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setFeedbackUnreadInfo(Integer unread) {
        // Shows the badge only for a positive count; null or zero leaves it as it is, and only the
        // feedback event hides it.
        if (unread != null && unread > 0) {
            UnreadMsgUtils.show(rtvMsgTipHelpCenter, 0);
        }
    }
    //endregion
}
