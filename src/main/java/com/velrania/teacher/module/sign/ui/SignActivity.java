/*
 * Hosts two tabs, sign-in and sign-in statistics, built around one plan passed in by the Intent.
 * onCreate binds the tab bar, reads the plan, makes the presenter, then builds the tab entities
 * and the two fragments. Both fragments get the same plan, in the same order as the tabs. Picking
 * a tab changes the status bar style. setPlanDefaultVO passes later plan changes on to the
 * statistics fragment.
 */
package com.velrania.teacher.module.sign.ui;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvabex.weight.flycotablayout.CommonTabLayout;
import com.dorvabex.weight.flycotablayout.entity.TabEntity;
import com.dorvabex.weight.flycotablayout.listener.OnTabSelectListener;
import com.dorvabex.weight.flycotablayout.listener.CustomTabEntity;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.sign.view.SignCommonView;
import com.velrania.teacher.sign.view.SignMarker;
import com.velrania.teacher.sign.presenter.SignPlanPresenter;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;

import java.util.ArrayList;
import java.util.List;

public class SignActivity extends XybActivity implements SignCommonView {

  @BindView(R.id.tabs)
  CommonTabLayout tabs;
  private Sign2Fragment sign2Fragment; // 签到
  private SignStatisticalFragment statisticalFragment; // 签到统计
  private SignMarker presenter;
  private PlanDefaultVO planDefault;
  private String[] tabTitles;
  private int[] normalIcons;
  private int[] selectedIcons;
  private List<Fragment> fragments = new ArrayList<>();
  private List<CustomTabEntity> tabEntities = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sign_history2);
    ButterKnife.bind(this);
    // getSerializableExtra returns null when there is no "DATA" extra, so both fragments may get a
    // null plan.
    planDefault = (PlanDefaultVO) getIntent().getSerializableExtra("DATA");
    // The activity is passed twice, as the arguments this presenter constructor takes; it is kept
    // only in the field.
    presenter = new SignPlanPresenter(this, this);
    initView();
  }

  private void initView() {
    tabTitles = new String[]{getString(R.string.sign), getString(R.string.sign_statistical)};
    normalIcons = new int[]{R.drawable.ic_sign_normal, R.drawable.ic_sign_statistical_normal};
    selectedIcons = new int []{ R.drawable.ic_sign_selected, R.drawable.ic_sign_statistical_selected};
    // tabTitles, selectedIcons and normalIcons must keep the same length and order, because i
    // indexes all three. TabEntity takes the selected icon before the normal one.
    for (int i = 0; i < tabTitles.length; i++) {
      tabEntities.add(new TabEntity(tabTitles[i], selectedIcons[i], normalIcons[i]));
    }
    // Fragment order must match tabTitles, because setTabData pairs tab position i with
    // fragments.get(i).
    sign2Fragment = Sign2Fragment.newInstance(planDefault);
    statisticalFragment = SignStatisticalFragment.newInstance(planDefault);
    fragments.add(sign2Fragment);
    fragments.add(statisticalFragment);
    // The fragments are placed in the fly_content container through the support fragment manager,
    // and the tab bar switches between them.
    tabs.setTabData(tabEntities, getSupportFragmentManager(), R.id.fly_content, fragments);
    tabs.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // Tab 0 gets an immersive status bar with a white colour; the statistics tab switches both
        // flags off with colour 0.
        switch (position) {
          case 0:
            setImmersiveStatusBar(true, true, Color.WHITE);
            break;
          case 1:
            setImmersiveStatusBar(false, false, 0);
            break;
          case 2:
            setImmersiveStatusBar(false, false, 0);
            break;
        }
      }

      // Tapping the tab that is already selected does nothing.
      @Override
      public void onTabReselect(int position) {

      }
    });
  }

  /**
   * Updates only the statistics fragment, not the sign fragment; a null plan is ignored. Must be
   * called after onCreate, since statisticalFragment is null until initView runs.
   */
  public void setPlanDefaultVO(PlanDefaultVO planDefaultVO, boolean isReload) {
    if (planDefaultVO != null) {
      statisticalFragment.updatePlan(planDefaultVO, isReload);
    }
  }
}
