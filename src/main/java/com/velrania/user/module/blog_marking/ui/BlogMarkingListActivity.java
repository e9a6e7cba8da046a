/*
 * Shows a paged list of blogs for marking, filtered by four top-bar pickers: range, review state,
 * project and class. The filter ids and the page number are fields shared by every load:
 * getBlogMarkingList sends them, appends the returned rows to dataList, which the adapter
 * displays, and advances page. Changing a filter or pulling to refresh resets page to 1 and clears
 * dataList before fetching again, while scrolling to the bottom fetches the next page only when
 * isLoading is false. Tapping a row opens the blog and remembers that row, so a type 1
 * MarkingEvent on the "MARKING_EVENT" bus channel removes it; the subscription is dropped in
 * onDestroy.
 */
package com.velrania.user.module.blog_marking.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.common.rxbus.RxBus;
import com.velrania.user.common.view.ProjectPop;
import com.velrania.user.common.view.RangePop;
import com.velrania.user.common.view.StatePop;
import com.velrania.user.common.view.TypePop;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.blog.ui.BlogActivity;
import com.velrania.user.module.blog_marking.adapter.BlogMarkingListAdapter;
import com.velrania.user.module.blog_marking.api.BlogScreeningApi;
import com.velrania.user.module.blog_marking.api.MarkingListApi;
import com.velrania.user.module.blog_marking.entity.BlogScreening;
import com.velrania.user.module.blog_marking.entity.MarkingEvent;
import com.velrania.user.module.blog_marking.entity.MarkingList;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

public class BlogMarkingListActivity extends BaseActivity implements View.OnClickListener, Serializable {
    /**
     * Empty-state view: shown only when a request for page 1 returns a non-zero state, and hidden
     * again by every reset.
     */
    private LinearLayout lly_empty;
    private TextView tv_student, tv_state, tv_project, tv_class;
    private ImageView iv_student, iv_state, iv_project, iv_class;
    private FrameLayout fly_student, fly_state, fly_project, fly_class;
    /**
     * Shown while any picker popup is open; each popup's dismiss listener hides it again.
     */
    private TextView tv_zhezhao;
    private RecyclerView recycler_view;
    /**
     * Each popup is built on the first tap of its tab and reused afterwards, so it keeps its last
     * selection.
     */
    private RangePop rangePop;
    private StatePop statePop;
    private ProjectPop projectPop;
    private TypePop typePop;

