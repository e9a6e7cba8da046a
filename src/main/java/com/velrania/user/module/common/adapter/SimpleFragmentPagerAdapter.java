/*
 * Serves a fixed list of fragments as ViewPager pages, with one title string per page. The titles
 * may be given as a list or as an array. Both constructors store them as an array.
 */
package com.velrania.user.module.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String titles[];

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // Calls toArray directly, so a null titles list throws here instead of falling back to
        // empty titles.
        this(fm, fragments, titles.toArray(new String[titles.size()]));
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must have at least as many entries as there are fragments, or this throws; a null
        // array gives every page an empty title.
        return titles != null ? titles[position] : "";
    }
}
