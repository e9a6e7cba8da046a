package com.dorvabex.weight.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvabex.weight.ad.holder.BannerHolder;
import com.dorvabex.weight.ad.holder.BannerHolderCreator;
import com.dorvabex.weight.ad.listener.BannerClickListener;

import java.util.List;

/**
 * 广告轮播: pages through one view per item of a list, endlessly in both directions when there
 * are two or more items (unless looping is turned off), with a row of indicator dots over the
 * bottom edge. startTurning moves on one page every interval; a tap on a page tells the click
 * listener the item's index.
 */
public class ConvenientBanner<T> extends FrameLayout {
    /** Rounds of the item list the pager holds when it loops; it starts in the middle one. */
    private static final int LOOP_ROUNDS = 1000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private List<T> datas;
    private BannerHolderCreator holderCreator;
    private BannerClickListener onItemClickListener;
    private int[] pageIndicatorRes;
    private boolean canLoop = true;
    private long turningInterval;
    private final Runnable turningTask = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            postDelayed(this, turningInterval);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(indicatorLayout, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public ConvenientBanner setPages(BannerHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas;
        refresh();
        return this;
    }

    /**
     * Whether the pages go round endlessly (the default); takes effect at once.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        refresh();
    }

    /**
     * Builds the pages again from the item list, back at its first item.
     */
    public void refresh() {
        if (datas == null) {
            return;
        }
        viewPager.setAdapter(new PageAdapter());
        viewPager.setCurrentItem(loops() ? datas.size() * (LOOP_ROUNDS / 2) : 0, false);
        buildIndicator();
    }

    private boolean loops() {
        return canLoop && datas.size() > 1;
    }

    /**
     * @param pageIndicatorRes the dot drawable for other pages, then the one for the current page
     */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorRes) {
        this.pageIndicatorRes = pageIndicatorRes;
        buildIndicator();
        return this;
    }

    public ConvenientBanner setOnItemClickListener(BannerClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Moves on one page every {@code interval} milliseconds until stopTurning.
     */
    public void startTurning(long interval) {
        removeCallbacks(turningTask);
        turningInterval = interval;
        postDelayed(turningTask, interval);
    }

    public void stopTurning() {
        removeCallbacks(turningTask);
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        if (pageIndicatorRes == null || datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(4), 0, dp(4), 0);
            indicatorLayout.addView(dot);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (pageIndicatorRes == null || datas == null || datas.isEmpty()) {
            return;
        }
        int current = viewPager.getCurrentItem() % datas.size();
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(
                    pageIndicatorRes[i == current ? 1 : 0]);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return loops() ? datas.size() * LOOP_ROUNDS : datas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int index = position % datas.size();
            BannerHolder<T> holder = (BannerHolder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.displayImage(getContext(), index, datas.get(index));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
