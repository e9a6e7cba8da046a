/*
 * Lists the first-launch guide images; array order is the order the pages are shown.
 */
package com.velrania.teacher.config;

import com.velrania.teacher.R;

/**
 * 首次启动的引导页，按顺序每页一张图。
 */
public class HomeModules {

    public static final int[] guideImages = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};
}
