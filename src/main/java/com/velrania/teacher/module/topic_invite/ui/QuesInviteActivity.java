/*
 * Runs the invite screen for a topic: a pager of tab fragments listing candidate inviters, a
 * horizontal strip of already chosen people, and an invite button. Either one tab (followed users
 * only) or three tabs are built, chosen by UserSession.isFollowOnly. The activity owns the
 * selection in selectedInviters and hands that same list object to every fragment and to the
 * header adapter. Selections arrive from fragment taps through updateHList and from the RxBus
 * "TOPIC_EVENT" subscription through setSearchSelected. After a search pick or a tab change,
 * applySelection pushes the list to the visible tab so its check marks match. The invite button
 * passes the keyword and the list to the presenter.
 */
package com.velrania.teacher.module.topic_invite.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.RxBus;
import com.google.android.material.tabs.TabLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.common.rx.RxTopic;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.invite.presenter.InviteSubmitPresenter;
import com.velrania.teacher.invite.presenter.InviteSubmitPresenterImpl;
import com.velrania.teacher.module.common.adapter.SimpleFragmentPagerAdapter;
import com.velrania.teacher.module.topic_invite.adapter.InviteHListAdapter;
import com.velrania.teacher.module.topic_invite.entity.InviterData;
import com.velrania.user.module.topic.ui.MyFollowFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class QuesInviteActivity extends XybActivity implements InviteHostView {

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

    /**
     * Created with this activity as both its context and its view, and used only by the search and
     * invite clicks.
     */
    private InviteSubmitPresenter presenter;
    private InviteHListAdapter headerAdapter;

    // 接收的参数
    private String keyword;
    /**
     * Ordered with the newest pick first and kept unique by uid, since both adding paths look the
     * uid up before inserting. The field is never reassigned, so the references held by the
     * fragments and the header adapter stay valid.
     */
    private List<InviterData> selectedInviters = new ArrayList<>();
    // 关注
    private MyFollowFragment myFollowFragment;
    // 志同
    private SameFragment sameFragment;
    // 老师
    private TeacherFragment teacherFragment;
    /**
     * Holds one or three titles in the same order as the pager fragments, so a page index can be
     * turned into a title.
     */
    private String[] tabTitles;// 标题列表
    /**
     * Starts at the first title; applySelection uses it to pick which fragment to refresh.
     */
    private String currentTab;// 当前所选列表

    // select
    private Observable<RxTopic> inviteObservable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ques_invite);
        ButterKnife.bind(this);

        // Because onCreate only registers for the bus, the subscription below lives until
        // onDestroy.
        presenter = new InviteSubmitPresenterImpl(this, this);

        // select: InviteSearchActivity posts its pick on TOPIC_EVENT as event type 3
        inviteObservable = RxBus.getInstance().register("TOPIC_EVENT");
        inviteObservable.subscribe(new Action1<RxTopic>() {
            @Override
            public void call(RxTopic rxTopic) {
                // Null events, events whose type is not 3 and events without inviter data are
                // dropped.
                if (rxTopic != null && rxTopic.getEventType() == 3 && rxTopic.getInviterData() != null) {
                    setSearchSelected(rxTopic.getInviterData());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Uses the same key and observable instance as the register call in onCreate, so this
        // subscription is the one that is removed.
        RxBus.getInstance().unregister("TOPIC_EVENT", inviteObservable);
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.invite);

        // With three tabs, two off-screen pages on either side keep all three fragments attached
        // at once.
        viewpager.setOffscreenPageLimit(2);

        // This may be null if the extra is absent. Fragments then read "" from the bundle, but
        // openSearch and submitInvites receive null.
        keyword = getIntent().getStringExtra("DATA");
        // bundle
        Bundle bundle = new Bundle();
        bundle.putString("DATA", keyword);
        SimpleFragmentPagerAdapter pagerAdapter;

        // In this branch sameFragment and teacherFragment stay null. applySelection never reaches
        // them, because currentTab can only hold the single title "我关注的人".
        if (UserSession.isFollowOnly(context)) {// 只有关注
            myFollowFragment = new MyFollowFragment();
            myFollowFragment.setArguments(bundle);
            // Passes the list by reference, so the fragment sees later changes without being
            // handed the list again.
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
            sameFragment.setSelectedList(selectedInviters);

            teacherFragment = new TeacherFragment();
            teacherFragment.setArguments(bundle);
            teacherFragment.setSelectedList(selectedInviters);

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
                    // The position maps straight to a title: swiping to index 2 sets "老师", and
                    // applySelection then re-marks teacherFragment's items from the shared list.
                    currentTab = tabTitles[index];
                    applySelection();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // headers
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHeaders.setLayoutManager(linearLayoutManager);
        headerAdapter = new InviteHListAdapter(context, selectedInviters);
        rvHeaders.setAdapter(headerAdapter);
    }

    // inviter list
    @Override
    public void updateHList(InviterData inviterData) {
        // Looks the incoming item up by uid. It adds the item at the front only if it is now
        // selected and absent, and removes the stored entry only if it is now deselected and
        // present. Any other case leaves the list and header alone. Example: tapping uid "7" while
        // it is unselected and not in the list gives [7, ...] and a header refresh; tapping it
        // again removes it.
        if (inviterData != null) {
            InviterData foundData = null;
            for (InviterData uid : selectedInviters) {
                if (inviterData.getUid().equals(uid.getUid())) {// found
                    foundData = uid;
                    break;
                }
            }
            if (inviterData.isSelected() && foundData == null) {
                selectedInviters.add(0, inviterData);
                headerAdapter.notifyDataSetChanged();
            } else if (!inviterData.isSelected() && foundData != null) {
                // Removes the stored object, not the incoming one, because the entry may be a
                // different instance with the same uid, for example one added from search.
                selectedInviters.remove(foundData);
                headerAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.lly_back, R.id.lly_search, R.id.btn_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.lly_search:
                // keyword may be null here when the intent had no "DATA" extra.
                presenter.openSearch(keyword);
                break;
            case R.id.btn_invite:
                presenter.submitInvites(keyword, selectedInviters);
                break;
        }
    }

    /**
     * 搜索结果
     * @param inviterData
     */
    public void setSearchSelected(InviterData inviterData) {
        // Unlike updateHList this ignores the isSelected flag and only adds. A uid that is already
        // chosen is skipped with no header or fragment refresh.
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
                headerAdapter.notifyDataSetChanged();
                // update fragment
                applySelection();
            }
        }
    }

    // Tabs are identified by title text; renaming a title means changing these literals too.
    private void applySelection() {
        // If currentTab matches none of the titles, nothing is refreshed.
        if ("我关注的人".equals(currentTab)) {// 我关注的人
            myFollowFragment.updataSelectedState(selectedInviters);
        } else if ("志同道合的人".equals(currentTab)) {// 志同道合的人
            sameFragment.updataSelectedState(selectedInviters);
        } else if ("老师".equals(currentTab)) {// 老师
            teacherFragment.updataSelectedState(selectedInviters);
        }
    }
}
