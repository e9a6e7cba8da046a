/*
 * Applies one set of settings to a Tencent X5 WebView. A flag switches between a cached mode for
 * network pages and an uncached mode for local pages. The settings are meant to be applied before
 * a page is loaded.
 */
package com.velrania.teacher.config;

import android.content.Context;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 网页的统一设置：开启 JavaScript（页面与 android 接口互相调用）、DOM 存储、读取 assets 中的本地页面。
 */
public class WebViewHelper {

    /**
     * @param useCache 网络页面为 true：按 HTTP 缓存规则使用缓存，另存应用缓存与数据库；
     *                 只显示内容的本地页面为 false：不用缓存
     */
    public static void initWebView(Context context, WebView webView, boolean useCache) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // File access stays on in both modes, so pages under assets can load.
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (useCache) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setAppCacheEnabled(true);
            // The directory is private to the app, and getDir creates it if it is missing.
            settings.setAppCachePath(context.getDir("webview_cache", Context.MODE_PRIVATE).getPath());
            settings.setDatabaseEnabled(true);
        } else {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
    }
}
