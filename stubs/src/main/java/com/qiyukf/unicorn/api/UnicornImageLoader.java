// Stand-in for the Qiyu SDK's image-loader hook (com.qiyukf.unicorn is not served by any registry): the app
// loads the SDK's images with Glide through it.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
