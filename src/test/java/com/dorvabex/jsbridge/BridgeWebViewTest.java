/*
 * Drives one round trip of the JavaScript bridge without a real page. loadUrl is overridden to
 * record each script the bridge would run, and the URLs a page would navigate to are passed
 * straight to the client's shouldOverrideUrlLoading. A handler registered as requestUrl must
 * receive the payload from the fetched queue, and its answer must come back as a
 * _handleMessageFromNative call that carries the page's callbackId as responseId.
 */
package com.dorvabex.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 网页发来的消息按 handlerName 交给注册的处理者，处理者的回应带着网页的 callbackId 发回网页。
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeWebViewTest {

    @Test
    public void pageMessageReachesHandlerAndResponseGoesBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> loaded = new ArrayList<>();
        BridgeWebView webView = new BridgeWebView(activity) {
            @Override
            public void loadUrl(String url) {
                loaded.add(url);
            }
        };
        BridgeWebViewClient client = new BridgeWebViewClient(webView);
        final List<String> received = new ArrayList<>();
        webView.registerHandler("requestUrl", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeCallback callBack) {
                received.add(data);
                callBack.onCallBack("{\"states\":1}");
            }
        });
        // The page is reported as loaded before any message arrives, as a real WebView would do.
        client.onPageFinished(webView, "https://example.org/");

        // 网页：队列里有消息 -> 原生让网页交出队列
        assertTrue(client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/"));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", loaded.get(loaded.size() - 1));

        // The data field is itself a JSON string escaped inside the queue JSON, and the handler
        // must receive it unescaped.
        String queue = "[{\"handlerName\":\"requestUrl\",\"data\":\"{\\\"url\\\":\\\"/blog/list\\\"}\",\"callbackId\":\"cb_3_1700\"}]";
        // The queue is URL-encoded into the return URL, as a page would send it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));

        assertEquals(1, received.size());
        assertEquals("{\"url\":\"/blog/list\"}", received.get(0));
        String response = loaded.get(loaded.size() - 1);
        assertTrue(response, response.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative('"));
        assertTrue(response, response.contains("\"responseId\":\"cb_3_1700\""));
        // The handler's reply is escaped once inside the response JSON and again as a Java
        // literal, which is why the backslashes are doubled.
        assertTrue(response, response.contains("\"responseData\":\"{\\\\\"states\\\\\":1}\""));
    }
}
