package com.velrania.teacher.module.home.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.RxBus;
import com.velrania.teacher.R;
import com.velrania.teacher.api.UnreadStatusRequest;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.home.weight.BlogPopup;
import com.velrania.teacher.module.home.weight.TopicPopup;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;

import java.util.Date;

import rx.Observable;
import rx.functions.Action1;

/**
 * Home screen with two tabs, each hosting its own list fragment and its own filter popup. Tapping
 * the inactive tab switches to it; tapping the active tab opens that tab's filter popup.
 */
public class HomeFragment extends XybFragment implements RequestTag {

    @BindView(R.id.tv_bangdi)
    TextView tvBangdi;
    @BindView(R.id.iv_bangdi)
    ImageView ivBangdi;
    @BindView(R.id.lly_bangdi)
    LinearLayout llyBangdi;
    @BindView(R.id.fly_content)
    FrameLayout flyContent;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.iv_topic)
    ImageView ivTopic;
    @BindView(R.id.lly_topic)
    LinearLayout llyTopic;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_saoma)
    TextView tvSaoma;
    Unbinder unbinder;

    private static final int TAB_BANGDI = 1;
    private static final int TAB_TOPIC = 2;

    private int currentTab = TAB_BANGDI;
    private FragmentManager childFragmentManager;
    private Fragment currentFragment;
    private Observable<RxUser> userEventObservable;

    private BlogPopup bangdiPopup;
    private TopicPopup topicPopup;

    private Id8NameVO bangdiSelection;
    private Id8NameVO topicSelection;

    // the day each tab's list was last refreshed by the user; null until then
    private String bangdiRefreshDate;
    private String topicRefreshDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);
        childFragmentManager = getChildFragmentManager();
        // The default selections use id "-1". They must be set before showBangdiTab() because the
        // first list fragment is built from bangdiSelection.
        bangdiSelection = new Id8NameVO();
        bangdiSelection.setId("-1");
        bangdiSelection.setName("邦地");
        topicSelection = new Id8NameVO();
        topicSelection.setId("-1");
        topicSelection.setName("话题");
        // This must run after binding and after childFragmentManager is assigned, since it uses
        // both.
        showBangdiTab();
        // The "USER_EVENT" key and this observable instance are the pair that onDestroyView
        // unregisters.
        userEventObservable = RxBus.getInstance().register("USER_EVENT");
        userEventObservable.subscribe(new Action1<RxUser>() {
            @Override
            public void call(RxUser rxUser) {
                // Only login (5) and logout (6) change the filters; other user events are left to
                // the list fragments.
                if (rxUser.getEventType() != 5 && rxUser.getEventType() != 6)
                    return;
                // reset both filters to their defaults whenever the login state changes: the
                // popups are dropped, so the next tap builds them again with no chip selected and
                // with the options of the new session user
                bangdiPopup = null;
                topicPopup = null;
                // Fresh objects are built so the reset does not alter a selection object that was
                // handed out earlier.
                bangdiSelection = new Id8NameVO();
                bangdiSelection.setId("-1");
                bangdiSelection.setName("邦地");
                topicSelection = new Id8NameVO();
                topicSelection.setId("-1");
                topicSelection.setName("话题");
                tvTopic.setText("话题");
                tvBangdi.setText("邦地");
                // The reset selection also goes into the visible list, with false where a popup
                // pick passes true.
                if (currentFragment instanceof TopicListFragment)
                    ((TopicListFragment) currentFragment).setCategory(topicSelection, false);
                else if (currentFragment instanceof BangdiListFragment)
                    ((BangdiListFragment) currentFragment).setVoAndReload(bangdiSelection, false);
            }
        });
        return view;
    }

    private void showTopicTab() {
        // currentTab alone decides whether a tab tap switches tabs or opens a popup.
        currentTab = TAB_TOPIC;
        // Each switch builds a new fragment from the stored selection, and replace() drops the
        // previous one.
        currentFragment = TopicListFragment.newInstance(topicSelection);
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.fly_content, currentFragment, "topic");
        transaction.commit();
        // The inactive tab gets the normal drawable, grey text and a hidden icon. The active tab
        // gets the checked drawable, dark text and a visible icon.
        llyBangdi.setBackgroundResource(R.drawable.shape_tab_home_left_normal);
        tvBangdi.setTextColor(Color.parseColor("#939393"));
        ivBangdi.setVisibility(View.GONE);
        llyTopic.setBackgroundResource(R.drawable.shape_tab_home_right_checked);
        tvTopic.setTextColor(Color.parseColor("#111111"));
        ivTopic.setVisibility(View.VISIBLE);
    }

    private void showBangdiTab() {
        currentTab = TAB_BANGDI;
        currentFragment = BangdiListFragment.newInstance(bangdiSelection);
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.fly_content, currentFragment, "bangdi");
        transaction.commit();
        llyBangdi.setBackgroundResource(R.drawable.shape_tab_home_left_checked);
        tvBangdi.setTextColor(Color.parseColor("#111111"));
        ivBangdi.setVisibility(View.VISIBLE);
        llyTopic.setBackgroundResource(R.drawable.shape_tab_home_right_normal);
        tvTopic.setTextColor(Color.parseColor("#939393"));
        ivTopic.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        RxBus.getInstance().unregister("USER_EVENT", userEventObservable);
    }

    /**
     * Called by the list fragments when the user refreshes them, with the day of the refresh. The
     * day is kept for the tab showing now; onResume asks the server about it.
     */
    public void scheduleRefresh(String date) {
        if (currentTab == TAB_BANGDI)
            bangdiRefreshDate = date;
        else
            topicRefreshDate = date;
    }

    /**
     * Back on this screen, a tab the user has refreshed asks whether new posts came since that
     * day, and reloads its list quietly if so.
     */
    @Override
    public void onResume() {
        super.onResume();
        final int tab = currentTab;
        String lastDate = tab == TAB_BANGDI ? bangdiRefreshDate : topicRefreshDate;
        if (lastDate == null)
            return;
        int type = tab == TAB_BANGDI ? UnreadStatusRequest.TYPE_FIRST : UnreadStatusRequest.TYPE_SECOND;
        UnreadStatusRequest.getUnreadStatus(getContext(), type, lastDate, this, false, new ResultCallback<XybJavaResponseBean<Boolean>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<Boolean> responseBean) {
                // The tab may have changed while the request ran; then the new list is fresh
                // anyway.
                if (responseBean.getCode() != 200 || !Boolean.TRUE.equals(responseBean.getData()) || tab != currentTab)
                    return;
                scheduleRefresh(DateUtils.formatDate(new Date()));
                if (currentFragment instanceof TopicListFragment)
                    ((TopicListFragment) currentFragment).reload(false);
                else if (currentFragment instanceof BangdiListFragment)
                    ((BangdiListFragment) currentFragment).reload(false);
            }
        });
    }

    @OnClick({R.id.lly_bangdi, R.id.lly_topic, R.id.tv_saoma})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_bangdi:
                if (currentTab == TAB_TOPIC) {
                    showBangdiTab();
                } else {
                    showBangdiPopup(view);
                }
                break;
            case R.id.lly_topic:
                if (currentTab == TAB_BANGDI) {
                    showTopicTab();
                } else {
                    showTopicPopup(view);
                }
                break;
            case R.id.tv_saoma:
                // Scanning needs a session. Without one, the login screen opens with TYPE 2.
                if (UserSession.isLoggedIn(getContext())) {
                    startActivity(new Intent(getContext(), CaptureActivity.class));
                } else {
                    Intent intent = new Intent(getContext(), LoginForTeacherActivity.class);
                    intent.putExtra("TYPE", 2);
                    startActivity(intent);
                }
                break;
        }
    }

    private void showBangdiPopup(View view) {
        // The popup is built on first use and then reused. Its anchor view is the tab passed that
        // first time.
        if (bangdiPopup == null) {
            bangdiPopup = new BlogPopup(getActivity(), view, this);
            bangdiPopup.setListener(new BlogPopup.Listener() {
                @Override
                public void onItemSelected(Id8NameVO selected) {
                    bangdiSelection = selected;
                    // long industry names fall back to the category label on the tab
                    if ("行业分类".equals(selected.getParentName())) {
                        // An industry name longer than 4 characters shows the category label
                        // instead. A 6-character name shows the label; a 4-character name is shown
                        // as is.
                        if (selected.getName().length() > 4)
                            tvBangdi.setText("行业分类");
                        else
                            tvBangdi.setText(bangdiSelection.getName());
                    } else
                        tvBangdi.setText(bangdiSelection.getName());
                    // The instanceof check skips the update when another fragment is current.
                    if (currentFragment instanceof BangdiListFragment) {
                        ((BangdiListFragment) currentFragment).setVoAndReload(bangdiSelection, true);
                    }
                    bangdiPopup.dismiss();
                }

                @Override
                public void onDismiss() {
                    // hideZheZhao/showZheZhao are called only when hosted by HomeActivity, paired
                    // with the popup's show and dismiss callbacks.
                    if (getActivity() instanceof HomeActivity)
                        ((HomeActivity) getActivity()).hideZheZhao();
                }

                @Override
                public void onShow() {
                    if (getActivity() instanceof HomeActivity)
                        ((HomeActivity) getActivity()).showZheZhao();
                }
            });
        }
        // The popup is placed below the toolbar, not below the tapped tab, with zero offsets.
        bangdiPopup.show(toolbar, 0, 0);
    }

    private void showTopicPopup(View view) {
        if (topicPopup == null) {
            topicPopup = new TopicPopup(getActivity(), view, this);
            topicPopup.setListener(new TopicPopup.Listener() {
                @Override
                public void onItemSelected(Id8NameVO selected) {
                    topicSelection = selected;
                    tvTopic.setText(topicSelection.getName());
                    if (currentFragment instanceof TopicListFragment) {
                        ((TopicListFragment) currentFragment).setCategory(topicSelection, true);
                    }
                    topicPopup.dismiss();
                }

                @Override
                public void onDismiss() {
                    if (getActivity() instanceof HomeActivity)
                        ((HomeActivity) getActivity()).hideZheZhao();
                }

                @Override
                public void onShow() {
                    if (getActivity() instanceof HomeActivity)
                        ((HomeActivity) getActivity()).showZheZhao();
                }
            });
        }
        topicPopup.show(toolbar, 0, 0);
    }

}
