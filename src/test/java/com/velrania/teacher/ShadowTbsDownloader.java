package com.velrania.teacher;

import android.content.Context;

import com.tencent.smtt.sdk.TbsDownloader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The X5 core download check under Robolectric, where there is no core to fetch: it finds nothing to
 * download. The real check, which the app's start sets going on the SDK's own thread, writes the
 * SDK's preferences when it ends; a test that ends first has that write dropped, and the thread,
 * waiting for it, keeps the SDK's config locked from the start of every later test (robolectric.properties).
 */
@Implements(TbsDownloader.class)
public class ShadowTbsDownloader {

    @Implementation
    protected static boolean needDownload(Context context, boolean a, boolean b, boolean c,
            TbsDownloader.TbsDownloaderCallback callback) {
        return false;
    }
}
