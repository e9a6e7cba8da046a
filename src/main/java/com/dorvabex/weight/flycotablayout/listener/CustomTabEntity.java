package com.dorvabex.weight.flycotablayout.listener;

/**
 * One tab of a CommonTabLayout: its title and its icons for the selected and unselected state
 * (0 for a tab without icon).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
