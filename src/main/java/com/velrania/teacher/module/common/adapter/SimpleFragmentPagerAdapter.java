/*
 * Serves a fixed list of fragments to a ViewPager through FragmentPagerAdapter, with tab titles
 * taken from a parallel array at the same index.
 */
package com.velrania.teacher.module.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public SimpleFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        // The List<String> titles become an array here, so the list must not be null. Title i goes
        // with fragment i.
        this(fragmentManager, fragments, titles.toArray(new String[titles.size()]));
    }

    public SimpleFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must have at least as many entries as there are fragments. A null array yields an
        // empty title.
        return titles != null ? titles[position] : "";
    }
}
