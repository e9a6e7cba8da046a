/*
 * Routes the page's bridge messages to the owning BridgeWebView. Each URL the page tries to load
 * is URL-decoded first. A return-data URL goes to handlerReturnData, and any other URL with the
 * override scheme triggers flushMessageQueue; both are consumed, so no navigation happens. Other
 * URLs load normally, and onPageLoaded runs once a page finishes.
 */
package com.dorvabex.jsbridge;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 拦截网页发来的 yy:// 消息地址交给 BridgeWebView；页面加载完后注入桥接脚本并发出加载前排队的消息。
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // A malformed percent escape throws IllegalArgumentException, and the URL is then
            // matched in its raw form.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // 保持原样
        }
        // Return-data is tested first, so if the two prefixes overlap, a return-data URL is never
        // treated as a plain flush.
        if (url.startsWith(BridgeWebView.YY_RETURN_DATA)) {
            webView.handlerReturnData(url);
            return true;
        } else if (url.startsWith(BridgeWebView.YY_OVERRIDE_SCHEMA)) {
            webView.flushMessageQueue();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onPageLoaded();
    }
}
