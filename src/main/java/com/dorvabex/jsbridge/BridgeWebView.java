/*
 * Holds three pieces of state: handlers the page may call by name, callbacks waiting for the
 * page's replies keyed by callbackId, and a queue of outgoing messages that exists only until the
 * page first loads. The package-private methods flushMessageQueue, handlerReturnData and
 * onPageLoaded are the inbound entry points; outgoing messages go through queueMessage and
 * dispatchMessage as javascript: URLs run on the main thread.
 */
package com.dorvabex.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 能和网页互相调用的 WebView。
 * 网页 -> 原生：网页把消息放进队列并打开 yy://__QUEUE_MESSAGE__/，原生让网页交出队列（yy://return/_fetchQueue/[消息...]），
 * 按 handlerName 交给注册的 BridgeHandler，带 callbackId 的把回应发回网页。
 * 原生 -> 网页：callHandler 发消息给网页注册的处理函数，网页的回应带 responseId 回来，交给对应的 BridgeCallback。
 * 页面加载完之前发的消息先排队，加载完注入桥接脚本后再发。
 */
public class BridgeWebView extends WebView {

    static final String YY_OVERRIDE_SCHEMA = "yy://";
    static final String YY_RETURN_DATA = "yy://return/";
    private static final String YY_FETCH_QUEUE = "yy://return/_fetchQueue/";
    private static final String JS_FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";
    private static final String JS_HANDLE_MESSAGE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";
    private static final String BRIDGE_JS = "WebViewJavascriptBridge.js";

    /**
     * Each entry is removed when its reply arrives, so a callback runs at most once.
     */
    private final Map<String, BridgeCallback> responseCallbacks = new HashMap<>();
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    /**
     * Non-null until onPageLoaded; after that, null means the page is ready and messages go out at
     * once.
     */
    private List<BridgeMessage> startupMessages = new ArrayList<>();
    /**
     * Counter that keeps callback ids distinct within this view.
     */
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * 注册网页可以调用的处理者
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            // A later registration under the same name replaces the earlier one; a null handler is
            // ignored.
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * 调用网页注册的处理函数，网页的回应交给 callBack
     */
    public void callHandler(String handlerName, String data, BridgeCallback callBack) {
        BridgeMessage message = new BridgeMessage();
        // Empty data and handler name stay null, so toJson omits those keys.
        if (!TextUtils.isEmpty(data)) {
            message.data = data;
        }
        if (callBack != null) {
            // Example: "JAVA_CB_1_" followed by the thread's CPU time in milliseconds; the counter
            // is what makes ids distinct, since that time is not wall-clock.
            String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + SystemClock.currentThreadTimeMillis();
            responseCallbacks.put(callbackId, callBack);
            message.callbackId = callbackId;
        }
        if (!TextUtils.isEmpty(handlerName)) {
            message.handlerName = handlerName;
        }
        queueMessage(message);
    }

    /**
     * 网页说队列里有消息：让网页交出队列
     */
    void flushMessageQueue() {
        // Asks the page to hand over its queue; safe to call from any thread because
        // runOnMainThread moves it to the main thread.
        runOnMainThread(JS_FETCH_QUEUE);
    }

    /**
     * 网页交出的消息队列：回应交给等待的 BridgeCallback，调用交给注册的 BridgeHandler
     */
    void handlerReturnData(String url) {
        if (!url.startsWith(YY_FETCH_QUEUE)) {
            return;
        }
        // Everything after the prefix is the JSON array; a malformed array yields no messages.
        for (BridgeMessage message : BridgeMessage.parseList(url.substring(YY_FETCH_QUEUE.length()))) {
            if (message.responseId != null) {
                // remove rather than get, so a second reply with the same responseId finds nothing
                // and is dropped.
                BridgeCallback callback = responseCallbacks.remove(message.responseId);
                if (callback != null) {
                    callback.onCallBack(message.responseData);
                }
                continue;
            }
            final String callbackId = message.callbackId;
            // Given to the handler, which may call it later; the reply carries the page's
            // callbackId as responseId so the page can match it.
            BridgeCallback responseFunction = new BridgeCallback() {
                @Override
                public void onCallBack(String data) {
                    // 网页没要回应时不回
                    if (callbackId != null) {
                        BridgeMessage response = new BridgeMessage();
                        response.responseId = callbackId;
                        response.responseData = data;
                        queueMessage(response);
                    }
                }
            };
            BridgeHandler handler = message.handlerName == null ? null : messageHandlers.get(message.handlerName);
            // An unknown or missing handler name drops the call and sends no reply.
            if (handler != null) {
                handler.handle(message.data, responseFunction);
            }
        }
    }

    /**
     * 页面加载完：注入桥接脚本，发出之前排队的消息
     */
    void onPageLoaded() {
        // Injected first, so the bridge object exists before the queued messages call
        // _handleMessageFromNative.
        loadUrl("javascript:" + readBridgeJs());
        if (startupMessages != null) {
            List<BridgeMessage> messages = startupMessages;
            // Cleared before dispatching, so queueMessage sends directly from now on; on a later
            // page load the queue is already null and only the script is injected again.
            startupMessages = null;
            for (BridgeMessage message : messages) {
                dispatchMessage(message);
            }
        }
    }

    private void queueMessage(BridgeMessage message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(BridgeMessage message) {
        // 放进单引号的 JS 字符串里：转义反斜杠和单引号
        String json = message.toJson().replace("\\", "\\\\").replace("'", "\\'");
        runOnMainThread(String.format(JS_HANDLE_MESSAGE, json));
    }

    private void runOnMainThread(final String javascript) {
        // loadUrl is run on the main thread; calls from other threads are posted there in the
        // order they are made.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(javascript);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(javascript);
                }
            });
        }
    }

    private String readBridgeJs() {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getContext().getAssets().open(BRIDGE_JS), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are trimmed and joined with no newline, so the script must not depend on
                // line breaks, such as // comments or omitted semicolons.
                sb.append(line.trim());
            }
        } catch (IOException e) {
            // A missing asset throws from onPageLoaded instead of leaving a page without the
            // bridge.
            throw new IllegalStateException("missing asset " + BRIDGE_JS, e);
        }
        return sb.toString();
    }
}
