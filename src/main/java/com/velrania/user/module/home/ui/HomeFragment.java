package com.velrania.user.module.home.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velrania.user.R;
import com.velrania.user.base.BaseFragment;
import com.velrania.user.common.rx.RxBus;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.common.entity.Id8Name;
import com.velrania.user.module.home.popup.BangdiPopup;
import com.velrania.user.module.home.popup.TopicPopup;
import com.velrania.user.module.login.entity.LoginEvent;
import com.velrania.user.module.login.ui.LoginForTeacherActivity;

import rx.Observable;
import rx.functions.Action1;

/**
 * Home screen with two tabs, each hosting its own list fragment and its own filter popup. Tapping
 * the inactive tab switches to it; tapping the active tab opens that tab's filter popup.
 */
public class HomeFragment extends com.velrania.user.base.BaseFragment {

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
    private Observable<LoginEvent> loginEventObservable;

    private BangdiPopup bangdiPopup;
    private TopicPopup topicPopup;

    private Id8Name bangdiSelection;
    private Id8Name topicSelection;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);
        childFragmentManager = getChildFragmentManager();
        // The default selections use id "-1". They must be set before showBangdiTab() because the
        // first list fragment is built from bangdiSelection.
        bangdiSelection = new Id8Name();
        bangdiSelection.setId("-1");
        bangdiSelection.setName("邦地");
        topicSelection = new Id8Name();
        topicSelection.setId("-1");
        topicSelection.setName("话题");
        // This must run after binding and after childFragmentManager is assigned, since it uses
        // both.
        showBangdiTab();
        // The "LOGIN_EVENT" key and this observable instance are the pair that onDestroyView
        // unregisters.
        loginEventObservable = RxBus.getInstance().register("LOGIN_EVENT");
        loginEventObservable.subscribe(new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                // reset both filters to their defaults whenever the login state changes
                if (bangdiPopup != null)
                    bangdiPopup.resetSelection();
                if (topicPopup != null)
                    topicPopup.resetSelection();
                // Fresh objects are built so the reset does not alter a selection object that was
                // handed out earlier.
                bangdiSelection = new Id8Name();
                bangdiSelection.setId("-1");
                bangdiSelection.setName("邦地");
                topicSelection = new Id8Name();
                topicSelection.setId("-1");
                topicSelection.setName("话题");
                tvTopic.setText("话题");
                tvBangdi.setText("邦地");
                // Event types 1 and 2 also push the reset selection into the visible list, with
                // false where a popup pick passes true. Other types only reset the labels and the
                // stored selections.
                switch (loginEvent.getEvent_type()) {
                    case 1:
                        if (currentFragment instanceof TopicListFragment)
                            ((TopicListFragment) currentFragment).setData(topicSelection, false);
                        else if (currentFragment instanceof BangdiListFragment)
                            ((BangdiListFragment) currentFragment).setCategory(bangdiSelection, false);
                        break;
                    case 2:
                        if (currentFragment instanceof TopicListFragment)
                            ((TopicListFragment) currentFragment).setData(topicSelection, false);
                        else if (currentFragment instanceof BangdiListFragment)
                            ((BangdiListFragment) currentFragment).setCategory(bangdiSelection, false);
                        break;
                }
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
        RxBus.getInstance().unregister("LOGIN_EVENT", loginEventObservable);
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
                if (UserSession.isLogin(getContext())) {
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
            bangdiPopup = new BangdiPopup(getActivity(), view);
            bangdiPopup.setOnItemSelectListener(new BangdiPopup.OnBangdiSelectListener() {
                @Override
                public void onBangdiSelected(Id8Name selected) {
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
                        ((BangdiListFragment) currentFragment).setCategory(bangdiSelection, true);
                    }
                    bangdiPopup.closePopup();
                }

                @Override
                public void onPopupDismissed() {
                    // hideZheZhao/showZheZhao are called only when hosted by HomeActivity, paired
                    // with the popup's show and dismiss callbacks.
                    if (getActivity() instanceof HomeActivity)
                        ((HomeActivity) getActivity()).hideZheZhao();
                }

                @Override
                public void onPopupShown() {
                    if (getActivity() instanceof HomeActivity)
                        ((HomeActivity) getActivity()).showZheZhao();
                }
            });
        }
        // The popup is placed below the toolbar, not below the tapped tab, with zero offsets.
        bangdiPopup.showBelow(toolbar, 0, 0);
    }

    private void showTopicPopup(View view) {
        if (topicPopup == null) {
            topicPopup = new TopicPopup(getActivity(), view);
            topicPopup.setOnItemSelectListener(new TopicPopup.OnTopicSelectListener() {
                @Override
                public void onTopicSelected(Id8Name selected) {
                    topicSelection = selected;
                    tvTopic.setText(topicSelection.getName());
                    if (currentFragment instanceof TopicListFragment) {
                        ((TopicListFragment) currentFragment).setData(topicSelection, true);
                    }
                    topicPopup.closePopup();
                }

                @Override
                public void onPopupDismissed() {
                    if (getActivity() instanceof HomeActivity)
                        ((HomeActivity) getActivity()).hideZheZhao();
                }

                @Override
                public void onPopupShown() {
                    if (getActivity() instanceof HomeActivity)
                        ((HomeActivity) getActivity()).showZheZhao();
                }
            });
        }
        topicPopup.showBelow(toolbar, 0, 0);
    }

}
