package com.velrania.user.module.topic.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.constant.EventKeys;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.common.adapter.SimpleFragmentPagerAdapter;
import com.velrania.user.module.topic.adpater.InviteHListAdapter;
import com.velrania.user.module.topic.presenter.QuesInvitePresenter;
import com.velrania.user.module.topic.presenter.QuesInvitePresenterImpl;
import com.velrania.user.module.topic.entity.InviterData;
import com.velrania.user.module.topic.entity.RxInvite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Invite screen: tabbed lists of candidates plus a header strip showing the current selection. All
 * tabs and the strip work from one list, selectedInviters.
 */
public class QuesInviteActivity extends BaseActivity implements QuesInviteView{

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_headers)
    RecyclerView rvHeaders;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_invite)
    Button btnInvite;

    private QuesInvitePresenter presenter;
    private InviteHListAdapter headerAdapter;

    // 接收的参数
    private String keyword;
    /**
     * The same instance is handed to every tab fragment. It is mutated in place, newest first, and
     * never reassigned.
     */
    private List<InviterData> selectedInviters = new ArrayList<>();
    // 关注
    private MyFollowFragment myFollowFragment;
    // 志同
    private SameFragment sameFragment;
    // 老师
    private TeacherFragment teacherFragment;
    private String[] tabTitles;// 标题列表
    private String currentTab;// 当前所选列表

    // select
    private Observable<RxInvite> inviteObservable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ques_invite);
        ButterKnife.bind(this);

        presenter = new QuesInvitePresenterImpl(this, this);

        // select
        inviteObservable = RxBus.getInstance().register(EventKeys.INVITE_SELECTED);
        // The raw Action1 casts each event. Anything other than an RxInvite posted on this key
        // would throw ClassCastException.
        inviteObservable.subscribe(new Action1() {
            @Override
            public void call(Object o) {
                handleInvite((RxInvite) o);
            }

            public void handleInvite(RxInvite rxInvite) {
                if (rxInvite != null && rxInvite.getData() != null) {
                    setSearchSelected(rxInvite.getData());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        RxBus.getInstance().unregister(EventKeys.INVITE_SELECTED, inviteObservable);
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.invite);

        // With at most three pages, a limit of 2 keeps every page's fragment alive, so the
        // non-current tabs still hold their lists.
        viewpager.setOffscreenPageLimit(2);

        // This may be null if the extra is absent. Fragments then read "" from the bundle, but
        // openSearch and invite receive null.
        keyword = getIntent().getStringExtra("DATA");
        // bundle
        Bundle bundle = new Bundle();
        bundle.putString("DATA", keyword);
        SimpleFragmentPagerAdapter pagerAdapter;

        // Follow-only mode builds just one tab. sameFragment and teacherFragment stay null, and
        // they are only used when their title is current, which cannot happen here.
        if (UserSession.isFollowOnly(context)) {// 只有关注
            myFollowFragment = new MyFollowFragment();
            myFollowFragment.setArguments(bundle);
            myFollowFragment.setPreselected(selectedInviters);

            Fragment[] fragments = {myFollowFragment};
            tabTitles = new String[]{"我关注的人"};
            currentTab = tabTitles[0];

            pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments), tabTitles);
        } else {// 我关注的， 志同， 老师
            myFollowFragment = new MyFollowFragment();
            myFollowFragment.setArguments(bundle);
            myFollowFragment.setPreselected(selectedInviters);

            sameFragment = new SameFragment();
            sameFragment.setArguments(bundle);
            sameFragment.setPreselected(selectedInviters);

            teacherFragment = new TeacherFragment();
            teacherFragment.setArguments(bundle);
            teacherFragment.setPreselected(selectedInviters);

            Fragment[] fragments = {myFollowFragment, sameFragment, teacherFragment};
            tabTitles = new String[]{"我关注的人", "志同道合的人", "老师"};
            currentTab = tabTitles[0];

            pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments), tabTitles);
        }

        viewpager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int index) {
                if (tabTitles != null) {
                    // The pager has exactly tabTitles.length pages, so index is always in range.
                    currentTab = tabTitles[index];
                    // Tabs are identified by title text. Renaming a title means changing these
                    // literals and those in setSearchSelected.
                    if ("我关注的人".equals(currentTab)) {// 我关注的人
                        // Selection is reapplied on entry so this tab reflects choices made in
                        // other tabs or in search.
                        myFollowFragment.applySelection(selectedInviters);
                    } else if ("志同道合的人".equals(currentTab)) {// 志同道合的人
                        sameFragment.applySelection(selectedInviters);
                    } else if ("老师".equals(currentTab)) {// 老师
                        teacherFragment.applySelection(selectedInviters);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // headers
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.b(LinearLayoutManager.HORIZONTAL);
        rvHeaders.setLayoutManager(linearLayoutManager);
        headerAdapter = new InviteHListAdapter(context, selectedInviters);
        rvHeaders.setAdapter(headerAdapter);
    }

    // inviter list
    @Override
    public void updateHList(InviterData inviterData) {
        if (inviterData != null) {
            InviterData foundData = null;
            for (InviterData uid : selectedInviters) {
                if (inviterData.getUid().equals(uid.getUid())) {// found
                    foundData = uid;
                    break;
                }
            }
            // Matching is by uid. An item is added to the front only if it is selected and absent,
            // and removed only if it is deselected and present. A repeated call changes nothing.
            if (inviterData.isSelected() && foundData == null) {
                selectedInviters.add(0, inviterData);
                headerAdapter.f();
            } else if (!inviterData.isSelected() && foundData != null) {
                // The stored instance is removed, which can be a different object with the same
                // uid than the one passed in.
                selectedInviters.remove(foundData);
                headerAdapter.f();
            }
        }
    }

    @OnClick({R.id.lly_back, R.id.lly_search, R.id.btn_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                back();
                break;
            case R.id.lly_search:
                presenter.openSearch(keyword);
                break;
            case R.id.btn_invite:
                presenter.invite(keyword, selectedInviters);
                break;
        }
    }

    /**
     * 搜索结果
     * @param inviterData
     */
    public void setSearchSelected(InviterData inviterData) {
        // A search result is only ever added, never removed. If its uid is already present,
        // nothing happens, not even a header refresh.
        if (inviterData != null) {
            InviterData foundData = null;
            for (InviterData uid : selectedInviters) {
                if (inviterData.getUid().equals(uid.getUid())) {// found
                    foundData = uid;
                    break;
                }
            }
            if (foundData == null) {
                selectedInviters.add(0, inviterData);
                headerAdapter.f();
                // update fragment
                if ("我关注的人".equals(currentTab)) {
                    myFollowFragment.applySelection(selectedInviters);
                } else if ("志同道合的人".equals(currentTab)) {//  志同道合的人
                    sameFragment.applySelection(selectedInviters);
                } else if ("老师".equals(currentTab)) {// 老师
                    teacherFragment.applySelection(selectedInviters);
                }
            }
        }
    }
}
