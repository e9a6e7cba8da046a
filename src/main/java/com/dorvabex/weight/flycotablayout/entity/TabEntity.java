/*
 * Immutable CustomTabEntity holding a title and two icon resource ids, fixed at construction,
 * which CommonTabLayout reads when building and restyling a cell.
 */
package com.dorvabex.weight.flycotablayout.entity;

import com.dorvabex.weight.flycotablayout.listener.CustomTabEntity;

/**
 * Plain tab: title, selected icon, unselected icon.
 */
public class TabEntity implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    /**
     * Passing 0 for both icons makes CommonTabLayout build the cell without an ImageView.
     */
    private final int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
