// Stand-in for umeng share's UMImage (the umeng share SDK is not served by any registry): a share thumbnail
// given as a drawable resource or an image URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
