/*
 * Horizontal bar that builds one icon-over-title cell per CustomTabEntity and tracks the selection
 * as a single index, currentTab. setTabData builds the cells, and setCurrentTab or a tap moves the
 * index. Both paths end in updateTabSelection, which recolours the titles, swaps the icons and,
 * when a FragmentManager was given, shows the fragment at that index and hides the rest. Tabs and
 * fragments are paired by position.
 */
package com.dorvabex.weight.flycotablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvabex.weight.flycotablayout.listener.CustomTabEntity;
import com.dorvabex.weight.flycotablayout.listener.OnTabSelectListener;
import com.velrania.teacher.R;

import java.util.List;

/**
 * Row of equal-width tabs, each an optional icon over a title. The current tab shows its
 * selected icon and the selected title colour. Tapping another tab makes it current and tells the
 * listener; when fragments are given, the current tab's fragment is the one shown in the
 * container.
 */
public class CommonTabLayout extends LinearLayout {
    private List<CustomTabEntity> tabEntities;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    /**
     * Kept across setTabData calls and clamped there rather than reset, so rebuilding the tabs
     * keeps the selection when it still exists.
     */
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(List<CustomTabEntity> tabEntities) {
        this.tabEntities = tabEntities;
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            // Width 0 with weight 1 gives every cell an equal share of the bar.
            addView(createTab(tabEntities.get(i), i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the index inside the new list. With 3 tabs and currentTab 4 this gives min(4, 2) =
        // 2; an empty list gives 0.
        currentTab = Math.min(currentTab, Math.max(0, tabEntities.size() - 1));
        updateTabSelection();
    }

    /**
     * Also puts every fragment into the container, showing only the current tab's.
     */
    public void setTabData(List<CustomTabEntity> tabEntities, FragmentManager fragmentManager, int containerViewId,
                           List<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        // All fragments are added in one transaction. The setTabData call that follows commits a
        // second transaction that hides every fragment except fragments.get(currentTab).
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment);
        }
        transaction.commit();
        setTabData(tabEntities);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Makes the tab current without telling the listener.
     */
    public void setCurrentTab(int currentTab) {
        // The index is used as given: one that matches no tab leaves every title in the normal
        // colour and hides every fragment.
        this.currentTab = currentTab;
        updateTabSelection();
    }

    private View createTab(CustomTabEntity entity, final int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        // The ImageView is added only when at least one icon is nonzero, so a cell has two
        // children with an icon and one without; updateTabSelection relies on that layout.
        if (entity.getTabSelectedIcon() != 0 || entity.getTabUnselectedIcon() != 0) {
            tab.addView(new ImageView(getContext()));
        }
        TextView title = new TextView(getContext());
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title.setGravity(Gravity.CENTER);
        tab.addView(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compared with currentTab at tap time, so tapping the current tab reports
                // onTabReselect and changes nothing.
                if (position != currentTab) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            LinearLayout tab = (LinearLayout) getChildAt(i);
            // A second child means the icon exists. A 0 resource for the current state leaves the
            // ImageView without an image.
            if (tab.getChildCount() > 1) {
                ((ImageView) tab.getChildAt(0)).setImageResource(
                        selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            }
            TextView title = (TextView) tab.getChildAt(tab.getChildCount() - 1);
            title.setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.tab_text_selected : R.color.tab_text_normal));
        }
        // fragmentManager is set only by the four-argument setTabData; with the one-argument form
        // only the cells change.
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == currentTab) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            transaction.commit();
        }
    }
}
