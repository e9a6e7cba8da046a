// Stand-in for the Qiyu SDK's image-load listener (com.qiyukf.unicorn is not served by any registry).
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable t);
}
