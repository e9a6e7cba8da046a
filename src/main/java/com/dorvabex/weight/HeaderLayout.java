/*
 * Draws a round avatar in two stacked views: an image and a text badge on an oval background. Only
 * one of them is visible at a time. setName and setUid set the badge's text and colour.
 * setHeaderUrl shows the badge and then swaps to the image only if the load succeeds.
 * setImageResource shows a local image instead and cancels any pending load.
 */
package com.dorvabex.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.velrania.teacher.R;

/**
 * 圆形头像：有头像地址时显示图片；没有或加载失败时显示名字末尾两个字，底色由 uid 决定，
 * 同一个人的底色始终一样。
 */
public class HeaderLayout extends FrameLayout {
    /** 文字头像的底色，按 uid 取其一 */
    private static final int[] COLORS = {
            Color.parseColor("#1E82D2"), Color.parseColor("#F5A623"), Color.parseColor("#7ED321"),
            Color.parseColor("#E8541E"), Color.parseColor("#9B59B6"), Color.parseColor("#1ABC9C")};

    private final ImageView imageView;
    private final TextView tvHeader;
    /**
     * The TextView's background keeps this single drawable, so setUid can recolour it in place.
     * Until setUid is called, the colour is COLORS[0].
     */
    private final GradientDrawable textBackground = new GradientDrawable();

    public HeaderLayout(Context context) {
        this(context, null);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_header_layout, this, true);
        imageView = findViewById(R.id.iv_header);
        tvHeader = findViewById(R.id.tv_header);
        textBackground.setShape(GradientDrawable.OVAL);
        textBackground.setColor(COLORS[0]);
        tvHeader.setBackground(textBackground);
        // Starts with the badge shown and the image hidden.
        showText();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTvHeader() {
        return tvHeader;
    }

    /**
     * uid 决定文字头像的底色。
     */
    public void setUid(String uid) {
        // Masking the sign bit keeps the index non-negative, and the same uid always gives the
        // same index. For example, "ab" has hashCode 3105, and 3105 % 6 = 3, so it picks
        // COLORS[3]. A null uid picks COLORS[0].
        int index = uid == null ? 0 : (uid.hashCode() & Integer.MAX_VALUE) % COLORS.length;
        textBackground.setColor(COLORS[index]);
    }

    /**
     * 文字头像显示名字的末尾两个字，如“张小明”显示“小明”。
     */
    public void setName(String name) {
        if (name == null) {
            name = "";
        }
        // Null shows an empty badge, and names of one or two characters are shown whole.
        tvHeader.setText(name.length() > 2 ? name.substring(name.length() - 2) : name);
    }

    /**
     * 地址为空时显示文字头像；否则加载图片并裁成圆形，加载成功后才替换文字头像。
     */
    public void setHeaderUrl(String url) {
        // The badge is shown first, so an earlier image stays hidden until the new one arrives. If
        // the load fails, setResource never runs and the badge remains.
        showText();
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels any pending load into imageView, so an earlier URL cannot replace
            // the badge later.
            Glide.clear(imageView);
            return;
        }
        Glide.with(getContext()).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // The bitmap is wrapped as a circular drawable here instead of being set directly,
                // so the avatar appears round.
                RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(getResources(), resource);
                circle.setCircular(true);
                imageView.setImageDrawable(circle);
                imageView.setVisibility(View.VISIBLE);
                tvHeader.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 显示本地图标代替头像。
     */
    public void setImageResource(int resId) {
        // Cancels a pending URL load first, so it cannot overwrite the local image when it
        // completes.
        Glide.clear(imageView);
        imageView.setImageResource(resId);
        imageView.setVisibility(View.VISIBLE);
        tvHeader.setVisibility(View.INVISIBLE);
    }

    private void showText() {
        imageView.setVisibility(View.INVISIBLE);
        tvHeader.setVisibility(View.VISIBLE);
    }
}
