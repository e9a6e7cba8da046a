/*
 * Supplies a ViewPager with one full-size ImageView per PhotoInfo, loaded from its url through
 * Glide with a stub image while loading or on failure. The page view is itself the key object that
 * instantiateItem returns, which isViewFromObject and destroyItem rely on.
 */
package com.dorvabex.select_img.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.velrania.teacher.R;

import java.util.List;

/**
 * 大图浏览：每页一张图片，按整张显示
 */
public class ImgPagerAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<PhotoInfo> photoInfos;

    public ImgPagerAdapter(Activity activity, List<PhotoInfo> photoInfos) {
        this.activity = activity;
        this.photoInfos = photoInfos;
    }

    @Override
    public int getCount() {
        return photoInfos != null ? photoInfos.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself, so the key and the page view are the same
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new ImageView is built for every page; pages are not recycled between positions.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity)
                .load(photoInfos.get(position).getUrl())
                .placeholder(R.drawable.img_stub)
                .error(R.drawable.img_stub)
                .into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 图片地址会变（裁剪后），刷新时每页都重建
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every live page, so a
        // changed url is loaded again.
        return POSITION_NONE;
    }
}
