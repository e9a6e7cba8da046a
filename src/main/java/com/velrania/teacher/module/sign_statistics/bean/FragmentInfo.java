package com.velrania.teacher.module.sign_statistics.bean;

import androidx.fragment.app.Fragment;

/**
 * A pager page: its fragment and its tab title.
 */
public class FragmentInfo {
    public Fragment fragment;
    public String title;
}
