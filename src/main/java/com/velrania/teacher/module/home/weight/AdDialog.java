/*
 * Shows one advertisement image in a dialog built from a StartAdNewBean. The constructor inflates
 * the layout, starts a loading animation and asks Glide to load the ad URL. The ready callback and
 * the failed callback both hide the loading layout and stop the animation, so the spinner ends
 * whichever way the load finishes. Tapping the image acts on the ad's jump type and then closes
 * the dialog. The close icon only dismisses it.
 */
package com.velrania.teacher.module.home.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorvabex.utils.AnimUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.home.entity.StartAdNewBean;
import com.velrania.teacher.module.web.ui.WebActivity;

public class AdDialog extends Dialog {


    /**
     * Kept so the jump helpers below can open pages and mini programs after the constructor has
     * returned.
     */
    private Context context;

    private LinearLayout loadingLayout;
    private ImageView loadingView;
    private ImageView adImage;

    public AdDialog(@NonNull Context context, final StartAdNewBean startAd) {
        super(context, R.style.Dialog_Stytle);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parent = inflater.inflate(R.layout.view_dialog_ad, null);
        // This blocks only outside taps. setCancelable is left at the Dialog default, so the back
        // key can still cancel the dialog.
        this.setCanceledOnTouchOutside(false);
        this.addContentView(parent, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.context = context;
        loadingLayout = parent.findViewById(R.id.lly_loading);
        loadingView = parent.findViewById(R.id.iv_loading);
        adImage = parent.findViewById(R.id.iv_img);
        // Started before the request so it stays visible until one of the two Glide callbacks
        // stops it.
        AnimUtils.startAnimation(loadingView, 600);
        // A null ad is loaded as an empty string, so getUrl is never called on null here.
        Glide.with(context).load(startAd == null ? "" : startAd.getUrl()).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                adImage.setImageDrawable(resource);
                loadingLayout.setVisibility(View.GONE);
                AnimUtils.stopAnimation(loadingView);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // On failure a bundled error image takes the ad's place, so the dialog shows a
                // placeholder instead of an empty image area.
                adImage.setImageResource(R.drawable.img_error_ad);
                loadingLayout.setVisibility(View.GONE);
                AnimUtils.stopAnimation(loadingView);
            }
        });
        parent.findViewById(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int jumpType = startAd.getJumpType();
                // Jump type 0 opens a web page, 1 calls handleAdAction, 2 opens a mini program,
                // and any other value does nothing. In every case the dialog is dismissed after
                // the switch.
                switch (jumpType) {
                    case 0: {
                        openWeb(startAd);
                    }
                    break;
                    case 1: {
                        handleAdAction(startAd);
                    }
                    break;
                    case 2: {
                        openMiniProgram(startAd);
                    }
                    break;
                }
                AdDialog.this.dismiss();
            }
        });
        parent.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdDialog.this.dismiss();
            }
        });
    }

    /**
     * The ad's jump link is passed to UiHelper as the mini program path.
     */
    private void openMiniProgram(StartAdNewBean startAd) {
        UiHelper.openMiniProgram(context, startAd.getJumpLink());
    }

    /**
     * The ad's name becomes the page title and its jump link becomes the address.
     */
    private void openWeb(StartAdNewBean url) {
        WebActivity.startActivity(context, url.getName(), url.getJumpLink());
    }

    private void handleAdAction(StartAdNewBean url){

    }

}