    /**
     * The four filter ids sent with every list request. They start empty and change only when a
     * popup is dismissed with a pick whose id differs from the current one; a project change also
     * empties currentClassId.
     */
    private String currentRangeId = "";
    private String currentStateId = "";
    private String currentProjectId = "";
    private String currentClassId = "";
    /**
     * Next page to request: starts at 1, grows by one after each non-empty result and goes back to
     * 1 on every reset.
     */
    private int page = 1;
    private PtrClassicFrameLayout ptrFrame;
    /**
     * Load-more guard. It is set true as a request starts and stays true once a page comes back
     * with fewer than 20 rows or none, which blocks further load-more; only a full page of 20 sets
     * it false.
     */
    private boolean isLoading = false;
    private BlogMarkingListAdapter adapter;
    /**
     * Passed to the adapter; after each change here the activity calls adapter.refreshData.
     */
    private ArrayList<MarkingList.MarkingInfo> dataList = new ArrayList<>();
    /**
     * Row last opened from the list. If the list no longer holds this object, for example after a
     * reload, the removal on a type 1 event changes nothing.
     */
    private MarkingList.MarkingInfo onItemClickInfo;
    /**
     * Kept so onDestroy can unregister the same observable that onCreate registered.
     */
    private Observable<MarkingEvent> observable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_marking_list);
        initView();
        // The screening request sets the range and state tab labels; the first page request runs
        // with the progress dialog on.
        getBlogScreeningList();
        getBlogMarkingList(true);

        // Registered here and unregistered with the same observable in onDestroy.
        observable = RxBus.getInstance().register("MARKING_EVENT");
        observable.subscribe(new Action1() {
            @Override
            public void call(Object o) {
                handleMarkingEvent((MarkingEvent) o);
            }

            public void handleMarkingEvent(MarkingEvent markingEvent) {
                // Any other event type falls through the switch and is ignored.
                switch (markingEvent.getEvent_type()) {
                    // event type 1: the opened blog was marked and leaves the list
                    case 1:
                        // Still null when no row has been tapped, so nothing is removed.
                        if (null != onItemClickInfo) {
                            dataList.remove(onItemClickInfo);
                            adapter.refreshData();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Requests the filter options for the current range, state and project ids without a progress
     * dialog. On state 0 it labels the range and state tabs with the first option flagged selected
     * == 1; any other state leaves the labels unchanged.
     */
    private void getBlogScreeningList() {
        BlogScreeningApi.getScreening(context, UserSession.getUserId(context), UserSession.getToken(context), currentRangeId, currentStateId, currentProjectId, new ResponseCallback<BaseResponse<BlogScreening>>(context, false) {
            @Override
            public void onSuccess(BaseResponse<BlogScreening> baseResponse) {
                super.onSuccess(baseResponse);
                switch (baseResponse.getStates()) {
                    case 0:
                        ArrayList<BlogScreening.RangeInfo> rangeList = baseResponse.getData().getRange_select();
                        // A null or empty option list skips the label update, and so does a list
                        // where no option has selected == 1, leaving the layout's text.
                        if (null != rangeList && rangeList.size() > 0) {
                            for (BlogScreening.RangeInfo rangeInfo : rangeList) {
                                if (rangeInfo.getSelected() == 1) {
                                    tv_student.setText(rangeInfo.getRange_select_name());
                                    break;
                                }
                            }
                        }
                        ArrayList<BlogScreening.StateInfo> statelist = baseResponse.getData().getReviewed_list();
                        if (null != statelist && statelist.size() > 0) {
                            for (BlogScreening.StateInfo stateInfo : statelist) {
                                if (stateInfo.getSelected() == 1) {
                                    tv_state.setText(stateInfo.getReviewed_name());
                                    break;
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from delivering events to this screen once it is destroyed.
        RxBus.getInstance().unregister("MARKING_EVENT", observable);
    }

    /**
     * Fetches the page held in page with all four filter ids. A full page is 20 rows. For example,
     * 20 rows shows the footer, sets isLoading false and makes page 2, so the next scroll loads
     * page 2. With 7 rows the footer is hidden and isLoading stays true, so no further page is
     * asked for.
     */
    private void getBlogMarkingList(boolean isShowDialog) {
        MarkingListApi.getMarkingList(context, UserSession.getUserId(context), UserSession.getToken(context), currentRangeId, currentClassId, currentStateId, currentProjectId, page, new ResponseCallback<BaseResponse<MarkingList>>(context, isShowDialog) {
            @Override
            public void onSuccess(BaseResponse<MarkingList> baseResponse) {
                super.onSuccess(baseResponse);
                switch (baseResponse.getStates()) {
                    case 0:
                        // Null data, a null list and an empty list all count as the end of the
                        // results: the footer is hidden and load-more stays blocked.
                        if (null != baseResponse.getData() && null != baseResponse.getData().getBlog_list() && baseResponse.getData().getBlog_list().size() > 0) {
                            dataList.addAll(baseResponse.getData().getBlog_list());
                            adapter.refreshData();
                            page++;

                            if (baseResponse.getData().getBlog_list().size() < 20) {
                                adapter.hideFooter();
                                isLoading = true;
                            } else {
                                adapter.showFooter();
                                isLoading = false;
                            }

                        } else {
                            adapter.hideFooter();
                            isLoading = true;
                        }
                        break;
                    default:
                        // A non-zero state shows the empty view only for page 1; on later pages
                        // the rows already shown stay as they are.
                        if (page == 1)
                            lly_empty.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs when the request ends and closes the pull-to-refresh header, which is open
                // after a pull.
                ptrFrame.refreshComplete();
            }
        });
    }

    private void initView() {
        initTopView();
        initTopBar();
        initContentView();
    }

    private void initContentView() {
        lly_empty = (LinearLayout) findViewById(R.id.lly_empty);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        // One span in vertical orientation, so the grid lays out as a single-column list.
        recycler_view.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        adapter = new BlogMarkingListAdapter(this, dataList);
        recycler_view.setAdapter(adapter);

        // 加载更多
        recycler_view.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Setting the flag before the request starts keeps repeated scroll callbacks from
                // sending the same page again while it is still in flight.
                if (!isLoading) {
                    isLoading = true;
                    getBlogMarkingList(false);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<MarkingList.MarkingInfo>() {
            @Override
            public void onItemClick(int position, MarkingList.MarkingInfo data) {
                // Remembered so that a type 1 event can remove this row after the blog screen
                // reports it as marked.
                onItemClickInfo = data;
                Intent intent = new Intent(context, BlogActivity.class);
                // The blog screen gets the blog id and IS_MARKING = true.
                intent.putExtra("ID", data.getId());
                intent.putExtra("IS_MARKING", true);
                startActivity(intent);
            }
        });

        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptrFrame.setHeaderView(header);
        // The header is also added as a UI handler, so it follows the pull and refresh states.
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                // A pull starts a refresh only when recycler_view can no longer scroll up, that
                // is, when it sits at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, recycler_view, view2);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Same reset as a filter change: hide the empty view, go back to page 1, clear the
                // rows and redraw, then fetch. The dialog stays off because the header already
                // shows progress.
                lly_empty.setVisibility(View.GONE);
                page = 1;
                dataList.clear();
                adapter.refreshData();
                getBlogMarkingList(false);
            }
        });
        tv_zhezhao = (TextView) findViewById(R.id.tv_zhezhao);
    }

    /**
     * Binds the four filter tabs; the class tab uses the fly_type, tv_type and iv_type ids. Each
     * tab's frame routes its clicks to onClick.
     */
    private void initTopBar() {
        fly_student = (FrameLayout) findViewById(R.id.fly_student);
        tv_student = (TextView) findViewById(R.id.tv_student);
        iv_student = (ImageView) findViewById(R.id.iv_student);

        fly_state = (FrameLayout) findViewById(R.id.fly_state);
        tv_state = (TextView) findViewById(R.id.tv_state);
        iv_state = (ImageView) findViewById(R.id.iv_state);

        fly_project = (FrameLayout) findViewById(R.id.fly_project);
        tv_project = (TextView) findViewById(R.id.tv_project);
        iv_project = (ImageView) findViewById(R.id.iv_project);

        fly_class = (FrameLayout) findViewById(R.id.fly_type);
        tv_class = (TextView) findViewById(R.id.tv_type);
        iv_class = (ImageView) findViewById(R.id.iv_type);

        fly_student.setOnClickListener(this);
        fly_state.setOnClickListener(this);
        fly_project.setOnClickListener(this);
        fly_class.setOnClickListener(this);
    }

    private void initTopView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(R.string.blog_marking_title);

        LinearLayout llyBack = (LinearLayout) findViewById(R.id.lly_back);
        llyBack.setOnClickListener(this);
    }

    /**
     * Dispatches by view id; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fly_student:
                flyStudentClickEvent();
                break;
            case R.id.fly_state:
                flyStateClickEvent();
                break;
            case R.id.fly_project:
                flyProjectClickEvent();
                break;
            case R.id.fly_type:
                flyTypeClickEvent();
                break;
            case R.id.lly_back:
                llyBackClickEvent();
                break;
        }
    }

    /**
     * Class tab: highlights its frame, shows only its arrow and opens typePop. On dismiss, every
     * tab returns to white with arrows hidden and the mask gone. The list reloads from page 1 only
     * when the picked class id differs, so picking class X while currentClassId is "" reloads, but
     * picking X again does not.
     */
    private void flyTypeClickEvent() {
        fly_class.setBackgroundResource(R.drawable.layer_grey_bottom_line_red);
        fly_student.setBackgroundResource(R.drawable.layer_white_bottom_line_red);
        fly_project.setBackgroundResource(R.drawable.layer_white_bottom_line_red);
        fly_state.setBackgroundResource(R.drawable.layer_white_bottom_line_red);

        iv_class.setVisibility(View.VISIBLE);
        iv_student.setVisibility(View.INVISIBLE);
        iv_project.setVisibility(View.INVISIBLE);
        iv_state.setVisibility(View.INVISIBLE);

        if (null == typePop) {
            typePop = new TypePop(activity, fly_state);
            typePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tv_zhezhao.setVisibility(View.GONE);
                    fly_student.setBackgroundColor(Color.WHITE);
                    fly_state.setBackgroundColor(Color.WHITE);
                    fly_project.setBackgroundColor(Color.WHITE);
                    fly_class.setBackgroundColor(Color.WHITE);
                    iv_student.setVisibility(View.INVISIBLE);
                    iv_state.setVisibility(View.INVISIBLE);
                    iv_project.setVisibility(View.INVISIBLE);
                    iv_class.setVisibility(View.INVISIBLE);

                    // The null check covers a dismiss with nothing picked, which leaves the filter
                    // and the list unchanged.
                    if (null != typePop.getSelectedType() && !currentClassId.equals(typePop.getSelectedType().getClass_id())) {
                        currentClassId = typePop.getSelectedType().getClass_id();
                        tv_class.setText(typePop.getSelectedType().getClass_name());

                        lly_empty.setVisibility(View.GONE);
                        page = 1;
                        dataList.clear();
                        adapter.refreshData();
                        getBlogMarkingList(true);
                    }
                }
            });
        }
        // Passes the current range, project and state ids along with the anchor.
        typePop.show(fly_state, 0, 0, currentRangeId, currentProjectId, currentStateId);
        tv_zhezhao.setVisibility(View.VISIBLE);
    }

    /**
     * Project tab: same highlight and dismiss handling as the other tabs. A different project also
     * resets the class filter: its label goes back to the default string, its id is emptied and
     * typePop's selection is cleared if that popup exists, so the reload runs without a class
     * filter.
     */
    private void flyProjectClickEvent() {
        fly_project.setBackgroundResource(R.drawable.layer_grey_bottom_line_red);
        fly_student.setBackgroundResource(R.drawable.layer_white_bottom_line_red);
        fly_state.setBackgroundResource(R.drawable.layer_white_bottom_line_red);
        fly_class.setBackgroundResource(R.drawable.layer_white_bottom_line_red);

        iv_project.setVisibility(View.VISIBLE);
        iv_student.setVisibility(View.INVISIBLE);
        iv_state.setVisibility(View.INVISIBLE);
        iv_class.setVisibility(View.INVISIBLE);

        if (null == projectPop) {
            projectPop = new ProjectPop(activity, fly_project);
            projectPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tv_zhezhao.setVisibility(View.GONE);
                    fly_student.setBackgroundColor(Color.WHITE);
                    fly_state.setBackgroundColor(Color.WHITE);
                    fly_project.setBackgroundColor(Color.WHITE);
                    fly_class.setBackgroundColor(Color.WHITE);
                    iv_student.setVisibility(View.INVISIBLE);
                    iv_state.setVisibility(View.INVISIBLE);
                    iv_project.setVisibility(View.INVISIBLE);
                    iv_class.setVisibility(View.INVISIBLE);

                    if (null != projectPop.getSelectedProject() && !currentProjectId.equals(projectPop.getSelectedProject().getProjected_id())) {
                        currentProjectId = projectPop.getSelectedProject().getProjected_id();
                        tv_project.setText(projectPop.getSelectedProject().getProjected_name());
                        tv_class.setText(R.string.chat_trainee_tv_type_txt);
                        currentClassId = "";
                        if (null != typePop) {
                            typePop.clearSelection();
                        }

                        lly_empty.setVisibility(View.GONE);
                        page = 1;
                        dataList.clear();
                        adapter.refreshData();
                        getBlogMarkingList(true);
                    }
                }
            });
        }
        // Passes the current range and state ids along with the anchor.
        projectPop.show(fly_project, 0, 0, currentRangeId, currentStateId);
        tv_zhezhao.setVisibility(View.VISIBLE);
    }

    /**
     * State tab: same highlight and dismiss handling. A different reviewed id updates
     * currentStateId and the label, then reloads from page 1 with the dialog on.
     */
    private void flyStateClickEvent() {
        fly_state.setBackgroundResource(R.drawable.layer_grey_bottom_line_red);
        fly_student.setBackgroundResource(R.drawable.layer_white_bottom_line_red);
        fly_project.setBackgroundResource(R.drawable.layer_white_bottom_line_red);
        fly_class.setBackgroundResource(R.drawable.layer_white_bottom_line_red);

        iv_state.setVisibility(View.VISIBLE);
        iv_student.setVisibility(View.INVISIBLE);
        iv_project.setVisibility(View.INVISIBLE);
        iv_class.setVisibility(View.INVISIBLE);

        if (null == statePop) {
            statePop = new StatePop(activity, fly_state);
            statePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tv_zhezhao.setVisibility(View.GONE);
                    fly_student.setBackgroundColor(Color.WHITE);
                    fly_state.setBackgroundColor(Color.WHITE);
                    fly_project.setBackgroundColor(Color.WHITE);
                    fly_class.setBackgroundColor(Color.WHITE);
                    iv_student.setVisibility(View.INVISIBLE);
                    iv_state.setVisibility(View.INVISIBLE);
                    iv_project.setVisibility(View.INVISIBLE);
                    iv_class.setVisibility(View.INVISIBLE);

                    if (null != statePop.getSelectedState() && !currentStateId.equals(statePop.getSelectedState().getReviewed_id())) {
                        currentStateId = statePop.getSelectedState().getReviewed_id();
                        tv_state.setText(statePop.getSelectedState().getReviewed_name());

                        lly_empty.setVisibility(View.GONE);
                        page = 1;
                        dataList.clear();
                        adapter.refreshData();
                        getBlogMarkingList(true);
                    }
                }
            });
        }
        // Unlike the class and project popups, this one gets no filter ids.
        statePop.show(fly_state, 0, 0);
        tv_zhezhao.setVisibility(View.VISIBLE);
    }

    /**
     * Range tab: same highlight and dismiss handling. The range id comes from
     * getRange_select_name_id, and a changed id reloads the list from page 1.
     */
    private void flyStudentClickEvent() {
        fly_student.setBackgroundResource(R.drawable.layer_grey_bottom_line_red);
        fly_state.setBackgroundResource(R.drawable.layer_white_bottom_line_red);
        fly_project.setBackgroundResource(R.drawable.layer_white_bottom_line_red);
        fly_class.setBackgroundResource(R.drawable.layer_white_bottom_line_red);

        iv_student.setVisibility(View.VISIBLE);
        iv_state.setVisibility(View.INVISIBLE);
        iv_project.setVisibility(View.INVISIBLE);
        iv_class.setVisibility(View.INVISIBLE);

        if (null == rangePop) {
            rangePop = new RangePop(activity, fly_student);
            rangePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tv_zhezhao.setVisibility(View.GONE);
                    fly_student.setBackgroundColor(Color.WHITE);
                    fly_state.setBackgroundColor(Color.WHITE);
                    fly_project.setBackgroundColor(Color.WHITE);
                    fly_class.setBackgroundColor(Color.WHITE);
                    iv_student.setVisibility(View.INVISIBLE);
                    iv_state.setVisibility(View.INVISIBLE);
                    iv_project.setVisibility(View.INVISIBLE);
                    iv_class.setVisibility(View.INVISIBLE);

                    // A dismiss with nothing picked, or with the current range picked again,
                    // changes nothing.
                    if (null != rangePop.getSelectedRange() && !currentRangeId.equals(rangePop.getSelectedRange().getRange_select_name_id())) {
                        currentRangeId = rangePop.getSelectedRange().getRange_select_name_id();
                        tv_student.setText(rangePop.getSelectedRange().getRange_select_name());

                        lly_empty.setVisibility(View.GONE);
                        page = 1;
                        dataList.clear();
                        adapter.refreshData();
                        getBlogMarkingList(true);
                    }
                }
            });
        }
        rangePop.show(fly_student, 0, 0);
        tv_zhezhao.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the screen; the bus subscription is released in onDestroy.
     */
    private void llyBackClickEvent() {
        finish();
    }

}
