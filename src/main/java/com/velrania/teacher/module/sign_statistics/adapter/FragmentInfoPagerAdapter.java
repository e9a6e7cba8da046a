/*
 * Supplies a pager with a fixed list of pages, where each FragmentInfo holds both the fragment to
 * show and the tab title for that page, both read by position.
 */
package com.velrania.teacher.module.sign_statistics.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velrania.teacher.module.sign_statistics.bean.FragmentInfo;

import java.util.ArrayList;
import java.util.List;

class FragmentInfoPagerAdapter extends FragmentStatePagerAdapter {

    private List<FragmentInfo> fragmentInfos = new ArrayList<>();

    public FragmentInfoPagerAdapter(FragmentManager fm, List<FragmentInfo> fragmentInfos) {
        super(fm);
        // The caller's list is stored as given, so the page count and order follow later changes
        // to that list.
        this.fragmentInfos = fragmentInfos;
    }
    @Override
    public int getCount() {
        return fragmentInfos.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentInfos.get(position).fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentInfos.get(position).title;
    }
}
