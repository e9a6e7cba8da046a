/*
 * Shows the first-run guide: one full-screen ImageView per entry in HomeModules.guideImages inside
 * a ViewPager, with an indicator image that slides as the user swipes. Selecting the last page
 * posts a delayed message to the handler, which opens HomeActivity and finishes this screen. The
 * indicator's width is measured in a pre-draw listener and used as the step size. currentPage
 * keeps the previous page so the next slide starts from it.
 */
package com.velrania.teacher.module.start.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.config.HomeModules;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.start.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends XybActivity {
    private static final int ENTER_HOME_WHAT = 0;
    private List<View> pageViews = new ArrayList<>();
    ViewPager viewPager;
    ImageView curDot;
    private int dotWidth;

    /**
     * The no-argument Handler uses the Looper of the thread that creates the activity.
     * ENTER_HOME_WHAT is the only message it acts on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ENTER_HOME_WHAT:
                    intoAppHome();
                    break;
            }
        }
    };
    private int currentPage = 0;

    /**
     * 将小点的 左边的值 移动到 position 对应的位置
     * 同时将小点移动到引导页位置
     *
     * @param position
     */
    private void moveDot(int position) {
        // 被选中的 小点左边对应的值
        float ltrx = currentPage * dotWidth;
        // Both values are absolute x offsets from the dot's layout position: going from page 1 to
        // page 3 with a 20 px dot slides it from 20 to 60.
        float rtlx = position * dotWidth;
        float fromX = ltrx;
        float toX = rtlx;
        Animation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, fromX,
                Animation.ABSOLUTE, toX,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f);//toYType toYValue
        translateAnimation.setDuration(300);
        // fillAfter leaves the dot drawn at toX, which is why the next move starts from
        // currentPage * dotWidth rather than from zero.
        translateAnimation.setFillAfter(true);
        curDot.startAnimation(translateAnimation);

    }

    public void intoAppHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        viewPager=(ViewPager)findViewById(R.id.contentPager);
        curDot =(ImageView) findViewById(R.id.cur_dot);

        // 生成 滚动页
        ImageView imageView;
        for(int i=0;i< HomeModules.guideImages.length;i++){
            imageView=new ImageView(this);
            imageView.setImageResource(HomeModules.guideImages[i]);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            pageViews.add(imageView);
        }


        ViewTreeObserver vto = curDot.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // This runs before every frame and returns true so drawing goes on. The width is
                // read here because it is zero until layout has run.
                dotWidth =curDot.getWidth();
                return true;
            }
        });

        GuidePagerAdapter guidePagerAdapter=new GuidePagerAdapter(pageViews);
        viewPager.setAdapter(guidePagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                moveDot(position);
                if (position==HomeModules.guideImages.length-1){
                    // Waits 500 ms before entering home. currentPage is updated only after
                    // moveDot, so the animation starts from the previous page.
                    handler.sendEmptyMessageDelayed(ENTER_HOME_WHAT,500);
                }
                currentPage=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}
