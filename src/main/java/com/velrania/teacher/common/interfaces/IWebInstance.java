/*
 * Exposed to WebView JavaScript. Native code sets a string that pages read through getWebInfo, and
 * pages open a single image in PhotoViewActivity through openImg.
 */
package com.velrania.teacher.common.interfaces;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.PhotoViewActivity;
import com.dorvabex.utils.StringUtils;

import java.util.ArrayList;

public class IWebInstance {
    private Context context;
    private String webInfo;

    public IWebInstance(Context context) {
        this.context = context;
    }

    public void setWebInfo(String webInfo) {
        this.webInfo = webInfo;
    }

    /**
     * JavascriptInterface methods are invoked on a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public String getWebInfo() {
        return webInfo;
    }

    @JavascriptInterface
    public void openImg(String imgUrl) {
        // Null or empty URLs are ignored. Otherwise the URL becomes a one-item PhotoList passed
        // under IMG_DATA, with IMG_BG set to 2.
        if (StringUtils.isNotEmpty(imgUrl)) {
            Intent intent = new Intent(context, PhotoViewActivity.class);
            PhotoList photoList = new PhotoList();
            ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
            PhotoInfo info = new PhotoInfo();
            info.setUrl(imgUrl);
            photoInfos.add(info);
            photoList.setPhotoInfos(photoInfos);
            intent.putExtra("IMG_DATA", photoList);
            intent.putExtra("IMG_BG", 2);
            context.startActivity(intent);
        }
    }

}
