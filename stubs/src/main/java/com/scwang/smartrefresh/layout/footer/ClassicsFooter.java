// Stand-in for SmartRefreshLayout 1.1.x's footer.ClassicsFooter (not served by any registry): the load-more
// footer, a progress image beside a line that reads pull-to-load, loading or no-more-data.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velrania.teacher.R;

/**
 * A centred progress image, hidden until loading starts, beside a title line. The library's footer
 * keeps a loaded or failed line up for its finish duration. This stub's onFinish instead returns 0
 * and goes straight back to the pull text.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final ImageView mProgressView;
    private final TextView mTitleText;
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mProgressView = new ImageView(context);
        mProgressView.setVisibility(GONE);
        mTitleText = new TextView(context);
        mTitleText.setText(R.string.srl_footer_pulling);
        addView(mProgressView);
        addView(mTitleText);
    }

    public ClassicsFooter setProgressResource(int resId) {
        mProgressView.setImageResource(resId);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (!mNoMoreData) {
            mTitleText.setText(R.string.srl_footer_loading);
            mProgressView.setVisibility(VISIBLE);
            Drawable progress = mProgressView.getDrawable();
            if (progress instanceof Animatable) {
                ((Animatable) progress).start();
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        Drawable progress = mProgressView.getDrawable();
        if (progress instanceof Animatable) {
            ((Animatable) progress).stop();
        }
        mProgressView.setVisibility(GONE);
        if (!mNoMoreData) {
            mTitleText.setText(R.string.srl_footer_pulling);
        }
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTitleText.setText(noMoreData ? R.string.srl_footer_nothing : R.string.srl_footer_pulling);
        return true;
    }
}
