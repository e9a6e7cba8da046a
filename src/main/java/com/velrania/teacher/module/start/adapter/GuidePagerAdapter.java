/*
 * Supplies a ViewPager with a fixed list of views that the caller has already built, one view per
 * page. Each page object is the view itself. instantiateItem attaches it to the container and
 * destroyItem detaches it, so a page that comes back reuses the same view instead of building a
 * new one.
 */
package com.velrania.teacher.module.start.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 引导页：每页一个已建好的 View
 */
public class GuidePagerAdapter extends PagerAdapter {

    /**
     * The list is assigned here, not copied, and getCount reads its size on every call.
     */
    private List<View> pageViews;

    public GuidePagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so comparing identities is enough to match
        // a view to its page.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = pageViews.get(position);
        // ViewGroup.addView rejects a child that still has a parent, so destroyItem must have
        // removed this view before its page is shown again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
